/*
 * A FrameLayout that stacks a zoomable image view under a floating brush marker and sends each
 * touch either to pan/zoom or to brush edits. It intercepts every touch. A single-finger drag that
 * passes the system touch slop is turned into image-relative fractions, shifted up by the marker
 * distance, and handed to EditListener.applyEdit. A second finger instead routes moves to the
 * image view and calls commitEdit. setSourceBitmap must run before touches, brush sizing or
 * rendering do anything: it builds both child views and a RenderPipeline fed with two mutable
 * ARGB_8888 copies of the bitmap.
 */
package com.melrabex.backgrounderaser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import logging.Logger;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

import app.gl.BlurRenderer;
import app.gl.RenderPipeline;
import app.gl.ClearMode;
import app.gl.FilterQueue;
import app.gl.FilterTask;

import filter.RealSizeFilter;
import gpu.FilterRenderer;
import imageutil.MaskPainter;
import imageutil.ResourceText;
import imageutil.TouchPoints;

/**
 * Implements GpuRenderListener so the blur renderer can call back into this view; setSourceBitmap
 * registers the instance when it first creates the pipeline.
 */
public class BlurEffectRenderView extends FrameLayout implements RenderPipeline.GpuRenderListener {

    public BlurEffectRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public BlurEffectRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private final static String TAG = "BlurEffectRenderView";
    public Context context;

    public BlurImageView imageView;
    public RenderPipeline renderer;
    public SmearFlagView flagView;

    // 画笔相关
    public TouchPoints pointMap;

    public BlurImageView.ImageLocation imageLocation;
    public Matrix imageMatrix;
    /**
     * Static, so every instance shares it; holds the absolute brush radius in view pixels from the
     * last setBrushSize call.
     */
    public static float brushSize = 50.0F;
    public boolean showingOriginal = false;
    /**
     * The bitmap that was on screen before setShowOriginal(true) swapped in the original, kept so
     * it can be put back.
     */
    public Bitmap savedBitmap;
    public boolean touchEnabled = true;

    /**
     * Static marker offset in view pixels from the last setSmearDistance call.
     */
    public static float smearDistance;
    public Bitmap sourceBitmap;

    public BgBlurPresenter presenter;
    public EditListener editListener;
    public TouchCallback touchListener;

    public RenderViewListener renderViewListener;
    public CutoutBitmapListener cutoutListener;

    // region 触摸事件拦截
    /**
     * 是否移动超过了一个很小的值，直接判断为移动
     */
    public boolean movedBeyondSlop = false;
    /**
     * 判断移动超过了 这个很小的值
     */
    public int touchSlop;
    /**
     * True only while the gesture began with one finger and no second finger has joined; once
     * cleared it stays false until the next ACTION_DOWN.
     */
    public boolean singlePointer = false;

    /**
     * Reference point for the multi-finger move test; (0,0) means unset, so the next event
     * captures a new one.
     */
    public float firstX = 0, firstY = 0;

