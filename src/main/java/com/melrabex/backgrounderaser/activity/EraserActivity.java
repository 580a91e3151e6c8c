/*
 * Runs a background-eraser editor screen. It loads an image from a file path passed in the
 * launching intent, at a size chosen from the app's memory class. It hands the image to a
 * presenter and a render view, and routes tool buttons, touch edits, undo, reset and save to them.
 * The presenter and render view call back through the EditorView and render-view listener methods
 * to push bitmaps, filters and clear modes into the screen. The back and reset prompts share one
 * dialog layout, and the confirm button tells them apart by its tag. Static helpers find the
 * non-empty bounds of a mask under a lock and expand a small mask into a full-size alpha mask.
 */
package com.melrabex.backgrounderaser.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdManager;

import com.melrabex.backgrounderaser.BaseActivity;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.utils.CheckableImageView;
import com.melrabex.backgrounderaser.view.BlurBrushView;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;
import com.melrabex.backgrounderaser.view.BlurImageView;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import mvp.EditorView;

import app.eraser.EmptyAnimationListener;
import app.eraser.EraserBitmapCallback;
import app.eraser.EraserCloseClickListener;
import app.eraser.EraserMagnifierListener;
import app.eraser.EraserOnClickListener;
import app.eraser.ProgressThread;
import eraser.SaveResultCallback;

import gpufilter.SmoothingFilter;

import app.gl.ClearMode;

import gpu.FilterRenderer;

import imageutil.PrefHelper;
import imageutil.BitmapFiles;
import imageutil.BitmapLoader;
import imageutil.BitmapSaver;
import imageutil.DeviceLayoutMode;
import imageutil.LayoutHelper;

import java.io.File;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

import okhttp3.Call;

import ui.ToastUtils;

/**
 * Acts as the presenter's view and as both render-view listeners. onCreate must run first, because
 * every handler here relies on the views, presenter and callback it assigns.
 */
public class EraserActivity extends BaseActivity implements EditorView, BlurEffectRenderView.RenderViewListener, BlurEffectRenderView.EditListener {

    public static final int DEFAULT_MODE = 0;
    public View progressLayout;
    public SeekBar seekBar;
    public TextView seekBarText;
    public ImageView repairButton;
    public View helpLayout;
    /**
     * Set in onResume and not cleared anywhere here. Once it is true, onFilterApplied passes true
     * as the preview flag no matter what the presenter asked for.
     */
    public boolean resumed;
    public CheckableImageView autoIcon;
    public CheckableImageView brushIcon;
    public CheckableImageView lassoIcon;
    public CheckableImageView invertIcon;
    public CheckableImageView invertDisabledIcon;
    public TextView autoText;
    public TextView brushText;
    public TextView lassoText;
    public TextView invertText;
    public Uri cachedUri;
    public BgBlurPresenter presenter;
    public String imagePathToSave;
    public Uri imageUri;
    public Bitmap sourceBitmap;
    /**
     * Low-resolution mask read by updateMaskBounds. That method recycles it and sets it to null
     * when its content bounds come out empty, so readers must expect null.
     */
    public Bitmap maskBitmap;
    /**
     * Owned by this activity and recycled in onDestroy if it is still live.
     */
    public Bitmap cachedBitmap;
    public BlurBrushView brushView;
    public EraserCallback callback;
    public LinearLayout headerLayout;
    public BlurEffectRenderView renderView;
    public ImageView cancelButton;
    public ImageView toastIcon;
    public ImageView originImage;
    public ImageView undoButton;
    public FrameLayout toolContainer;
    public View dialogLayout;
    public TextView dialogText;
    /**
     * Stays null until updateMaskBounds computes it. Both reads and writes happen under lock,
     * together with maskBitmap.
     */
    public Rect maskBounds = null;
    public Object lock = new Object();
    public Handler handler = new Handler();
    public int progressValue = 0;
    /**
     * 1920 is only a placeholder until onCreate reads the real display height. The value is passed
     * to ToastUtils for placing toasts.
     */
    public int screenHeight = 1920;
    public boolean inverted = false;
    public boolean originMovedAside = false;
    public boolean undoShown = false;
    /**
     * The repair button calls presenter.undo only while this is true. Otherwise it just swaps the
     * button image.
     */
    public boolean hasUndo = false;
    /**
     * Gates the invert tool. Until it is true, invert shows a toast instead of toggling.
     * Confirming a reset sets it back to false.
     */
    public boolean eraserUsed = false;
    public int scaleFactor = 2;
    /**
     * Cancelled in onPause if present, so a request in flight does not outlive the visible screen.
     */
    public Call pendingCall = null;

