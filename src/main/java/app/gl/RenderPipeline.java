package app.gl;

import android.graphics.Bitmap;
import android.os.Message;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * The render view's renderer: the picture, the filter on it, and the render thread that draws it
 * off screen and hands the result back to the view.
 */
public final class RenderPipeline {
    public BlurRenderer blurRenderer;
    public FilterQueue filterQueue;
    public Bitmap gpuImageBitmap;
    public GPUImageFilter filter;

    public RenderPipeline(Bitmap source, Bitmap input, Bitmap output) {
        gpuImageBitmap = source;
        filter = new GPUImageFilter();
        filterQueue = new FilterQueue(filter);
        filterQueue.setBitmap(source);
        blurRenderer = new BlurRenderer(filterQueue, input, output);
    }

    public final void applyFilter(GPUImageFilter filter) {
        this.filter = filter;
        filterQueue.filter = filter;
    }

    /** Asks the render thread for a frame, in the view's current render mode. */
    public final void requestRender() {
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = blurRenderer.renderMode;
        blurRenderer.renderHandler.sendMessage(message);
    }

    /** The render view, told through the renderer's callbacks. */
    public interface GpuRenderListener {
    }
}
