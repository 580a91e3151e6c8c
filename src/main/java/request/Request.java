/*
 * Contract to begin, pause and clear a request and to report its state.
 */
package request;

public interface Request {
    void begin();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isRunning();

    void pause();
}