    /**
     * Installed on the ad manager in onCreate when an ad is available. Its body adds no behaviour
     * of its own.
     */
    public static final class AdListener implements AdManager.AdListener {
    }

    /**
     * Clears all three tool highlights first, so exactly one (or none) ends up checked. An id
     * matching none of the three branches leaves every tool unchecked and black. The invert toggle
     * is not touched here.
     */
    public final void selectTool(View v) {
        this.autoIcon.setChecked(false);
        this.brushIcon.setChecked(false);
        this.lassoIcon.setChecked(false);
        this.autoText.setTextColor(getResources().getColor(R.color.black));
        this.brushText.setTextColor(getResources().getColor(R.color.black));
        this.lassoText.setTextColor(getResources().getColor(R.color.black));
        int id = v.getId();
        if (id == R.id.btn_tool_auto) {
            this.autoIcon.setChecked(true);
            this.autoText.setTextColor(getResources().getColor(R.color.shadow_red));
        } else if (id == R.id.btn_tool_brush) {
            this.brushIcon.setChecked(true);
            this.brushText.setTextColor(getResources().getColor(R.color.shadow_red));
        } else if (id == R.id.btn_tool_lasso) {
            this.lassoIcon.setChecked(true);
            this.lassoText.setTextColor(getResources().getColor(R.color.shadow_red));
        }
    }

    /**
     * Idle shows the cancel button and re-checks the toast icon. Busy hides both. The null checks
     * allow calls before onCreate has bound these views.
     */
    @Override
    public final void setIdle(boolean idle) {
        if (idle) {
            if (this.cancelButton != null) {
                this.cancelButton.setVisibility(View.VISIBLE);
            }
            updateToastIcon();
        } else {
            if (this.cancelButton != null) {
                this.cancelButton.setVisibility(View.GONE);
            }
            hideToastIcon();
        }
    }

    /**
     * Does nothing unless the preference file already holds the key. In that case the icon keeps
     * whatever visibility it had. When the key exists, PrefHelper.hasFlag alone decides between
     * visible and hidden.
     */
    public final void updateToastIcon() {
        if (this.toastIcon != null && this.activity.getSharedPreferences("AI_CUTOUT_TOAST", Context.MODE_MULTI_PROCESS).contains("IS_CLOST")) {
            if (PrefHelper.hasFlag(this.activity, "AI_CUTOUT_TOAST", "IS_CLOST")) {
                this.toastIcon.setVisibility(View.VISIBLE);
            } else {
                hideToastIcon();
            }
        }
    }

