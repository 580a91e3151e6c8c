package mvp;

import android.graphics.Bitmap;

import app.gl.ClearMode;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * The screen as the editing presenter and its renderer see it.
 */
public interface EditorView {
    /** A render is about to be requested: stop holding renders back for the loading screen. */
    void onLoadingFinished();

    /** Shows or hides the blur mask layer over the picture. */
    void onToggleBlur(boolean enabled);

    /** The stage that the next render draws (ALL: the whole chain, PART2: the brush chain). */
    void onRenderResult(ClearMode mode);

    /** The picture the renderer starts from. */
    void onBitmapReady(Bitmap bitmap);

    /** Renders the picture through the filter. */
    void onFilterApplied(GPUImageFilter filter, boolean preview);

    /** The renderer's result. */
    void onShowBitmap(Bitmap bitmap);
}
