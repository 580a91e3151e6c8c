/*
 * Share screen for an edited image whose URI string arrives in the ShareBmpPath extra. onCreate
 * loads a preview bitmap into the top thumbnail, sizes the full-screen preview and the status-bar
 * spacer, and wires the home, back and share buttons. It also bumps the stored share-page visit
 * count and may show a rating dialog. Tapping the thumbnail or the full preview calls
 * togglePreview, which either grows the full preview out of the thumbnail spot or shrinks it back
 * through collapsePreview; mExpanded records which state is showing. Each share button decodes the
 * image again from the file path that loadShareBitmap resolves from the URI.
 */
package com.melrabex.backgrounderaser.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.DensityUtil;

import config.ConfigUtils;

import com.melrabex.backgrounderaser.BaseActivity;
import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

import imageutil.PrefHelper;
import imageutil.BitmapLoader;
import imageutil.DeviceLayoutMode;
import imageutil.LayoutHelper;

import rate.RateDialogFragment;
import rate.RateFeedbackDialog;
import rate.RateHelper;
import rate.RateModelImpl;

import share.ShareHelper;

public class ShareActivity extends BaseActivity {
    public static final int MODE_NONE = 0;

    /**
     * Starts at 1080 and is replaced by the display width in onCreate; it is the divisor for
     * thumbScale and the width passed to BitmapLoader.
     */
    public int screenWidth = 1080;

    public LinearLayout pictureShowLayout;
    /**
     * True while the full preview is shown; togglePreview sets it and collapsePreview clears it.
     */
    public boolean mExpanded = false;
    public Uri mPath;
    /**
     * Cleared by the first expanding togglePreview, so the bitmap is reloaded at the real screen
     * width only once.
     */
    public boolean needLoadPhoto = true;
    public ImageView photoView;
    /**
     * Bitmap shown by both previews; togglePreview recycles the first copy before it replaces it.
     */
    public Bitmap shareBitmap;
    /**
     * Thumbnail size in pixels (5 dp converted); at 3x density this is 15, and the scale
     * animations shrink to it and grow from it.
     */
    public int thumbSize;
    public ImageView pictureShow;

