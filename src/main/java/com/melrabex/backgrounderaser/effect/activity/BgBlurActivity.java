/*
 * Loads an image, lets the user mark, blur or cut out its subject on a render view, then composes
 * the cut-out over background, motion or colour effects in a separate result view and saves the
 * result as a PNG. A presenter takes touches from the render view through applyEdit and answers
 * through the EditorView callbacks, which set bitmaps, filters and render modes. The bottom bar
 * calls onBottomItemSelected, which swaps the panel in the tool container and stores the open
 * panel's effect type in that container's tag, so tapping the same item again closes the panel.
 * The source image is loaded in onCreate at a size limit taken from the device memory class, and a
 * replacement can arrive through onActivityResult. Bitmaps held in fields are recycled in
 * onDestroy, and a pending network call is cancelled on pause and on the back key.
 */
package com.melrabex.backgrounderaser.effect.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.DensityUtil;

import com.melrabex.backgrounderaser.BaseActivity;
import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.effect.view.BlurCutoutView;
import com.melrabex.backgrounderaser.effect.view.EffectItem;
import com.melrabex.backgrounderaser.effect.view.EffectItem.EffectType;
import com.melrabex.backgrounderaser.effect.view.NormalBottomBar;
import com.melrabex.backgrounderaser.view.BlurBrushView;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;
import com.melrabex.backgrounderaser.view.BlurImageView;

import mvp.EditorView;

import app.blur.AiCutoutTask;
import app.blur.NoopEditStateCallback;
import app.blur.CompareTouchListener;
import blurhelper.CutoutFailureRunnable;
import app.blur.SourceLoadCallback;
import blurhelper.CutoutSuccessRunnable;
import app.blur.PanelCloseTouchListener;
import app.blur.HideTipRunnable;
import app.blur.MagnifierRenderListener;
import app.blur.NoopAnimationListener;
import app.blur.ShareCallback;
import app.blur.TutorialClickListener;

import app.gl.ClearMode;

import gpu.FilterRenderer;

import gpufilter.SmoothingFilter;

import app.material.MaterialItem;

import blur.BlurEffectListView;
import blur.BlurSeekBarPanel;
import blur.ColorBlurPanel;
import blur.ShadowView;
import com.melrabex.backgrounderaser.R;

import imageutil.PrefHelper;
import imageutil.BitmapFiles;
import imageutil.BitmapLoader;
import imageutil.BitmapSaver;
import imageutil.DeviceLayoutMode;
import imageutil.LayoutHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

import okhttp3.Call;

