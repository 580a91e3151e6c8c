/*
 * Runs the home screen: it plays a looping intro video, bounces an icon, counts visits for the
 * rate dialog and fetches material data in the background. The editor and import buttons, and a
 * tap on the video, go through requestPermission, which may set permissionGranted and installs a
 * callback on the shared PermissionHelper. The target screen then opens at once, or opens later
 * when onRequestPermissionsResult calls that callback with the helper's stored request code.
 * cacheDripMaterial posts an encrypted request whose response OkGo caches under
 * drip_material_cache, and loadCachedManagerBean later reads that entry back into a MyManagerBean.
 */
package com.melrabex.backgrounderaser.core.ui.screen.home;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melrabex.backgrounderaser.BackgroundEraserApp;
import com.melrabex.backgrounderaser.PermissionHelper;
import com.melrabex.backgrounderaser.PermissionRationaleListener;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.ApiConfig;
import com.melrabex.backgrounderaser.pkg0.AppInitializer;
import com.melrabex.backgrounderaser.common.BaseActivity;
import com.melrabex.backgrounderaser.ui.effect.Logger;
import com.melrabex.backgrounderaser.pkg0.pkg2.Analytics;
import imageutil.RsaEncryptor;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;
import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;

import java.util.List;

import imageutil.PrefHelper;
import rate.RateHelper;
import com.flurry.android.FlurryAgent;

public class MainActivity extends BaseActivity {
    @BindView(R.id.id_hs_gfhpInfqtl)
    public View backDialog;

    @BindView(R.id.id_hs_rfns_ru9_anjb)
    public VideoView main_mp4_view;

    @BindView(R.id.id_hs_rfns_sjb_nhts)
    ImageView main_new_icon;

    @BindView(R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb)
    TextView tipDialogContentTextView;
    public static String mainTag = "main";


    public String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /** The media permission that Android 13 and later grant in place of the storage ones. */
    public String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
    /**
     * 4097 and 4098 must differ, because the permission callback compares against them to tell the
     * editor path from the import path.
     */
    private static int requestCodeToEditor = 4097;
    private static int requestCodeToImport = 4098;
    private boolean permissionGranted = false;
    private PermissionHelper permissionHelper;
    /** Runs the icon's bounce; onDestroy drops what it still holds. */
    private Handler handler;


    /**
     * Import path. When permissionGranted is already set, SelectionMaterialActivity opens at once.
     * Otherwise it waits for the callback fired from onRequestPermissionsResult.
     */
    @OnClick
    public void mainButton1Click() {
        permissionHelper.requestPermissions(storagePermissions, requestCodeToImport);
        requestPermission(requestCodeToImport);
        // requestPermission has just had a chance to set the flag, so a user who already holds
        // both storage permissions reaches SelectionMaterialActivity without waiting for a result
        // callback.
        if (permissionGranted) {
            openImportActivity();
        } else {
            // In this case the screen opens only if onRequestPermissionsResult later sees every
            // result granted and calls the callback installed in requestPermission.
            permissionHelper.finishRequest();
        }
    }

    /**
     * Sets permissionGranted when hasAllPermissions() is true. Nothing in this class clears the flag,
     * so later clicks skip straight to the target screen.
     */
    private void requestPermission(int requestCode) {
        permissionHelper.requestPermissions(storagePermissions, requestCode);
        if (permissionHelper.hasAllPermissions()) {
            permissionGranted = true;
        }

        // The callback is replaced on every call. Its requestCode parameter shadows this method's
        // own, so the branch uses the code passed back from onRequestPermissionsResult, which is
        // permissionHelper.requestCode.
        permissionHelper.callback = new PermissionHelper.PermissionCallback() {
            @Override
            public final void onPermissionResult(int requestCode) {
                if (requestCode == requestCodeToEditor) {
                    openEditorActivity();
                } else if (requestCode == requestCodeToImport) {
                    openImportActivity();
                }
            }
        };
    }

