package blur;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * The placement of the subject (or, in shadow mode, of the motion trail's offset) in a
 * ShadowView: one finger drags it, two fingers pinch its scale about the view's centre.
 */
public final class ShadowHandle {
    public final ShadowView owner;
    public final Bitmap shadowBitmap, selectedBitmap;
    public float minScale = 0.1f;
    public float translateX, translateY;
    public float scaleX = 1.0f, scaleY = 1.0f;
    public boolean shadowMode;
    public Matrix matrix = new Matrix();
    public float lastX, lastY, lastSpan;

    public ShadowHandle(ShadowView owner, Bitmap shadowBmp, Bitmap selectedBmp) {
        this.owner = owner;
        this.shadowBitmap = shadowBmp;
        this.selectedBitmap = selectedBmp;
    }

    /**
     * The trail's handle only moves; the subject's handle scales about the view's centre, then
     * moves.
     */
    public final void updateMatrix() {
        matrix.reset();
        if (!shadowMode) {
            matrix.postScale(scaleX, scaleY, owner.width / 2.0f, owner.height / 2.0f);
        }
        matrix.postTranslate(translateX, translateY);
    }

    public final void handleTouch(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (!shadowMode && lastSpan > 0) {
                        float scale = Math.max(minScale, scaleX * span / lastSpan);
                        scaleX = scale;
                        scaleY = scale;
                    }
                    lastSpan = span;
                } else {
                    translateX += x - lastX;
                    translateY += y - lastY;
                    lastX = x;
                    lastY = y;
                }
                updateMatrix();
                owner.invalidate();
                break;
            default:
                break;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