    public final void hideToastIcon() {
        if (this.toastIcon != null) {
            this.toastIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Acts as a toggle: a second back press while the dialog is open only hides it.
     */
    public final void showBackDialog() {
        if (this.dialogLayout.getVisibility() == View.VISIBLE) {
            this.dialogLayout.setVisibility(View.GONE);
            return;
        }
        this.dialogLayout.setVisibility(View.VISIBLE);
        // This tag is what makes the confirm button finish the activity rather than reset the
        // image.
        this.dialogLayout.setTag("showBackNativeAd");
        this.dialogText.setText(getString(R.string.uninstall_app));
    }

    /**
     * Every tool tap first empties the panel container and marks the screen idle. Only the brush
     * branch puts a panel back and switches to busy, so auto and lasso leave the container empty.
     */
    public void buttonOnclick(View view) {
        if (this.toolContainer != null) {
            this.toolContainer.removeAllViews();
        }
        setIdle(true);
        int id = view.getId();

        if (id == R.id.btn_tool_brush) {
            selectTool(view);
            // The brush panel is built once and reused on later taps. Its listener forwards each
            // slider or style change to the render view and presenter, then calls showFlag so the
            // change is shown at once.
            if (this.brushView == null) {
                BlurBrushView blurBrushView = new BlurBrushView(this);
                this.brushView = blurBrushView;
                blurBrushView.setOnBlurBrushViewEvent(new BlurBrushView.BlurBrushListener() {
                    @Override
                    public final void onHardnessChanged(int hardness) {
                        if (EraserActivity.this.renderView != null) {
                            EraserActivity.this.renderView.setSmearDistance(hardness);
                            EraserActivity.this.renderView.showFlag();
                        }
                    }

                    @Override
                    public final void onStyleSelected(BlurBrushView.BrushStyle brushStyle) {
                        EraserActivity.this.presenter.setBrushMode(brushStyle);
                        if (EraserActivity.this.renderView != null) {
                            EraserActivity.this.renderView.showFlag();
                        }
                    }

                    @Override
                    public final void onSizeChanged(int size) {
                        if (EraserActivity.this.renderView != null) {
                            EraserActivity.this.renderView.setBrushSize(size);
                            EraserActivity.this.renderView.showFlag();
                        }
                    }
                });
            }
            // A view can have only one parent, so the reused brush panel must be detached before
            // it is added again. addView throws if the panel is still attached.
            if (this.toolContainer != null) {
                this.toolContainer.removeAllViews();
                this.toolContainer.addView(this.brushView);
            }
            // Hides the cancel button and toast icon while the brush panel is on screen.
            setIdle(false);
        } else if (id == R.id.btn_tool_auto) {
            selectTool(view);
            this.presenter.refreshBrush();
        } else if (id == R.id.btn_tool_invert) {
            // Invert does not call selectTool, so the current tool stays highlighted. Each tap
            // flips inverted and its highlight together, then restarts the erase stroke in the
            // presenter.
            if (this.eraserUsed) {
                if (this.inverted) {
                    this.inverted = false;
                    this.invertIcon.setChecked(false);
                    this.invertText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    this.inverted = true;
                    this.invertIcon.setChecked(true);
                    this.invertText.setTextColor(getResources().getColor(R.color.shadow_red));
                }
                this.presenter.startEraseStroke();
            } else {
                ToastUtils.showToast(this.activity, "Please use Eraser first.", this.screenHeight);
            }
        } else if (id == R.id.btn_tool_lasso) {
            selectTool(view);
            this.presenter.finishStroke();
        }
    }

    /**
     * Only checks that the presenter exists. It throws NullPointerException if called before
     * onCreate creates it.
     */
    @Override
    public final void onRenderCleared() {
        Objects.requireNonNull(this.presenter);
    }

    @Override
    public final void onLoadingFinished() {
        if (this.renderView != null) {
            this.renderView.setIsShowLoading(false);
        }
    }

    @Override
    public final void onShowBitmap(Bitmap bitmap) {
        if (this.renderView != null) {
            this.renderView.setShowBmp(bitmap);
        }
    }

    /**
     * Acts only when processing starts while a tool panel is showing. It removes the panel and
     * falls back to the auto highlight if the presenter reports ready, otherwise to lasso. When
     * processing is false or the container is empty, nothing changes.
     */
    @Override
    public final void setProcessing(boolean processing) {
        if (this.toolContainer.getChildCount() > 0 && processing) {
            this.toolContainer.removeAllViews();
            if (this.presenter.isReady()) {
                selectTool(findViewById(R.id.btn_tool_auto));
            } else {
                selectTool(findViewById(R.id.btn_tool_lasso));
            }
        }
    }

    /**
     * Copies the render view's current source bitmap into its image view as the mask, together
     * with the visibility flag. There is no null check on renderView, so this assumes onCreate has
     * run.
     */
    @Override
    public final void onToggleBlur(boolean enabled) {
        BlurEffectRenderView blurEffectRenderView = this.renderView;
        BlurImageView blurImageView = blurEffectRenderView.imageView;
        if (blurImageView != null) {
            Bitmap bitmap = blurEffectRenderView.sourceBitmap;
            blurImageView.maskVisible = enabled;
            blurImageView.maskBitmap = bitmap;
        }
    }

    @Override
    public final void onRenderResult(ClearMode clearMode) {
        if (this.renderView != null) {
            this.renderView.setRenderMode(clearMode);
        }
    }

    /**
     * Before the first onResume the presenter's preview flag is passed through. Afterwards it is
     * always true.
     */
    @Override
    public final void onFilterApplied(GPUImageFilter filter, boolean preview) {
        if (this.resumed) {
            this.renderView.setFilter(filter, true);
        } else {
            this.renderView.setFilter(filter, preview);
        }
    }

    /**
     * A null bitmap is ignored. In presenter mode 1 the render view gets a new ARGB_8888 bitmap of
     * the same size, which starts fully transparent. For example, an 800x600 result becomes an
     * empty 800x600 canvas.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            if (this.presenter.mode == 1) {
                Bitmap blank = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                this.renderView.setSourceBitmap(blank);
                return;
            }
            this.renderView.setSourceBitmap(bitmap);
        }
    }

    /**
     * Touch edits arrive from the render view already mapped to image coordinates. They are
     * dropped if the presenter is not yet created.
     */
    @Override
    public final void applyEdit(MotionEvent event, float imageX, float imageY, float ratio) {
        if (this.presenter != null) {
            this.presenter.handleTouch(event, imageX, imageY, ratio);
        }
    }

    /**
     * Each committed edit shows the undo button and records that it is shown.
     */
    @Override
    public final void commitEdit() {
        this.undoButton.setVisibility(View.VISIBLE);
        this.undoShown = true;
    }

    @Override
    public final void onRenderReady() {
        Objects.requireNonNull(this.presenter);
    }

    /**
     * The order matters. Views are bound, then listeners are wired, then the presenter and render
     * view are linked, and only then is the image loaded. A missing path finishes the activity
     * before any loading starts.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_eraser_layout);
        this.headerLayout = findViewById(R.id.layout_header);
        this.renderView = findViewById(R.id.renderview);
        this.cancelButton = findViewById(R.id.iv_cancel);
        this.toastIcon = findViewById(R.id.iv_tool_toast);
        this.originImage = findViewById(R.id.iv_image_origin);
        this.undoButton = findViewById(R.id.btn_undo);
        this.toolContainer = findViewById(R.id.viewflipper);
        this.dialogLayout = findViewById(R.id.dialog_layout);
        this.dialogText = findViewById(R.id.dialog_text);
        this.progressLayout = findViewById(R.id.progress_layout);
        this.seekBar = findViewById(R.id.seekbar);
        this.seekBarText = findViewById(R.id.seekbar_textview);
        this.repairButton = findViewById(R.id.btn_repair);
        this.autoIcon = findViewById(R.id.iv_tool_auto);
        this.brushIcon = findViewById(R.id.iv_tool_brush);
        this.lassoIcon = findViewById(R.id.iv_tool_lasso);
        this.invertIcon = findViewById(R.id.iv_tool_invert);
        this.invertDisabledIcon = findViewById(R.id.iv_tool_invert_disabled);
        this.autoText = findViewById(R.id.tv_tool_auto);
        this.brushText = findViewById(R.id.tv_tool_brush);
        this.lassoText = findViewById(R.id.tv_tool_lasso);
        this.invertText = findViewById(R.id.tv_tool_invert);
        // Save is debounced through the shared BaseActivity.timestamp. A tap within 1000 ms of the
        // previous recorded tap is ignored but still updates the timestamp. With taps at 0, 600
        // and 1300 ms, the last two are both skipped, since 1300 - 600 = 700.
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity activity = EraserActivity.this;
                Objects.requireNonNull(activity);
                long currentTimeMillis = System.currentTimeMillis();
                boolean isFast = currentTimeMillis - BaseActivity.timestamp < 1000;
                BaseActivity.timestamp = currentTimeMillis;
                if (!isFast && activity.renderView.getImageBitmap() != null) {
                    Bitmap imageBitmap = activity.renderView.getImageBitmap();
                    if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                        BitmapSaver.save(activity.getWindow().getContext(), imageBitmap, activity.getResources().getString(R.string.app_name),
                                Bitmap.CompressFormat.PNG, new SaveResultCallback(activity));
                    }
                    // Starts whenever a bitmap exists, even when the window check above skipped
                    // the save call.
                    new ProgressThread(activity).start();
                }
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity.this.showBackDialog();
            }
        });
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity eraserActivity = EraserActivity.this;
                if (eraserActivity.dialogLayout.getVisibility() == View.VISIBLE) {
                    eraserActivity.dialogLayout.setVisibility(View.GONE);
                    return;
                }
                eraserActivity.dialogLayout.setVisibility(View.VISIBLE);
                // This tag makes confirm run the reset branch. Pressing reset again while the
                // dialog is open only hides it.
                eraserActivity.dialogLayout.setTag("showResetPromptDialog");
                eraserActivity.dialogText.setText("Reset to original image?");
            }
        });
        findViewById(R.id.btn_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity eraserActivity = EraserActivity.this;
                // The presenter is asked to undo only when hasUndo is true. Otherwise the button
                // only changes its image to the indicator drawable.
                if (eraserActivity.hasUndo) {
                    eraserActivity.presenter.undo();
                } else {
                    eraserActivity.repairButton.setImageResource(R.drawable.indicator);
                }
            }
        });
        findViewById(R.id.btn_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity eraserActivity = EraserActivity.this;
                // Hiding the button and clearing undoShown keeps the two in step with commitEdit,
                // which sets them the other way.
                eraserActivity.renderView.startSmearAnimation();
                eraserActivity.undoButton.setVisibility(View.INVISIBLE);
                eraserActivity.undoShown = false;
            }
        });
        findViewById(R.id.btn_tool_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity.this.buttonOnclick(view);
            }
        });
        findViewById(R.id.btn_tool_brush).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity.this.buttonOnclick(view);
            }
        });
        findViewById(R.id.btn_tool_lasso).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity.this.buttonOnclick(view);
            }
        });
        findViewById(R.id.btn_tool_invert).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity.this.buttonOnclick(view);
            }
        });
        // One confirm button serves both prompts. The tag set when the dialog was last shown picks
        // the action.
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity eraserActivity = EraserActivity.this;
                // Reset clears all edits in the presenter and puts the invert tool back into its
                // disabled look. Because eraserUsed is cleared, invert refuses again until it is
                // set anew.
                if ("showResetPromptDialog".equals(eraserActivity.dialogLayout.getTag().toString())) {
                    eraserActivity.presenter.clearAll();
                    eraserActivity.dialogLayout.setVisibility(View.GONE);
                    eraserActivity.eraserUsed = false;
                    eraserActivity.invertDisabledIcon.setVisibility(View.VISIBLE);
                    eraserActivity.invertIcon.setVisibility(View.GONE);
                    eraserActivity.invertText.setTextColor(eraserActivity.activity.getResources().getColor(R.color.white));
                    return;
                }
                // Confirming the back prompt ends the activity. A tag matching neither value
                // leaves the dialog open.
                if ("showBackNativeAd".equals(eraserActivity.dialogLayout.getTag().toString())) {
                    eraserActivity.finish();
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EraserActivity.this.dialogLayout.setVisibility(View.GONE);
            }
        });
        // The header is sized to the status bar height, so it serves as a spacer under the status
        // bar.
        LinearLayout header = this.headerLayout;
        header.setVisibility(View.VISIBLE);
        int statusBarHeight = LayoutHelper.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) header.getLayoutParams();
        layoutParams.height = statusBarHeight;
        header.setLayoutParams(layoutParams);
        // Modes 1 to 3 call the matching LayoutHelper status-bar routines. Mode 4 leaves the
        // header as it is, and any other value paints it with a fixed parsed color.
        switch (DeviceLayoutMode.getStatusBarMode()) {
            case 1: LayoutHelper.applyStatusBarMiui(this); break;
            case 2: LayoutHelper.applyStatusBarFlyme(this); break;
            case 3: LayoutHelper.applyStatusBarAndroidM(this); break;
            case 4: break;
            default: header.setBackgroundColor(Color.parseColor("#ff00ff")); break;
        }
        // INVISIBLE rather than GONE keeps the button's layout space, so showing it later does not
        // shift the layout.
        this.undoButton.setVisibility(View.INVISIBLE);
        // The callback and presenter are created together. The presenter's view field is set here
        // and cleared in onDestroy.
        EraserCallback eraserCallback = this.callback = new EraserCallback(this);
        this.presenter = new BgBlurPresenter(this, eraserCallback);
        this.presenter.view = this;
        this.renderView.setBlurEffectRenderViewListener(this);
        this.renderView.setPresenter(this.presenter);
        this.renderView.editListener = this;
        // The extra holds a plain file path, not a URI string, so it is wrapped with Uri.fromFile.
        Intent intent = getIntent();
        if (intent != null) {
            this.imagePathToSave = intent.getStringExtra("loca_image_uri");
            if (this.imagePathToSave != null) {
                this.imageUri = Uri.fromFile(new File(this.imagePathToSave));
            }
        }
        // Without a path there is nothing to edit. The toast and finish end the screen, and return
        // skips loading and every setup below.
        if (this.imageUri == null) {
            Toast.makeText(this, "data wrong", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Target decode size depends on the per-app memory class
        int memoryClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // The decode size rises with the memory class. For example, a memory class of 96 is at
        // least 64 but under 128, so it picks 1080. Anything under 32 gets 480, and 256 or more
        // gets 1920.
        int targetSize = memoryClass < 32 ? 480 : memoryClass < 64 ? 720 : (memoryClass < 128 ? 1080 : (memoryClass < 256 ? 1440 : 1920));
        // Loading runs through BitmapLoader, and the result comes back through
        // EraserBitmapCallback rather than this method.
        BitmapLoader.load(this, this.imageUri, targetSize, new EraserBitmapCallback(this));
        // Auto is the tool highlighted at start, matching what selectTool would do for the auto
        // button.
        this.autoIcon.setChecked(true);
        this.autoText.setTextColor(getResources().getColor(R.color.shadow_red));
        this.cancelButton.setOnClickListener(new EraserOnClickListener(this));
        this.toastIcon.setOnClickListener(new EraserCloseClickListener(this));
        updateToastIcon();
        this.renderView.touchListener = new EraserMagnifierListener(this);
        // Reads the display height in pixels for placing toasts, replacing the 1920 default.
        this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // The help overlay and its frame animation appear only when hasFlag reports true for this
        // key. Tapping the overlay hides it and calls setFlag for the same key.
        if (PrefHelper.hasFlag(this, "tips", "blurhelp")) {
            this.helpLayout = findViewById(R.id.layout_blurhelp);
            ((AnimationDrawable) ((ImageView) findViewById(R.id.animation_img)).getDrawable()).start();
            this.helpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EraserActivity.this.helpLayout.setVisibility(View.GONE);
                    PrefHelper.setFlag(EraserActivity.this, "tips", "blurhelp");
                }
            });
            this.helpLayout.setVisibility(View.VISIBLE);
        }

        // The listener is installed, and the interstitial is shown only if it exists and reports
        // ready. Otherwise startup goes on with no ad.
        if (AdManager.getInstance().isAdAvailable()) {
            AdManager.getInstance().adListener = new AdListener();
            AdManager adManager = AdManager.getInstance();
            TPInterstitial interstitial = adManager.interstitial;
            if (interstitial != null && interstitial.isReady()) {
                adManager.interstitial.showAd(this, null);
            }
        }
    }

    /**
     * Drops the presenter's reference to this activity and frees the cached bitmap. The presenter
     * null check covers an activity that finished early in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.view = null;
        }
        // The isRecycled check avoids a second recycle, and the field is set to null either way.
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.cachedBitmap.recycle();
        }
        this.cachedBitmap = null;
    }

    /**
     * Rendering is cancelled only when the activity is finishing, so a temporary pause keeps the
     * render state for onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Call call = this.pendingCall;
        if (call != null) {
            call.cancel();
        }
        if (isFinishing()) {
            this.renderView.cancelRender();
        }
    }

    /**
     * Each resume resets the progress counter and hides the progress overlay.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        this.progressValue = 0;
        this.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Back never finishes directly. It opens or closes the back prompt, and only its confirm
     * button ends the activity.
     */
    @Override
    public final void onBackPressed() {
        showBackDialog();
    }

    /**
     * Takes the activity explicitly and fails fast on null before building the animation. Only
     * originImage moves, and its layout position does not change.
     */
    public static void animateSlide(EraserActivity eraserActivity, int fromX, int toX) {
        Objects.requireNonNull(eraserActivity);
        // The slide is horizontal only, from fromX to toX pixels. fillAfter keeps the image at the end
        // position once the 500 ms run ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, 0.0f, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new EmptyAnimationListener());
        eraserActivity.originImage.startAnimation(translateAnimation);
    }

    // Recomputes the mask bounds when missing or empty; an empty mask is released
    public static void updateMaskBounds(EraserActivity eraserActivity) {
        // The same lock guards maskBounds and maskBitmap, so a check and its recompute happen as
        // one step.
        synchronized (eraserActivity.lock) {
            Rect bounds = eraserActivity.maskBounds;
            // Bounds are recomputed only when missing or of zero or negative size. For example, a
            // rect (10,10,10,50) has width 0 and triggers a new scan.
            if (bounds == null || bounds.right - bounds.left <= 0 || bounds.bottom - bounds.top <= 0) {
                Rect rect = BitmapFiles.getContentBounds(eraserActivity.maskBitmap);
                eraserActivity.maskBounds = rect;
                // An empty result still stays in maskBounds, so the next call scans again. The
                // mask itself is recycled and set to null.
                if (rect.right - rect.left <= 0 || rect.bottom - rect.top <= 0) {
                    Bitmap mask = eraserActivity.maskBitmap;
                    if (mask != null && !mask.isRecycled()) {
                        eraserActivity.maskBitmap.recycle();
                    }
                    eraserActivity.maskBitmap = null;
                }
            }
        }
    }

    // Scales the mask up by the given factor into an alpha mask; small masks are smoothed by a filter and thresholded
    public static Bitmap buildMaskBitmap(EraserActivity eraserActivity, Bitmap source, Bitmap mask, int factor) {
        Objects.requireNonNull(eraserActivity);
        Bitmap result = null;
        try {
            int width = mask.getWidth();
            int height = mask.getHeight();
            // The target must be exactly factor times the mask on both axes. For example, a 100x80 mask
            // with factor 3 needs a 300x240 bitmap. On a mismatch the mask is recycled and null is
            // returned, so callers must not touch mask afterwards.
            if (width * factor == source.getWidth() && height * factor == source.getHeight()) {
                // Reads the whole low-resolution mask once. Every later path works from these
                // packed ARGB ints.
                int count = width * height;
                int[] maskPixels = new int[count];
                mask.getPixels(maskPixels, 0, width, 0, 0, width, height);
                int index = 0;
                // Smoothing is used only when both sides are at most 256. For example, a 256x200
                // mask is smoothed, but a 300x100 mask takes the plain block path.
                boolean smooth = width <= 256 && height <= 256;
                int outWidth = source.getWidth();
                int outHeight = source.getHeight();
                int pixelCount = outWidth * outHeight;
                int[] outPixels = new int[pixelCount];
                // With factor 1, the size check forces source and mask to be the same size, so no
                // scaling is needed.
                if (factor == 1) {
                    for (; index < count; index++) {
                        // XOR with 0xff flips the blue byte, and the shift by 24 moves only that
                        // byte into alpha, over a fixed red. Black 0xFF000000 gives 0xFFFF0000,
                        // opaque red. White 0xFFFFFFFF gives 0x00FF0000, fully transparent.
                        maskPixels[index] = (maskPixels[index] ^ 0xff) << 24 | 0xff0000;
                    }
                    // Factor 1 rewrites mask in place and returns it. An immutable mask
                    // makes setPixels throw, which lands in the catch and returns null.
                    mask.setPixels(maskPixels, 0, width, 0, 0, width, height);
                    result = mask;
                } else {
                    if (smooth) {
                        // Every cell gets written, because the output is exactly factor times the
                        // mask on each axis. No cell keeps its zero start value.
                        int[] blockPixels = new int[pixelCount];
                        if (factor == 2) {
                            for (int p = 0; p < count; p++) {
                                int row = p / width;
                                int col = p % width;
                                // The 0xffff0000 term forces full alpha. The low byte of color
                                // holds the mask pixel's blue value inverted, and that byte is the
                                // only one the threshold loop reads after filtering.
                                int gray = maskPixels[p] ^ 0xff;
                                int color = gray << 16 | 0xffff0000 | gray << 8 | gray;
                                int dstRow = row * 2;
                                int dstCol = col * 2;
                                // Source pixel p fills a factor-by-factor block whose top-left is at
                                // (row*factor)*outWidth + col*factor. With factor 2 and width 100 (outWidth
                                // 200), p = 101 is row 1, col 1, so the block starts at 402.
                                int top = dstRow * outWidth + dstCol;
                                blockPixels[top] = color;
                                int bottom = (dstRow + 1) * outWidth + dstCol;
                                blockPixels[bottom] = color;
                                blockPixels[top + 1] = color;
                                blockPixels[bottom + 1] = color;
                            }
                        } else {
                            // Reached with result still null, so the method returns null.
                            if (factor != 3) {
                                throw new Exception("Not Support");
                            }
                            // Same block fill as the factor 2 branch, but each source pixel covers
                            // a 3x3 block: three rows, each three cells wide.
                            for (int p = 0; p < count; p++) {
                                int gray = maskPixels[p] ^ 0xff;
                                int row = p / width;
                                int col = p % width;
                                int color = gray << 16 | 0xffff0000 | gray << 8 | gray;
                                int dstRow = row * 3;
                                int dstCol = col * 3;
                                int top = dstRow * outWidth + dstCol;
                                blockPixels[top] = color;
                                int middle = (dstRow + 1) * outWidth + dstCol;
                                blockPixels[middle] = color;
                                int bottom = (dstRow + 2) * outWidth + dstCol;
                                blockPixels[bottom] = color;
                                blockPixels[top + 1] = color;
                                blockPixels[top + 2] = color;
                                blockPixels[middle + 1] = color;
                                blockPixels[middle + 2] = color;
                                blockPixels[bottom + 1] = color;
                                blockPixels[bottom + 2] = color;
                            }
                        }
                        // The block-expanded image is put into a bitmap only so the GPU filter can
                        // process it. The output pixels are built separately below.
                        result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                        result.setPixels(blockPixels, 0, outWidth, 0, 0, outWidth, outHeight);
                        // A new renderer is built on each call with the activity as its context,
                        // and the smoothing filter is set before render is called.
                        FilterRenderer renderer = new FilterRenderer(eraserActivity);
                        renderer.setFilter(new SmoothingFilter());
                        // The smoothing filter smooths the hard block edges before thresholding.
                        Bitmap filtered = renderer.render(result);
                        filtered.getPixels(blockPixels, 0, outWidth, 0, 0, outWidth, outHeight);
                        for (int p = 0; p < pixelCount; p++) {
                            // The threshold maps the smoothed low byte to alpha. Above 150 it is
                            // opaque and below 90 it is clear. In between the ramp is linear: 120
                            // gives (30 / 60) * 256 = 128. At 150 the ramp would give 256, which
                            // the min caps at 255.
                            int level = blockPixels[p] & 0xff;
                            int alpha;
                            if (level > 150) {
                                alpha = 255;
                            } else if (level < 90) {
                                alpha = 0;
                            } else {
                                level -= 90;
                                alpha = Math.min((int) (level / 60.0F * 256.0F), 255);
                            }
                            // The smoothed path outputs white with the computed alpha. The
                            // large-mask path outputs red instead.
                            outPixels[p] = alpha << 24 | 0xffffff;
                        }
                        // result is reused for the output. If the processor returned result
                        // itself, this recycle frees it, and the check below allocates a fresh
                        // bitmap.
                        filtered.recycle();
                    } else {
                        // The large-mask path writes straight into outPixels with red plus
                        // inverted-blue alpha, as in the factor 1 case. There is no filtering.
                        if (factor == 2) {
                            // Same 2x2 block layout as the smoothed path, but each cell gets the
                            // factor 1 red-plus-alpha value directly.
                            for (; index < count; index++) {
                                int row = index / width;
                                int col = index % width;
                                int color = (maskPixels[index] ^ 0xff) << 24 | 0xff0000;
                                int dstRow = row * 2;
                                int dstCol = col * 2;
                                int top = dstRow * outWidth + dstCol;
                                outPixels[top] = color;
                                int bottom = (dstRow + 1) * outWidth + dstCol;
                                outPixels[bottom] = color;
                                outPixels[top + 1] = color;
                                outPixels[bottom + 1] = color;
                            }
                        } else {
                            if (factor != 3) {
                                throw new Exception("Not Support");
                            }
                            for (; index < count; index++) {
                                int alpha = (maskPixels[index] ^ 0xff) << 24;
                                int row = index / width;
                                int col = index % width;
                                int color = alpha | 0xff0000;
                                int dstRow = row * 3;
                                int dstCol = col * 3;
                                int top = dstRow * outWidth + dstCol;
                                outPixels[top] = color;
                                int middle = (dstRow + 1) * outWidth + dstCol;
                                outPixels[middle] = color;
                                int bottom = (dstRow + 2) * outWidth + dstCol;
                                outPixels[bottom] = color;
                                outPixels[top + 1] = color;
                                outPixels[top + 2] = color;
                                outPixels[middle + 1] = color;
                                outPixels[middle + 2] = color;
                                outPixels[bottom + 1] = color;
                                outPixels[bottom + 2] = color;
                            }
                        }
                        result = null;
                    }
                    // Covers the large-mask path and the case where the filtered bitmap was
                    // result and is now recycled.
                    if (result == null || result.isRecycled()) {
                        result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                    }
                    // In the smoothed path this overwrites the block bitmap's pixels with the
                    // final alpha mask, unless that bitmap was recycled and replaced above.
                    result.setPixels(outPixels, 0, outWidth, 0, 0, outWidth, outHeight);
                }
            } else {
                mask.recycle();
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including the one for factors other than 1 to 3, is printed. The method
        // then returns result as it stood when the exception was thrown, which is null if it had
        // not yet been assigned.
        return result;
    }

}
