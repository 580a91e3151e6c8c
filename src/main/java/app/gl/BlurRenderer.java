/*
 * Renders a filter chain into bitmaps on a dedicated HandlerThread and hands each result to a view
 * on the main thread. Message 1 creates the GlWorker the first time, sized to inputBitmap and
 * driven by filterQueue, then queues message 3 with the same arg1, 600 ms later when delayed is
 * set. Message 3 draws a frame, copies it into outputBitmap and posts the view callbacks to the
 * main looper. Message 3 relies on the worker created by message 1. Message 2 frees the filter,
 * texture and EGL objects and quits the looper.
 */
package app.gl;

import logging.Logger;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * Runs the blur rendering on a separate OpenGL thread and posts the result to the main thread.
 */
public final class BlurRenderer {

    /**
     * Supplies the filter and the GL texture id, where -1 means no texture, and serves as the
     * GlWorker's renderer.
     */
    public FilterQueue filterQueue;
    /**
     * inputBitmap sets the worker size and, on the arg1 0 path, is overwritten with the rendered
     * frame; outputBitmap receives every frame copy.
     */
    public Bitmap inputBitmap, outputBitmap;
    public HandlerThread renderThread;
    /**
     * Every GL call goes through this handler, so the context stays on the thread that created it.
     */
    public Handler renderHandler;
    /**
     * Read when each posted callback runs, so clearing it in message 2 silences callbacks that are
     * already queued.
     */
    public RenderPipeline.GpuRenderListener gpuRenderListener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is written from other threads but read on the render thread when message
     * 1 schedules message 3.
     */
    public volatile boolean delayed = false;
    public int renderMode = 0;

