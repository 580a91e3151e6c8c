/*
 * Declares two boolean queries: one for overall readiness and one for the resource.
 */
package request;

public interface ReadyCallback<R> {
    boolean isReady();

    boolean isResourceReady();
}