public class BgBlurActivity extends BaseActivity implements EditorView, BlurEffectRenderView.RenderViewListener,
        BlurEffectRenderView.EditListener, NormalBottomBar.BottomEventListener {

    /**
     * Static, so it is shared by every instance; the next button uses it to drop taps that come
     * less than 1000 ms after the previous one.
     */
    public static long lastClickTime;
    /**
     * Set in onCreate and cleared in onDestroy, giving static access to the live activity.
     */
    public static BgBlurActivity instance;
    /**
     * Set true in onResume and not cleared anywhere in this class; once it is true,
     * onFilterApplied always passes true to setFilter.
     */
    public boolean resumed;
    public ImageView compareIcon;
    public ShadowView resultView;
    public MaterialItem effectParam;
    /**
     * Replaced in onCreate by the launching intent's "loca_image_uri" extra, which is read as a
     * file path.
     */
    public String imagePath = "";
    public Uri sourceUri;
    public Uri imageUri;
    /**
     * All three are recycled in onDestroy when present and not already recycled. updateCropRect
     * also recycles and nulls maskBitmap when its content bounds are empty. startAiCutout does
     * nothing unless originalBitmap is usable.
     */
    public Bitmap originalBitmap, resultBitmap, maskBitmap;
    public BlurEffectRenderView renderView;
    public BlurBrushView brushView;
    public ColorBlurPanel colorView;
    public BlurCutoutView cutoutView;
    public BlurEffectListView backgroundView;
    public BlurSeekBarPanel motionView;
    public NormalBottomBar bottomBar;
    /**
     * toolContainer holds at most one option panel at a time, and its tag names the open panel by
     * EffectType or holds a string when none is open. previewContainer's measured size drives the
     * canvas size, and stageContainer holds resultView.
     */
    public FrameLayout toolContainer, previewContainer, stageContainer;
    /**
     * Shown by commitEdit and hidden by the align-center click; loadingVisible tracks the same
     * state.
     */
    public FrameLayout progressLayout;
    public ImageView magnifierView, eraseIcon, cutoutGuide;
    public BgBlurPresenter presenter;
    /**
     * maxSize is the size limit passed to BitmapLoader and is set in onCreate from the memory
     * class. Images loaded in onActivityResult are trimmed to a multiple of alignUnit.
     * screenHeight is overwritten in onCreate with the display height.
     */
    public int maxSize, alignUnit = 2, screenHeight = 1920;
    /**
     * Guarded by lock in updateCropRect. A null or empty rect means it still has to be computed
     * from maskBitmap.
     */
    public Rect cropRect = null;
    /**
     * Cleared by onLoadingFinished; while it is still set, onRenderCleared shows the loading state
     * again.
     */
    public boolean loading = false;
    public Object lock = new Object();
    /**
     * Built when the activity is constructed, so it posts to that thread's looper;
     * showDelayedNavigate queues its result runnables here.
     */
    public Handler handler = new Handler();
    public NoopEditStateCallback editStateCallback;
    /**
     * showRedPoint is read from preferences in onCreate, then cleared and persisted the first time
     * the background item is opened. showTips chooses between the tutorial overlay and the short
     * cut-out guide animation.
     */
    public boolean showRedPoint = false, showTips = false;
    public View tipView;
    public TextView promptText;
    public View promptView;
    /**
     * The prompt view's tag holds one of these two strings, and the OK button compares against
     * them to decide between clearing all edits and finishing the activity.
     */
    public String resetTag = "showResetPromptDialog";
    public String backTag = "showBackNativeAd";
    public LinearLayout titleBar;
    public boolean magnifierAside = false, loadingVisible = false;
    /**
     * Raw list of action names. recordAction skips an action equal to the last one, startAiCutout
     * appends without that check, and the back and next clicks clear the list.
     */
    public ArrayList actions = new ArrayList();
    /**
     * Cancelled in onPause and whenever the back key is pressed.
     */
    public Call requestCall;
    /**
     * Remembers whether the erase icon should be visible; SelectionCallback updates it, and
     * opening the background or motion panel reapplies it.
     */
    public boolean showEraseIcon = true;
    public MaterialItem lastEffect;
    /**
     * Pixel size of the result view. onActivityResult recomputes it from a loaded image and
     * setupCanvas recomputes it from a background material or the preview size.
     */
    public int canvasHeight = 1080, canvasWidth = 1080;
    public BrushSettings brushSettings = new BrushSettings(this);

    /**
     * The cut-out panel's listener: a brush style tap sets the presenter's brush.
     */
    public static final class BlurEventHandler implements BlurCutoutView.BlurEffectEventListener {
        public final BgBlurActivity activity;

        public BlurEventHandler(BgBlurActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onBrushStyleSelected(BlurBrushView.BrushStyle style) {
            activity.presenter.setBrushMode(style);
            activity.renderView.showFlag();
        }
    }

    /**
     * The background panel's listener: None gives an empty background and shows the erase icon;
     * a chosen material ends selection mode.
     */
    public static final class SelectionCallback implements BlurEffectListView.SelectionListener {
        public final BgBlurActivity activity;

        public SelectionCallback(BgBlurActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onBackgroundChanged(boolean clickNormal) {
            if (activity.resultView != null) {
                // canvasHeight is passed before canvasWidth, the same order used in
                // onActivityResult, and a null background replaces any earlier one.
                activity.resultView.setSizeAndBackground(activity.canvasHeight, activity.canvasWidth, null);
                // The stage is emptied first so resultView is its only child. MATCH_PARENT fills
                // the stage here, while the other paths size the view to the canvas.
                activity.stageContainer.removeAllViews();
                activity.stageContainer.addView(activity.resultView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            // The flag is stored as well as applied, because onBottomItemSelected restores the
            // icon from showEraseIcon when the background or motion panel reopens.
            if (clickNormal) {
                activity.eraseIcon.setVisibility(View.VISIBLE);
                activity.showEraseIcon = true;
            } else {
                activity.eraseIcon.setVisibility(View.GONE);
                activity.showEraseIcon = false;
            }
        }

        public final void setSelectionMode(boolean clickNormal) {
            onBackgroundChanged(clickNormal);
        }
    }

    /**
     * The motion panel's callback; its sliders reach the activity through it.
     */
    public static final class PanelCallback implements BlurSeekBarPanel.BlurPanelCallback {
        public final BgBlurActivity activity;

        public PanelCallback(BgBlurActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The colour panel's callback; its swatches and slider reach the activity through it.
     */
    public static final class ColorCallback implements ColorBlurPanel.ColorBlurCallback {
        public final BgBlurActivity activity;

        public ColorCallback(BgBlurActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The cut-out panel's distance and size sliders: the magnifier's distance and the brush size
     * of the render view, shown with its brush mark.
     */
    public static final class BrushSettings {
        public final BgBlurActivity activity;

        public BrushSettings(BgBlurActivity activity) {
            this.activity = activity;
        }

        /**
         * The radius goes to the smear distance, which the brush panel's hardness slider also
         * sets; it is not the brush size.
         */
        public final void setRadius(int radius) {
            activity.renderView.setSmearDistance(radius);
        }

        public final void setSize(int size) {
            activity.renderView.setBrushSize(size);
        }

        public final void refresh() {
            activity.renderView.showFlag();
        }
    }

    /**
     * Computes the crop only when it is unset or empty, and holds lock so concurrent callers never
     * compute it twice. When the mask's content bounds come back empty, the mask is recycled and
     * dropped, so later code sees maskBitmap as null.
     */
    public static void updateCropRect(BgBlurActivity activity) {
        synchronized (activity.lock) {
            if (activity.cropRect == null || activity.cropRect.width() <= 0 || activity.cropRect.height() <= 0) {
                activity.cropRect = BitmapFiles.getContentBounds(activity.maskBitmap);
                if (activity.cropRect.width() <= 0 || activity.cropRect.height() <= 0) {
                    if (activity.maskBitmap != null && !activity.maskBitmap.isRecycled()) {
                        activity.maskBitmap.recycle();
                    }
                    activity.maskBitmap = null;
                }
            }
        }
    }

    /**
     * Expands a low-resolution mask into a bitmap the size of resultBitmap. The result is red with
     * alpha from the inverted blue level, or white with alpha from a smoothed ramp for small
     * masks. Only scales 1, 2 and 3 are handled. Any other scale throws "Not Support", which is
     * caught, printed and gives null.
     */
    public static Bitmap buildMaskBitmap(BgBlurActivity activity, Bitmap resultBitmap, Bitmap maskMaterial, int scale) {
        Objects.requireNonNull(activity);
        Bitmap bitmap = null;
        try {
            int width = maskMaterial.getWidth();
            int height = maskMaterial.getHeight();
            // The mask size times the scale must match the result size exactly. For example, a
            // 360x480 mask at scale 3 fits a 1080x1440 result, while 361x480 falls to the else
            // branch.
            if (width * scale == resultBitmap.getWidth() && height * scale == resultBitmap.getHeight()) {
                int count = width * height;
                int[] pixels = new int[count];
                maskMaterial.getPixels(pixels, 0, width, 0, 0, width, height);
                // Chooses the smoothed path. A 256x192 mask counts as small, while 320x240 does
                // not because its width is over 256.
                boolean isSmall = width <= 256 && height <= 256;
                int dstWidth = resultBitmap.getWidth();
                int dstHeight = resultBitmap.getHeight();
                int dstCount = dstWidth * dstHeight;
                int[] colors = new int[dstCount];
                if (scale == 1) {
                    for (int i = 0; i < count; i++) {
                        // XOR flips the low (blue) byte, and the shift keeps only that byte as
                        // alpha over opaque red. For example, 0xFF000040 becomes 0xFF0000BF, then
                        // 0xBF000000, then 0xBFFF0000, so blue 0x40 gives alpha 0xBF.
                        pixels[i] = (pixels[i] ^ 0xff) << 24 | 0xff0000;
                    }

                    // At scale 1 the mask material itself is overwritten and returned, so the
                    // caller gets the same object back. setPixels needs it to be mutable, or the
                    // exception is caught and null is returned.
                    maskMaterial.setPixels(pixels, 0, width, 0, 0, width, height);

                    bitmap = maskMaterial;
                } else {
                    if (isSmall) {
                        // small masks are upscaled as gray levels, smoothed, then turned back into alpha
                        int[] grays = new int[dstCount];
                        // Each source pixel fills an s-by-s block whose top-left is at (s*x, s*y)
                        // in the destination. For example, at scale 2 with width 100 (dstWidth
                        // 200), i = 205 gives x 5 and y 2, so indices 810, 811, 1010 and 1011 are
                        // written.
                        if (scale == 2) {
                            for (int i = 0; i < count; i++) {
                                int y = i / width;
                                int x = i % width;
                                int level = pixels[i] ^ 0xff;
                                // The top 16 bits are forced to 0xFFFF. After smoothing, only the
                                // low byte is read back, and it holds 255 minus the source blue
                                // level.
                                int color = level << 16 | 0xffff0000 | level << 8 | level;
                                int row = y * 2;
                                int col = x * 2;
                                int firstRow = row * dstWidth + col;
                                grays[firstRow] = color;
                                int secondRow = (row + 1) * dstWidth + col;
                                grays[secondRow] = color;
                                grays[firstRow + 1] = color;
                                grays[secondRow + 1] = color;
                            }
                        } else {
                            if (scale != 3) {
                                throw new Exception("Not Support");
                            }
                            // This is the scale-3 form of the same block copy. For example, with
                            // width 100 (dstWidth 300), i = 101 gives x 1 and y 1, so the block
                            // starts at index 3*300+3 = 903 and covers three rows of three pixels.
                            for (int i = 0; i < count; i++) {
                                int level = pixels[i] ^ 0xff;
                                int y = i / width;
                                int x = i % width;
                                int color = level << 16 | 0xffff0000 | level << 8 | level;
                                int row = y * 3;
                                int col = x * 3;
                                int firstRow = row * dstWidth + col;
                                grays[firstRow] = color;
                                int secondRow = (row + 1) * dstWidth + col;
                                grays[secondRow] = color;
                                int thirdRow = (row + 2) * dstWidth + col;
                                grays[thirdRow] = color;
                                grays[firstRow + 1] = color;
                                grays[firstRow + 2] = color;
                                grays[secondRow + 1] = color;
                                grays[secondRow + 2] = color;
                                grays[thirdRow + 1] = color;
                                grays[thirdRow + 2] = color;
                            }
                        }
                        // This bitmap holds the blocky gray image for the filter pass. It stays
                        // non-null and unrecycled, so the check below keeps it, and it is reused
                        // to receive the final colours.
                        bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
                        bitmap.setPixels(grays, 0, dstWidth, 0, 0, dstWidth, dstHeight);
                        FilterRenderer gpuImage = new FilterRenderer(activity);
                        gpuImage.setFilter(new SmoothingFilter());
                        Bitmap smoothed = gpuImage.render(bitmap);
                        // The smoothed pixels overwrite the gray array in place, and the same
                        // array is then mapped to alpha.
                        smoothed.getPixels(grays, 0, dstWidth, 0, 0, dstWidth, dstHeight);
                        // Maps the smoothed level to alpha with a soft edge. Levels of 150 and
                        // above are opaque and levels below 90 are transparent. Levels in
                        // between ramp linearly; for example, 120 gives (30/60)*256 = 128.
                        for (int i = 0; i < dstCount; i++) {
                            int m = grays[i] & 0xff;
                            int color_tran;
                            if (m >= 150) {
                                color_tran = 255;
                            } else if (m < 90) {
                                color_tran = 0;
                            } else {
                                m -= 90;
                                color_tran = (int) (m / 60.0f * 256.0f);
                            }

                            // Alpha comes from the ramp over white RGB. This differs from the red
                            // RGB used by the scale-1 path and the large-mask paths.
                            colors[i] = color_tran << 24 | 0xffffff;
                        }
                        // The filter output is recycled once its pixels have been copied out; only
                        // its contents were needed.
                        smoothed.recycle();
                    } else {
                        // Large masks skip smoothing and write the red-with-inverted-blue-alpha
                        // encoding straight into the output block by block.
                        if (scale == 2) {
                            for (int i = 0; i < count; i++) {
                                int y = i / width;
                                int x = i % width;
                                int color = (pixels[i] ^ 0xff) << 24 | 0xff0000;
                                int row = y * 2;
                                int col = x * 2;
                                int firstRow = row * dstWidth + col;
                                colors[firstRow] = color;
                                int secondRow = (row + 1) * dstWidth + col;
                                colors[secondRow] = color;
                                colors[firstRow + 1] = color;
                                colors[secondRow + 1] = color;
                            }
                        } else {
                            if (scale != 3) {
                                throw new Exception("Not Support");
                            }
                            for (int i = 0; i < count; i++) {
                                int alpha = (pixels[i] ^ 0xff) << 24;
                                int y = i / width;
                                int x = i % width;
                                int color = alpha | 0xff0000;
                                int row = y * 3;
                                int col = x * 3;
                                int firstRow = row * dstWidth + col;
                                colors[firstRow] = color;
                                int secondRow = (row + 1) * dstWidth + col;
                                colors[secondRow] = color;
                                int thirdRow = (row + 2) * dstWidth + col;
                                colors[thirdRow] = color;
                                colors[firstRow + 1] = color;
                                colors[firstRow + 2] = color;
                                colors[secondRow + 1] = color;
                                colors[secondRow + 2] = color;
                                colors[thirdRow + 1] = color;
                                colors[thirdRow + 2] = color;
                            }
                        }
                        // Cleared so the check below allocates a fresh output bitmap for the
                        // block-copied colours.
                        bitmap = null;
                    }
                    // A fresh ARGB_8888 bitmap starts fully transparent, and setPixels then fills
                    // every pixel.
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
                    }

                    bitmap.setPixels(colors, 0, dstWidth, 0, 0, dstWidth, dstHeight);

                }

            } else {
                // On a size mismatch the input mask is recycled here, so the caller must not use
                // it again; null is returned.
                maskMaterial.recycle();
                bitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /** The magnifier's white ring around the touched point, in the middle of the zoomed square. */
    public static void drawMagnifierBorder(Canvas canvas, RectF rect) {
        // 在newBmp的中心画一个白色的空心圆
        Paint circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(5.0F);
        circlePaint.setAntiAlias(true);
        // The centre is derived from left and bottom, so it matches the square's middle only when
        // the rect is square. For example, (0,0,300,300) gives centre (150,150) and radius 150/3 =
        // 50; the radius uses integer division, so a halfSize of 160 gives 53.
        int halfSize = (int) (rect.right - rect.left) / 2;
        float cx = rect.left + halfSize;
        float cy = rect.bottom - halfSize;
        canvas.drawCircle(cx, cy, halfSize / 3, circlePaint);
    }

    /**
     * Slides the magnifier horizontally from oldX to newX over 500 ms and holds it there with
     * fillAfter. A TranslateAnimation moves only where the view is drawn, not its layout position.
     */
    public static void animateMagnifier(BgBlurActivity activity, int oldX, int newX) {
        Objects.requireNonNull(activity);
        TranslateAnimation translateAnim = new TranslateAnimation(oldX, newX, 0.0f, 0.0f);
        translateAnim.setDuration(500);
        translateAnim.setFillAfter(true);
        translateAnim.setAnimationListener(new NoopAnimationListener());
        activity.magnifierView.startAnimation(translateAnim);
    }

    /**
     * Forwards a render-view touch, with the view scale, to the presenter, which turns it into an
     * edit. Touches are dropped while there is no presenter.
     */
    @Override
    public final void applyEdit(MotionEvent event, float x, float y, float viewScale) {

        if (presenter != null) {
            presenter.handleTouch(event, x, y, viewScale);
        }
    }

    @Override
    public final void onLoadingFinished() {
        // Both the flag and the render view's spinner are cleared, so a later onRenderCleared will
        // not show loading again.
        loading = false;
        if (renderView != null) {
            renderView.setIsShowLoading(false);
        }
    }

    /**
     * Only checks the presenter; requireNonNull throws NullPointerException when it is null.
     */
    @Override
    public final void onRenderReady() {
        Objects.requireNonNull(presenter);
    }

    /**
     * When processing starts while a panel is open, the panel is closed and the bottom bar is told
     * which item to show. Cut-out maps to 1, background to 2, motion to 3, colour to 4, and AI
     * cut-out or anything else to 0. Tags are compared by identity, so a string tag always gives
     * 0.
     */
    @Override
    public final void setProcessing(boolean processing) {
        int item = 0;
        if (toolContainer.getChildCount() > 0 && processing) {
            if (toolContainer.getTag() != EffectType.AI_CUTOUT) {
                if (toolContainer.getTag() == EffectType.CUT_OUT) {
                    item = 1;
                } else if (toolContainer.getTag() == EffectType.BACKGROUND) {
                    item = 2;
                } else if (toolContainer.getTag() == EffectType.MOTION) {
                    item = 3;
                } else if (toolContainer.getTag() == EffectType.COLOR) {
                    item = 4;
                }
            }
            // The tag is reset to an empty string before the bottom bar is updated, so the next
            // item tap opens its panel instead of closing it.
            toolContainer.setTag("");
            toolContainer.removeAllViews();
            bottomBar.setClickItem(item);
            bottomBar.verifyAdapter();
        }
    }

    @Override
    public final void onRenderResult(ClearMode mode) {
        if (renderView != null) {
            renderView.setRenderMode(mode);
        }
    }

    @Override
    public final void onRenderCleared() {
        // A cleared render during a load that has not finished shows the loading state again.
        if (loading) {
            showLoading();
        }
        Objects.requireNonNull(presenter);
    }

    /**
     * The render view's source bitmap is passed as the image view's mask and the flag sets whether
     * it is shown. Nothing happens while the image view is absent.
     */
    @Override
    public final void onToggleBlur(boolean enabled) {
        BlurImageView imageView = renderView.imageView;
        if (imageView != null) {
            Bitmap srcBitmap = renderView.sourceBitmap;
            imageView.maskVisible = enabled;
            imageView.maskBitmap = srcBitmap;
        }
    }

    @Override
    public final void setIdle(boolean toggled) {
        // A true flag shows the compare icon and shows the background red point again if it is
        // still pending; false hides the compare icon.
        if (toggled) {
            if (compareIcon != null) {
                compareIcon.setVisibility(View.VISIBLE);
            }
            if (showRedPoint && bottomBar != null) {
                bottomBar.setShouldShowRedPointActionItem(EffectType.BACKGROUND);
            }
        } else {
            hideCompareIcon();
        }
        // The action name follows the presenter's ready state, and presenter must already exist.
        if (presenter.isReady()) {
            recordAction("Unblur3");
        } else {
            recordAction("Blur3");
        }
    }

    @Override
    public final void commitEdit() {
        progressLayout.setVisibility(View.VISIBLE);
        loadingVisible = true;
    }

    @Override
    public final void onFilterApplied(GPUImageFilter filter, boolean preview) {
        if (filter != null) {
            if (resumed) {
                renderView.setFilter(filter, true);
            } else {
                renderView.setFilter(filter, preview);
            }
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            // In presenter mode 1, the render view gets a blank transparent bitmap of the same
            // size instead of the given one. A null bitmap is ignored.
            if (presenter.mode == 1) {
                bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                renderView.setSourceBitmap(bitmap);
                return;
            }
            renderView.setSourceBitmap(bitmap);
        }
    }

    @Override
    public final void onShowBitmap(Bitmap bitmap) {
        renderView.setShowBmp(bitmap);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handled, and in that case data must carry the "loca_image_uri"
        // path extra.
        if (resultCode == 20) {
            String file = data.getStringExtra("loca_image_uri");
            if (file != null) {
                Uri uri = Uri.fromFile(new File(file));
                // Loading is skipped once the activity is finishing or destroyed, because the
                // callback would touch views that are going away.
                boolean isDestroyed = isFinishing() || isDestroyed();
                if (!isDestroyed) {
                    BitmapLoader.load(this, uri, this.maxSize, new BitmapLoader.BitmapCallback() {
                        @Override
                        public final void onBitmapLoaded(Bitmap bitmap) {
                            if (bitmap != null) {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                // Trims the loaded image down to a multiple of alignUnit in each
                                // dimension. For example, 1001x750 with alignUnit 2 becomes
                                // 1000x750. Because the odd remainder is at most 1, offsetW / 2
                                // is 0, and the source and destination rects are the same size, so
                                // nothing is scaled.
                                int offsetW = w % alignUnit;
                                int offsetH = h % alignUnit;
                                int alignedW = w - offsetW;
                                int alignedH = h - offsetH;
                                if (offsetW > 0 || offsetH > 0) {
                                    Bitmap dstBitmap = Bitmap.createBitmap(alignedW, alignedH, Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(dstBitmap);
                                    Rect dstRect = new Rect(0, 0, alignedW, alignedH);
                                    Rect srcRect = new Rect(offsetW / 2, offsetH / 2, offsetW / 2 + alignedW, offsetH / 2 + alignedH);
                                    canvas.drawBitmap(bitmap, srcRect, dstRect, null);
                                    bitmap.recycle();
                                    bitmap = dstBitmap;
                                }
                                if (bitmap != null) {
                                    // A square image gets a square canvas as wide as the preview
                                    // less 20 dp, regardless of the preview's height.
                                    if (bitmap.getWidth() == bitmap.getHeight()) {
                                        canvasWidth = previewContainer.getWidth() - DensityUtil.dp2px(BgBlurActivity.this, 20.0f);
                                        canvasHeight = previewContainer.getWidth() - DensityUtil.dp2px(BgBlurActivity.this, 20.0f);
                                    } else {
                                        canvasWidth = previewContainer.getWidth() - DensityUtil.dp2px(BgBlurActivity.this, 20.0f);
                                        canvasHeight = previewContainer.getHeight() - DensityUtil.dp2px(BgBlurActivity.this, 20.0f);
                                        int bmpW = bitmap.getWidth();
                                        int bmpH = bitmap.getHeight();
                                        // For a non-square image, the scale is chosen by width
                                        // when the image is wider in shape than the canvas, and by
                                        // height otherwise. For example, with a 1020x1340 canvas, a
                                        // 2000x1500 image gives scale 1.96 and a 1020x765 canvas,
                                        // and an 800x1200 image gives scale about 0.896 and an
                                        // 893x1340 canvas.
                                        if (((float) bmpW) / canvasWidth > ((float) bmpH) / canvasHeight) {
                                            float scale = ((float) bmpW) / canvasWidth;
                                            canvasWidth = (int) (bmpW / scale);
                                            canvasHeight = (int) (bmpH / scale);
                                        } else {
                                            float scale = ((float) bmpH) / canvasHeight;
                                            canvasWidth = (int) (bmpW / scale);
                                            canvasHeight = (int) (bmpH / scale);
                                        }
                                    }
                                }
                                stageContainer.removeAllViews();
                                // Gravity.CENTER centres the result view in the stage. The view is
                                // sized to the computed canvas.
                                stageContainer.addView(resultView, new FrameLayout.LayoutParams(canvasWidth, canvasHeight, Gravity.CENTER));
                                if (resultView != null) {
                                    // canvasHeight is passed before canvasWidth, and the loaded
                                    // image becomes the result view's background.
                                    resultView.setSizeAndBackground(canvasHeight, canvasWidth, bitmap);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The back press never finishes the activity directly. It toggles the prompt, and only the
        // prompt's OK button finishes.
        if (promptView.getVisibility() == View.VISIBLE) {
            promptView.setVisibility(View.GONE);
            return;
        }
        promptView.setVisibility(View.VISIBLE);
        // The tag tells the OK handler that this prompt is for leaving, not resetting.
        promptView.setTag(backTag);
        promptText.setText(getString(R.string.blur_back_prompt));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_blur);
        previewContainer = findViewById(R.id.ly_blurrenderview);
        stageContainer = findViewById(R.id.ly_special_container);
        FrameLayout backBtn = findViewById(R.id.ly_back);
        renderView = findViewById(R.id.blurEffectRenderView);
        bottomBar = findViewById(R.id.bottomBarContainer);
        toolContainer = findViewById(R.id.ly_bottom_pop_view);
        FrameLayout resetBtn = findViewById(R.id.ly_reset);
        FrameLayout undoBtn = findViewById(R.id.ly_undo);
        progressLayout = findViewById(R.id.ly_align_center);
        FrameLayout subBar = findViewById(R.id.subBarContainer);
        compareIcon = findViewById(R.id.ly_compare);
        ImageView aiCutoutButton = findViewById(R.id.ly_ai_cutout);
        FrameLayout adContainer = findViewById(R.id.ly_ad);
        titleBar = findViewById(R.id.ll_title_bar);
        eraseIcon = findViewById(R.id.back_cut_out);
        magnifierView = findViewById(R.id.iv_preview);
        cutoutGuide = findViewById(R.id.ai_cutout_guide);
        promptView = findViewById(R.id.backDialog);
        promptText = findViewById(R.id.tipDialogContentTextView);
        // These five buttons share onViewClicked, which picks the action by view id.
        findViewById(R.id.ly_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ly_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ly_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ly_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ly_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ly_ai_cutout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The AI cut-out button starts the cut-out with its own option title and id. The
                // bottom-bar AI item passes different ones, and showDelayedNavigate compares the
                // id it receives.
                startAiCutout("No  Thanks", 1049236);
            }
        });
        findViewById(R.id.tipDialogOkBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The prompt is shown only by the back or reset paths, and both set its tag first.
                // The reset tag clears every edit through the presenter and hides the prompt; the
                // back tag finishes the activity.
                if (resetTag.equals(promptView.getTag().toString())) {
                    presenter.clearAll();
                    promptView.setVisibility(View.GONE);
                    return;
                }
                if (backTag.equals(promptView.getTag().toString())) {
                    finish();
                }
            }
        });
        findViewById(R.id.tipDialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                promptView.setVisibility(View.GONE);
            }
        });
        instance = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        titleBar.setVisibility(View.VISIBLE);
        // The title bar is sized to the status bar height, so it serves as the area behind the
        // status bar.
        int topBarHeight = LayoutHelper.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        lp.height = topBarHeight;
        titleBar.setLayoutParams(lp);
        // Status-bar styling is chosen by device mode 1, 2 or 3; any other mode leaves the default
        // styling.
        int layoutMode = DeviceLayoutMode.getStatusBarMode();
        if (layoutMode == 1) {
            LayoutHelper.applyStatusBarMiui(this);
        } else if (layoutMode == 2) {
            LayoutHelper.applyStatusBarFlyme(this);
        } else if (layoutMode == 3) {
            LayoutHelper.applyStatusBarAndroidM(this);
        }

        // The presenter is built first and then given this activity as its view. The render view
        // is wired to it and to this activity's listeners before any touch can arrive.
        presenter = new BgBlurPresenter(this, editStateCallback);
        presenter.view = this;
        bottomBar.setOnBottomEventListener(this);
        renderView.setBlurEffectRenderViewListener(this);
        renderView.setPresenter(presenter);
        renderView.editListener = this;
        // The compare icon handles raw touches instead of clicks, so it can react to both press
        // and release.
        compareIcon.setOnTouchListener(new CompareTouchListener(this));
        // With the tips flag set, the tutorial view and its animation are shown. Otherwise, the
        // cutout guide animates and HideTipRunnable runs 6000 ms later.
        showTips = PrefHelper.hasFlag(this, "tips", "blurhelp");
        if (showTips) {
            tipView = findViewById(R.id.ly_tips);
            ((AnimationDrawable) ((ImageView) findViewById(R.id.id_img_tips_hand)).getDrawable()).start();
            this.tipView.setOnClickListener(new TutorialClickListener(this));
            this.tipView.setVisibility(View.VISIBLE);
        } else {
            ((AnimationDrawable) cutoutGuide.getDrawable()).start();
            new Handler().postDelayed(new HideTipRunnable(this), 6000);
        }
        // Render-view touches go through this listener, which feeds the magnifier.
        renderView.touchListener = new MagnifierRenderListener(this);
        editStateCallback = new NoopEditStateCallback();
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read as a file path. The "intent_effect_build" bundle supplies the
            // material that the background panel preselects when it first opens.
            imagePath = intent.getStringExtra("loca_image_uri");
            sourceUri = Uri.fromFile(new File(imagePath));
            effectParam = (MaterialItem) intent.getBundleExtra("intent_effect_build").getSerializable("intent_effect_res");
        }
        if (sourceUri == null) {
            Toast.makeText(this, "data wrong", Toast.LENGTH_LONG).show();
            finish();
        }
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        // For example, a memory class of 96 gives 1080, 200 gives 1440, and 512 gives 1920.
        int sizeLimit = memoryClass < 32 ? 480 : memoryClass < 64 ? 720 : memoryClass < 128 ? 1080 : memoryClass < 256 ? 1440 : 1920;
        maxSize = sizeLimit;
        // Loading is asynchronous; SourceLoadCallback receives the bitmap later.
        BitmapLoader.load(this, sourceUri, sizeLimit, new SourceLoadCallback(this));
        showRedPoint = PrefHelper.hasFlag(this, "redpoint", "bluricon");
        // The progress overlay starts hidden and is shown only by commitEdit.
        progressLayout.setVisibility(View.INVISIBLE);
        if (showRedPoint && bottomBar != null) {
            bottomBar.setShouldShowRedPointActionItem(EffectType.BACKGROUND);
        }
        // This is the default display's height in pixels.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    }

    @Override
    protected final void onDestroy() {
        // The presenter's view is detached first, so the presenter no longer refers to this
        // destroyed activity.
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroy();
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }

        resultBitmap = null;
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }

        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
        }

        if (instance != null) {
            instance = null;
        }

        // The result view frees its own bitmaps, which the fields above do not cover.
        if (resultView != null) {
            resultView.recycleBitmaps();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and also cancels any pending network
        // call, even when it only opens the prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

            if (requestCall != null) {
                requestCall.cancel();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected final void onPause() {
        // A network call is cancelled on every pause. The render is cancelled only when the
        // activity is finishing, so it survives an ordinary pause.
        super.onPause();

        if (requestCall != null) {
            requestCall.cancel();
        }
        if (isFinishing()) {
            renderView.cancelRender();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // recordAction skips a repeated "start", so several resumes in a row with no other action
        // log it once.
        recordAction("start");
        resumed = true;
    }

    public void onViewClicked(View v) {
        boolean tooFast;
        switch (v.getId()) {
            case R.id.ly_next:
                // lastClickTime is updated even on a dropped tap. For example, taps at 5000, 5600
                // and 6400 ms are each under 1000 ms after the one before, so only the first
                // proceeds.
                long now = System.currentTimeMillis();
                tooFast = now - lastClickTime < 1000;
                lastClickTime = now;
                if (tooFast) {
                    return;
                }
                recordAction("next");
                actions.toString();
                actions.clear();
                if (renderView != null) {
                    // When the stage is visible (background or motion mode), the result view's
                    // composition is saved; otherwise the render view's image is saved. The file
                    // is saved as a PNG under the app name, and ShareCallback handles what
                    // follows.
                    Bitmap savedBitmap = renderView.getImageBitmap();
                    if (stageContainer.getVisibility() == View.VISIBLE) {
                        savedBitmap = resultView.getBitmapResult();
                    }
                    if (savedBitmap != null && getWindow() != null && getWindow().getDecorView() != null) {
                        Math.max(savedBitmap.getWidth(), savedBitmap.getHeight());
                        BitmapSaver.save(getWindow().getContext(), savedBitmap,
                                getResources().getString(R.string.app_name),
                                Bitmap.CompressFormat.PNG, new ShareCallback(this));
                    }
                }
                break;
            case R.id.ly_align_center:
                recordAction("align_center");
                // The smear animation starts and the progress overlay that commitEdit showed is
                // hidden.
                renderView.startSmearAnimation();
                progressLayout.setVisibility(View.INVISIBLE);
                loadingVisible = false;
                break;
            case R.id.ly_back:
                recordAction("back");
                actions.toString();
                actions.clear();
                onBackPressed();
                break;
            case R.id.ly_reset:
                recordAction("reset");
                // Reset toggles the same prompt as back, but tags it so OK clears all edits.
                if (promptView.getVisibility() == View.VISIBLE) {
                    promptView.setVisibility(View.GONE);
                    return;
                }
                promptView.setVisibility(View.VISIBLE);
                promptView.setTag(resetTag);
                promptText.setText("Do you want to reset it?");
                break;
            case R.id.ly_undo:
                recordAction("undo");
                // Undo goes straight to the presenter with no confirmation.
                presenter.undo();
                break;
            default:
                break;
        }
    }

    public final void recordAction(String action) {
        try {
            // skips an action equal to the last one; an empty list throws and falls into the catch
            if (actions != null && !action.equals(actions.get(actions.size() - 1))) {
                actions.add(action);
            }
        } catch (Exception e) {
            actions.add(action);
        }
    }

    /**
     * The action name is appended even when nothing starts. The cut-out runs on a new thread and
     * needs a usable originalBitmap; loading is shown before that thread starts.
     */
    public final void startAiCutout(String optionTitle, int optionId) {

        actions.add("AI_Cotout");
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            showLoading();
            new Thread(new AiCutoutTask(this, optionTitle, optionId)).start();
        }
    }

    public final void hideCompareIcon() {
        if (compareIcon != null) {
            compareIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shared state is reset first: the panel is removed, the erase icon and stage are hidden, the
     * render view is shown and the cut-out listener is cleared. removeAllViews leaves the tag
     * alone, so each case can still see which panel was open and close it on a second tap.
     */
    public final void onBottomItemSelected(EffectItem effectItem) {
        toolContainer.removeAllViews();
        eraseIcon.setVisibility(View.GONE);
        stageContainer.setVisibility(View.GONE);
        renderView.setVisibility(View.VISIBLE);
        renderView.cutoutListener = null;

        hideCompareIcon();
        // The case numbers are EffectType ordinals, so reordering that enum changes which branch
        // runs. Ordinal 7 has no branch.
        switch (effectItem.type.ordinal()) {
            case 0:
                presenter.refreshBrush();
                break;
            case 1:
                recordAction("Unblur1");
                // Unblur finishes the current stroke when the presenter is ready and otherwise
                // refreshes the brush.
                if (presenter.isReady()) {
                    presenter.finishStroke();
                } else {
                    presenter.refreshBrush();
                }
                break;
            case 2:
                eraseIcon.setVisibility(View.VISIBLE);
                // A second tap on AI cut-out only clears the tag. A first tap sets the tag and
                // starts the cut-out with the manual option.
                if (toolContainer.getTag() == EffectType.AI_CUTOUT) {
                    toolContainer.removeAllViews();
                    toolContainer.setTag("");
                    break;
                }
                toolContainer.removeAllViews();
                toolContainer.setTag(EffectType.AI_CUTOUT);
                startAiCutout("Cutout manually", 1049237);
                break;
            case 3:
                eraseIcon.setVisibility(View.VISIBLE);
                // The panel is built once and reused. Its buttons are reset to unblur-off and
                // blur-on, with the pressed colour, each time the item is tapped.
                if (cutoutView == null) {
                    cutoutView = new BlurCutoutView(this);
                    cutoutView.setOnBlurEffectViewEvent(new BlurEventHandler(this));
                }
                cutoutView.unblurButton.setImageDrawable(cutoutView.getResources().getDrawable(R.drawable.unblur_off));
                cutoutView.blurButton.setImageDrawable(cutoutView.getResources().getDrawable(R.drawable.open_blur_on));

                cutoutView.blurButton.setColorFilter(cutoutView.getResources().getColor(R.color.pressed_color));
                if (toolContainer.getTag() == EffectType.CUT_OUT) {
                    toolContainer.removeAllViews();
                    toolContainer.setTag("");
                } else {
                    toolContainer.removeAllViews();
                    toolContainer.addView(cutoutView);
                    toolContainer.setTag(EffectType.CUT_OUT);
                }

                // The bottom bar marks item 1 even when this tap closed the panel.
                bottomBar.setClickItem(1);
                hideCompareIcon();

                break;
            case 4:
                if (resultView != null) {
                    resultView.setIsShadow(false);
                }
                // The red point is cleared and the flag is persisted, so the first opening of the
                // background item ends the hint for good.
                if (showRedPoint) {
                    showRedPoint = false;
                    bottomBar.setShouldShowRedPointActionItem(null);
                    PrefHelper.setFlag(this, "redpoint", "bluricon");
                }

                // On first opening, setupCanvas(null) sizes the canvas to the whole preview and
                // creates resultView before the list panel is built. The panel then preselects the
                // material from the intent.
                if (backgroundView == null) {
                    setupCanvas(null);
                    backgroundView = new BlurEffectListView(this, new SelectionCallback(this));

                    if (effectParam != null) {
                        backgroundView.selectMaterial(effectParam);
                    }
                }

                if (showEraseIcon) {
                    eraseIcon.setVisibility(View.VISIBLE);
                } else {
                    eraseIcon.setVisibility(View.GONE);
                }
                stageContainer.setVisibility(View.VISIBLE);
                renderView.setVisibility(View.GONE);
                if (toolContainer.getTag() == EffectType.BACKGROUND) {
                    toolContainer.removeAllViews();
                    // Closing sets the string "background" rather than the enum, so identity
                    // checks no longer match and the next tap reopens the panel.
                    toolContainer.setTag("background");
                } else {
                    toolContainer.removeAllViews();
                    toolContainer.addView(backgroundView);
                    toolContainer.setTag(EffectType.BACKGROUND);
                }
                presenter.refreshBrush();
                // Whenever the render view produces a cut-out, its mask and cropRect are pushed
                // into the result view.
                renderView.setCutoutBitmapListener(new BlurEffectRenderView.CutoutBitmapListener() {
                    public final void onCutoutBitmapReady() {
                        if (renderView.getMaskBitmap() != null && resultView != null) {
                            resultView.setMask(renderView.getMaskBitmap(), cropRect);
                        }
                    }
                });

                bottomBar.setClickItem(2);
                break;
            case 5:
                // An existing result view is only switched to shadow mode. A new one is sized to
                // the whole preview, closes panels on touch, and receives the original and mask
                // only if a mask already exists.
                if (resultView != null) {
                    resultView.setIsShadow(true);
                } else {
                    int width = previewContainer.getWidth();
                    int height = previewContainer.getHeight();
                    resultView = new ShadowView(this);
                    resultView.setOnTouchListener(new PanelCloseTouchListener(this));
                    resultView.height = height;
                    resultView.width = width;
                    stageContainer.removeAllViews();
                    stageContainer.addView(resultView, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
                    if (renderView.getMaskBitmap() != null) {
                        resultView.setSource(null, originalBitmap, renderView.getMaskBitmap(), cropRect);
                    }
                    resultView.setIsShadow(true);
                }

                if (motionView == null) {
                    motionView = new BlurSeekBarPanel(this, new PanelCallback(this));
                }

                stageContainer.setVisibility(View.VISIBLE);
                renderView.setVisibility(View.GONE);
                if (toolContainer.getTag() == EffectType.MOTION) {
                    toolContainer.removeAllViews();
                    // As with the background panel, a string tag marks the panel closed, so the
                    // next tap reopens it.
                    toolContainer.setTag("motion");
                } else {
                    toolContainer.removeAllViews();
                    toolContainer.addView(motionView);
                    toolContainer.setTag(EffectType.MOTION);
                }
                // The mask is pushed again, so a cut-out made after the result view was created is
                // shown.
                if (renderView.getMaskBitmap() != null && resultView != null) {
                    resultView.setMask(renderView.getMaskBitmap(), cropRect);
                }
                if (showEraseIcon) {
                    eraseIcon.setVisibility(View.VISIBLE);
                } else {
                    eraseIcon.setVisibility(View.GONE);
                }

                break;
            case 6:
                recordAction("Invert1");
                presenter.startEraseStroke();
                break;
            case 8:
                recordAction("Brush1");
                if (brushView == null) {
                    brushView = new BlurBrushView(this);
                    // The brush panel's listener is created once with the panel. Size sets the
                    // brush size, style sets the presenter's brush mode, and hardness sets the
                    // smear distance; each one then redraws the brush mark.
                    brushView.setOnBlurBrushViewEvent(new BlurBrushView.BlurBrushListener() {
                        @Override
                        public final void onSizeChanged(int size) {
                            renderView.setBrushSize(size);
                            renderView.showFlag();
                        }

                        @Override
                        public final void onStyleSelected(BlurBrushView.BrushStyle style) {
                            presenter.setBrushMode(style);
                            renderView.showFlag();
                            style.name();
                            recordAction("Brush2");
                        }

                        @Override
                        public final void onHardnessChanged(int hardness) {
                            renderView.setSmearDistance(hardness);
                            renderView.showFlag();
                        }
                    });
                }

                if (toolContainer.getTag() == EffectType.BRUSH) {
                    toolContainer.removeAllViews();
                    toolContainer.setTag("");
                } else {
                    toolContainer.removeAllViews();
                    toolContainer.addView(brushView);
                    toolContainer.setTag(EffectType.BRUSH);
                }
                hideCompareIcon();
                break;
            case 9:
                recordAction("Color1");
                if (colorView == null) {
                    // The palette is taken from the presenter only when the panel is first
                    // created, so later palette changes do not reach an existing panel.
                    colorView = new ColorBlurPanel(this, presenter.paletteColors);
                    colorView.setOnBlurColorViewEvent(new ColorCallback(this));
                }

                if (toolContainer.getTag() == EffectType.COLOR) {
                    toolContainer.removeAllViews();
                    toolContainer.setTag("");
                } else {
                    toolContainer.removeAllViews();
                    toolContainer.addView(colorView);
                    toolContainer.setTag(EffectType.COLOR);
                }
                hideCompareIcon();
                break;
            default:
                break;
        }
    }

    /**
     * With a material, its background loads from the file path, falling back to app resources, and
     * sets the canvas size. With null, the canvas takes the whole preview. A single result view is
     * created if missing, then resized and re-added to the stage; it gets the material and mask
     * only when the render view has a mask.
     */
    public final void setupCanvas(MaterialItem effectItem) {
        Bitmap effectBitmap;
        if (effectItem != null) {
            lastEffect = effectItem;
            effectBitmap = BitmapLoader.loadFromFile(effectItem.backPath);
            if (effectBitmap == null) {
                effectBitmap = BitmapLoader.loadFromResources(getResources(), effectItem.backPath);
            }

            if (effectBitmap != null) {
                if (effectBitmap.getWidth() == effectBitmap.getHeight()) {
                    canvasWidth = previewContainer.getWidth() - DensityUtil.dp2px(this, 20.0f);
                    canvasHeight = previewContainer.getWidth() - DensityUtil.dp2px(this, 20.0f);
                } else {
                    canvasWidth = previewContainer.getWidth() - DensityUtil.dp2px(this, 20.0f);
                    float scale;
                    // The scale is always at least 1: the image is shrunk by it when wider than the
                    // canvas and enlarged by it otherwise, so the canvas keeps the image's shape.
                    // For example, a canvas width of 1020 and a 2040x1530 image give scale 2.0 and
                    // canvasHeight 765. If the image fails to load, the previous canvas size is kept.
                    if (effectBitmap.getWidth() > canvasWidth) {
                        scale = ((float) effectBitmap.getWidth()) / canvasWidth;
                    } else {
                        scale = ((float) canvasWidth) / effectBitmap.getWidth();
                    }

                    // For example, with canvasWidth 1020 and a 510x680 image, the scale is 2.0 and
                    // canvasHeight is 680*2 = 1360.
                    canvasHeight = (int) (effectBitmap.getWidth() > canvasWidth ? effectBitmap.getHeight() / scale : effectBitmap.getHeight() * scale);
                }

            }
        } else {
            canvasWidth = previewContainer.getWidth();
            canvasHeight = previewContainer.getHeight();
        }

        if (resultView == null) {
            resultView = new ShadowView(this);
            // Touching the result view closes any open panel, using the same tag-to-item mapping
            // as setProcessing.
            resultView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    int item;
                    if (toolContainer.getChildCount() > 0) {
                        if (toolContainer.getTag() != EffectType.AI_CUTOUT) {
                            if (toolContainer.getTag() == EffectType.CUT_OUT) {
                                item = 1;
                            } else if (toolContainer.getTag() == EffectType.BACKGROUND) {
                                item = 2;
                            } else if (toolContainer.getTag() == EffectType.MOTION) {
                                item = 3;
                            } else if (toolContainer.getTag() == EffectType.COLOR) {
                                item = 4;
                            } else {
                                item = 0;
                            }
                        } else {
                            item = 0;
                        }
                        toolContainer.setTag("");
                        toolContainer.removeAllViews();
                        bottomBar.setClickItem(item);
                        bottomBar.verifyAdapter();
                    }
                    // Returning false leaves the touch unconsumed, so the result view still
                    // receives it.
                    return false;
                }
            });
        }
        // Shadow mode is always turned off here; the motion item turns it back on.
        resultView.setIsShadow(false);
        resultView.height = canvasHeight;
        resultView.width = canvasWidth;
        stageContainer.removeAllViews();
        stageContainer.addView(resultView, new FrameLayout.LayoutParams(canvasWidth, canvasHeight, Gravity.CENTER));
        if (renderView.getMaskBitmap() != null) {
            resultView.setSource(effectItem, originalBitmap, renderView.getMaskBitmap(), cropRect);
        }
    }

    /**
     * Success needs both succeeded set and exactly this option id; every other combination runs the
     * failure runnable. A zero delay still queues the runnable on the handler's thread rather than
     * running it inline.
     */
    public final void showDelayedNavigate(boolean succeeded, int optionId) {
        if (succeeded && optionId == 1049238) {
            handler.postDelayed(new CutoutSuccessRunnable(this), 0);
        } else {
            handler.postDelayed(new CutoutFailureRunnable(this), 0);
        }
    }
}