    public BlurRenderer(FilterQueue filterQueue, Bitmap inputBitmap, Bitmap outputBitmap) {
        this.filterQueue = filterQueue;
        Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.inputBitmap = inputBitmap;
        this.outputBitmap = outputBitmap;

        renderThread = new HandlerThread("handlerThread");
        // Started before getLooper(), which returns null for a thread that is not running and
        // otherwise waits until the looper exists.
        renderThread.start();
        renderHandler = new Handler(renderThread.getLooper()) {
            // Created on the first message 1 and used only on the render thread.
            public GlWorker glWorker;

            // Frees GL state in this order: destroy the filter, delete the texture, then draw one
            // last frame and tear down EGL.
            public final void releaseGl() {
                GPUImageFilter filter = BlurRenderer.this.filterQueue.filter;
                if (filter != null) {
                    filter.destroy();
                }

                FilterQueue queue = BlurRenderer.this.filterQueue;
                if (queue != null) {
                    int textureId = queue.glTextureId;
                    if (textureId != -1) {
                        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                        // Resetting to -1 keeps a second release from deleting the texture id
                        // again.
                        queue.glTextureId = -1;
                    }
                }

                GlWorker worker = glWorker;
                // A software worker has no GL context to release.
                if (worker != null && !worker.software) {
                    worker.renderer.onDrawFrame(worker.gl10);
                    EGL10 egl10 = worker.egl10;
                    EGLDisplay eglDisplay = worker.eglDisplay;
                    EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
                    // Unbinds the context from this thread before the surface and context are
                    // destroyed, then the display is terminated.
                    egl10.eglMakeCurrent(eglDisplay, noSurface, noSurface, EGL10.EGL_NO_CONTEXT);
                    worker.egl10.eglDestroySurface(worker.eglDisplay, worker.eglSurface);
                    worker.egl10.eglDestroyContext(worker.eglDisplay, worker.eglContext);
                    worker.egl10.eglTerminate(worker.eglDisplay);
                }
            }

            @Override
            public final void handleMessage(Message msg) {
              try {

                switch (msg.what) {
                    case 1:
                        if (glWorker == null) {
                            glWorker = new GlWorker(BlurRenderer.this.inputBitmap.getWidth(),
                                BlurRenderer.this.inputBitmap.getHeight());
                            // Done only once, so later message 1 calls reuse the same worker and
                            // context.
                            glWorker.setRenderer(BlurRenderer.this.filterQueue);
                        }
                        // Obtained from the message pool; arg1 is passed on so message 3 picks the
                        // same path.
                        Message renderedImageMsg = Message.obtain();
                        renderedImageMsg.what = 3;
                        renderedImageMsg.arg1 = msg.arg1;
                        // Even with 0 delay, this goes behind messages that are already queued on
                        // the render thread.
                        renderHandler.sendMessageDelayed(renderedImageMsg, delayed ? 600
                            : 0);
                        break;
                    case 3:
                        // arg1 0 uses render(), whose frame also becomes the input; any other value
                        // only draws a frame. Both copy the frame into outputBitmap.
                        boolean fullChain = msg.arg1 == 0;
                        if (fullChain) {
                            glWorker.renderer.bitmapCallback =
                                new FilterQueue.FrameCallback() {
                                    @Override
                                    public void onGetBitmap(final Bitmap bitmap) {
                                        // The whole chain's frame is kept as the input, the base
                                        // that the brush previews mix over.
                                        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                                        // With stride equal to the width, the whole frame is
                                        // copied; setPixels throws if inputBitmap is smaller than
                                        // the frame.
                                        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                        inputBitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    }
                                };
                            // The callback is installed before render() so that a frame produced
                            // there can reach it.
                            glWorker.render();
                        } else {
                            if (glWorker.renderer == null) {
                                Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
                            } else if (!Thread.currentThread().getName().equals(glWorker.threadOwner)) {
                                Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
                            } else {
                                glWorker.renderer.onDrawFrame(glWorker.gl10);
                            }
                        }
                        // Runs on both paths after drawing, so outputBitmap always holds the
                        // latest frame before the main thread is notified.
                        glWorker.copyPixelsTo(BlurRenderer.this.outputBitmap);
                        // View, presenter and listeners are touched only on the main thread.
                        mainHandler.post(() -> {
                            RenderPipeline.GpuRenderListener currentListener = gpuRenderListener;
                            if (currentListener != null) {
                                Bitmap output = BlurRenderer.this.outputBitmap;
                                BlurEffectRenderView view = (BlurEffectRenderView) currentListener;
                                if (fullChain) {
                                    // Only the arg1 == 0 path updates presenter.resultBitmap; both
                                    // paths open the touch gate and skip a missing or recycled output.
                                    Bitmap input = BlurRenderer.this.inputBitmap;
                                    view.touchEnabled = false;
                                    BgBlurPresenter presenter = view.presenter;
                                    // Gets the same inputBitmap object that the callback filled
                                    // with the full-chain frame.
                                    presenter.resultBitmap = input;
                                    if (presenter.view != null && output != null && !output.isRecycled()) {
                                        presenter.view.onShowBitmap(output);
                                    }
                                    BlurEffectRenderView.CutoutBitmapListener cutoutListener = view.cutoutListener;
                                    if (cutoutListener != null) {
                                        cutoutListener.onCutoutBitmapReady();
                                    }
                                    BlurEffectRenderView.RenderViewListener renderViewListener = view.renderViewListener;
                                    if (renderViewListener != null) {
                                        renderViewListener.onRenderReady();
                                    }
                                }
                                else {
                                    view.touchEnabled = false;
                                    BgBlurPresenter presenter = view.presenter;
                                    if (presenter.view != null && output != null && !output.isRecycled()) {
                                        presenter.view.onShowBitmap(output);
                                    }
                                    BlurEffectRenderView.CutoutBitmapListener cutoutListener = view.cutoutListener;
                                    if (cutoutListener != null) {
                                        cutoutListener.onCutoutBitmapReady();
                                    }
                                    BlurEffectRenderView.RenderViewListener renderViewListener = view.renderViewListener;
                                    if (renderViewListener != null) {
                                        renderViewListener.onRenderReady();
                                    }
                                }
                            }
                        });
                        break;
                    case 2:
                        // GL objects are released before the listener is cleared and the looper
                        // quits, so teardown still runs on the thread that owns the context.
                        releaseGl();
                        gpuRenderListener = null;
                        // quitSafely lets messages that are already due finish, and drops delayed
                        // ones.
                        renderThread.quitSafely();
                        break;
                }
              }catch (Exception e){
                // Catching here keeps the render looper alive after a failed message; the error is
                // only printed and logged.
                e.printStackTrace();
                Logger.log("BlurRenderHandleThread++handleMessage++" + e);
              }
            }

        };
    }

}
