/*
 * Runs an image editor screen for the picture whose file path arrives in the launching intent. The
 * image is loaded under a size limit chosen from the device memory class and cropped so both sides
 * divide by scaleFactor. It is then handed to a BgBlurPresenter and a BlurEffectRenderView, and
 * tabs, dialogs and panels are wired to presenter calls. Canvas touches come back through
 * applyEdit to the presenter, and the presenter reports its state through an EditStateCallback
 * that switches the revert tab and the compare button. Tapping the tip panel runs an automatic
 * cutout: a cached mask is reused if one exists, otherwise a downscaled PNG is posted to a
 * segmentation endpoint and the returned score map is scaled up by buildMask into an alpha mask
 * for the presenter. Saving writes the canvas bitmap as PNG and opens ShareActivity, while a
 * background counter fills the size panel.
 */
package com.melrabex.backgrounderaser;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrabex.backgrounderaser.common.BaseActivity;
import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import util.DensityUtil;
import imageutil.PrefHelper;
import toastutil.ToastUtils;
import mvp.EditorView;
import com.melrabex.backgrounderaser.ui.panel.effect.SliderOptionsPanel;
import com.melrabex.backgrounderaser.ui.effect.Logger;
import imageutil.LayoutHelper;
import imageutil.DeviceLayoutMode;
import imageutil.BitmapLoader;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;
import com.melrabex.backgrounderaser.view.BlurBrushView;
import imageutil.SaveCallback;
import imageutil.BitmapSaver;
import com.melrabex.backgrounderaser.activity.ShareActivity;
import com.melrabex.backgrounderaser.core.ApiConfig;
import gpufilter.SmoothingFilter;
import gpu.FilterRenderer;
import app.gl.ClearMode;
import imageutil.BitmapFiles;
import imageutil.RsaEncryptor;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Serves as the presenter's EditorView and as both listener types of the canvas view; onCreate
 * registers this same instance in all three roles before the image starts loading.
 */
public class EraserActivity extends BaseActivity implements EditorView, BlurEffectRenderView.RenderViewListener, BlurEffectRenderView.EditListener {
    @BindView(R.id.id_hs_gqzwJkkjhyWjsijwAnjb)
    BlurEffectRenderView canvasView;

    @BindView(R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb)
    TextView dialogMessageText;
    /**
     * Built in onCreate with this activity as its view; onDestroy clears that back reference
     * again.
     */
    protected BgBlurPresenter presenter;
    @BindView(R.id.id_hs_xfaj_infqtl_xjjpgfw)
    SeekBar sizeSeekBar;
    @BindView(R.id.id_hs_xfaj_infqtl_yjcy)
    TextView sizeValueText;
    @BindView(R.id.id_hs_na6)
    CheckableImageView tabEraser;
    @BindView(R.id.id_hs_na7)
    CheckableImageView tabEffect;
    @BindView(R.id.id_hs_na8)
    CheckableImageView tabRestore;
    @BindView(R.id.id_hs_ya6)
    TextView tabEraserLabel;
    @BindView(R.id.id_hs_ya7)
    TextView tabEffectLabel;
    @BindView(R.id.id_hs_ya8)
    TextView tabRestoreLabel;
    @BindView(R.id.id_hs_ya9)
    TextView tabRevertLabel;
    @BindView(R.id.id_hs_qd_gtyytr_utu_anjb)
    FrameLayout panelContainer;
    @BindView(R.id.id_hs_qq_ynyqj_gfw_unh)
    LinearLayout rootLayout;
    @BindView(R.id.id_hs_na9)
    CheckableImageView tabRevert;
    @BindView(R.id.id_hs_na9_ijkfzqy)
    CheckableImageView tabRevertDisabled;
    @BindView(R.id.id_hs_ymj_xfaj_infqtl)
    View sizePanel;
    @BindView(R.id.id_hs_na_hzytzy)
    ImageView tipPanel;
    @BindView(R.id.id_hs_na_hzytzy_ytfxy)
    ImageView tipCloseButton;
    @BindView(R.id.id_hs_na_uwjanjb)
    ImageView previewView;
    @BindView(R.id.id_hs_qd_fqnls_hjsyjw)
    ImageView resetButton;
    @BindView(R.id.id_hs_gfhpInfqtl)
    View dialogView;
    @BindView(R.id.id_hs_qd_zsit)
    ImageView compareButton;
    /**
     * The loaded image after cropping to whole multiples of scaleFactor. It is the source of the
     * cutout upload and the size that buildMask checks the returned score map against.
     */
    Bitmap inputBitmap;
    Uri shareUri;
    String imagePath;
    /**
     * Content bounds of the first usable score map, computed under lock. Once it holds a positive
     * width and height it is not recomputed for later responses.
     */
    Rect maskRect = null;
    /**
     * Counter driven by the save thread. onResume resets it to 0, and the save error path sets it
     * to 102 so that the queued UI updates hide the size panel.
     */
    private int progress = 0;
    private Uri imageUri;
    private int maxSize;
    private BgBlurPresenter.EditStateCallback presenterCallback;
    /**
     * Set in onResume and not cleared anywhere in this class, so after the first resume
     * onFilterApplied always passes true as the preview flag.
     */
    private boolean resumed;
    private boolean showBlurTip = false;
    private View tipHintView;
    private SliderOptionsPanel effectPanel;
    /**
     * Tracks the revert tab's toggled look so onSaveStateChanged can restore it when the tab is
     * swapped back in.
     */
    boolean revertChecked = false;
    boolean compareEnabled = false;
    private String pendingTag = null;
    /**
     * Monitor for the maskRect check and update in the network response callback.
     */
    Object lock = new Object();
    /**
     * True while the preview view is translated right by the canvas width minus 120 dp, after a
     * touch entered the top-left third; it keeps each slide from restarting on every move event.
     */
    boolean previewOnLeft = false;

    /**
     * Divisor for the uploaded copy and multiplier in buildMask, which only handles 1, 2 and 3.
     * With 2, a 1080×720 image is uploaded as 540×360 and the score map is expanded back by 2 on
     * each axis.
     */
    int scaleFactor = 2;

    /**
     * Created while the activity is constructed, so it is bound to the main looper and every
     * postDelayed runnable below runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Downscaled copy of inputBitmap for upload; it is recycled and nulled after each response,
     * failure or request error, and in onDestroy, so the next tap rebuilds it.
     */
    Bitmap cacheBitmap;
    Bitmap scoreBitmap;
    /**
     * Holds 1920 only until onCreate reads the display height; every ToastUtils.show call receives
     * it.
     */
    int screenHeight = 1920;
    /**
     * Set by commitEdit and cleared by the reset button; while set, the touch preview neither
     * appears nor slides.
     */
    boolean hasEdits = false;
    boolean revertAvailable = false;
    /**
     * Kept so onPause can cancel an in-flight cutout request.
     */
    Call pendingCall = null;