    /**
     * Returns the _data column of the first row that matches the URI and selection. It returns
     * null when the resolver gives no cursor or the cursor has no rows. The cursor is closed on
     * every path, including when the query or getColumnIndexOrThrow throws, and the exception is
     * then rethrown; getColumnIndexOrThrow throws if the provider has no _data column.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.close();
                return data;
            } else if (cursor == null) {
                return null;
            } else {
                cursor.close();
                return null;
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        this.pictureShowLayout = findViewById(R.id.picture_show_layout);
        this.pictureShow = findViewById(R.id.picture_show);
        this.photoView = findViewById(R.id.share_top_preview);
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing main screen by closing everything above
        // it, and passes shared=true; this screen then finishes. Any exception from the launch is
        // only printed.
        findViewById(R.id.s_home).setOnClickListener(view -> {
            try {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("shared", true);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        findViewById(R.id.top_preview).setOnClickListener(view -> togglePreview());
        findViewById(R.id.picture_show).setOnClickListener(view -> togglePreview());
        findViewById(R.id.s_back).setOnClickListener(view -> finish());
        findViewById(R.id.share6).setOnClickListener(view -> {
            // The generic share closes an open full preview first; the app-specific buttons below
            // do not.
            if (this.mExpanded) {
                collapsePreview();
            }
            ShareHelper.share(this, null, "share", "", loadShareBitmap());
        });
        // Each app button passes its target package and a fixed hashtag text, while the generic
        // button passes no package and empty text.
        findViewById(R.id.share4).setOnClickListener(view ->
                ShareHelper.share(this, "com.twitter.android", "shareWa", "#BlurPhoto", loadShareBitmap()));
        findViewById(R.id.share1).setOnClickListener(view ->
                ShareHelper.share(this, "com.instagram.android", "shareWa", "#BlurPhoto", loadShareBitmap()));
        findViewById(R.id.share2).setOnClickListener(view ->
                ShareHelper.share(this, "com.facebook.katana", "shareWa", "#BlurPhoto", loadShareBitmap()));
        findViewById(R.id.share3).setOnClickListener(view ->
                ShareHelper.share(this, "com.whatsapp", "shareWa", "#BlurPhoto", loadShareBitmap()));
        LinearLayout titleBar = findViewById(R.id.ll_title_bar);
        titleBar.setVisibility(View.VISIBLE);
        int statusBarHeight = LayoutHelper.getStatusBarHeight(this);
        // The cast requires a ConstraintLayout parent for the spacer on this screen.
        ViewGroup.MarginLayoutParams panelParams = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        panelParams.height = statusBarHeight;
        titleBar.setLayoutParams(panelParams);
        int mode = DeviceLayoutMode.getStatusBarMode();
        if (mode == 1) {
            LayoutHelper.applyStatusBarMiui(this);
        } else if (mode == 2) {
            LayoutHelper.applyStatusBarFlyme(this);
        } else if (mode == 3) {
            LayoutHelper.applyStatusBarAndroidM(this);
        }
        this.mPath = Uri.parse(getIntent().getStringExtra("ShareBmpPath"));
        if (this.mPath == null) {
            finish();
            return;
        }
        // This first load is bounded by screenWidth's initial 1080, because the field only
        // becomes the screen width on the next lines. togglePreview reloads once with the new
        // value.
        this.shareBitmap = BitmapLoader.loadBitmap(this, this.mPath, this.screenWidth);
        this.photoView.setImageBitmap(this.shareBitmap);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        this.screenWidth = screenWidth;
        this.thumbSize = DensityUtil.dp2px(this, 5.0f);
        // The full preview is sized to the whole display, width and height, before it is first
        // shown.
        ViewGroup.MarginLayoutParams previewParams = (LinearLayout.LayoutParams) this.pictureShow.getLayoutParams();
        previewParams.width = screenWidth;
        previewParams.height = screenHeight;
        this.pictureShow.setLayoutParams(previewParams);
        MyApplication myApplication = MyApplication.instance;
        // Reads the stored share-page count, adds one, and saves it back as a string under the
        // RATE_DIALOG preferences.
        PrefHelper.putString(myApplication, "RATE_DIALOG", "rate_sharepage_showtime", String.valueOf(RateHelper.getSharePageShowTime(myApplication) + 1));
        RateDismissListener dismissListener = new RateDismissListener();
        // No rating prompt appears once IS_NEVER_SHOW_RATE_DIALOG is stored as the string "true".
        if (!"true".equals(PrefHelper.getString(this, "RATE_DIALOG", "IS_NEVER_SHOW_RATE_DIALOG"))) {
            // When the config flag is on and shouldShowRate agrees, the rating fragment opens with
            // the no-op dismiss listener.
            if (ConfigUtils.isEnabled(RateHelper.passThrough("100"))) {
                if (RateHelper.shouldShowRate(this)) {
                    RateDialogFragment rateDialogFragment = new RateDialogFragment();
                    rateDialogFragment.dismissListener = dismissListener;
                    rateDialogFragment.showDialog(getSupportFragmentManager());
                }
            } else if (ConfigUtils.isEnabled(RateHelper.passThrough("100")) && RateHelper.shouldShowRate(this)) {
                RateFeedbackDialog rateFeedbackDialog = new RateFeedbackDialog();
                rateFeedbackDialog.dismissListener = dismissListener;
                RateModelImpl rateModelImpl = new RateModelImpl(null);
                rateModelImpl.view = rateFeedbackDialog;
                rateFeedbackDialog.model = rateModelImpl;
                rateFeedbackDialog.showDialog(getSupportFragmentManager());
            }
        }
    }

    /**
     * Resolves mPath to a file-system path and decodes that file at full resolution. Document URIs
     * are handled by authority, other content URIs through their last segment or a _data query,
     * and file URIs through their own path. Any case that sets no path passes a null path to
     * decodeFile.
     */
    public final Bitmap loadShareBitmap() {
        Uri uri = this.mPath;
        Uri contentUri = null;
        String path = null;
        if (uri != null) {
            if (DocumentsContract.isDocumentUri(this, uri)) {
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    // External-storage document ids have the form volume:relative/path; only the
                    // primary volume is mapped, so primary:Pictures/a.png becomes the external
                    // storage root plus /Pictures/a.png, and any other volume leaves path null.
                    if ("primary".equalsIgnoreCase(split[0])) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // Download document ids are numeric, so the id is appended to the public
                    // downloads URI and its _data column is queried.
                    path = queryDataColumn(this,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId)), null, null);
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media document ids have the form type:id; for example, image:42 queries the
                    // images table with _id=42, and video or audio pick their own tables.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    path = queryDataColumn(this, contentUri, "_id=?", new String[]{split[1]});
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // For one specific authority the last path segment is used directly as the path;
                // every other content URI gets a _data query.
                path = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment()
                        : queryDataColumn(this, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
        }
        // Unlike the screen-width loads in onCreate and togglePreview, this decode is not bounded,
        // so each share button gets a full-size bitmap.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Shrinks pictureShow toward the thumbnail spot, then hides it and pictureShowLayout when the animation ends.
     * With thumbSize 15 and screenWidth 1080 the scale ends at about 0.014.
     */
    public final void collapsePreview() {
        float thumbScale = this.thumbSize * 1.0f / this.screenWidth;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, thumbScale, 1.0f, thumbScale);
        scaleAnimation.setDuration(500);
        // When screenWidth equals DensityUtil.getScreenWidth, marginX is 0. On a 1080-wide screen targetX is then
        // 540, and the x target is 540 − 7 = 533.
        float marginX = (DensityUtil.getScreenWidth(this) - this.screenWidth) / 2.0f;
        // The vertical offset subtracts screenWidth from the display height; with a height of 1920
        // and a width of 1080, marginY is 420.
        float marginY = (getResources().getDisplayMetrics().heightPixels - this.screenWidth) / 2.0f;
        float targetX = DensityUtil.getScreenWidth(this) / 2 - marginX;
        // The display height is divided by 5 with integer division and then converted from dp to
        // pixels: 1920 / 5 = 384 dp, which is 1152 px at 3x density, and 1152 - 420 gives a
        // targetY of 732.
        float targetY = DensityUtil.dp2px(this, getWindowManager().getDefaultDisplay().getHeight() / 5) - marginY;
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, targetX - this.thumbSize / 2, 0.0f, targetY);
        translateAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ShareActivity.this.pictureShow.setVisibility(View.GONE);
                ShareActivity.this.pictureShowLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // With fillAfter false the shrunk state is dropped when the animation ends, so the hidden
        // view is back at full size for the next toggle.
        animationSet.setFillAfter(false);
        this.pictureShow.startAnimation(animationSet);
        // mExpanded is cleared as soon as the animation starts, so a tap during the shrink takes
        // the expand path.
        this.mExpanded = false;
    }

    /**
     * Collapses when the full preview is open. Otherwise, on first use it reloads the bitmap at
     * screen width, then animates the full preview from the thumbnail offset back to its own
     * place, reversing the collapse translation.
     */
    public final void togglePreview() {
        if (this.mExpanded) {
            collapsePreview();
            return;
        }
        if (this.needLoadPhoto) {
            this.needLoadPhoto = false;
            // The old bitmap is detached from photoView before it is recycled, so the view never
            // draws a recycled bitmap.
            if (!(this.shareBitmap == null || this.shareBitmap.isRecycled())) {
                this.photoView.setImageBitmap(null);
                this.shareBitmap.recycle();
            }
            this.shareBitmap = BitmapLoader.loadBitmap(this, this.mPath, this.screenWidth);
            this.photoView.setImageBitmap(this.shareBitmap);
            // Both previews now share the reloaded bitmap, and the old one is no longer
            // referenced.
            this.pictureShow.setImageBitmap(this.shareBitmap);
        }
        float thumbScale = this.thumbSize * 1.0f / this.screenWidth;
        ScaleAnimation scaleAnimation = new ScaleAnimation(thumbScale, 1.0f, thumbScale, thumbScale);
        scaleAnimation.setDuration(500);
        float marginX = (DensityUtil.getScreenWidth(this) - this.screenWidth) / 2.0f;
        float marginY = (getResources().getDisplayMetrics().heightPixels - this.screenWidth) / 2.0f;
        float targetX = DensityUtil.getScreenWidth(this) / 2 - marginX;
        float targetY = DensityUtil.dp2px(this, getWindowManager().getDefaultDisplay().getHeight() / 5) - marginY;
        TranslateAnimation translateAnimation = new TranslateAnimation(targetX - this.thumbSize / 2, 0.0f, targetY, 0.0f);
        translateAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // fillAfter true keeps the animation's end state once it finishes.
        animationSet.setFillAfter(true);
        this.pictureShow.startAnimation(animationSet);
        // Both views become visible in the same step in which the animation starts.
        this.pictureShow.setVisibility(View.VISIBLE);
        this.pictureShowLayout.setVisibility(View.VISIBLE);
        this.mExpanded = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
