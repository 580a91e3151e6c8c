/*
 * Shows a bitmap under a pan-and-zoom transform, with an optional mask bitmap drawn over it at the
 * same placement. Layout builds baseMatrix from the scale type and copies it into imageMatrix;
 * each drag and pinch then post-multiplies imageMatrix, while ImageLocation records where the
 * bitmap corners land under the base and current matrices. When the finger lifts, the view either
 * slides the image back inside the view or scales it back inside the size limits. It runs that
 * change through ScrollAnimator and computeScroll, which replay it frame by frame from the
 * tempMatrix snapshot. A bitmap must be set before layout for the matrices to be built.
 */
package com.melrabex.backgrounderaser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;

public class BlurImageView extends View {

    public Bitmap bitmap;
    /**
     * Drawn over bitmap only while maskVisible is true; it may have a different resolution, since
     * onDraw stretches it to the bitmap's size.
     */
    public Bitmap maskBitmap;
    /**
     * baseMatrix is the fitted placement from layout and the lower zoom limit; imageMatrix is what
     * gets drawn; tempMatrix holds the snapshot an animation starts from; savedMatrix keeps the
     * placement from the first move that stayed out of bounds after damping, used as the
     * shrink-back target.
     */
    public Matrix imageMatrix, baseMatrix, tempMatrix, savedMatrix;

    public ScaleUtils.ScaleType scaleType = ScaleUtils.ScaleType.CENTER_INSIDE;
    public ImageLocation imageLocation;
    public GestureDetector gestureDetector;
    public ScrollAnimator<PointF> scroller;

    /**
     * Finger spacing from the previous two-pointer move; each move's zoom is the ratio of the new
     * spacing to this one, so it is refreshed on every such move.
     */
    public float lastSpacing;
    /**
     * Position of pointer index 0 at the last handled event, the base for drag deltas.
     */
    public float lastX;
    public float lastY;
    /**
     * Largest allowed display size in pixels: base size times maxScale, rounded; recomputed only
     * in updateImageLocation.
     */
    public float maxWidth;
    public float maxHeight;
    public float maxScale = 2.5f;

    /**
     * Which animation computeScroll replays: -1 none started yet, 0 translation, 1 scale.
     */
    public int animationType = -1;
    public int animDuration = 600;
    /**
     * skipMove is set when a pointer lifts and pendingPointerDown when one is added: the next move
     * only records positions, because lastX/lastY and lastSpacing no longer describe the same
     * fingers and would make the image jump.
     */
    public boolean skipMove = false;
    public boolean pendingPointerDown = false;
    public boolean doubleTapped = false;
    /**
     * True while a pinch has gone past the size limits even after damping; ACTION_UP then scales
     * back instead of only sliding.
     */
    public boolean needsBounce = false;
    /**
     * Forces onLayout to rebuild the matrices even when the view size is unchanged, as after a new
     * bitmap.
     */
    public boolean needsLayout = false;
    public boolean multiPointEnabled = true;
    public boolean doubleClickEnabled = false;
    public boolean touchEnabled = true;
    public boolean maskVisible = false;