    private void openImportActivity() {
        Intent intent = new Intent(activityContext, SelectionMaterialActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onBackDialogOkBtnClicked() {
        // onBackPressed is the only place that sets this tag, so OK finishes the activity only
        // after a back press has opened the dialog.
        if ("showBackNativeAd".equals(backDialog.getTag().toString())) {//退出询问对话框
            finish();
        }
    }

    /**
     * Builds a three-field JSON request (statue 2, the package string and an empty county_code),
     * RSA-encrypts it with the embedded key string and posts it as the data form parameter to
     * ApiConfig.MaterialApiUrl. With FIRST_CACHE_THEN_REQUEST and a cache time of 86400000 ms,
     * which is 24 hours, OkGo stores the response under drip_material_cache for
     * loadCachedManagerBean. Each try block catches Exception, so an encryption or request-setup
     * failure is printed, not thrown to onCreate or to the cache reader.
     */
    private static void cacheDripMaterial(final Context context) {
        JSONObject dripMaterialObject = new JSONObject();
        dripMaterialObject.put("statue", "2");
        dripMaterialObject.put("package", "com.example.app");
        dripMaterialObject.put("county_code", "");
        try {
            String encryptStr = RsaEncryptor.encryptRsa(dripMaterialObject.toString(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy48p6N+rzz26tGHOQ645\nsRbonoEcMRtUX8OYWEa2iCvo5yqFTsQ7/2s5qJReiLA3Lq3U/pj7ghm6KCofJRT4\nu+hdxEmg8uzOdsQch6XJTwsQZimDo4T9e9Eye5uP8wtL7CgolvWvSwkfWywSip58\nPgz4EEFry1ZLMNizc2tD4cbhrbjT0B41+7hEGoNEf/VjyyNIyF6GqMllZ0hQA9PC\negreqTl3BoGDXP3fb/dlqwoSne3zvTyeB+AZ8Mt2rHALYje1VEQfHFZGDBgdwHjo\nktco/LnJPdJxSrUz51OMlTtfpSJKTBpiMT+c0sZU8/KauC4zRgnjBgzkt6AIbNuD\n7QIDAQAB");
            // Only the ciphertext is logged here. The request below encrypts the same JSON again
            // with its own call.
            Logger.debug("com.melrabex.backgrounderaser.pkg0.pkg2.Class_hs_WxfZynqx" + encryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The response body is not parsed here. The callbacks only log, and the cached body is
            // read later by loadCachedManagerBean.
            com.lzy.okgo.OkGo.post(ApiConfig.MaterialApiUrl).tag(context).cacheMode(com.lzy.okgo.cache.CacheMode.FIRST_CACHE_THEN_REQUEST).cacheTime(86400000L).cacheKey("drip_material_cache").params("data", RsaEncryptor.encryptRsa(dripMaterialObject.toString(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy48p6N+rzz26tGHOQ645\nsRbonoEcMRtUX8OYWEa2iCvo5yqFTsQ7/2s5qJReiLA3Lq3U/pj7ghm6KCofJRT4\nu+hdxEmg8uzOdsQch6XJTwsQZimDo4T9e9Eye5uP8wtL7CgolvWvSwkfWywSip58\nPgz4EEFry1ZLMNizc2tD4cbhrbjT0B41+7hEGoNEf/VjyyNIyF6GqMllZ0hQA9PC\negreqTl3BoGDXP3fb/dlqwoSne3zvTyeB+AZ8Mt2rHALYje1VEQfHFZGDBgdwHjo\nktco/LnJPdJxSrUz51OMlTtfpSJKTBpiMT+c0sZU8/KauC4zRgnjBgzkt6AIbNuD\n7QIDAQAB")).execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public final void onSuccess() {
                    Logger.debug("Test", "OnlineSticker requestOnlineData onSuccess !");
                }

                @Override
                public final void onCacheSuccess() {
                    Logger.debug("Test", "OnlineSticker requestOnlineData onCacheSuccess !");
                }

                @Override
                public final void onError(com.lzy.okgo.model.Response<String> response) {
                    // rawResponse can be null, so its message is read only when it exists, and
                    // null is logged otherwise.
                    Logger.info("Test", "OnlineSticker requestOnlineData onError:" + (response.rawResponse == null ? null : response.rawResponse.message()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_fhynanyd_rfns);
        // The layout must be set first, because bind looks up every bound id in it and fails if
        // one is absent.
        ButterKnife.bind(this);
        // Sets the window's pixel format to translucent before the video starts.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        AppInitializer.init(this);

        // Created before any click can arrive. Every click handler and onRequestPermissionsResult
        // share this one helper and its callback.
        permissionHelper = new PermissionHelper(this);

        // raw video resource addressed by its numeric id
        String videoFile = "android.resource://" + this.getPackageName() + "/2131558400";
        main_mp4_view.setVideoURI(Uri.parse(videoFile));
        MediaController mediaController = new MediaController(this);
        // The controller is attached but hidden, so the video plays with no visible playback
        // controls.
        mediaController.setVisibility(View.GONE);
        mediaController.setAnchorView(main_mp4_view);
        main_mp4_view.setMediaController(mediaController);
        main_mp4_view.start();
        main_mp4_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                    @Override
                    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        // The view keeps its background until the first frame is on screen, and
                        // only then is the background cleared.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            MainActivity.this.main_mp4_view.setBackgroundColor(Color.TRANSPARENT);
                        }
                        // Returning true marks every info event as handled, not only the
                        // rendering-start one.
                        return true;
                    }
                });
                mp.start();
                // Looping keeps the clip replaying for as long as the player runs.
                mp.setLooping(true);
            }
        });
        // Touching the video acts like the editor button. Returning false lets the event continue.
        main_mp4_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Only the lift of the finger counts, so one tap opens one picker.
                if (event.getAction() == MotionEvent.ACTION_UP) MainActivity.this.mainButtonClick();
                return false;
            }

        });
        // Runs on every creation. OkGo may answer from its cache first and then refresh that entry
        // from the network.
        cacheDripMaterial(this);

        //弹跳动效
        handler = new Handler();
        // The runnable reposts itself, so the bounce repeats every 1000 ms after a 100 ms start,
        // until onDestroy. Each run moves the icon 0 → 35 px → 0 in one second.
        handler.postDelayed(new Runnable() {
            public void run() {
                // The icon is looked up again on each run instead of using main_new_icon, but both
                // refer to the same view id.
                ImageView newIcon = findViewById(R.id.id_hs_rfns_sjb_nhts);
                ObjectAnimator anim = ObjectAnimator.ofFloat(newIcon, "translationY", 0f, 35f, 0f);
                anim.setDuration(1000);
                anim.start();
                handler.postDelayed(this, 1000);
            }
        }, 100);

        // InApp is logged once per creation, while onResume logs pHome each time the screen comes
        // to the front.
        FlurryAgent.logEvent("InApp");
        Analytics.reportEvent("inapp");
        // The rate dialog's "INAPP" counter: one more visit to the app.
        PrefHelper.putString(this, "RATE_DIALOG", "INAPP", String.valueOf(RateHelper.getInappCount(this) + 1));
    }


