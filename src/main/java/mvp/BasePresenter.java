package mvp;

/**
 * Base of the presenters: the screen that shows the presenter's results. The screen sets it when it
 * starts and clears it when it is destroyed; the presenter checks it for null before each call.
 */
public abstract class BasePresenter<V> {
    public V view;
}