    public BlurImageView(Context context) {
        super(context);

        init();

    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public ImageLocation getImageLocation() {
        return imageLocation;
    }

    public Matrix getImageMatrix() {
        return imageMatrix;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public ScaleUtils.ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * Returns the x/y shift that brings the displayed image back into the view, reading the
     * display corners set by the last updateDisplay. Per axis: if one edge has pulled inside the
     * view, an image smaller than the view is centred and a larger one has that edge snapped to
     * the view's edge; otherwise the shift is 0. Example: view width 1000, image shown from 100 to
     * 700: the left edge is inside and 600 < 1000, so x = 200 - 100 = 100, putting it at 200..800.
     */
    public final float[] computeBoundsOffset(ImageLocation imageLocation) {
        float x = 0;
        float y = 0;

        float[] iOrigin = imageLocation.displayOrigin;
        float[] iExtent = imageLocation.displayExtent;

        float iWidth = imageLocation.getDisplayWidth();
        float iHeight = imageLocation.displayExtent[1] - imageLocation.displayOrigin[1];

        float vWidth = getWidth();
        float vHeight = getHeight();

        float[] vOrigin = new float[] { 0, 0 };
        float[] vExtent = new float[] { vWidth, vHeight };

        if (iOrigin[0] > vOrigin[0]) {
            if (vWidth > iWidth) {
                x = vOrigin[0] + ((vWidth - iWidth) * 0.5f) - iOrigin[0];
            } else {
                x = -iOrigin[0];
            }
        } else if (iExtent[0] < vExtent[0]) {
            if (vWidth > iWidth) {
                x = vOrigin[0] + ((vWidth - iWidth) * 0.5f) - iOrigin[0];
            } else {
                x = vExtent[0] - iExtent[0];
            }
        }

        if (iOrigin[1] > vOrigin[1]) {
            if (vHeight > iHeight) {
                y = vOrigin[1] + ((vHeight - iHeight) * 0.5f) - iOrigin[1];
            } else {
                y = -iOrigin[1];
            }
        } else if (iExtent[1] < vExtent[1]) {
            if (vHeight > iHeight) {
                y = vOrigin[1] + ((vHeight - iHeight) * 0.5f) - iOrigin[1];
            } else {
                y = vExtent[1] - iExtent[1];
            }
        }

        return new float[] { x, y };
    }

    /**
     * Solves for the point f about which scaling by scale carries bOrigin onto dOrigin: dOrigin =
     * f + scale·(bOrigin − f), so f = (dOrigin − scale·bOrigin) / (1 − scale). Example: bOrigin
     * 100, dOrigin 0, scale 2 gives f = 200, and 200 + 2·(100 − 200) = 0. For scale 1 no such
     * point exists and {0, 0} is returned.
     */
    public final float[] computeFocusPoint(float[] bOrigin, float[] dOrigin, float scale) {
        float[] focus = new float[2];
        if (scale != 1) {
            focus[0] = (dOrigin[0] - (bOrigin[0] * scale)) / (1 - scale);
            focus[1] = (dOrigin[1] - (bOrigin[1] * scale)) / (1 - scale);
        }
        return focus;
    }

    /**
     * Records the bitmap's corners in bitmap space and under baseMatrix, rounded to whole pixels,
     * then derives the base size and the maximum size from maxScale. Needs a non-null bitmap, and
     * must run after baseMatrix changes so the zoom limits match it.
     */
    public final void updateImageLocation() {
        imageLocation.origin = new float[] { 0, 0 };
        imageLocation.extent = new float[] { bitmap.getWidth(), bitmap.getHeight() };

        // Map the bitmap corners through the base matrix
        System.arraycopy(imageLocation.origin, 0, imageLocation.baseOrigin, 0, 2);
        baseMatrix.mapPoints(imageLocation.baseOrigin);
        imageLocation.roundPoint(imageLocation.baseOrigin);
        System.arraycopy(imageLocation.extent, 0, imageLocation.baseExtent, 0, 2);
        baseMatrix.mapPoints(imageLocation.baseExtent);
        imageLocation.roundPoint(imageLocation.baseExtent);
        imageLocation.width = imageLocation.baseExtent[0] - imageLocation.baseOrigin[0];
        imageLocation.height = imageLocation.baseExtent[1] - imageLocation.baseOrigin[1];

        maxWidth = Math.round(imageLocation.width * maxScale);
        maxHeight = Math.round(imageLocation.height * maxScale);
    }


    /**
     * Runs on each draw pass; every frame restores imageMatrix from the tempMatrix snapshot and
     * then applies the Scroller's progress (0..1000 mapped to a 0..1 fraction), so steps never
     * accumulate. The invalidate from translateBy or the scale branch brings the next frame.
     */
    @Override
    public final void computeScroll() {
        if (animationType == -1) {
            return;
        }

        if (scroller != null && scroller.scroller.computeScrollOffset()) {
            if (!ScrollAnimator.isFinished(scroller)) {
                imageMatrix.set(tempMatrix);

                if (animationType == 0) {
                    // Translation starts at 0, so at fraction f the image has moved f·delta;
                    // halfway through a 100-pixel shift it sits 50 pixels along.
                    float x = scroller.scroller.getCurrX() * 1.0f / 1000.0f * scroller.deltaX + scroller.startX;
                    float y = scroller.scroller.getCurrY() * 1.0f / 1000.0f * scroller.deltaY + scroller.startY;

                    translateBy(x, y);
                } else if (animationType == 1){
                    PointF focus = scroller.focus;
                    if (focus != null) {
                        // Scale starts at 1 with delta scale − 1, so for a target of 0.5 the
                        // factor is 0.75 halfway and 0.5 at the end.
                        float scaleX = scroller.scroller.getCurrX() * 1.0f / 1000.0f * scroller.deltaX + scroller.startX;
                        float scaleY = scroller.scroller.getCurrY() * 1.0f / 1000.0f * scroller.deltaY + scroller.startY;
                        float focusX = focus.x;
                        float focusY = focus.y;

                        imageMatrix.postScale(scaleX, scaleY, Math.round(focusX), Math.round(focusY));
                        invalidate();
                    }
                }
            }
        }

    }

    /**
     * Called from both constructors; the matrices and helpers must exist before the first layout
     * or touch.
     */
    public final void init() {
        imageLocation = new ImageLocation();
        scroller = new ScrollAnimator<>(new Scroller(getContext()));
        baseMatrix = new Matrix();
        imageMatrix = new Matrix();
        tempMatrix = new Matrix();
        savedMatrix = new Matrix();
        gestureDetector = new GestureDetector(getContext(), new DoubleTapDisabledListener());
    }


    /**
     * Tries the scale on a copy and leaves imageMatrix alone. It overwrites tempMatrix, which
     * computeScroll uses as its start snapshot, and the display corners read later by the
     * ACTION_UP bounce. The limits are the base size (lower) and
     * maxWidth/maxHeight (upper).
     */
    public final boolean isScaleOutOfBounds(float scaleX, float scaleY, float focusX, float focusY) {
        tempMatrix.set(imageMatrix);
        tempMatrix.postScale(scaleX, scaleY, Math.round(focusX), Math.round(focusY));
        imageLocation.updateDisplay(tempMatrix);

        float width = imageLocation.getDisplayWidth();
        float height = imageLocation.displayExtent[1] - imageLocation.displayOrigin[1];

        return width > maxWidth
                || width < imageLocation.width
                || height > maxHeight
                || height < imageLocation.height;
    }

    /**
     * Animates from the current matrix to one scaled by the given factors about the focus. A
     * running animation is cut short first, which leaves imageMatrix at its last applied frame;
     * that frame becomes the new snapshot.
     */
    public final void animateScaleTo(float scale, float scaleY, float focusX, float focusY) {
        if (!ScrollAnimator.isFinished(scroller)) {
            ScrollAnimator.abort(scroller);
        }

        animationType = 1;
        tempMatrix.set(imageMatrix);
        scroller.focus = new PointF(focusX, focusY);

        float startScale = 1.0f;
        float endScale = scale - 1.0f;
        float endScaleY = scaleY - 1.0f;

        ScrollAnimator.start(scroller, startScale, startScale, endScale, endScaleY, animDuration);
        invalidate();
    }

    /**
     * Does nothing for a zero shift, so animationType and tempMatrix keep their previous values.
     */
    public final void animateTranslateBy(float x, float y) {
        if (!ScrollAnimator.isFinished(scroller)) {
            ScrollAnimator.abort(scroller);
        }

        if (x != 0 || y != 0) {
            animationType = 0;
            tempMatrix.set(imageMatrix);
            ScrollAnimator.start(scroller, 0, 0, x, y, animDuration);
            invalidate();
        }

    }

    /**
     * Shifts by whole pixels, matching the rounded corner points ImageLocation keeps.
     */
    public final void translateBy(float x, float y) {
        imageMatrix.postTranslate(Math.round(x), Math.round(y));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (bitmap != null && !bitmap.isRecycled() && imageMatrix != null) {
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
        if (maskVisible) {
            if (maskBitmap != null && !maskBitmap.isRecycled()) {
                // The mask is first stretched to the bitmap's pixel size and then placed by
                // imageMatrix, so it lines up with the image at any zoom; a 500×250 mask over a
                // 2000×1000 bitmap is scaled by 4 on each axis.
                float widthScale = (float) bitmap.getWidth() / maskBitmap.getWidth();
                float heightScale = (float) bitmap.getHeight() / maskBitmap.getHeight();
                Matrix imageScaleMatrix = new Matrix();
                imageScaleMatrix.postScale(widthScale, heightScale);
                imageScaleMatrix.postConcat(imageMatrix);
                canvas.drawBitmap(maskBitmap, imageScaleMatrix, paint);
            }
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        try {
            // Rebuilds the placement on a size change or after setBitmap asked for it; any pan or
            // zoom is discarded, since both matrices are reset to the fitted one.
            if (changed || needsLayout) {
                Matrix scaleMatrix = ScaleUtils.computeScaleMatrix(scaleType, getWidth(), getHeight(), bitmap.getWidth(), bitmap.getHeight());
                baseMatrix.set(scaleMatrix);
                imageMatrix.set(scaleMatrix);
                updateImageLocation();
                needsLayout = false;
            }
        } catch (Exception e) {
            // Ignored until a bitmap has been set
        }

    }

    /**
     * With a bitmap, EXACTLY uses the given size, AT_MOST keeps the bitmap's own pixel size, and
     * UNSPECIFIED gives 0 for that axis. Without one, default View measuring applies.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int modeW = MeasureSpec.getMode(widthMeasureSpec);
            int sizeW = MeasureSpec.getSize(widthMeasureSpec);

            if (modeW == MeasureSpec.EXACTLY) {
                width = sizeW;
            } else if (modeW != MeasureSpec.AT_MOST) {
                width = 0;
            }

            int height = bitmap.getHeight();
            int modeH = MeasureSpec.getMode(heightMeasureSpec);
            int sizeH = MeasureSpec.getSize(heightMeasureSpec);
            if (modeH == MeasureSpec.EXACTLY) {
                height = sizeH;
            } else if (modeH != MeasureSpec.AT_MOST) {
                height = 0;
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Events are still consumed while touch is off, so parents do not receive them.
        if (!touchEnabled) {
            return true;
        }

        // The detector is consulted only when both options are on; the listener claims double
        // taps, so that event is swallowed and doubleTapped makes later moves leave a running
        // animation alone and the next UP skip the snap-back.
        if (multiPointEnabled && doubleClickEnabled && gestureDetector.onTouchEvent(event)) {
            doubleTapped = true;
            return true;
        }

        int identityScale = 1;


        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // A new finger move stops a running snap-back so it does not fight the drag.
                if (!ScrollAnimator.isFinished(scroller)
                        && !doubleTapped) {
                    ScrollAnimator.abort(scroller);
                }

                if (event.getPointerCount() > 1) {
                    if (!multiPointEnabled) {
                        return true;
                    }

                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    float dx = x1 - x2;
                    float dy = y1 - y2;
                    float spacing = (float)Math.sqrt(dy * dy + dx * dx);

                    // Zoom is relative to the previous move: fingers going from 200 to 220 pixels
                    // apart scale by 1.1 about their midpoint. Pan follows pointer 0 at 65% of its
                    // motion.
                    float scaleX = spacing / lastSpacing;
                    float scaleY = scaleX;
                    float focusX = (x1 + x2) * 0.5f;
                    float focusY = (y1 + y2) * 0.5f;
                    float txRaw = (x1 - lastX) * 0.65f;
                    float tyRaw = (y1 - lastY) * 0.65f;
                    float tx, ty;
                    // First move after a pointer is added or removed: lastSpacing may be 0 or
                    // stale, so only the new values are stored below.
                    if (skipMove || pendingPointerDown) {
                        skipMove = false;
                        pendingPointerDown = false;
                    } else {
                        tx = txRaw;
                        ty = tyRaw;
                        if (isScaleOutOfBounds(scaleX, scaleY, focusX, focusY)) {
                            // Damp the scale and movement past the limits
                            scaleX = identityScale + ((scaleX - identityScale) * 0.20f);
                            scaleY = scaleX;
                            tx *= 0.5f;
                            ty *= 0.5f;
                            // savedMatrix is captured once, at the first move still out of bounds
                            // after damping and before that move is applied; later moves leave it
                            // alone until the gesture ends.
                            if (isScaleOutOfBounds(scaleX, scaleY, focusX, focusY)) {
                                if (!needsBounce) {
                                    needsBounce = true;
                                    savedMatrix.set(imageMatrix);
                                }
                            } else {
                                needsBounce = false;
                            }
                        } else {
                            needsBounce = false;
                        }
                        // Scale is applied before the pan, both as post-operations, so the pan is
                        // in screen pixels.
                        imageMatrix.postScale(scaleX, scaleY, Math.round(focusX), Math.round(focusY));
                        invalidate();
                        translateBy(tx, ty);
                    }
                    lastSpacing = spacing;
                    lastX = x1;
                    lastY = y1;

                } else {
                    // A single finger drags at 65% of finger motion; a 100-pixel swipe moves the
                    // image 65 pixels.
                    float x = event.getX();
                    float y = event.getY();
                    float tx;
                    float ty;
                    if (skipMove) {
                        skipMove = false;
                    } else {
                        tx = (x - lastX) * 0.65f;
                        ty = (y - lastY) * 0.65f;
                        translateBy(tx, ty);
                    }
                    lastX = x;
                    lastY = y;
                }

                break;
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts with no pending bounce and a fresh drag origin.
                needsBounce = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (doubleTapped) {
                    doubleTapped = false;
                } else {
                    // Within the size limits only the position is corrected.
                    if (!needsBounce) {
                        imageLocation.updateDisplay(imageMatrix);
                        float[] offset = computeBoundsOffset(imageLocation);
                        float x = offset[0];
                        float y = offset[1];
                        if (Math.round(x) != 0 || Math.round(y) != 0) {
                            animateTranslateBy(x, y);
                        }
                    } else {
                        // Reads the display corners left by the last isScaleOutOfBounds trial
                        // rather than imageMatrix, and only width decides whether to scale.
                        // Narrower than base gives a factor above 1, wider than maxWidth one below
                        // 1; a base width of 1000 shown at 800 gives 1.25.
                        ImageLocation location = imageLocation;
                        boolean needsScaling = false;
                        float scaleFactor = 1.0f;

                        float[] sourcePoint = location.displayOrigin;
                        float width = location.getDisplayWidth();
                        if (width < location.width) {
                            needsScaling = true;
                            scaleFactor = location.width / width;
                        } else if (width > maxWidth) {
                            needsScaling = true;
                            scaleFactor = maxWidth / width;
                        }

                        // Shrinking: the factor becomes the saved width over the trial width, and
                        // the focus is chosen so the trial's top-left corner lands on the
                        // savedMatrix corner.
                        if (needsScaling && scaleFactor < 1.0f) {
                            float[] focusPoint = new float[2];
                            System.arraycopy(sourcePoint, 0, focusPoint, 0, 2);
                            imageLocation.updateDisplay(savedMatrix);
                            float savedWidth = imageLocation.getDisplayWidth();
                            float[] dOrigin = imageLocation.displayOrigin;
                            scaleFactor = savedWidth / width;
                            focusPoint = computeFocusPoint(focusPoint, dOrigin, scaleFactor);
                            animateScaleTo(scaleFactor, scaleFactor, focusPoint[0], focusPoint[1]);
                        } else {
                            // Growing: the focus is chosen so the top-left corner lands on the
                            // base origin, returning to the fitted layout.
                            if (scaleFactor > 1.0f) {
                                needsScaling = true;
                                float[] focusPoint = computeFocusPoint(sourcePoint, location.baseOrigin, scaleFactor);
                                animateScaleTo(scaleFactor, scaleFactor, focusPoint[0], focusPoint[1]);
                            } else {
                                needsScaling = false;
                            }

                            // Width is within limits although a bounce was flagged, so the image
                            // only slides back into view.
                            if (!needsScaling) {
                                location.updateDisplay(imageMatrix);
                                float[] offset = computeBoundsOffset(location);
                                float x = offset[0];
                                float y = offset[1];
                                if (Math.round(x) != 0 || Math.round(y) != 0) {
                                    animateTranslateBy(x, y);
                                }
                            }
                        }
                    }
                }

                // Cleared on every up or cancel so the next gesture starts fresh.
                needsBounce = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pendingPointerDown = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                skipMove = true;
                break;
        }

        return true;
    }

    public void setAnimDuration(int duration) {
        animDuration = duration;
    }

    /**
     * The first bitmap always triggers a layout so onLayout can build the matrices. A later bitmap
     * relayouts only when its size differs, so a same-size replacement keeps the current pan and
     * zoom.
     */
    public void setBitmap(@NonNull Bitmap bitmap) {
        try {
            if (this.bitmap == null) {
                this.needsLayout = true;
                this.bitmap = bitmap;
                requestLayout();
                invalidate();
                return;
            }

            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            int newWidth = bitmap.getWidth();
            int newHeight = bitmap.getHeight();
            this.bitmap = bitmap;
            if (width != newWidth || height != newHeight) {
                this.needsLayout = true;
                requestLayout();
            }
        } catch (Exception e) {
        }
        invalidate();
    }

    public void setDoubleClickEnabled(boolean enabled) {
        doubleClickEnabled = enabled;
    }

    /**
     * Takes effect at the next updateImageLocation, which computes maxWidth and maxHeight.
     */
    public void setMaxScale(float scale) {
        maxScale = scale;
    }

    public void setMultiPointEnabled(boolean enabled) {
        multiPointEnabled = enabled;
    }

    public void setScaleType(ScaleUtils.ScaleType type) {
        scaleType = type;
    }

    public void setTouchEnabled(boolean isTouchEnabled) {
        touchEnabled = isTouchEnabled;
    }

    /**
     * Corner points of the bitmap in three spaces: origin/extent in bitmap pixels, base* under
     * baseMatrix, and display* under the matrix last passed to updateDisplay. width and height are
     * the base display size, the lower zoom limit. Mapped points are rounded to whole pixels.
     */
    public static final class ImageLocation {

        public float[] origin;
        public float[] extent;

        public float[] baseOrigin = new float[2];
        public float[] baseExtent = new float[2];
        public float[] displayOrigin = new float[2];
        public float[] displayExtent = new float[2];

        public float width;
        public float height;

        public final float getDisplayWidth() {
            return displayExtent[0] - displayOrigin[0];
        }

        /**
         * Leaves the display points unchanged until updateImageLocation has set origin and extent.
         */
        public final void updateDisplay(Matrix matrix) {
            if (origin != null && displayOrigin != null
                    && extent != null && displayExtent != null) {
                float[] point = origin;
                float[] target = displayOrigin;

                target[0] = point[0];
                target[1] = point[1];

                matrix.mapPoints(displayOrigin);
                roundPoint(displayOrigin);

                point = extent;
                target = displayExtent;
                target[0] = point[0];
                target[1] = point[1];

                matrix.mapPoints(displayExtent);
                roundPoint(displayExtent);
            }
        }

        public final float[] roundPoint(float[] point) {
            point[0] = Math.round(point[0]);
            point[1] = Math.round(point[1]);
            return point;
        }
    }

    /**
     * Drives an animation with a Scroller that always runs both axes from 0 to 1000 over the given
     * duration; computeScroll turns that into start + fraction·delta. focus is only set and read
     * for scale animations.
     */
    public static final class ScrollAnimator<T> {
        public float deltaX;
        public float deltaY;
        public T focus;
        public Scroller scroller;
        public float startX;
        public float startY;
        public ScrollAnimator(Scroller scroller) {
            this.scroller = scroller;
        }

        public static void start(ScrollAnimator animator, float startX, float startY, float deltaX, float deltaY, int duration) {
            animator.startX = startX;
            animator.startY = startY;
            animator.deltaX = deltaX;
            animator.deltaY = deltaY;
            animator.scroller.startScroll(0, 0, 1000, 1000, duration);
        }

        public static boolean isFinished(ScrollAnimator animator) {
            return animator.scroller.isFinished();
        }

        public static void abort(ScrollAnimator animator) {
            animator.scroller.abortAnimation();
        }
    }

    /**
     * Returns true from onDoubleTap, so the detector reports the second tap as handled.
     */
    public final class DoubleTapDisabledListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

    public static final class ScaleUtils {
        /**
         * Fits the image into a width×height view and centres it, with offsets rounded to whole
         * pixels. CENTER keeps scale 1, CENTER_INSIDE uses the smaller ratio so all of the image
         * shows, and CENTER_CROP the larger so it fills the view. Example: a 2000×1000 image in a
         * 1080×1920 view with CENTER_INSIDE gets scale 0.54 and offset (0, 690).
         */
        public static Matrix computeScaleMatrix(BlurImageView.ScaleUtils.ScaleType scaleType, float width, float height, float imageWidth, float imageHeight) {
            Matrix matrix;
            matrix = new Matrix();
            if (scaleType == BlurImageView.ScaleUtils.ScaleType.CENTER) {
                float dx = Math.round((width - imageWidth) * 0.5f);
                float dy = Math.round((height - imageHeight) * 0.5f);
                matrix.setTranslate(dx, dy);
            } else {
                float scale;
                float x;
                float y;
                if (scaleType == BlurImageView.ScaleUtils.ScaleType.CENTER_INSIDE) {
                    scale = Math.min(width / imageWidth, height / imageHeight);
                    x = Math.round((width - imageWidth * scale) * 0.5f);
                    y = Math.round((height - imageHeight * scale) * 0.5f);
                    matrix.setScale(scale, scale);
                    matrix.postTranslate(x, y);
                } else if (scaleType == BlurImageView.ScaleUtils.ScaleType.CENTER_CROP) {
                    scale = Math.max(width / imageWidth, height / imageHeight);
                    x = Math.round((width - imageWidth * scale) * 0.5f);
                    y = Math.round((height - imageHeight * scale) * 0.5f);
                    matrix.setScale(scale, scale);
                    matrix.postTranslate(x, y);
                }
            }

            return matrix;
        }

        public enum ScaleType {
            CENTER,
            CENTER_INSIDE,
            CENTER_CROP
        }
    }
}
