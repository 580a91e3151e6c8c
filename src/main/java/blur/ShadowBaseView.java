/*
 * Holds a source image, a mask and the bounds of the masked content for a view that subclasses
 * draw; the base result getter returns null and the three setters do nothing until overridden.
 * Both setters choose a mask, falling back to an image when the given mask is null or recycled,
 * then take the given rect or measure bounds from the chosen mask.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import app.material.MaterialItem;
import imageutil.BitmapFiles;

public class ShadowBaseView extends View {
    public int height;
    public int width;

    public Context context;
    public Rect bounds;
    public Bitmap maskBitmap, sourceBitmap;

    public Bitmap getBitmapResult() {
        return null;
    }

    public void setLayerCount(int layerCount) {}
    public void setTransparentValue(int transparentValue) {}
    public void setIsShadow(boolean isShadow) {}

    public ShadowBaseView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The fallback here is the current sourceBitmap, which only setSource assigns, so before
     * setSource it may be null.
     */
    public void setMask(Bitmap maskBitmap, Rect rect) {
        if (maskBitmap != null && maskBitmap.isRecycled() == false) {
            this.maskBitmap = maskBitmap;
        } else {
            this.maskBitmap = sourceBitmap;
        }

        if (rect != null) {
            this.bounds = rect;
        } else {
            // Bounds come from the mask stored above, the fallback included.
            this.bounds = BitmapFiles.getContentBounds(this.maskBitmap);
        }
    }

    public void setSource(MaterialItem materialItem, Bitmap selectedBitmap, Bitmap maskBitmap, Rect rect) {
        this.sourceBitmap = selectedBitmap;

        if (maskBitmap != null && maskBitmap.isRecycled() == false) {
            this.maskBitmap = maskBitmap;
        } else {
            this.maskBitmap = selectedBitmap;
        }

        if (rect != null) {
            this.bounds = rect;
        } else {
            this.bounds = BitmapFiles.getContentBounds(this.maskBitmap);
        }
    }
}