    /**
     * Shows the close button only when the AI_CUTOUT_TOAST preferences contain IS_CLOST and
     * PrefHelper reports that flag as set. If the key exists but the flag reads as unset, the
     * button is hidden. With no key at all, its visibility is left unchanged.
     */
    private void refreshTipState() {
        if (tipCloseButton != null) {
            if (this.activityContext.getSharedPreferences("AI_CUTOUT_TOAST", Context.MODE_MULTI_PROCESS).contains("IS_CLOST")) {
                if (PrefHelper.hasFlag(activityContext, "AI_CUTOUT_TOAST", "IS_CLOST")) {
                    tipCloseButton.setVisibility(View.VISIBLE);
                } else {
                    hideCloseButton();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the save counter so the next save counts from 0, and hides a size panel that a
        // finished save left visible.
        this.resumed = true;
        progress = 0;
        this.sizePanel.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_hs_qd_xfaj_qfdtzy)
    public void saveClick() {
        // Clicks within 1000 ms of the previous one are ignored. shownAt is updated even on an
        // ignored click, so rapid tapping keeps extending the lockout.
        long timeNow = System.currentTimeMillis();
        boolean isRepeat = timeNow - shownAt < 1000;
        shownAt = timeNow;
        if (isRepeat) {
            return;
        }

        Bitmap bitmap = null;
        if (this.canvasView.getImageBitmap() != null) {
            bitmap = this.canvasView.getImageBitmap();

            // Without a window the save call is skipped, but the progress thread below still
            // starts.
            if (getWindow() != null && getWindow().getDecorView() != null) {
                // BitmapSaver.save stores the canvas bitmap as PNG under the app name. On success
                // the returned Uri, as a string, goes to ShareActivity in the ShareBmpPath extra.
                BitmapSaver.save(getWindow().getContext(), bitmap, getResources().getString(R.string.app_name), Bitmap.CompressFormat.PNG, new SaveCallback() {
                    @Override
                    public final void onSaved(String path, Uri uri) {
                        EraserActivity.this.shareUri = uri;
                        Intent intent = new Intent(EraserActivity.this.activityContext, ShareActivity.class);
                        intent.putExtra("ShareBmpPath", EraserActivity.this.shareUri.toString());
                        EraserActivity.this.startActivity(intent);
                    }

                    @Override
                    public final void onError(Exception error) {
                        hideLoading();
                        // Ends the progress past its last step (101), so no later step shows the
                        // size panel again.
                        EraserActivity.this.progress = 102;
                        EraserActivity.this.sizePanel.setVisibility(View.GONE);
                    }
                });
            }

            // Increments progress every 15 ms while it is at most 100, so from 0 it takes 101
            // steps and stops at 101, about 1.5 s in all. Each step posts a UI update that reads
            // progress when it runs, not when it was posted, so several updates can show the same
            // later value.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    while (EraserActivity.this.progress <= 100) {
                        EraserActivity.this.progress++;
                        try {
                            Thread.sleep(15);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EraserActivity.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int value = EraserActivity.this.progress;
                                // Values up to 101 keep the panel visible; only the 102 set by
                                // onError hides it. The touch listener returns true, so the panel
                                // swallows touches meant for the views beneath it while shown.
                                EraserActivity.this.sizePanel.setVisibility(value > 101 ? View.GONE : View.VISIBLE);
                                EraserActivity.this.sizePanel.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent event) {
                                        return true;
                                    }
                                });
                                EraserActivity.this.sizeSeekBar.setProgress(value);
                                EraserActivity.this.sizeValueText.setText(String.valueOf(value));
                            }
                        }, 0);

                    }
                }
            }.start();
        }
    }

    /**
     * Every tab tap first empties the panel container and calls setIdle(true), which shows the tip
     * panel. Only the effect tab then hides it again through setIdle(false).
     */
    @OnClick({R.id.id_hs_gwzxm_qfdtzy, R.id.id_hs_jwfxjw_qfdtzy, R.id.id_hs_nsajwy_qfdtzy, R.id.id_hs_wjufnw_qfdtzy})
    public void buttonOnclick(View view) {
        if (this.panelContainer != null) {
            this.panelContainer.removeAllViews();
        }
        this.setIdle(true);
        switch (view.getId()) {
            case R.id.id_hs_gwzxm_qfdtzy:
                this.selectTab(view);
                // The effect panel is built once and reused. Its indicator ordinal indexes
                // BrushStyle.values() directly, so the two enums must keep matching order and
                // BrushStyle needs at least as many constants. The left slider sets brush size and
                // the right one smear distance, and each change calls showFlag.
                if (this.effectPanel == null) {
                    effectPanel = new SliderOptionsPanel(this);
                    this.effectPanel.listener = new SliderOptionsPanel.Listener() {
                        @Override
                        public void onIndicatorSelected(SliderOptionsPanel.Indicator indicator) {
                            EraserActivity.this.presenter.setBrushMode(BlurBrushView.BrushStyle.values()[indicator.ordinal()]);
                            if (EraserActivity.this.canvasView != null) {
                                EraserActivity.this.canvasView.showFlag();
                            }
                        }

                        @Override
                        public void onLeftChanged(int value) {
                            if (EraserActivity.this.canvasView != null) {
                                EraserActivity.this.canvasView.setBrushSize(value);
                                EraserActivity.this.canvasView.showFlag();
                            }
                        }

                        @Override
                        public void onRightChanged(int value) {
                            if (EraserActivity.this.canvasView != null) {
                                EraserActivity.this.canvasView.setSmearDistance(value);
                                EraserActivity.this.canvasView.showFlag();
                            }
                        }
                    };
                }

                if (this.panelContainer != null) {
                    this.panelContainer.removeAllViews();
                    this.panelContainer.addView(this.effectPanel);
                }
                this.setIdle(false);
                return;
            case R.id.id_hs_jwfxjw_qfdtzy:
                this.selectTab(view);
                this.presenter.refreshBrush();
                return;
            // The revert tab skips selectTab and flips its own checked state and label color. Each
            // tap calls startEraseStroke whatever the new state is. Until revertAvailable is set,
            // a tap only shows a toast.
            case R.id.id_hs_nsajwy_qfdtzy:
                if (this.revertAvailable) {
                    if (this.revertChecked) {
                        this.revertChecked = false;
                        this.tabRevert.setChecked(false);
                        this.tabRevertLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_gqfhp));
                    } else {
                        this.revertChecked = true;
                        this.tabRevert.setChecked(true);
                        this.tabRevertLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));
                    }
                    this.presenter.startEraseStroke();
                } else {
                    ToastUtils.show(this.activityContext, "Please use Eraser first.", this.screenHeight);
                }
                return;
            // The restore tab highlights itself and calls finishStroke on the presenter.
            case R.id.id_hs_wjufnw_qfdtzy:
                this.selectTab(view);
                this.presenter.finishStroke();
                return;
        }
    }

    @OnClick({R.id.id_hs_ynuInfqtlTpGys})
    public void onBackDialogOkBtnClicked() {
        // The shared dialog's tag picks the action, so a tag must have been set before OK is
        // pressed. The reset tag clears the presenter and disables revert the same way
        // onSaveStateChanged(true) does. The back tag finishes the activity, and any other tag
        // does nothing.
        if ("showResetPromptDialog".equals(this.dialogView.getTag().toString())) {
            this.presenter.clearAll();
            this.dialogView.setVisibility(View.GONE);
            this.revertAvailable = false;
            this.tabRevertDisabled.setVisibility(View.VISIBLE);
            this.tabRevert.setVisibility(View.GONE);
            this.tabRevertLabel.setTextColor(this.activityContext.getResources().getColor(R.color.cn_hs_rfns_lwfd_htqtw));
        } else {
            if ("showBackNativeAd".equals(this.dialogView.getTag().toString())) {
                finish();
            }
        }
    }

    @OnClick({R.id.id_hs_ynuInfqtlHfshjqGys})
    public void onBackDialogCancelBtnClicked() {
        this.dialogView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_jwfxjw_qfdtzy);
        ButterKnife.bind(this);
        LayoutHelper.fitStatusBar(this, rootLayout);

        // Modes 1 to 3 each choose a LayoutHelper status bar call, mode 4 adds nothing, and any
        // other mode paints the root layout a fixed color instead.
        switch (DeviceLayoutMode.getStatusBarMode()) {
            case 1:
                LayoutHelper.applyStatusBarMiui(this);
                break;
            case 2:
                LayoutHelper.applyStatusBarFlyme(this);
                break;
            case 3:
                LayoutHelper.applyStatusBarAndroidM(this);
                break;
            case 4:
                break;
            default:
                rootLayout.setBackgroundColor(Color.parseColor("#ff00ff"));
                break;
        }

        resetButton.setVisibility(View.INVISIBLE);
        // onSaveStateChanged(true) shows the disabled revert tab in place of the active one. With
        // false, revert becomes available and its checked look is restored from revertChecked, so
        // the toggle survives the swap.
        this.presenterCallback = new BgBlurPresenter.EditStateCallback() {
            @Override
            public void onSaveStateChanged(boolean canSave) {
                if (canSave) {
                    EraserActivity.this.revertAvailable = false;
                    EraserActivity.this.tabRevertDisabled.setVisibility(View.VISIBLE);
                    EraserActivity.this.tabRevert.setVisibility(View.GONE);
                    EraserActivity.this.tabRevertLabel.setTextColor(EraserActivity.this.activityContext.getResources().getColor(R.color.cn_hs_rfns_lwfd_htqtw));
                } else {
                    EraserActivity.this.revertAvailable = true;
                    EraserActivity.this.tabRevertDisabled.setVisibility(View.GONE);
                    EraserActivity.this.tabRevert.setVisibility(View.VISIBLE);
                    if (!EraserActivity.this.revertChecked) {
                        EraserActivity.this.tabRevert.setChecked(false);
                        EraserActivity.this.tabRevertLabel.setTextColor(EraserActivity.this.activityContext.getResources().getColor(R.color.cn_hs_gqfhp));
                    } else {
                        EraserActivity.this.tabRevert.setChecked(true);
                        EraserActivity.this.tabRevertLabel.setTextColor(EraserActivity.this.activityContext.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));
                    }
                }
            }

            // The icon swap is posted through runOnUiThread, while compareEnabled is written on
            // the calling thread. That flag decides whether the compare button calls undo.
            @Override
            public void onUndoStateChanged(boolean canUndo) {
                if (canUndo) {
                    EraserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EraserActivity.this.compareButton.setImageResource(R.drawable.res_hs_zsit);
                        }
                    });
                    EraserActivity.this.compareEnabled = true;
                } else {
                    EraserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EraserActivity.this.compareButton.setImageResource(R.drawable.res_hs_zsit_ijkfzqy);
                        }
                    });
                    EraserActivity.this.compareEnabled = false;
                }
            }
        };
        // The presenter and canvas must be linked before the image loads, because the load
        // callback and the canvas listeners call into both.
        this.presenter = new BgBlurPresenter(this, this.presenterCallback);
        if (this.presenter != null) {
            this.presenter.view = this;
        }
        this.canvasView.setBlurEffectRenderViewListener(this);
        this.canvasView.setPresenter(this.presenter);
        this.canvasView.editListener = this;

        // The extra holds a plain file path that is turned into a file Uri. Without it the screen
        // shows a toast and finishes before any of the wiring below.
        Intent intent = getIntent();
        if (intent != null) {
            this.imagePath = intent.getStringExtra("loca_image_uri");
            if (this.imagePath != null) {
                this.imageUri = Uri.fromFile(new File(this.imagePath));
            }
        }

        if (this.imageUri == null) {
            Toast.makeText(this, "data wrong", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        Uri finalUri = this.imageUri;
        // getMemoryClass is in megabytes. For example, a class of 96 falls under 128 and gets a
        // limit of 1080, while 256 or more gets 1920. The chosen value is passed to
        // BitmapLoader.load.
        final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getMemoryClass() < 32) {
            maxSize = 480;
        } else if (am.getMemoryClass() < 64) {
            maxSize = 720;
        } else if (am.getMemoryClass() < 128) {
            maxSize = 1080;
        } else if (am.getMemoryClass() < 256) {
            maxSize = 1440;
        } else {
            maxSize = 1920;
        }
        BitmapLoader.load(this, finalUri, maxSize, new BitmapLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    int inputWidth = bitmap.getWidth();
                    int inputHeight = bitmap.getHeight();
                    // Crop example with scaleFactor 2: a 1081×720 bitmap has modWidth 1 and
                    // modHeight 0, so it becomes 1080×720 with the source starting at x 0, since
                    // 1/2 rounds down. Even sides let the upload be exactly half size and make
                    // buildMask's size check pass.
                    int modWidth = inputWidth % EraserActivity.this.scaleFactor;
                    int modHeight = inputHeight % EraserActivity.this.scaleFactor;

                    inputWidth -= modWidth;
                    inputHeight -= modHeight;
                    // Crop so both sides divide evenly by the scale factor
                    if (modWidth > 0 || modHeight > 0) {
                        Bitmap newBitmap = Bitmap.createBitmap(inputWidth, inputHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(newBitmap);
                        Rect srcRect = new Rect(modWidth / 2, modHeight / 2, modWidth / 2 + inputWidth, modHeight / 2 + inputHeight);
                        Rect dstRect = new Rect(0, 0, inputWidth, inputHeight);
                        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
                        // The uncropped bitmap is recycled once copied; from here on only the
                        // cropped copy is referenced.
                        bitmap.recycle();
                        bitmap = newBitmap;
                    }

                    EraserActivity.this.inputBitmap = bitmap;
                    if (EraserActivity.this.canvasView != null) {
                        // In presenter mode 1 the canvas starts from a blank, fully transparent
                        // bitmap of the same size rather than the photo. The presenter always gets
                        // the real image.
                        if (EraserActivity.this.presenter.mode == 1) {
                            Bitmap zeroMaskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            EraserActivity.this.canvasView.setSourceBitmap(zeroMaskBitmap);
                        } else {
                            EraserActivity.this.canvasView.setSourceBitmap(bitmap);
                        }
                    }

                    // The presenter needs its source set before reset and refreshBrush.
                    EraserActivity.this.presenter.setSourceBitmap(EraserActivity.this.inputBitmap);
                    EraserActivity.this.presenter.reset();
                    EraserActivity.this.presenter.refreshBrush();
                    // Default brush 50 and smear 20 are posted to the canvas view, so they run on
                    // its UI queue after the current work.
                    EraserActivity.this.canvasView.post(new Runnable() {
                        @Override
                        public final void run() {
                            EraserActivity.this.canvasView.setBrushSize(50);
                            EraserActivity.this.canvasView.setSmearDistance(20);
                        }
                    });
                }

            }
        });
        // The eraser tab starts selected, matching the look selectTab gives it.
        this.tabEraser.setChecked(true);
        this.tabEraserLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));

        // A tap starts a cutout only when inputBitmap is loaded and not recycled. Either way it
        // sets the IS_CLOST flag and hides the close button, so later refreshTipState calls show
        // that button again.
        tipPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EraserActivity.this.inputBitmap != null && !EraserActivity.this.inputBitmap.isRecycled()) {
                    showLoading();
                    // Cache lookup, decoding and request building run off the UI thread. Only
                    // toasts and view refreshes are routed back through the handler.
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            // Reuse a mask cached for this image, if any
                            String cachePath = BitmapFiles.getCachePath(EraserActivity.this) + BitmapFiles.hashToFileName(EraserActivity.this.imagePath);
                            File cacheFile = new File(cachePath);
                            // The cache file name comes from the image path alone. Paths ending in
                            // take_photo_image.jpg always go to the server even if a cache file
                            // exists.
                            if (cacheFile.exists() && !EraserActivity.this.imagePath.endsWith("take_photo_image.jpg")) {
                                try {
                                    // If decoding returns null, control falls through to the
                                    // network request below.
                                    final Bitmap local = BitmapFactory.decodeFile(cachePath);
                                    if (local != null && !local.isRecycled()) {
                                        // A cached mask is applied after a 1000 ms delay on a
                                        // Timer thread. The refresh and the success toast follow
                                        // 100 ms later on the handler.
                                        Timer timer = new Timer();
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                timer.cancel();
                                                EraserActivity.this.presenter.applyMaskBitmap(local);
                                                hideLoading();
                                                EraserActivity.this.handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EraserActivity.this.presenter.refreshView(false);
                                                        ToastUtils.show(EraserActivity.this.activityContext, "AI cutout successfully!", EraserActivity.this.screenHeight);
                                                    }
                                                }, 100);
                                            }
                                        }, 1000);
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A cached file that throws while decoding shows the failure
                                    // toast and ends the cutout.
                                    hideLoading();
                                    ToastUtils.show(EraserActivity.this.activityContext, "No portrait found!", EraserActivity.this.screenHeight);
                                    return;
                                }


                            }
                            // The copy is built only when none exists. Example: a 1080×720 image
                            // at factor 2 gives 540×360, scaled with no paint.
                            if (EraserActivity.this.inputBitmap != null && !EraserActivity.this.inputBitmap.isRecycled()
                                    && (EraserActivity.this.cacheBitmap == null || EraserActivity.this.cacheBitmap.isRecycled())) {
                                int sx = scaleFactor;
                                int sy = scaleFactor;
                                int sw = inputBitmap.getWidth() / sx;
                                int sh = inputBitmap.getHeight() / sy;
                                EraserActivity.this.cacheBitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);

                                Canvas bitmapCanvas = new Canvas(EraserActivity.this.cacheBitmap);
                                Rect srcRect = new Rect(0, 0, EraserActivity.this.inputBitmap.getWidth(), EraserActivity.this.inputBitmap.getHeight());
                                Rect dstRect = new Rect(0, 0, sw, sh);
                                bitmapCanvas.drawBitmap(EraserActivity.this.inputBitmap, srcRect, dstRect, null);
                            }

                            if (EraserActivity.this.cacheBitmap != null && !cacheBitmap.isRecycled()) {
                                try {
                                    long time1 = System.currentTimeMillis();
                                    // Connect waits at most 15 s, and reads and writes at most 20
                                    // s each; a timeout arrives in onFailure.
                                    OkHttpClient httpClient = new OkHttpClient.Builder()
                                            .connectTimeout(15, TimeUnit.SECONDS)
                                            .readTimeout(20, TimeUnit.SECONDS)
                                            .writeTimeout(20, TimeUnit.SECONDS)
                                            .build();

                                    // The form sends the base64 PNG of the downscaled copy as img.
                                    // It sends as data a JSON of package name, current time in
                                    // seconds and a fixed field, passed through
                                    // RsaEncryptor.encryptRsa with the string literal below.
                                    String imageBase64 = BitmapFiles.toBase64Png(cacheBitmap);
                                    long time2 = System.currentTimeMillis();
                                    Logger.debug("Test", " Encode Time:" + (time2 - time1));
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("pkg", "com.melrabex.backgrounderaser");
                                    jsonObject.put("ts", (int) (System.currentTimeMillis() / 1000));
                                    jsonObject.put("data", "app.example");
                                    String payload = jsonObject.toString();
                                    FormBody.Builder form = new FormBody.Builder();
                                    form.add("img", imageBase64);
                                    form.add("data", RsaEncryptor.encryptRsa(payload, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAto4URLiN/OkTVcD1XNF8\nZ7Guj0TP6ZhsWb3qr9ycv6ZG4ZUI/781SmzKqJLYlb2xAXJj+6wqkiqwLWE/VYlI\n+42G3o466iZt2KCfu/ce+OAeJYbAcFUzkZFGnH+VorZ63YMWx6SHIpJHKYsFdCcg\nwcbPlXkOL37/f9VrzcD1DJAMPAFn7kMRWbWKqCzQskJzi3KyJmcnydbuP8bvXs4/\nYSKqTg0kH12aWZbeNVTGhNli7raOONeN4LTYcgaihER1Rkp0a1gb86bfoco2c3IA\njPp8D9NMeR8t7IRoy70Fhn9H2oJZ3o6RSMCiaSNokK+XYyxTUbdZfxwdy8l9P2CB\n1QIDAQAB"));

                                    FormBody requestBody = form.build();
                                    Request request = new Request.Builder()
                                            .url(ApiConfig.SegmentApiUrl)
                                            .post(requestBody)
                                            .build();
                                    // Stored so onPause can cancel it; an OkHttp cancellation
                                    // arrives in onFailure with an IOException.
                                    pendingCall = httpClient.newCall(request);
                                    pendingCall.enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Logger.error("Test", "onFailure: " + e.toString());
                                            hideLoading();
                                            EraserActivity.this.handler.postDelayed(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    ToastUtils.show(EraserActivity.this.activityContext, "No portrait found!", EraserActivity.this.screenHeight);
                                                }
                                            }, 0);
                                            if (EraserActivity.this.cacheBitmap != null && !EraserActivity.this.cacheBitmap.isRecycled()
                                                    && EraserActivity.this.cacheBitmap != EraserActivity.this.inputBitmap) {
                                                EraserActivity.this.cacheBitmap.recycle();
                                            }
                                            EraserActivity.this.cacheBitmap = null;
                                            EraserActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) {
                                            Logger.debug("Test", "网络请求");
                                            if (EraserActivity.this.cacheBitmap != null && !EraserActivity.this.cacheBitmap.isRecycled()
                                                    && cacheBitmap != EraserActivity.this.inputBitmap) {
                                                EraserActivity.this.cacheBitmap.recycle();
                                            }
                                            EraserActivity.this.cacheBitmap = null;
                                            try {
                                                String maskBase64 = null;
                                                // Expects JSON with an int status and a data object
                                                // holding a base64 scoremap. getInt, getJSONObject
                                                // and getString throw when a key is missing, which
                                                // lands in the catch below and shows the failure
                                                // toast.
                                                String responseText = response.body().string();

                                                if (responseText != null) {
                                                    JSONObject jsonResult = new JSONObject(responseText);
                                                    int status = jsonResult.getInt("status");
                                                    JSONObject jsonData = jsonResult.getJSONObject("data");
                                                    if (jsonData != null) {
                                                        maskBase64 = jsonData.getString("scoremap");
                                                    }
                                                } else {
                                                    Logger.debug("Test", " response:" + responseText);
                                                    responseText.length();
                                                }
                                                if (maskBase64 != null) {
                                                    // A decoded score map replaces any earlier
                                                    // scoreBitmap, which is recycled first.
                                                    Bitmap decodedScoreMap = BitmapFiles.decodeBase64(maskBase64);
                                                    if (decodedScoreMap != null && !decodedScoreMap.isRecycled()) {
                                                        Bitmap builtMask = decodedScoreMap;
                                                        if (decodedScoreMap != null && !decodedScoreMap.isRecycled()) {
                                                            if (EraserActivity.this.scoreBitmap != null && !EraserActivity.this.scoreBitmap.isRecycled()) {
                                                                EraserActivity.this.scoreBitmap.recycle();
                                                            }
                                                            scoreBitmap = decodedScoreMap;

                                                            {
                                                                // Under lock, bounds are taken from the score map
                                                                // only when maskRect has no positive size. If the
                                                                // new bounds are empty too, scoreBitmap is recycled
                                                                // and cleared, and the check that follows applies no
                                                                // mask.
                                                                synchronized (lock) {
                                                                    if (maskRect == null || maskRect.right - maskRect.left <= 0 || maskRect.bottom - maskRect.top <= 0) {
                                                                        maskRect = BitmapFiles.getContentBounds(scoreBitmap);

                                                                        if (maskRect.right - maskRect.left <= 0 || maskRect.bottom - maskRect.top <= 0) {
                                                                            if (EraserActivity.this.scoreBitmap != null && !EraserActivity.this.scoreBitmap.isRecycled()) {
                                                                                EraserActivity.this.scoreBitmap.recycle();
                                                                            }
                                                                            scoreBitmap = null;
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // With positive bounds, the score map is expanded by
                                                            // buildMask to the input size and handed to the
                                                            // presenter. It is also saved as PNG at the cache
                                                            // path, so the next tap on the same image takes the
                                                            // cache branch. An existing cache file is deleted
                                                            // first; otherwise the cache directory is created.
                                                            if (maskRect != null && maskRect.right - maskRect.left > 0 && maskRect.bottom - maskRect.top > 0) {
                                                                builtMask = EraserActivity.this.buildMask(EraserActivity.this.inputBitmap, builtMask, scaleFactor);
                                                                EraserActivity.this.presenter.applyMaskBitmap(builtMask);
                                                                hideLoading();
                                                                String cacheDir = BitmapFiles.getCachePath(EraserActivity.this);
                                                                String cacheFilePath = cacheDir + BitmapFiles.hashToFileName(EraserActivity.this.imagePath);
                                                                File cacheFile = new File(cacheFilePath);
                                                                if (cacheFile.exists()) {
                                                                    try {
                                                                        cacheFile.delete();
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    File cacheDirFile = new File(cacheDir);
                                                                    try {
                                                                        if (!cacheDirFile.exists()) {
                                                                            cacheDirFile.mkdirs();
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                                BitmapFiles.saveBitmapAsPng(builtMask, cacheFile);

                                                                EraserActivity.this.handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        ToastUtils.show(EraserActivity.this.activityContext, "AI cutout successfully!", EraserActivity.this.screenHeight);
                                                                    }
                                                                }, 0);
                                                            }
                                                        } else {
                                                            builtMask = decodedScoreMap;
                                                        }

                                                        // Recycles the decoded map unless builtMask is that
                                                        // same object, which happens when buildMask ran with
                                                        // factor 1 or no mask was built.
                                                        if (decodedScoreMap != null && !decodedScoreMap.isRecycled() && decodedScoreMap != builtMask) {
                                                            decodedScoreMap.recycle();
                                                        }
                                                        hideLoading();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                hideLoading();
                                                EraserActivity.this.handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        ToastUtils.show(EraserActivity.this.activityContext, "No portrait found!", EraserActivity.this.screenHeight);
                                                    }
                                                }, 0);
                                            }
                                            // Every response path ends here, so hideLoading runs
                                            // once more after whatever branch was taken.
                                            Logger.error("Test", "Request onLoadCacheDataFailure !");
                                            hideLoading();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    hideLoading();
                                    EraserActivity.this.handler.postDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            ToastUtils.show(EraserActivity.this.activityContext, "No portrait found!", EraserActivity.this.screenHeight);
                                        }
                                    }, 0);
                                    logging.Logger.log("requestProcess http Error!" + e.toString());

                                    if (EraserActivity.this.cacheBitmap != null && !EraserActivity.this.cacheBitmap.isRecycled()
                                            && cacheBitmap != EraserActivity.this.inputBitmap) {
                                        EraserActivity.this.cacheBitmap.recycle();
                                    }
                                    EraserActivity.this.cacheBitmap = null;
                                }
                            }
                        }
                    }).start();
                }
                PrefHelper.setFlag(activityContext, "AI_CUTOUT_TOAST", "IS_CLOST");
                hideCloseButton();
            }
        });
        // Closing records the same IS_CLOST flag as a tip tap, so the next refreshTipState shows
        // the close button again.
        tipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCloseButton();
                PrefHelper.setFlag(activityContext, "AI_CUTOUT_TOAST", "IS_CLOST");
            }
        });
        refreshTipState();
        // Touch start shows the preview unless an edit has been committed. Touch end stops any
        // running slide and hides it, whatever hasEdits is.
        canvasView.touchListener = new BlurEffectRenderView.TouchCallback() {
            @Override
            public void onTouchStateChanged(boolean active) {
                if (active) {
                    // Show Preview
                    if (previewView != null && !hasEdits) {
                        previewView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Hide Preview
                    if (previewView != null) {
                        previewView.clearAnimation();
                        previewView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTouchPosition(float x, float y) {
                // Each move rebuilds a canvas-sized frame with the image fitted and centered.
                // Example: a 1000×500 bitmap on a 1080×1920 view gives fitHeight 540 and topOffset
                // 690. Its fitWidth is 3840, so leftOffset is 0, and the image fills rows 690 to
                // 1230.
                Bitmap original = canvasView.getImageBitmap();
                if (original == null)
                    return;

                int canvasW = canvasView.getWidth();
                int canvasH = canvasView.getHeight();

                Bitmap frame = Bitmap.createBitmap(canvasW, canvasH, Bitmap.Config.ARGB_8888);
                Canvas frameCanvas = new Canvas(frame);
                float bmpWidth = original.getWidth();
                float bmpHeight = original.getHeight();
                float ratio = bmpWidth / bmpHeight;
                float fitHeight = bmpHeight / bmpWidth * canvasW;
                int topOffset;
                if (fitHeight < canvasH) {
                    topOffset = (int) (canvasH - fitHeight) / 2;
                } else {
                    topOffset = 0;
                }
                float fitWidth = ratio * canvasH;
                int leftOffset;
                if (fitWidth < canvasW) {
                    leftOffset = (int) (canvasW - fitWidth) / 2;
                } else {
                    leftOffset = 0;
                }
                frameCanvas.drawBitmap(original, new Rect(0,0,original.getWidth(), original.getHeight()),
                        new RectF(leftOffset, topOffset, frameCanvas.getWidth() - leftOffset, frameCanvas.getHeight() - topOffset),
                        new Paint());

                Bitmap previewBmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Canvas previewCvs = new Canvas(previewBmp);
                previewCvs.drawColor(Color.BLACK);

                // The crop is a square six brush sizes wide, centered smearDistance pixels above
                // the touch. Example: brush 50, smear 20 and a touch at (500, 800) give source 350
                // to 650 by 630 to 930, scaled into the 200×200 preview.
                int innerPadding = (int) BlurEffectRenderView.brushSize * 3;

                Rect srcRect = new Rect();
                srcRect.left = (int) (x - innerPadding);
                srcRect.right = (int) (x + innerPadding);
                srcRect.top = (int) (y - BlurEffectRenderView.smearDistance - innerPadding);
                srcRect.bottom = (int) (y - BlurEffectRenderView.smearDistance + innerPadding);

                RectF dstRect = new RectF();
                dstRect.left = 0;
                dstRect.right = previewCvs.getWidth();
                dstRect.top = 0;
                dstRect.bottom = previewCvs.getHeight();
                previewCvs.drawBitmap(frame, srcRect, dstRect, new Paint());

                Paint dotPaint = new Paint();
                dotPaint.setColor(0xFFFD577C);
                dotPaint.setStyle(Paint.Style.STROKE);
                dotPaint.setStrokeWidth(5);
                dotPaint.setAntiAlias(true);
                // Marks the crop center: radius is 100, so a 33 px ring is drawn at (100, 100).
                int radius = (int) (dstRect.right - dstRect.left) / 2;
                previewCvs.drawCircle(dstRect.left + radius, dstRect.bottom - radius, radius / 3, dotPaint);

                previewView.setImageBitmap(toCircleBitmap(previewBmp));

                // A touch in the top-left third slides the preview right by the canvas width minus
                // 120 dp over 500 ms, and leaving that zone slides it back. fillAfter keeps the
                // final offset, and previewOnLeft lets each direction start once per crossing.
                if (x < canvasW / 3 && y < canvasH / 3) {
                    if (!hasEdits && !previewOnLeft) {
                        previewOnLeft = true;
                        Animation animation = new TranslateAnimation(0, canvasW - DensityUtil.dp2px(EraserActivity.this, 120), 0, 0);
                        animation.setDuration(500);
                        animation.setFillAfter(true);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        previewView.startAnimation(animation);
                    }
                } else {
                    if (!hasEdits && previewOnLeft) {
                        previewOnLeft = false;
                        Animation animation = new TranslateAnimation(canvasW - DensityUtil.dp2px(EraserActivity.this, 120), 0, 0, 0);
                        animation.setDuration(500);
                        animation.setFillAfter(true);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        previewView.startAnimation(animation);
                    }
                }
            }
        };
        // Read after the views are bound; toasts shown before this use the 1920 default.
        this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // The help overlay's visibility follows PrefHelper.hasFlag for tips and blurhelp. When
        // shown, its frame animation starts, and a tap hides it and calls setFlag on that same
        // key.
        this.showBlurTip = PrefHelper.hasFlag(this, "tips", "blurhelp");

        if (this.showBlurTip) {
            this.tipHintView = this.findViewById(R.id.id_hs_qd_ynux);
            ((AnimationDrawable) ((ImageView) this.findViewById(R.id.id_hs_ni_nrl_ynux_mfsi)).getDrawable()).start();
            this.tipHintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EraserActivity.this.tipHintView.setVisibility(View.GONE);
                    PrefHelper.setFlag(EraserActivity.this, "tips", "blurhelp");
                }
            });
            this.tipHintView.setVisibility(View.VISIBLE);
        }

    }

    final void hideCloseButton() {
        if (tipCloseButton != null) {
            tipCloseButton.setVisibility(View.GONE);
        }
    }

    /**
     * A pending cutout request is canceled on every pause, not only when finishing, and arrives in
     * onFailure. Rendering is canceled only when the activity is finishing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pendingCall != null)
            pendingCall.cancel();
        if (this.isFinishing()) {
            this.canvasView.cancelRender();
        }
    }

    @Override
    public void onBackPressed() {
        toggleBackDialog();
    }

    /**
     * Top bar buttons: back toggles the back dialog, and the reset prompt toggles with its own
     * tag. The reset button replays the smear animation and clears hasEdits, and compare calls
     * undo only while compareEnabled is set.
     */
    @OnClick({R.id.id_hs_qd_fqnls_hjsyjw, R.id.id_hs_qd_gfhp, R.id.id_hs_qd_wjxjy, R.id.id_hs_qd_zsit})
    public void topBarOnclick(View view) {
        switch (view.getId()) {
            case R.id.id_hs_qd_gfhp:
                toggleBackDialog();
                return;
            case R.id.id_hs_qd_wjxjy:
                if (this.dialogView.getVisibility() == View.VISIBLE) {
                    this.dialogView.setVisibility(View.GONE);
                    return;
                }
                this.dialogView.setVisibility(View.VISIBLE);
                this.dialogView.setTag("showResetPromptDialog");
                this.dialogMessageText.setText("Reset to original image?");
                return;
            case R.id.id_hs_qd_fqnls_hjsyjw:
                this.canvasView.startSmearAnimation();
                this.resetButton.setVisibility(View.INVISIBLE);
                hasEdits = false;
                return;
            case R.id.id_hs_qd_zsit:
                if (this.compareEnabled) {
                    this.presenter.undo();
                } else {
                    this.compareButton.setImageResource(R.drawable.res_hs_zsit_ijkfzqy);
                }
                return;

        }
    }

    /**
     * Unchecks the three selectable tabs and greys their labels, then highlights the one matching
     * the clicked id. The revert tab is never touched here, and an unknown id leaves all three
     * off.
     */
    private void selectTab(View view) {
        this.tabEraser.setChecked(false);
        this.tabEffect.setChecked(false);
        this.tabRestore.setChecked(false);
        this.tabEraserLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_gqfhp));
        this.tabEffectLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_gqfhp));
        this.tabRestoreLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_gqfhp));

        switch (view.getId()) {
            case R.id.id_hs_gwzxm_qfdtzy:
                this.tabEffect.setChecked(true);
                this.tabEffectLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));
                return;
            case R.id.id_hs_jwfxjw_qfdtzy:
                this.tabEraser.setChecked(true);
                this.tabEraserLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));
                return;
            case R.id.id_hs_wjufnw_qfdtzy:
                this.tabRestore.setChecked(true);
                this.tabRestoreLabel.setTextColor(this.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));
                return;
            default:
                return;
        }
    }

    @Override
    public void onRenderReady() {

    }

    @Override
    public void onRenderCleared() {
    }

    @Override
    public void onShowBitmap(Bitmap bitmap) {
        if (this.canvasView != null) {
            this.canvasView.setShowBmp(bitmap);
        }

    }

    @Override
    public void onRenderResult(ClearMode mode) {
        if (this.canvasView != null) {
            this.canvasView.setRenderMode(mode);
        }

    }

    /**
     * Applies the same mode 1 rule as the load callback: a transparent bitmap of equal size goes
     * to the canvas in place of the given one.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {

            if (this.presenter.mode == 1) {
                Bitmap zeroMaskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                this.canvasView.setSourceBitmap(zeroMaskBitmap);
            } else {
                this.canvasView.setSourceBitmap(bitmap);
            }
        }
    }

    @Override
    public void onFilterApplied(GPUImageFilter filter, boolean preview) {
        // Once the screen has resumed, the preview flag is always passed as true.
        if (this.resumed) {
            this.canvasView.setFilter(filter, true);
        } else {
            this.canvasView.setFilter(filter, preview);
        }
    }

    /**
     * Each call repoints the image view's mask at the canvas's current source bitmap, whichever
     * value enabled has.
     */
    @Override
    public void onToggleBlur(boolean enabled) {
        this.canvasView.imageView.maskVisible = enabled;
        this.canvasView.imageView.maskBitmap = this.canvasView.sourceBitmap;
    }

    @Override
    public void onLoadingFinished() {
        if (this.canvasView != null) {
            this.canvasView.setIsShowLoading(false);
        }
    }

    /**
     * Idle shows the tip panel and reapplies the close-button rule; busy hides both.
     */
    @Override
    public void setIdle(boolean idle) {
        if (idle) {
            showTipPanel();
        } else {
            hideTipPanel();
        }
    }

    private void showTipPanel() {
        if (tipPanel != null) {
            tipPanel.setVisibility(View.VISIBLE);
        }
        refreshTipState();
    }

    private void hideTipPanel() {
        if (tipPanel != null) {
            tipPanel.setVisibility(View.GONE);
        }
        hideCloseButton();
    }

    @Override
    public void setProcessing(boolean processing) {
        // Only when a tool panel is open and processing starts: the panel closes and the tab
        // reflects the presenter's current mode.
        if (this.panelContainer.getChildCount() > 0 && processing) {
            this.panelContainer.removeAllViews();
            // isReady selects the eraser tab, otherwise the restore tab.
            if (this.presenter.isReady()) {
                this.selectTab(this.findViewById(R.id.id_hs_jwfxjw_qfdtzy));
            } else {
                this.selectTab(this.findViewById(R.id.id_hs_wjufnw_qfdtzy));
            }
        }
    }

    /**
     * Shows the reset button and sets hasEdits, which stops the touch preview until reset clears
     * it.
     */
    @Override
    public void commitEdit() {
        this.resetButton.setVisibility(View.VISIBLE);
        hasEdits = true;
    }

    /**
     * Forwards the event, coordinates and ratio to the presenter unchanged; before the presenter
     * exists the touch is dropped.
     */
    @Override
    public void applyEdit(MotionEvent event, float imageX, float imageY, float ratio) {
        if (this.presenter != null) {
            this.presenter.handleTouch(event, imageX, imageY, ratio);
        }
    }

    // Scales the server's score map up to the source size and turns it into an alpha mask.
    final Bitmap buildMask(Bitmap baseBmp, Bitmap maskBitmap, int scaleFactor) {
        Bitmap maskBmp = null;
        try {
            int maskWidth = maskBitmap.getWidth();
            int maskHeight = maskBitmap.getHeight();
            // The score map must be exactly the base size divided by scaleFactor; otherwise it is
            // recycled and null is returned. Example: a 1080×720 base at factor 2 needs 540×360.
            if (maskWidth * scaleFactor != baseBmp.getWidth() || maskHeight * scaleFactor != baseBmp.getHeight()) {
                maskBitmap.recycle();
                Logger.error("Test", "Size Changed!");
                return null;
            }

            int[] mask = new int[maskWidth * maskHeight];
            maskBitmap.getPixels(mask, 0, maskWidth, 0, 0, maskWidth, maskHeight);
            // Maps at most 256 on both sides take the smoothed path; larger ones are expanded with
            // hard block edges.
            boolean smallBitmap = maskWidth <= 256 && maskHeight <= 256;
            int width = baseBmp.getWidth(), height = baseBmp.getHeight();
            int[] outPixels = new int[width*height];

            int maskLength = mask.length;
            // Factor 1 inverts the low byte of each score with XOR 0xff and moves it into alpha,
            // with red set. The result is written back into the score map itself, which is
            // returned. Example: a low byte of 0x20 gives alpha 0xdf.
            if (scaleFactor == 1) {
                for (int i=0; i<maskLength; i++) {
                    int t = mask[i];
                    mask[i] = (t ^ 0xff) << 24 | 0x00ff0000;
                }
                maskBitmap.setPixels(mask, 0, maskWidth, 0, 0, maskWidth, maskHeight);
                return maskBitmap;
            } else if (smallBitmap) {
                // Small masks are upscaled as grey levels, blurred, then thresholded into alpha
                int[] blockPixels = new int[width*height];
                if (scaleFactor == 2) {
                    // Each score pixel fills a 2×2 block of opaque pixels. The inverted score
                    // lands in the low, blue byte, the only byte read back after smoothing.
                    for (int i=0; i<maskLength; i++) {
                        int t = mask[i] ^ 0xff;
                        t = t << 16 | 0xffff0000 | t << 8 | t;
                        int y = i / maskWidth;
                        int x = i % maskWidth;
                        int xs = x * 2;
                        int ys = y * 2;
                        blockPixels[ys*width + xs] = t;
                        blockPixels[(ys+1)*width + xs] = t;
                        blockPixels[ys*width + xs+1] = t;
                        blockPixels[(ys+1)*width + xs+1] = t;

                    }
                }
                else if (scaleFactor == 3) {
                    for (int i=0; i<maskLength; i++) {
                        int t = mask[i] ^ 0xff;
                        int y = i / maskWidth;
                        int x = i % maskWidth;
                        t = t << 16 | 0xffff0000 | t << 8 | t;
                        int xs = x * 3;
                        int ys = y * 3;
                        blockPixels[ys*width + xs] = t;
                        blockPixels[(ys+1)*width + xs] = t;
                        blockPixels[(ys+2)*width + xs] = t;
                        blockPixels[ys*width + xs+1] = t;
                        blockPixels[ys*width + xs+2] = t;
                        blockPixels[(ys+1)*width + xs+1] = t;
                        blockPixels[(ys+1)*width + xs+2] = t;
                        blockPixels[(ys+2)*width + xs+1] = t;
                        blockPixels[(ys+2)*width + xs+2] = t;

                    }
                } else {
                    throw new Exception("Not Support");
                }

                // The block image is run through a SmoothingFilter on FilterRenderer, and the
                // result is read back into blockPixels.
                maskBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                maskBmp.setPixels(blockPixels, 0, width, 0, 0, width, height);
                FilterRenderer filterRunner = new FilterRenderer(this);
                filterRunner.setFilter(new SmoothingFilter());
                Bitmap blurredBmp = filterRunner.render(maskBmp);
                blurredBmp.getPixels(blockPixels, 0, width, 0, 0, width, height);
                int pixelCount = outPixels.length;

                // Threshold: smoothed values of 150 and up become opaque, values below 90
                // transparent, and values between ramp linearly. For example 120 gives 30/60×256 =
                // 128, and 149 gives 251. Output pixels are white carrying that alpha.
                for (int i=0; i<pixelCount; i++) {
                    int t = blockPixels[i];
                    t = t & 0xff;
                    if (t >= 150) {
                        t = 255;
                    } else if (t < 90) {
                        t = 0;
                    } else {
                        t = (int) ((t - 90) / 60.0F * 256.0F);
                    }

                    outPixels[i] = (t) << 24 | 0x00ffffff;
                }
                blurredBmp.recycle();
            } else {
                // Without smoothing, each block gets the inverted score as alpha plus red, so
                // edges follow the block grid.
                if (scaleFactor == 2) {
                    for (int i=0; i<maskLength; i++) {
                        int t = (mask[i] ^ 0xff) << 24 | 0x00ff0000;
                        int y = i / maskWidth;
                        int x = i % maskWidth;
                        int xs = x * 2;
                        int ys = y * 2;
                        outPixels[ys*width + xs] = t;
                        outPixels[(ys+1)*width + xs] = t;
                        outPixels[ys*width + xs+1] = t;
                        outPixels[(ys+1)*width + xs+1] = t;

                    }
                }
                else if (scaleFactor == 3) {
                    for (int i=0; i<maskLength; i++) {
                        int t = (mask[i] ^ 0xff) << 24 | 0x00ff0000;
                        int y = i / maskWidth;
                        int x = i % maskWidth;
                        int xs = x * 3;
                        int ys = y * 3;
                        outPixels[ys*width + xs] = t;
                        outPixels[(ys+1)*width + xs] = t;
                        outPixels[(ys+2)*width + xs] = t;
                        outPixels[ys*width + xs+1] = t;
                        outPixels[ys*width + xs+2] = t;
                        outPixels[(ys+1)*width + xs+1] = t;
                        outPixels[(ys+1)*width + xs+2] = t;
                        outPixels[(ys+2)*width + xs+1] = t;
                        outPixels[(ys+2)*width + xs+2] = t;

                    }
                } else {
                    throw new Exception("Not Support");
                }
            }

            // On the smoothing path maskBmp already exists and is overwritten with outPixels; the
            // large path creates it here.
            if (maskBmp == null || maskBmp.isRecycled()) {
                maskBmp =  Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            maskBmp.setPixels(outPixels, 0, width, 0, 0, width, height);

        } catch (Exception error) {
            error.printStackTrace();
        }

        return maskBmp;
    }

    /**
     * Crops a square of the shorter side from the top-left corner. It draws a full-radius white
     * disc, then the bitmap through a clamped shader in radius minus 3, leaving a 3 px white rim.
     * For the 200×200 preview that is 100 and 97.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        width = Math.min(width, bitmap.getHeight());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap circleBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Paint ringPaint = new Paint();
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(5);
        ringPaint.setAntiAlias(true);
        int half = width / 2;
        canvas.drawCircle(half, half, half, ringPaint);

        canvas.drawCircle(half, half, half - 3, paint);
        return circleBitmap;
    }

    /**
     * Clears the presenter's view reference and frees the upload copy; inputBitmap and scoreBitmap
     * are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.view = null;
        }
        if (this.cacheBitmap != null && !cacheBitmap.isRecycled())
            this.cacheBitmap.recycle();
        this.cacheBitmap = null;
    }

    /**
     * A second press hides the open dialog. Otherwise it is shown with the back tag, so OK
     * finishes the activity.
     */
    private void toggleBackDialog() {
        if (this.dialogView.getVisibility() == View.VISIBLE) {
            this.dialogView.setVisibility(View.GONE);
            return;
        }
        this.dialogView.setVisibility(View.VISIBLE);
        this.dialogView.setTag("showBackNativeAd");
        this.dialogMessageText.setText(this.getString(R.string.cn_hs_gfhp_rjxxflj_xfaj));
    }
}
