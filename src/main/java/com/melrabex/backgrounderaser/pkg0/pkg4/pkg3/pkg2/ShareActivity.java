/*
 * Previews a saved image given as a URI string in the "ShareBmpPath" extra and shares it to named
 * apps or through a share call with no package name. onCreate loads a preview bitmap, sizes the
 * large preview view to the full display and prepares sharing. Each share button decodes the image
 * again from the file path that getPathFromUri resolves. previewShown and needsReload carry the
 * preview state between taps. onPreviewClick and hidePreview run mirror-image scale-and-move
 * animations on shareBitmapView.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrabex.backgrounderaser.BackgroundEraserApp;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.pkg0.AppInitializer;
import com.melrabex.backgrounderaser.common.BaseActivity;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

import imageutil.BitmapLoader;
import imageutil.DeviceLayoutMode;
import imageutil.LayoutHelper;

import share.ShareHelper;

import util.DensityUtil;
import com.flurry.android.FlurryAgent;

public class ShareActivity extends BaseActivity {
    /**
     * Static, so one value is shared by all instances; onCreate passes it to
     * ShareHelper.prepareShare.
     */
    public static String shareTarget = "share";

    @BindView(R.id.id_hs_unhyzwj_xmtb)
    ImageView shareBitmapView;
    @BindView(R.id.id_hs_unhyzwj_xmtb_qfdtzy)
    LinearLayout shareBottomLayout;
    @BindView(R.id.id_hs_xmfwj_ytu_uwjanjb)
    ImageView previewImageView;
    /**
     * Set in onCreate to 5 dp in pixels; it is the thumbnail size the preview grows from and
     * shrinks back to.
     */
    int thumbSize;
    boolean previewShown = false;
    /**
     * The 1080 default is what the first loadBitmap call in onCreate uses, because the real
     * display width is stored only after that call.
     */
    int screenWidth = 1080;
    /**
     * Makes the first preview open reload the bitmap once, this time at the real screen width.
     */
    boolean needsReload = true;
    private Bitmap previewBitmap;
    private Uri imageUri;

    /**
     * Each named-app share decodes a fresh bitmap from disk on the tap.
     */
    @OnClick
    void onShare1Click() {
        ShareHelper.share(this, "com.instagram.android", "shareWa", "#BlurPhoto", loadShareBitmap());
    }

    @OnClick
    void onShare4Click() {
        ShareHelper.share(this, "com.twitter.android", "shareWa", "#BlurPhoto", loadShareBitmap());
    }

    @OnClick
    void onBackClick() {
        finish();
    }

    /**
     * Reverses onPreviewClick: the view shrinks from full size to thumbnail scale while moving to
     * the thumbnail offset, and the view and bottom bar are hidden when the animation ends. With
     * fillAfter false, the view returns to its layout state before it is hidden.
     */
    private void hidePreview() {
        // Example: 5 dp at density 3 gives thumbSize 15, and 15 / 1080 gives a scale of about
        // 0.0139. The four-argument ScaleAnimation pivots on the view's top-left corner.
        float scaleFrom = thumbSize * 1.0f / screenWidth;
        float scaleTo = 1.0f;
        Animation scaleAnimation = new ScaleAnimation(
                scaleTo, scaleFrom,
                scaleTo, scaleFrom);
        scaleAnimation.setDuration(500);
        // The offset between the screen and a screenWidth square. On a 1080x2340 screen with
        // screenWidth 1080, baseX is 0 and baseY is 630.
        float baseX = (DensityUtil.getScreenWidth(this) - screenWidth) / 2.0f;
        float baseY = (DensityUtil.getScreenHeight(this) - screenWidth) / 2.0f;

        // The X term uses integer division: 1080/2 - 15/2 - 0 gives 533. For Y, a display height
        // of 2340 gives 468, which dp2px turns into 1404 px at density 3, and 1404 - 630 gives
        // 774.
        float newPosX = DensityUtil.getScreenWidth(this) / 2 - thumbSize / 2 - baseX;
        float newPosY = (DensityUtil.dp2px(this, getWindowManager().getDefaultDisplay().getHeight() / 5)) - baseY;
        Animation translateAnimation = new TranslateAnimation(
                0, newPosX,
                0, newPosY);
        translateAnimation.setDuration(500);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shareBitmapView.setVisibility(View.GONE);
                shareBottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(false);
        shareBitmapView.startAnimation(animationSet);
        // The flag is cleared at once, not when the animation ends, so a tap during the animation
        // is treated as an open.
        previewShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_qng_ghu_xmfwj_fhynanyd);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            View root = findViewById(R.id.id_hs_qq_ynyqj_gfw);
            root.setBackgroundColor(Color.BLACK);
        }
        LayoutHelper.fitStatusBar(this, findViewById(R.id.id_hs_qq_ynyqj_gfw));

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
            default:
                break;
        }
        // The extra is used as a URI both for the preview bitmap and, on share, to resolve a file
        // path.
        String path = getIntent().getStringExtra("ShareBmpPath");
        if (Uri.parse(path) == null) {
            finish();
            return;
        }
        imageUri = Uri.parse(path);

        // screenWidth is still 1080 at this point.
        previewBitmap = BitmapLoader.loadBitmap(this, imageUri, screenWidth);
        previewImageView.setImageBitmap(previewBitmap);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // From here on, screenWidth is the real display width, used by the animations and by the
        // reload in onPreviewClick.
        screenWidth = width;
        thumbSize = DensityUtil.dp2px(this, 5.0f);

        // The cast requires the preview view's parent to be a LinearLayout; the view is sized to
        // the whole display.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shareBitmapView.getLayoutParams();
        params.width = width;
        params.height = height;

        shareBitmapView.setLayoutParams(params);

        AppInitializer.init(BackgroundEraserApp.getAppContext());


        // The completion callback is empty.
        ShareHelper.prepareShare(shareTarget, this, new ShareCallbacks.Callback() {
            @Override
            public void onComplete() {
            }
        });
        FlurryAgent.logEvent("pShare");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getPathFromUri(Activity context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String path = null;
        Uri uri = null;
        String[] wholeID;
        String id;
        // Document URIs are checked only from KitKat on; older versions go straight to the scheme
        // checks.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (DocumentsContract.isDocumentUri(context, contentUri))) {
            if ("com.android.externalstorage.documents".equals(contentUri.getAuthority())) {
                wholeID = DocumentsContract.getDocumentId(contentUri).split(":");
                if ("primary".equalsIgnoreCase(wholeID[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + wholeID[1];
                    return path;
                }
            } else if ("com.android.providers.downloads.documents"
                    .equals(contentUri.getAuthority())) {
                // The downloads document id is parsed as a long, so a non-numeric id makes
                // Long.valueOf throw NumberFormatException.
                String documentId = DocumentsContract.getDocumentId(contentUri);
                path = getDataColumn(
                        context,
                        ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(documentId).longValue()), null, null);

                return path;
            } else if ("com.android.providers.media.documents".equals(contentUri.getAuthority())) {
                id = DocumentsContract.getDocumentId(contentUri);
                String[] contentUriSplit = id.split(":");
                String type = contentUriSplit[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                path = getDataColumn(context, uri, "_id=?", new String[]{contentUriSplit[1]});
                return path;
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            id = "com.google.android.apps.photos.content";
            if (id.equals(contentUri.getAuthority())) {
                path = contentUri.getLastPathSegment();
            } else {
                path = getDataColumn(context, contentUri, null, null);
            }
            return path;
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            path = contentUri.getPath();
            return path;
        }
        return null;
    }

    @OnClick
    void onShare2Click() {
        ShareHelper.share(this, "com.facebook.katana", "shareWa", "#BlurPhoto", loadShareBitmap());
    }

    @OnClick
    void onShare6Click() {
        // Closes an open preview before sharing with no target package and empty text.
        if (previewShown) {
            hidePreview();
        }
        ShareHelper.share(this, null, "share", "", loadShareBitmap());
    }

    /**
     * CLEAR_TOP returns to a MainActivity already in the task and removes the screens above it;
     * the "shared" extra tells it where the user came from. Any exception is printed, and this
     * screen stays open.
     */
    @OnClick
    public void onHomeClick() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("shared", true);
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Toggles the preview: a tap while it is shown hides it, and a tap otherwise opens it.
     */
    @OnClick
    void onPreviewClick() {
        if (previewShown) {
            hidePreview();
            return;
        }
        if (needsReload) {
            needsReload = false;
            // The bitmap is detached from the ImageView before recycle, so the view never draws a
            // recycled bitmap.
            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                previewImageView.setImageBitmap(null);
                previewBitmap.recycle();
            }
            previewBitmap = BitmapLoader.loadBitmap(this, imageUri, screenWidth);
            previewImageView.setImageBitmap(previewBitmap);
            shareBitmapView.setImageBitmap(previewBitmap);
        }

        // Mirror of hidePreview: the view starts at thumbnail scale and offset and ends at full
        // size at its layout position. fillAfter keeps that final state.
        float scaleFrom = thumbSize * 1.0f / screenWidth;
        float scaleTo = 1.0f;
        Animation scaleAnimation = new ScaleAnimation(
                scaleFrom, scaleTo,
                scaleFrom, scaleTo);
        scaleAnimation.setDuration(500);
        float baseX = (DensityUtil.getScreenWidth(this) - screenWidth) / 2.0f;
        float baseY = (DensityUtil.getScreenHeight(this) - screenWidth) / 2.0f;

        float newPosX = DensityUtil.getScreenWidth(this) / 2 - thumbSize / 2 - baseX;
        float newPosY = (DensityUtil.dp2px(this, getWindowManager().getDefaultDisplay().getHeight() / 5)) - baseY;
        Animation translateAnimation = new TranslateAnimation(
                newPosX, 0,
                newPosY, 0);
        translateAnimation.setDuration(500);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        shareBitmapView.startAnimation(animationSet);

        // The view and bottom bar are made visible right after the animation starts, so they
        // appear at the thumbnail state.
        shareBitmapView.setVisibility(View.VISIBLE);
        shareBottomLayout.setVisibility(View.VISIBLE);

        previewShown = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Queries only the _data column and returns the first row's value. It returns null when the
     * cursor is null or empty, and getColumnIndexOrThrow throws if the column is missing. The
     * finally block closes the cursor on every path, including a throw.
     */
    private static String getDataColumn(Context context, Uri uri,
                                        String selection, String[] selectionArgs) {

        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                int index = cursor.getColumnIndexOrThrow(column);
                String data = cursor.getString(index);
                return data;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @OnClick
    void onShare3Click() {
        ShareHelper.share(this, "com.whatsapp", "shareWa", "#BlurPhoto", loadShareBitmap());
    }

    /**
     * Decoded at full size from the resolved path on every call; nothing is cached between shares.
     */
    private Bitmap loadShareBitmap() {
        return BitmapFactory.decodeFile(getPathFromUri(this, imageUri));
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
