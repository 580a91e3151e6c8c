package app.gl;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * Runs on the render thread before a frame: makes the filter the one that draws (the old one is
 * destroyed, the new one initialised for the frame's size).
 */
public final class FilterTask implements Runnable {
    public final FilterQueue queue;
    public final GPUImageFilter filter;

    public FilterTask(FilterQueue queue, GPUImageFilter filter) {
        this.queue = queue;
        this.filter = filter;
    }

    @Override
    public void run() {
        queue.useFilter(filter);
    }
}
