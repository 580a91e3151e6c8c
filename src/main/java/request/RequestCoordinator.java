package request;

/**
 * Decides for each request whether it may report status or set an image, and receives its outcome.
 */
public interface RequestCoordinator {
    boolean canNotifyStatusChanged(Request2 Request2);

    boolean canSetImage(Request2 Request2);

    boolean isAnyResourceSet();

    boolean isCurrentRequest(Request2 Request2);

    void onRequestFailed(Request2 request);

    void onRequestSuccess(Request2 request);
}
