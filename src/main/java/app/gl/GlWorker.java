package app.gl;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * An off-screen GL surface of the given size, owned by the thread that creates it: the renderer
 * draws into it and its pixels are read back. Where EGL gives no context (no GL on the machine),
 * the renderer draws in software and the frame is read from it.
 */
public final class GlWorker {
    public FilterQueue renderer;
    public GL10 gl10;
    public EGL10 egl10;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public EGLContext eglContext;
    public EGLConfig eglConfig;
    public String threadOwner;
    public final int width, height;
    public boolean software;

    public GlWorker(int width, int height) {
        this.width = width;
        this.height = height;
        threadOwner = Thread.currentThread().getName();
        try {
            egl10 = (EGL10) EGLContext.getEGL();
            eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (eglDisplay == null || eglDisplay == EGL10.EGL_NO_DISPLAY || !egl10.eglInitialize(eglDisplay, new int[2])) {
                software = true;
                return;
            }
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            egl10.eglChooseConfig(eglDisplay, new int[]{EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE}, configs, 1, count);
            eglConfig = configs[0];
            eglContext = egl10.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
            eglSurface = egl10.eglCreatePbufferSurface(eglDisplay, eglConfig,
                    new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
            egl10.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            gl10 = (GL10) eglContext.getGL();
            software = eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT;
        } catch (Throwable noGl) {
            software = true;
        }
    }

    public final void setRenderer(FilterQueue renderer) {
        this.renderer = renderer;
        renderer.software = software;
        if (!software) {
            renderer.onSurfaceCreated(gl10, eglConfig);
            renderer.onSurfaceChanged(gl10, width, height);
        }
    }

    /** Draws a frame and hands it to the renderer's bitmap callback. */
    public final void render() {
        renderer.onDrawFrame(gl10);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        copyPixelsTo(bitmap);
        if (renderer.bitmapCallback != null) {
            renderer.bitmapCallback.onGetBitmap(bitmap);
        }
    }

    /** Copies the last frame into the bitmap (of this surface's size). */
    public final void copyPixelsTo(Bitmap bitmap) {
        if (software) {
            Bitmap frame = renderer.frame;
            if (frame != null) {
                int[] pixels = new int[width * height];
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }
            return;
        }
        IntBuffer buffer = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int[] rgba = buffer.array();
        int[] rows = new int[rgba.length];
        // GL rows run bottom-up; the bytes are RGBA, as in the bitmap.
        for (int y = 0; y < height; y++) {
            System.arraycopy(rgba, (height - 1 - y) * width, rows, y * width, width);
        }
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(rows));
    }
}
