/*
 * Contract a request consults before it sets an image or reports status, and notifies on success
 * or failure.
 */
package request;

public interface RequestCoordinator {
    boolean canNotifyStatusChanged(Request request);

    boolean canSetImage(Request request);

    boolean isAnyResourceSet();

    boolean isCurrentRequest(Request request);

    void onRequestFailed(Request request);

    void onRequestSuccess(Request request);
}
