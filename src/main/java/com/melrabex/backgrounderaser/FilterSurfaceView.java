/*
 * A GLSurfaceView that shows a bitmap drawn through a GPUImage filter, passing the work to a
 * BitmapBlurrer controller made with the view. The constructor links the controller and its
 * renderer to this surface, with OpenGL ES 2 and render-on-demand, and applies the default blur
 * level. The setters then send the image, filter, rotation and background colour to the controller
 * or its renderer. Swapping the filter first recycles bitmaps held by the old one, including every
 * member of a FilterGroup. onMeasure can fit the view to an aspect ratio.
 */
package com.melrabex.backgrounderaser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

import com.melrabex.backgrounderaser.ui.effect.FilterGroup;
import com.melrabex.backgrounderaser.ui.effect.ImageRenderer;

public class FilterSurfaceView extends GLSurfaceView {
    /**
     * Field initialisers run after the GLSurfaceView constructor, so getContext() already returns
     * the view's context here.
     */
    public BitmapBlurrer controller = new BitmapBlurrer(getContext());
    private GPUImageFilter filter;

    @Override
    public void setBackgroundColor(int color) {
        ImageRenderer renderer = this.controller.renderer;
        // Splits the packed colour into channels scaled to 0..1 and forces alpha to 1, e.g. red
        // 255, green 128, blue 0 gives (1.0, 0.502, 0.0, 1.0); only the renderer field is set,
        // with no render request.
        renderer.backgroundColor = new float[]{Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, 1.0f};
    }

    public void setFilter(GPUImageFilter filter) {
        // The old filter's bitmaps are recycled before the new filter replaces it, so they are not
        // used after this call.
        if (this.filter != null) {
            // 释放旧滤镜持有的图片
            if (this.filter instanceof FilterGroup) {
                for (GPUImageFilter member : ((FilterGroup) this.filter).getFilters()) {
                    recycleFilterBitmap(member);
                }
            } else {
                recycleFilterBitmap(this.filter);
            }
        }
        this.filter = filter;
        BitmapBlurrer blurrer = this.controller;
        blurrer.setFilter(filter);
        // Needed because the surface renders only when dirty; without it the new filter would not
        // show until some other render request.
        requestRender();
    }

    /**
     * Only a BitmapInputFilter holds a bitmap; a null or already recycled bitmap is skipped, so
     * calling this twice on one filter does no harm.
     */
    private static void recycleFilterBitmap(GPUImageFilter filter) {
        if (filter instanceof BitmapInputFilter) {
            Bitmap bitmap = ((BitmapInputFilter) filter).bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public Bitmap getImage() {
        if (this.controller != null) {
            return this.controller.image;
        }
        return null;
    }

    public Bitmap getBitmap() {
        BitmapBlurrer blurrer = this.controller;
        // Runs the controller's current image through the filter and returns the result rather
        // than the source image.
        return blurrer.getFilteredBitmap(blurrer.image);
    }

    public GPUImageFilter getFilter() {
        return this.filter;
    }

    public void setImage(Bitmap image) {
        this.controller.setImage(image);
    }

    public void setImage(File file) {
        // 新建一个异步任务来加载图片
        this.controller.new LoadFileTask(this.controller, file).execute(new Void[0]);
    }

    public void setImage(Uri uri) {
        // 异步执行加载图片
        this.controller.new LoadUriTask(this.controller, uri).execute(new Void[0]);
    }

    public void setRotate(ImageRotation rotation) {
        ImageRenderer renderer = this.controller.renderer;
        // The rotation is stored first, because applyRotation reads it from the renderer.
        renderer.rotation = rotation;
        renderer.applyRotation();
    }

    /**
     * Zero means no ratio is enforced and onMeasure measures as usual.
     */
    private float aspectRatio = 0.0f;

    public FilterSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        final int blur = BitmapBlurrer.BlurLevel.DEFAULT;
        // With translucent false, the branch below is skipped and the surface keeps the default
        // EGL configuration.
        Boolean translucent = false;
        BitmapBlurrer blurrer = this.controller;
        blurrer.surfaceView = this;
        // GLSurfaceView requires the client version and any config chooser to be set before
        // setRenderer.
        blurrer.surfaceView.setEGLContextClientVersion(2);
        if (translucent) {
            blurrer.surfaceView.setZOrderOnTop(true);
            blurrer.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            blurrer.surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        blurrer.surfaceView.setRenderer(blurrer.renderer);
        // Render mode can only be set after setRenderer; when-dirty means frames are drawn only on
        // requestRender.
        blurrer.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        blurrer.surfaceView.requestRender();
        // The blur level is kept on both the controller and the renderer, and applyBlurLevel uses
        // the renderer's copy.
        blurrer.blurLevel = blur;
        ImageRenderer renderer = blurrer.renderer;
        renderer.blurLevel = blur;
        renderer.applyBlurLevel();
        blurrer.image = null;
        blurrer.refresh();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.aspectRatio == 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps the full width when the matching height fits, otherwise the full height: 1000×1000
        // at ratio 2 gives height 500, and at ratio 0.5, 1000/0.5 = 2000 ≥ 1000, so width becomes
        // 500.
        if (((float) width) / this.aspectRatio < ((float) height)) {
            height = Math.round(((float) width) / this.aspectRatio);
        } else {
            width = Math.round(((float) height) * this.aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