    //设置位移辅助线
    public Canvas previewCanvas = null;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every touch here, so the children only see events that
        // onTouchEvent forwards explicitly.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (firstX==0&&firstY==0){
            firstX = event.getX();
            firstY = event.getY();
        }
        // Position is reported for every event, even before setSourceBitmap has created the child
        // views.
        if (touchListener != null) {
            try {
                touchListener.onTouchPosition(event.getX(), event.getY());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(TAG + "++onTouchEvent++"+e);
            }
        }
        // Until setSourceBitmap builds the views, touches are consumed and ignored.
        if (imageView == null || flagView == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(true);
                }
                if (editListener != null) {
                    editListener.setIdle(false);
                }

                if (event.getPointerCount() < 2) {
                    singlePointer = true;

                    if(flagView != null){
                        flagView.onTouchEvent(event);
                    }
                    setFlagVisible(true);
                } else {
                    singlePointer = false;
                    setFlagVisible(false);
                }
                // The image view also gets the down so a later second finger can pan or zoom from
                // here; updateDisplay refreshes the displayed rectangle that applySmearAt reads.
                imageView.onTouchEvent(event);
                imageLocation.updateDisplay(imageMatrix);

                // Anchor for the slop test in ACTION_MOVE.
                downX = event.getX();
                downY = event.getY();

                // Painting the down point itself lets a single tap leave one dab.
                applySmearAt(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a second finger appears, the stroke is dropped for the rest of the gesture
                // and moves only pan or zoom the image.
                if(event.getPointerCount() > 1 || !singlePointer){
                    singlePointer = false;
                    imageView.onTouchEvent(event);
                    // A shift of more than 1px on either axis counts as a pan. For example,
                    // reference (100,100) and event (100,101.5) give dy 1.5, so the pending edit
                    // is committed and the reference is reset for recapture.
                    if (firstY-event.getY()>1f
                            || firstX-event.getX()>1f
                            || event.getY()-firstY>1f
                            || event.getX()-firstX>1f) {
                        if (editListener != null) {
                            editListener.commitEdit();
                        }
                        firstX = firstY = 0;
                    }
                    setFlagVisible(false);
                    return true;
                }

                // 1. 获取滑动位移
                float currentX = event.getX();
                float currentY = event.getY();
                float dx = currentX - downX;
                float dy = currentY - downY;

                // 2. UI反馈：显示辅助标记
                setFlagVisible(true);
                if(flagView != null){
                    flagView.onTouchEvent(event);
                }

                // 3. 判定移动幅度（防止手抖）
                boolean isMoveFarEnough = Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                // The flag latches: once one move passes touchSlop (e.g. slop 24, dx 10, dy 30),
                // later small moves in the same gesture also paint.
                if(isMoveFarEnough){
                    movedBeyondSlop = true;
                }

                // 4. 执行涂抹
                if(movedBeyondSlop){
                    applySmearAt(event);
                }
                return true;
            // singlePointer stays false here, so the remaining finger keeps panning instead of
            // painting.
            case MotionEvent.ACTION_POINTER_UP:
                setFlagVisible(false);
                imageView.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                imageView.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(false);
                }
                if (editListener != null) {
                    editListener.setIdle(true);
                }
                setFlagVisible(false);
                imageView.onTouchEvent(event);

                // 单指抬起，或者已经移动超过阈值时，执行涂抹
                if( (event.getPointerCount() <= 1 && singlePointer) || movedBeyondSlop){
                    // Paints the last point for a single-finger gesture or one that passed the
                    // slop, then clears the latch for the next gesture.
                    applySmearAt(event);
                }
                // 清除标志
                movedBeyondSlop = false;

                break;
        }

        return true;
    }

    public float downX, downY;
    /**
     * Converts a touch into fractions of the displayed image rectangle and hands them to the edit
     * listener, bracketed by setProcessing(true/false). The y coordinate is raised by the marker
     * distance so the brush lands under the marker rather than under the finger. Example:
     * displayOrigin (100,200), displayExtent (600,700), touch (350,500), distance 50 gives rawY
     * 450 and fractions (0.5,0.5). Points outside the image give fractions outside 0..1.
     */
    public final void applySmearAt(MotionEvent event) {
        if (editListener == null || touchEnabled) {
            return;
        }
        // 通知外部开始处理
        editListener.setProcessing(true);
        // One lazily created TouchPoints is reused as scratch arrays on every event.
        pointMap = getPointMap();
        float imageWidth = imageLocation.getDisplayWidth();
        // Displayed width over image width, e.g. 1000 shown for a 500-wide image gives 2.
        float scale = imageWidth / imageLocation.width;

        // 1. 获取当前触摸位置 (屏幕坐标)，纵向减去辅助标记的偏移距离
        TouchPoints points = pointMap;
        float rawX = event.getX();
        float rawY = event.getY() - flagView.getDistance();

        // 2. 根据图片当前显示区域，换算成相对于图片的坐标
        BlurImageView.ImageLocation loc = imageLocation;
        System.arraycopy(loc.displayOrigin, 0, points.pointA, 0, 2);
        System.arraycopy(loc.displayExtent, 0, points.pointB, 0, 2);
        float[] touchPoint = points.pointC;
        float[] pointA = points.pointA;
        float[] pointB = points.pointB;
        touchPoint[0] = (rawX - pointA[0]) / (pointB[0] - pointA[0]);
        touchPoint[1] = (rawY - pointA[1]) / (pointB[1] - pointA[1]);

        // 3. 执行渲染 (绘图)
        if (editListener != null && imageView.getBitmap() != null) {
            editListener.applyEdit(event, touchPoint[0], touchPoint[1], scale);
        }

        // 通知处理完成
        editListener.setProcessing(false);
    }

    private TouchPoints getPointMap(){
        if (pointMap == null) {
            TouchPoints points = new TouchPoints();
            pointMap = points;
        }
        return pointMap;
    }

    /**
     * The inflated layout lasts only until the first setSourceBitmap, which removes it; touchSlop
     * is read once here.
     */
    public final void initView(Context context) {
        this.context = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.bg_replace_render_view_layout, this, true);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setBlurEffectRenderViewListener(RenderViewListener renderViewListener) {
        this.renderViewListener = renderViewListener;
    }

    public void setCutoutBitmapListener(CutoutBitmapListener cutoutListener) {
        this.cutoutListener = cutoutListener;
    }

    /**
     * Ignored until setSourceBitmap has created the pipeline.
     */
    public void setIsShowLoading(boolean isShow) {
        if (renderer != null && renderer.blurRenderer != null) {
            renderer.blurRenderer.delayed = isShow;
        }
    }

    public void setShowBmp(Bitmap bmp) {
        if (imageView != null) {
            imageView.setBitmap(bmp);
        }
        if (flagView != null) {
            flagView.setPreviewBmp(bmp);
        }
    }

    /**
     * 设置涂抹大小
     */
    public final void setBrushSize(int size) {
        // The radius scales with the larger view side, with 1000 used before layout. Example: size
        // 50 on a 1080x1920 view gives 50*0.01*1920*0.1 = 96px, and never less than 1.
        int maxDim = getHeight() > getWidth() ? getHeight() : getWidth();
        if(maxDim <= 0) maxDim = 1000;

        // 1. 笔刷的绝对半径
        float absoluteRadius = (size * 0.01f * maxDim) * 0.1f;
        if (absoluteRadius < 1) absoluteRadius = 1;
        brushSize = absoluteRadius;

        // 2. 笔刷直径相对于图片宽度的比例
        if(imageLocation == null){
            if (imageView != null) {
                imageLocation = imageView.getImageLocation();
            }
        }
        // Before setSourceBitmap creates the image view only the absolute radius is kept.
        if (imageLocation == null) {
            return;
        }
        // Diameter over image width makes the size independent of resolution. With width 1080,
        // 2*96/1080 ≈ 0.178, which is then multiplied by the mask painter's own imageSize.
        float imageDisplaySize = imageLocation.width;

        float scaleDimension = 2.0f;
        float relativeStrength = (absoluteRadius * scaleDimension) / imageDisplaySize;

        // 3. 组件分发
        if (flagView != null) {
            flagView.setSize(absoluteRadius);
        }

        if (presenter != null) {
            MaskPainter painter = presenter.brushRenderer;
            if (painter != null) {
                painter.brushSize = painter.imageSize * relativeStrength;
            }
        }
    }

    // 设置辅助标记与触摸点之间的距离
    public final void setSmearDistance(int progress) {
        // Example: progress 50 on a 1920px side gives 50*0.01*1920*0.3 = 288px; before layout 1000
        // is used, giving 150px.
        int size = getHeight() > getWidth() ? getHeight() : getWidth();
        if (size <= 0) {
            size = 1000;
        }
        float distance = (progress * 0.01f * size);
        distance *= 0.3f;
        smearDistance = distance;

        if(null != flagView){
            flagView.setDistance(distance);
        }
    }

    /**
     * Returns for a null or recycled bitmap, and also when the same live bitmap is passed again,
     * so nothing is rebuilt.
     */
    public final void setSourceBitmap(Bitmap bmp) {
        if (bmp == null || bmp.isRecycled()) return;

        if (sourceBitmap != null) {
            if (!(!sourceBitmap.isRecycled() && bmp == sourceBitmap)) {
                sourceBitmap = bmp;
            } else {
                return;
            }
        } else {
            sourceBitmap = bmp;
        }

        // 主图片显示区域
        if (imageView == null) {
            // On the first call the inflated layout is cleared. The image view is added before the
            // flag view so the flag draws on top.
            removeAllViews();
            imageView = new BlurImageView(context);
            imageView.setMaxScale(6f);
            addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            imageLocation = imageView.getImageLocation();
            imageMatrix = imageView.getImageMatrix();
        }
        // On later calls the image view keeps its current bitmap unless it is missing or recycled,
        // so a new source only reaches the GPU pipeline.
        if (imageView.getBitmap() == null ||imageView.getBitmap().isRecycled()){
            imageView.setBitmap(sourceBitmap);
        }

        // 辅助线/flag区域
        if (flagView == null) {
            flagView = new SmearFlagView(context, null);
            flagView.setPreviewCanvas(previewCanvas);
            addView(flagView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        // gpu render，图片处理区域
        Bitmap copiedBmpInput = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap copiedBmpOutput = bmp.copy(Bitmap.Config.ARGB_8888, true);
        if (renderer == null) {
            renderer = new RenderPipeline(bmp, copiedBmpInput, copiedBmpOutput);
            renderer.blurRenderer.gpuRenderListener = this;
        } else {
            BlurRenderer blurRenderer = renderer.blurRenderer;
            if (blurRenderer != null) {
                if (blurRenderer.renderHandler != null) {
                    // Pending render messages 1 to 3 are dropped so work queued for the previous
                    // bitmap does not run on the new buffers.
                    blurRenderer.renderHandler.removeMessages(1);
                    blurRenderer.renderHandler.removeMessages(2);
                    blurRenderer.renderHandler.removeMessages(3);
                }
            }
            renderer.gpuImageBitmap = bmp;
            renderer.filterQueue.setBitmap(bmp);
            BlurRenderer target = renderer.blurRenderer;
            target.inputBitmap = copiedBmpInput;
            target.outputBitmap = copiedBmpOutput;
        }
    }

    /**
     * Requires setSourceBitmap to have run, since renderer is null before that.
     */
    public Bitmap getGPUImageBmp() {
        return renderer.gpuImageBitmap;
    }

    /**
     * 显示辅助标记，并在 1200ms 后执行 SmearFlagView 的延时任务
     */
    public final void showFlag() {
        // Removing the pending hide first restarts the full 1200 ms timer on each call.
        if (null != flagView) {
            flagView.handler.removeCallbacks(flagView.hideRunnable);
            flagView.visible = true;
            flagView.showing = true;
            flagView.invalidate();
            flagView.handler.postDelayed(flagView.hideRunnable, 1200L);
        }
    }


    /**
     * 用于控制滑动时辅助线跟随
     */
    public final void setFlagVisible(boolean visible) {
        if (null != flagView) {
            // Invalidates only on a change, so repeated move events do not redraw the marker each
            // time.
            if (visible != flagView.touching) {
                flagView.touching = visible;
                flagView.invalidate();
            }
        }
    }

    /**
     * A null filter becomes a plain GPUImageFilter. Passing the current instance without
     * forceEditor only requests a render; otherwise the filter is applied, queued as a FilterTask,
     * then rendered. Requires the pipeline from setSourceBitmap.
     */
    public final void setFilter(GPUImageFilter filter, boolean forceEditor) {
        if (filter == null) {
            filter = new GPUImageFilter();
        }
        if (!forceEditor && renderer.filter == filter) {
            renderer.requestRender();
            return;
        }
        renderer.filter = filter;
        renderer.applyFilter(renderer.filter);
        FilterQueue filterQueue = renderer.filterQueue;
        filterQueue.enqueue(new FilterTask(filterQueue, filter));
        renderer.requestRender();
    }

    public Bitmap getImageBitmap() {
        return imageView.getBitmap();
    }

    /**
     * The cut-out: the picture with the masked part cleared, as the presenter's mode 1 renders it
     * (the mask mixed over a blank picture); null before the presenter has a picture.
     */
    public Bitmap getMaskBitmap(){
        if (presenter == null || presenter.brushRenderer == null) {
            return null;
        }
        // The cut-out is rendered at the picture's full size into a new blank ARGB_8888 bitmap,
        // with a new filter and renderer built on every call.
        Bitmap picture = presenter.sourceBitmap;
        RealSizeFilter cutout = new RealSizeFilter(picture.getWidth(), picture.getHeight(), ResourceText.get(context, R.raw.real_size_mask));
        cutout.setSource(picture);
        cutout.setMask(presenter.brushRenderer.bitmap);
        FilterRenderer filterRenderer = new FilterRenderer(context);
        filterRenderer.setFilter(cutout);
        return filterRenderer.render(Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888));
    }

    // endregion

    public void setPresenter(BgBlurPresenter presenter) {
        this.presenter = presenter;
    }

    public void setPreviewCanvas(Canvas previewCanvas) {
        this.previewCanvas = previewCanvas;
    }

    public final void setRenderMode(ClearMode mode) {
        if (renderer != null && renderer.blurRenderer != null) {
            // Ordinal 0 maps to render mode 0 and ordinal 1 to mode 2; any other ordinal leaves
            // the mode unchanged.
            switch (mode.ordinal()) {

                case 0:
                    renderer.blurRenderer.renderMode = 0;
                    break;

                case 1:
                    renderer.blurRenderer.renderMode = 2;
                    break;
            }
        }
    }

    /**
     * applyEdit receives image fractions and the display-to-image ratio. commitEdit fires on a
     * multi-finger move. setProcessing brackets each applyEdit, and setIdle is false on down and
     * true on up or cancel.
     */
    public interface EditListener {
        void applyEdit(MotionEvent event, float imageX, float imageY, float ratio);
        void commitEdit();
        void setProcessing(boolean isProcessing);
        void setIdle(boolean isIdle);
    }

    public interface TouchCallback {
        void onTouchStateChanged(boolean isTouching);
        void onTouchPosition(float x, float y);
    }

    public interface RenderViewListener {
        void onRenderReady();
        void onRenderCleared();
    }

    public interface CutoutBitmapListener {
        void onCutoutBitmapReady();
    }

    public final void setShowOriginal(boolean showOriginal, Bitmap copiedBmp) {
        if (imageView == null) return;

        // Acting only on a change keeps a repeated true call from overwriting savedBitmap with the
        // original copy.
        if (showingOriginal != showOriginal) {
            if (showOriginal) {
                savedBitmap = imageView.getBitmap();
                imageView.setBitmap(copiedBmp);
            } else {
                imageView.setBitmap(savedBitmap);
            }
            showingOriginal = showOriginal;
        }
    }


    /**
     * 以当前缩放状态计算出的中心点为基准，启动 BlurImageView 的缩放动画
     */
    public final void startSmearAnimation() {
        // Animates to the scale that maps the display back to the image's own width, about a pivot
        // chosen so the displayed corner lands on baseOrigin. Scaling by s about p sends x to
        // p+s(x−p), so p=(base−s*origin)/(1−s). Example: s 0.5, origin −200, base 0 gives p 200.
        // When s is 1 the pivot stays (0,0).
        BlurImageView view = imageView;
        if (view == null) return;

        view.imageLocation.updateDisplay(view.imageMatrix);
        float displayWidth = view.imageLocation.getDisplayWidth();
        BlurImageView.ImageLocation location = view.imageLocation;
        float scale = location.width / displayWidth;
        float[] topLeft = location.displayOrigin;
        float[] center = location.baseOrigin;
        float[] pivot = new float[2];
        if (scale != 1.0F) {
            float remain = 1.0F - scale;
            pivot[0] = (center[0] - topLeft[0] * scale) / remain;
            pivot[1] = (center[1] - topLeft[1] * scale) / remain;
        }
        view.animateScaleTo(scale, scale, pivot[0], pivot[1]);
    }

    public final void cancelRender() {
        if (renderer != null && renderer.blurRenderer != null) {
            // 1. 先清空队列里待处理的指令
            renderer.blurRenderer.renderHandler.removeMessages(1);
            renderer.blurRenderer.renderHandler.removeMessages(3);
            // 2. 再发送一个新的指令给 Handler
            renderer.blurRenderer.renderHandler.sendEmptyMessage(2);

        }
    }
}
