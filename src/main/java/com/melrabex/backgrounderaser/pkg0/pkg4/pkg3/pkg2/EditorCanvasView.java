/*
 * Hosts the photo editing surface: a zoomable image view with an overlay view stacked above it,
 * both created on the first setBitmap call, plus a MaskEditor built from copies of that bitmap.
 * Every touch is intercepted here and forwarded by hand: one finger drives the overlay and, once
 * past the touch slop, sends coordinates normalized to the displayed image to EditCallback, while
 * multi-finger gestures go to the zoom view. The editor reports back through the
 * MaskEditor.Listener methods, which pass results to the CutoutPresenter and notify ReadyListener.
 * Brush and overlay sizes live in static fields scaled from the view's longer side.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.melrabex.backgrounderaser.MaskEditor;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.ZoomImageView;
import com.melrabex.backgrounderaser.pkg0.CutoutPresenter;
import com.melrabex.backgrounderaser.ui.PointMapper;
import com.melrabex.backgrounderaser.pkg0.pkg2.Analytics;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

public class EditorCanvasView extends FrameLayout implements MaskEditor.Listener {
    /**
     * Static, so the radius last computed by setBrushSize is shared by every instance.
     */
    public static float brushSize = 50f;
    /**
     * Vertical offset last computed by setOverlayScale, shared by every instance.
     */
    public static float overlaySize = 0f;
    public ZoomImageView zoomView;
    public TouchCallback touchCallback;
    public EditCallback editCallback;
    public UpdateListener updateListener;
    public ReadyListener readyListener;
    private Context context;
    private Bitmap sourceBitmap;
    private Bitmap savedBitmap;
    private MaskEditor editor;
    private OverlayView overlayView;
    private CutoutPresenter presenter;

    /**
     * firstX and firstY both equal to 0 mean no reference point; onTouchEvent records the next
     * touch there, and the multi-touch branch clears them again.
     */
    private float firstY = 0;
    private boolean isMoved = false;
    private Matrix imageMatrix;
    /**
     * Viewport of the zoom view, refreshed from imageMatrix on each ACTION_DOWN; its topLeft and
     * bottomRight corners give the on-screen bounds used to normalize touches.
     */
    private ZoomImageView.Viewport displayInfo;
    private PointMapper pointHelper;
    private int touchSlop;
    private float downY;
    private float defaultSize = 640.0f;
    /**
     * Stays true until the editor delivers a first result through onResultPair or onResultBitmap;
     * while it is true, updateTouchPoint sends nothing.
     */
    private boolean isPristine = true;
    private boolean isSingleTouch = false;
    private boolean isMultiTouch = false;
    private float firstX = 0;
    private float downX;

    Canvas canvas = null;

    // 是否正在显示原图

    private boolean isShowingSource = false;


    public EditorCanvasView(Context context) {
        super(context);
        initView(context);
    }

    public EditorCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditorCanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Converts a touch into fractions of the displayed image's width and height and passes them
     * with the current zoom ratio to EditCallback, between onEditingChanged(true) and
     * onEditingChanged(false). The y value first has the overlay's vertical offset subtracted.
     * Example: image corners at x 100 and 500 and a touch at x 300 give 0.5; a touch left of the
     * image gives a negative value, since nothing clamps it.
     */
    private void updateTouchPoint(MotionEvent ev) {
        if (editCallback == null || isPristine) {
            return;
        }
        editCallback.onEditingChanged(true);

        if (pointHelper == null) {
            PointMapper.Builder builder = new PointMapper.Builder();
            getWidth();
            getHeight();
            pointHelper = builder.result;
        }
        // Zoom relative to the fitted scale: a viewport scale of 3 with baseScale 1.5 gives 2.
        float scale = displayInfo.getScale() / displayInfo.baseScale;
        PointMapper pointHelper = this.pointHelper;
        float touchX = ev.getX();
        float touchY = ev.getY() - overlayView.getVerticalOffset();
        ZoomImageView.Viewport displayInfo = this.displayInfo;
        // Corners are copied on each call because the viewport moves as the user zooms and pans.
        System.arraycopy(displayInfo.topLeft, 0, pointHelper.topLeft, 0, 2);
        System.arraycopy(displayInfo.bottomRight, 0, pointHelper.bottomRight, 0, 2);
        pointHelper.mapped[0] = (touchX - pointHelper.topLeft[0]) / ((float)(pointHelper.bottomRight[0] - pointHelper.topLeft[0]));
        pointHelper.mapped[1] = (touchY - pointHelper.topLeft[1]) / ((float)(pointHelper.bottomRight[1] - pointHelper.topLeft[1]));
        float[] touchPoint = pointHelper.mapped;
        if (this.editCallback != null && zoomView.getBitmap() != null) {
            EditCallback editCallback = this.editCallback;
            zoomView.getBitmap().getWidth();
            editCallback.onEditTouch(ev, touchPoint[0], touchPoint[1], scale);
        }
        this.editCallback.onEditingChanged(false);
    }


    /**
     * Acts only when the requested state differs from the current one: turning on stores the
     * displayed bitmap in savedBitmap before showing the given source, and turning off restores
     * savedBitmap. A repeated true call therefore cannot overwrite savedBitmap with the source.
     */
    public final void toggleSource(boolean isShowingSource, Bitmap sourceBitmap) {

        if (zoomView == null) return;

        if ( (this.isShowingSource != isShowingSource)){
            if (isShowingSource){
                savedBitmap = zoomView.getBitmap();

                zoomView.setBitmap(sourceBitmap);
            } else {
                zoomView.setBitmap(savedBitmap);
            }

            this.isShowingSource = isShowingSource;
        }


    }

    @Override
    public final void onResultPair(Bitmap resultBitmap, Bitmap shownBitmap) {
        // Clears isPristine so later touches reach EditCallback; the result is stored on the
        // presenter even when shownBitmap is null or recycled, but only a usable bitmap is shown.
        isPristine = false;
        CutoutPresenter cutoutPresenter = this.presenter;
        cutoutPresenter.resultBitmap = resultBitmap;
        if (cutoutPresenter.view != null && shownBitmap != null && !shownBitmap.isRecycled()) {
            cutoutPresenter.view.showResult(shownBitmap);
        }
        if (readyListener != null) {
            readyListener.onReady();
        }
    }


    /**
     * Like onResultPair, but no result bitmap is stored on the presenter.
     */
    @Override
    public final void onResultBitmap(Bitmap bitmap) {
        isPristine = false;
        CutoutPresenter cutoutPresenter = this.presenter;
        if (cutoutPresenter.view != null && bitmap != null && !bitmap.isRecycled()) {
            cutoutPresenter.view.showResult(bitmap);
        }
        if (readyListener != null) {
            readyListener.onReady();
        }
    }

    private void initView(Context context) {
        this.context = context;

        final LayoutInflater inflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(R.layout.xml_hs_qd_gqzw_jkkjhy_wjsijw_anjb, this, true);

        // Minimum movement in pixels before a one-finger drag counts as a stroke in onTouchEvent.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    public final void setBitmap(Bitmap bitmap) {
        // Null and recycled bitmaps are ignored, and so is the current source instance, so setting
        // the same bitmap again does not rebuild the editor.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        } else if (sourceBitmap != null && !sourceBitmap.isRecycled() && bitmap == sourceBitmap) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        sourceBitmap = bitmap;
        // The zoom view is created once; removeAllViews drops the inflated layout so the zoom view
        // becomes the bottom child and the overlay is added above it.
        if (zoomView == null) {
            removeAllViews();
            zoomView = new ZoomImageView(context);
            zoomView.maxScale = 6.0f;
            this.addView(zoomView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            displayInfo = zoomView.viewport;
            imageMatrix = zoomView.getImageMatrix();
        }
        // A bitmap already on display is kept, so later setBitmap calls replace the source and the
        // editor input but not what is shown; setShowBmp changes the display.
        if (zoomView.getBitmap() == null || zoomView.getBitmap().isRecycled()) {
            zoomView.setBitmap(sourceBitmap);
        }
        if (overlayView == null) {
            overlayView = new OverlayView(context);
            overlayView.cacheCanvas = canvas;
            this.addView(overlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        int maxSize = sourceBitmap.getWidth() > sourceBitmap.getHeight() ? sourceBitmap.getWidth() : sourceBitmap.getHeight();

        sourceBitmap.getWidth();
        sourceBitmap.getHeight();

        if (maxSize > 300) {
            sourceBitmap.getWidth();
            sourceBitmap.getHeight();
        }
        setupEditor(sourceBitmap);
    }

    public final void setShowOriginal(boolean showOriginal) {
        if (zoomView != null) {
            zoomView.setShowOriginal(showOriginal, sourceBitmap);
        }
    }

    public void setPresenter(CutoutPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The offset is 30% of the longer view side scaled by percent, with 1000 used before layout.
     * Example: percent 50 on a 1000-pixel side gives 0.5 × 1000 × 0.3 = 150.
     */
    public final void setOverlayScale(int percent) {
        int longerSide = getHeight() > getWidth() ? getHeight() : getWidth();
        if (longerSide <= 0) {
            longerSide = 1000;
        }
        overlaySize = ((((float) percent) * 0.01f) * ((float) longerSide)) * 0.3f;
        if (overlayView != null) {
            overlayView.setVerticalOffset(overlaySize);
        }
    }

    /**
     * Redraws the overlay only when its touched flag actually changes.
     */
    private void setOverlayActive(boolean isActive) {
        if (overlayView != null) {
            OverlayView overlay = overlayView;
            if (isActive != overlay.touched) {
                overlay.touched = isActive;
                overlay.invalidate();
            }
        }
    }

    /**
     * Gives the editor two separate mutable ARGB_8888 copies of the image; the first call creates
     * the editor and registers this view as its listener, and later calls reset it and swap in the
     * new bitmaps.
     */
    private void setupEditor(Bitmap originImg) {
        Bitmap previewMask = originImg.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap rawMask = originImg.copy(Bitmap.Config.ARGB_8888, true);
        if (editor == null) {
            editor = new MaskEditor(originImg, previewMask, rawMask);
            editor.setListener(this);
            return;
        }
        editor.reset();
        editor.setBitmaps(originImg, previewMask, rawMask);
    }

    public final void resetView() {
        if (zoomView != null) {
            zoomView.reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch at exactly (0, 0) counts as unset, so the next event replaces it.
        if (firstX == 0 && firstY == 0) {
            firstX = ev.getX();
            firstY = ev.getY();
        }

        // TouchCallback gets each event's position before any other handling, even before the
        // child views exist; its exceptions are printed, reported and swallowed.
        if (touchCallback != null) {
            try {
                touchCallback.onTouchMove(ev.getX(), ev.getY());
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.reportError(String.valueOf(e));
            }
        }
        // Until setBitmap has created both child views, events are consumed without effect.
        if (zoomView == null || overlayView == null) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (touchCallback != null) {
                    touchCallback.onTouchActive(true);
                }
                if (editCallback != null) {
                    editCallback.onTouchStateChanged(false);
                }

                // One pointer means a brush stroke, so the overlay gets the event and is shown;
                // more pointers mean a zoom or pan gesture.
                if (ev.getPointerCount() < 2) {

                    isSingleTouch = true;
                    if (overlayView != null){


                        overlayView.onTouchEvent(ev);
                    }


                    setOverlayActive(true);
                } else {
                    isSingleTouch = false;
                    // 如果多点同时触摸了，就认为是双指缩略图及移动，自然就不是单指画笔了
                    setOverlayActive(false);
                }
                // The zoom view sees every down event, and the viewport is recomputed from the
                // image matrix before the first point is mapped.
                zoomView.onTouchEvent(ev);
                displayInfo.update(imageMatrix);
                downX = ev.getX();
                downY = ev.getY();
                updateTouchPoint(ev);

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                zoomView.onTouchEvent(ev);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (touchCallback != null) {
                    touchCallback.onTouchActive(false);
                }
                if (editCallback != null) {
                    editCallback.onTouchStateChanged(true);
                }

                setOverlayActive(false);
                zoomView.onTouchEvent(ev);
                // Read as (single pointer and isSingleTouch) or isMoved, so a stroke that passed
                // the slop sends one last mapped point on release.
                if (ev.getPointerCount() <= 1 && isSingleTouch || isMoved) {
                    updateTouchPoint(ev);
                }
                // Reset so the next gesture has to pass the touch slop again.
                isMoved = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                setOverlayActive(false);
                zoomView.onTouchEvent(ev);
                break;

            case MotionEvent.ACTION_MOVE: {
                // One-finger moves go to the overlay but not to the zoom view, so they never pan;
                // points are sent only after the finger leaves the touch-slop square around the
                // down position, and isMoved then stays set until up or cancel.
                if (ev.getPointerCount() <= 1 && isSingleTouch) {
                    float currentX = ev.getX();
                    float currentY = ev.getY();
                    float deltaX = currentX - downX;
                    float deltaY = currentY - downY;

                    setOverlayActive(true);
                    if (overlayView != null){
                        overlayView.onTouchEvent(ev);
                    }

                    if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                        isMoved = true;
                    }
                    if (isMoved) {
                        updateTouchPoint(ev);
                    }
                    isMultiTouch = false;
                } else {
                    // Once a second finger appears, isSingleTouch stays false for the rest of the
                    // gesture, so the stroke branch is not re-entered before the next ACTION_DOWN.
                    isSingleTouch = false;
                    zoomView.onTouchEvent(ev);
                    isMultiTouch = true;

                    // A multi-finger move more than 1 pixel from the recorded point on either axis
                    // calls onEditEnd and clears the reference, so the next event becomes the new
                    // reference.
                    if (firstY - ev.getY() > 1 || firstX - ev.getX() > 1 || ev.getY() - firstY > 1 || ev.getX() - firstX > 1) {
                        editCallback.onEditEnd();
                        firstY = 0;
                        firstX = 0;
                    }
                    setOverlayActive(false);
                }
            }

            break;
            default:
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public final void undo() {
        if (editor != null) {
            editor.undo();
        }
    }

    public final void setEditorStep(int step) {

        if (editor != null) {
            editor.setStep(step);
        }
    }

    public final void clearOverlay() {
        if (overlayView != null) {
            overlayView.clear();
        }
    }

    public final void commitEdit() {
        if (editor != null) {
            editor.commit();
        }
    }

    /**
     * Replaces the displayed bitmap without touching the source or editor; a null bitmap still
     * goes to the zoom view but leaves the overlay's bitmap unchanged.
     */
    public void setShowBmp(Bitmap bmp) {
        if (zoomView != null) {
            zoomView.setBitmap(bmp);
        }
        if (overlayView != null) {
            OverlayView overlay = overlayView;
            if (bmp != null) {
                overlay.sourceBitmap = bmp;
            }
        }
    }

    /**
     * The radius is 10% of the longer view side scaled by size, at least 1, with 1000 used before
     * layout. Example: size 20 on a 1200-pixel side gives 0.2 × 1200 × 0.1 = 24, and the presenter
     * gets the diameter 48 divided by the viewport's baseScale.
     */
    public final void setBrushSize(int size) {
        int longerSide = getHeight() > getWidth() ? getHeight() : getWidth();
        if (longerSide <= 0) {
            longerSide = 1000;
        }
        float radius = ((((float) size) * 0.01f) * ((float) longerSide)) * 0.1f;
        if (radius < 1.0f) {
            radius = 1.0f;
        }
        brushSize = radius;
        if (displayInfo == null && zoomView != null) {
            displayInfo = zoomView.viewport;
        }
        int viewWidth = getWidth();
        float scaleSize = (2.0f * radius) / displayInfo.baseScale;
        if (overlayView != null) {
            overlayView.setSize(radius);
        }
        if (presenter != null) {
            presenter.setBrushScale(scaleSize);
        }
    }

    @Override
    public final void notifyMaskChanged() {
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }

    /**
     * A null filter becomes a plain GPUImageFilter. The filter is set again when force is true or when
     * the instance differs, and the editor always renders. setBitmap must have created the editor
     * first.
     */
    public final void applyFilter(GPUImageFilter filter, boolean force) {
        if (filter == null) {
            filter = new GPUImageFilter();
        }
        if (force || editor.filter != filter) {
            editor.setFilter(filter);
        }
        editor.render();
    }

    public interface EditCallback {
        void onEditTouch(MotionEvent ev, float touchX, float touchY, float scale);

        void onTouchStateChanged(boolean state);

        void onEditingChanged(boolean isEditing);

        void onEditEnd();
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface UpdateListener {
        void onUpdate();
    }

    public interface TouchCallback {
        void onTouchMove(float x, float y);

        void onTouchActive(boolean active);
    }
}