    @OnClick
    public void mainButtonClick() {
        // Follows the same flow as mainButton1Click but passes requestCodeToEditor, so a granted
        // result opens SinglePicChoseActivity instead.
        permissionHelper.requestPermissions(storagePermissions, requestCodeToEditor);
        requestPermission(requestCodeToEditor);
        if (permissionGranted) {
            openEditorActivity();
        } else {
            permissionHelper.finishRequest();
        }
    }

    @OnClick
    public void mainSettingClick() {
    }


    /**
     * The outer branch runs whenever the target SDK is Marshmallow or later. On older targets it
     * runs only if hasPermissions reports the permissions held. When the outer check fails,
     * control falls through to the denial toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The incoming requestCode is not used. The callback receives permissionHelper.requestCode.
        if (PermissionHelper.getTargetSdkVersion(permissionHelper.activity) >= Build.VERSION_CODES.M || PermissionHelper.hasPermissions(permissionHelper.activity, permissionHelper.permissions)) {
            // An empty result array counts as not granted.
            boolean allGranted = false;
            if (grantResults.length != 0) {
                allGranted = true;
                // Worked case: for results [GRANTED, DENIED], allGranted starts true, the second
                // entry flips it to false and the loop stops there.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
            }
            if (allGranted) {
                if (permissionHelper.callback != null) {
                    permissionHelper.callback.onPermissionResult(permissionHelper.requestCode);
                }
                return;
            }
            // When no rationale is due, the dialog's OK button hands off to
            // PermissionRationaleListener, and Cancel only closes the dialog, so no toast is shown
            // on this path.
            if (!PermissionHelper.shouldShowRationale(permissionHelper.activity, permissionHelper.permissions)) {
                Activity activity = permissionHelper.activity;
                PermissionRationaleListener listener = new PermissionRationaleListener(permissionHelper, activity);
                new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.cn_hs_ujwrnxxnts_sjajw_fxpflfns))
                        .setPositiveButton("OK", listener).setNegativeButton("Cancel", null).show();
                return;
            }
        }
        // Reached when a rationale should be shown, or when the outer check fails.
        Toast.makeText(permissionHelper.activity, R.string.cn_hs_ujwrnxxnts_ijsnji, Toast.LENGTH_SHORT).show();
    }


    @OnClick
    public void onBackDialogCancelBtnClicked() {
        // Hides the exit dialog but leaves its tag set.
        backDialog.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        FlurryAgent.logEvent("pHome");
        Analytics.reportEvent("pHome");
    }


    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, which stops the self-reposting
        // bounce.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void openEditorActivity() {
        Intent intent = new Intent(activityContext, SinglePicChoseActivity.class);
        // The extra carries 4097 under from_there. The import path sends no extra.
        intent.putExtra("from_there", requestCodeToEditor);
        startActivity(intent);
    }


    /**
     * Scans every OkGo cache entry for the key written by cacheDripMaterial and decodes the match
     * into a MyManagerBean. Returns null when no entry matches, when the status is not 200, or
     * when parsing fails.
     */
    public static MyManagerBean loadCachedManagerBean() {
        MyManagerBean share = null;
        com.lzy.okgo.db.BaseDao cache = com.lzy.okgo.db.CacheManager.getInstance();
        List<com.lzy.okgo.cache.CacheEntity> dripMaterialCache = cache.query(null, null);
        com.lzy.okgo.cache.CacheEntity myCache;
        if (dripMaterialCache.size() > 0) {
            for (int i = 0; i < dripMaterialCache.size(); i++) {
                myCache = dripMaterialCache.get(i);
                if ("drip_material_cache".equals(myCache.key)) {
                    try {
                        String responseStr = (String) dripMaterialCache.get(i).data;
                        Logger.info("onSuccess: " + responseStr);
                        JSONObject data = JSONObject.parseObject(responseStr);
                        // getIntValue yields 0 for a missing status, so such a body is skipped
                        // like any other non-200 body.
                        int status = data.getIntValue("status");
                        if (200 == status) {
                            String response = data.getString("data");
                            // the payload carries a five-character prefix before the Base64 data
                            String responseResult = response.substring(5, response.length());
                            // Example: a data string of 12 characters keeps indexes 5 to 11, seven
                            // characters, for decoding. A string shorter than five characters
                            // throws and lands in the catch.
                            byte[] decoded = Base64.decode(responseResult.getBytes(), Base64.DEFAULT);
                            String dataSource = new String(decoded);
                            // The bean is built by serializing a fresh object that holds status,
                            // server_time and the decoded array as data, then letting fastjson map
                            // it onto MyManagerBean.
                            JSONObject baseData = new JSONObject();
                            baseData.put("status", data.getIntValue("status"));
                            baseData.put("server_time", data.getIntValue("server_time"));
                            JSONArray dataArray = JSONArray.parseArray(dataSource);
                            baseData.put("data", dataArray);
                            share = JSONObject.parseObject(baseData.toJSONString(), MyManagerBean.class);
                        }
                    } catch (Exception e) {
                        // A parse or decode failure starts a new request with the application
                        // context, and share stays null for this call.
                        cacheDripMaterial(BackgroundEraserApp.getAppContext());
                    }
                }
            }
        }
        if (!(share == null || share.getData() == null)) {
            // Example: names [A, Blend, Blend, B] remove index 1, step back, remove the new index
            // 1 and end as [A, B].
            for (int i = 0; i < share.getData().size(); i++) {
                if ("Blend".equals(share.getData().get(i).getName())) {
                    share.getData().remove(i);
                    // The next entry has moved into this index.
                    i--;
                }
            }
        }
        return share;
    }


    public void onBackPressed() {
        // Back toggles the exit dialog, so a second back press hides it instead of leaving the
        // screen.
        if (backDialog.getVisibility() == View.VISIBLE) {
            backDialog.setVisibility(View.GONE);
        } else {
            backDialog.setVisibility(View.VISIBLE);
            backDialog.setTag("showBackNativeAd");
            tipDialogContentTextView.setText(getString(R.string.cn_hs_gfhp_rjxxflj_xfaj));
        }
    }


}
