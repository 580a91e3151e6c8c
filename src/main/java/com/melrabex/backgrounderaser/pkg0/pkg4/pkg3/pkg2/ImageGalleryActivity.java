/*
 * Shows the device's images one folder at a time in a grid and passes the picked one on. onCreate
 * sets up the views and starts ImageScanTask on a separate thread, which fills folderImages and
 * then messages GalleryHandler. The handler turns that map into FolderInfo entries, picks the
 * folder shown first and gives the entries to the folder popup. FolderSelectListener later swaps
 * the shown folder, and folder-grid taps and returned results in onActivityResult end in
 * enterEditActivity. folderImages and scanning are written on the scan thread and read by the
 * handler after its message arrives.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.common.BaseActivity;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.ImageGridAdapter;
import app.material.MaterialItem;
import helper.BaseWeakHandler;
import imageutil.DeviceLayoutMode;
import imageutil.FileNames;
import imageutil.LayoutHelper;
import model.FolderInfo;
import model.ImageItem;
import popup.FolderPopupHelper;
import com.flurry.android.FlurryAgent;

/**
 * Lists device images grouped by parent folder and hands the chosen path on. The from_there extra
 * decides where it goes: 4097 opens EraserActivity, 4098 opens BgBlurActivity with the effect
 * bundle, and 4099 returns the path to the caller with result code 20.
 */
public class ImageGalleryActivity extends BaseActivity {
    /**
     * Intent key of the Bundle that wraps the effect; the effect sits inside it under
     * EXTRA_EFFECT_RES, both when read in onCreate and when passed on for 4098.
     */
    public static String EXTRA_EFFECT_BUILD = "intent_effect_build";
    public static String EXTRA_EFFECT_RES   = "intent_effect_res";
    /**
     * Built in onCreate before the scan thread starts, so ImageScanTask finds it; it also carries
     * the delayed hand-offs posted from onActivityResult.
     */
    GalleryHandler               handler;
    /**
     * Images of the folder now in the grid, handed to imageAdapter; cleared before each refill in
     * FolderSelectListener.
     */
    List<ImageItem>              imageItems;
    /**
     * Read by request 1 in onActivityResult; request 2 overwrites it with the returned URI string.
     */
    String                       selectedPath;
    /**
     * Routing code from the from_there extra, checked in enterEditActivity.
     */
    int fromWhere;
    @BindView(R.id.id_hs_qq_ynyqj_gfw_unh)
    LinearLayout statusBarSpacer;
    @BindView(R.id.id_hs_gfw_na_gfhp)
    ImageView backButton;
    @BindView(R.id.id_hs_gfw_na_itbs)
    ImageView folderArrow;
    @BindView(R.id.id_hs_gfw_ya_ynyqj)
    TextView folderTitle;
    @BindView(R.id.id_hs_xnslqj_hmtxj_wjhdhqjw)
    RecyclerView folderList;
    @BindView(R.id.id_hs_xnslqj_hmtxj_lwni)
    GridView imageGrid;
    @BindView(R.id.id_hs_xnslqj_hmtxj_lwni_ijrt)
    GridView folderGrid;
    @BindView(R.id.id_hs_xnslqj_hmtxj_utu_fshmtw)
    TextView pickerButton;//选择文件夹
    @BindView(R.id.id_hs_uwtruyYjcyAnjb)
    TextView headerTitle;
    /**
     * Maps a parent folder's absolute path to its images, newest first, since ImageScanTask adds
     * them in date_modified DESC order.
     */
    HashMap<String, List<ImageItem>> folderImages;//图片文件夹
    ImageGridAdapter                imageAdapter;
    /**
     * Checked before starting a scan so that a live scan thread is not started again.
     */
    private Thread               loaderThread;
    /**
     * Set true just before the scan thread starts; ImageScanTask does nothing while it is false
     * and sets it false when done.
     */
    boolean                      scanning = false;
    FolderPopupHelper         folderPicker;
    MaterialItem effect;
    /**
     * Indexed by folder-grid position in FolderGridClickListener; it starts empty.
     */
    List<String>                 localPaths    = new ArrayList<>();
    /**
     * From the EffectTabType extra, default 0, and passed on to BgBlurActivity for 4098.
     */
    int                          effectTabType = 0;
    /**
     * One FolderInfo per folder with at least one image, built by GalleryHandler and handed to
     * folderPicker.
     */
    private List<FolderInfo>                folders;


    /**
     * Time of the last accepted hand-off; starting at 0 lets the first call in enterEditActivity
     * pass.
     */
    long lastClickTime= 0 ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_fhynanyd_xnslqj_unh_hmtxj);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Opaque black, applied to the spacer only below API 23.
            this.statusBarSpacer.setBackgroundColor(Color.BLACK);
        }
        // From KitKat on, the spacer is shown and sized to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.statusBarSpacer.setVisibility(View.VISIBLE);
            int statusBarHeight = LayoutHelper.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.statusBarSpacer.getLayoutParams();
            layoutParams.height = statusBarHeight;
            this.statusBarSpacer.setLayoutParams(layoutParams);
        }
        // Modes 1 to 3 each apply their own status bar helper, mode 4 changes nothing, and any
        // other value paints the spacer a fixed color instead.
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
                this.statusBarSpacer.setBackgroundColor(Color.parseColor("#ff00ff"));
                break;
        }
        // A missing extra falls back to 4097, the EraserActivity path.
        fromWhere = getIntent().getIntExtra("from_there",
                4097);
        effectTabType = getIntent().getIntExtra("EffectTabType", 0);
        Bundle bundleExtra = getIntent().getBundleExtra(EXTRA_EFFECT_BUILD);
        // Without the bundle, effect stays null, and null is what gets forwarded to BgBlurActivity
        // for 4098.
        if (bundleExtra != null) {
            this.effect = (MaterialItem) bundleExtra.getSerializable(EXTRA_EFFECT_RES);
        }
        // The popup and its FolderSelectListener are set up before the scan starts, so
        // GalleryHandler can give it folders as soon as the scan ends.
        folderPicker = new FolderPopupHelper(activityContext);
        folderPicker.init();
        folderArrow.setVisibility(View.VISIBLE);
        folderPicker.callback=new FolderSelectListener(this);

        folderImages = new HashMap<>();
        imageItems = new ArrayList<>();
        folders = new ArrayList<>();
        this.handler = new GalleryHandler(this);
        this.imageAdapter = new ImageGridAdapter(activityContext);
        this.imageGrid.setAdapter(this.imageAdapter);
        this.folderImages.clear();
        this.folders.clear();
        this.imageItems.clear();
        // Must be true before the thread starts; ImageScanTask returns at once, without sending a
        // message, if it reads false.
        this.scanning = true;
        // A scan thread that is still running is left alone rather than started twice.
        if (this.loaderThread == null || !this.loaderThread.isAlive()) {
            this.loaderThread = new Thread(new ImageScanTask(this));
            this.loaderThread.start();
        }
        // The scroll listener flips imageAdapter.multiSelect while the grid moves.
        this.imageGrid.setOnScrollListener(new ScrollListener(this));
        this.imageGrid.setOnItemClickListener(new ImageGridClickListener(this));
        this.folderGrid.setOnItemClickListener(new FolderGridClickListener(this));

        FlurryAgent.logEvent("pGallery");

    }

    /**
     * The back arrow finishes the activity; the title and the arrow beside it both open the folder
     * popup at the bottom, anchored on pickerButton.
     */
    @OnClick({R.id.id_hs_gfw_ya_ynyqj, R.id.id_hs_gfw_na_gfhp, R.id.id_hs_gfw_na_itbs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_hs_gfw_na_gfhp:
                finish();
                break;
            case R.id.id_hs_gfw_ya_ynyqj:
            case R.id.id_hs_gfw_na_itbs:
                folderPicker.show(Gravity.BOTTOM,pickerButton);
                break;
        }
    }
    /**
     * Request 1 repeats the hand-off with selectedPath, and request 2 with the returned URI as a
     * string, each posted 100 ms later on the handler; other codes and results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if(resultCode == RESULT_OK) {
                    // enterEditActivity's one-second guard still applies, so this call is dropped
                    // when it falls within a second of the last accepted hand-off.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enterEditActivity(selectedPath);
                        }
                    }, 100);
                    return;
                }
                break;
            case 2:
                if(resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectedPath = uri.toString();
                            enterEditActivity(selectedPath);
                        }
                    }, 100);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.folderImages != null) {
            this.folderImages.clear();
        }
        if (this.imageItems != null) {
            this.imageItems.clear();
        }
        if (this.folderImages != null) {
            this.folderImages.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Passes path on as the loca_image_uri extra and finishes the activity, whichever route
     * fromWhere picks.
     */
    void enterEditActivity(String path) {
        // ignore a second selection within one second
        synchronized (this) {
            // Example: with lastClickTime at 5000, a call at 5800 returns at once and a call at
            // 6001 passes. The check and the update sit in one synchronized block, so two calls
            // cannot both pass.
            if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
        }
        Intent goEditIntent = null;
        if (fromWhere == 4097) {
            goEditIntent = new Intent(activityContext, EraserActivity.class);
        } else if (fromWhere == 4098) {
            goEditIntent = new Intent(activityContext, BgBlurActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_EFFECT_RES, effect);
            goEditIntent.putExtra(EXTRA_EFFECT_BUILD, bundle);
            // SelIndex carries fromWhere itself, which is always 4098 on this branch.
            goEditIntent.putExtra("SelIndex", fromWhere);
            goEditIntent.putExtra("EffectTabType", effectTabType);
        } else if (fromWhere == 4099) {
            // For 4099 the Intent only carries the result back; BgBlurActivity is not started from
            // here.
            goEditIntent = new Intent(this, BgBlurActivity.class);
        }
        if (fromWhere == 4099) {
            goEditIntent.putExtra("loca_image_uri", path);
            try {
                // The caller receives result code 20 with the path, and the activity then finishes
                // without starting anything.
                setResult(20, goEditIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return;
        }
        // 4097 and 4098 get the path under the same key that the result route uses.
        goEditIntent.putExtra("loca_image_uri", path);
        try {
            startActivity(goEditIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when startActivity threw, since the exception is only printed.
        finish();
    }

    //  the handler
    static final class GalleryHandler extends BaseWeakHandler<ImageGalleryActivity> {
        /**
         * BaseWeakHandler keeps the activity behind weakReference, which is read back in
         * handleMessage.
         */
        public GalleryHandler(ImageGalleryActivity activity) {
            super(activity);
        }

        /**
         * Builds the folder list once the scan's message arrives. message.what is not checked, so
         * any message sent here runs this.
         */
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            ImageGalleryActivity activity = weakReference.get();
            // Nothing is done when the activity has been collected or is finishing.
            if (activity != null && !activity.isFinishing()) {
                // Without a DCIM directory the camera path stays the bare name, which an absolute
                // folder path cannot equal. With one it becomes, for example,
                // /storage/emulated/0/DCIM/Camera.
                String cameraPath = "Camera";
                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (dcimDir != null) {
                    cameraPath = dcimDir.toString() + "/" + cameraPath;
                }
                // Default folder: a folder whose path contains the DCIM path plus /100, or equals
                // the camera path. Each later match overwrites an earlier one, so HashMap
                // iteration order decides which wins.
                FolderInfo defaultFolder = null;
                for (String folderPath : activity.folderImages.keySet()) {
                    // Null or empty lists are skipped, so every FolderInfo has at least one
                    // image.
                    if (!(activity.folderImages.get(folderPath) == null || activity.folderImages.get(folderPath).size() <= 0)) {
                        FolderInfo folder = new FolderInfo();
                        folder.path = folderPath;
                        folder.count = activity.folderImages.get(folderPath).size();
                        // Because of the scan's sort order, the first item is the newest image,
                        // and it serves as the cover.
                        folder.coverPath = activity.folderImages.get(folderPath).get(0).path;
                        activity.folders.add(folder);
                        if (!(dcimDir == null || !folder.path.contains(dcimDir.toString() + "/100"))) {
                            defaultFolder = folder;
                        }
                        if (cameraPath.equals(folder.path)) {
                            defaultFolder = folder;
                        }
                    }
                }
                // The default folder fills the grid and sets the title. Without one, the first
                // entry of folders is used, which again depends on HashMap order.
                if (defaultFolder != null) {
                    if (activity.folders.size() > 0) {
                        activity.imageItems.addAll(activity.folderImages.get(defaultFolder.path));
                        activity.imageAdapter.setData(activity.imageItems);
                    }
                    activity.folderTitle.setText(FileNames.getFileName(defaultFolder.path));
                } else if (activity.folders.size() > 0) {
                    activity.imageItems.addAll(activity.folderImages.get(activity.folders.get(0).path));
                    activity.imageAdapter.setData(activity.imageItems);
                    activity.folderTitle.setText(FileNames.getFileName(activity.folders.get(0).path));
                }
                // With no images at all, the adapter still gets the empty list.
                if (activity.imageItems.size() == 0) {
                    activity.imageAdapter.setData(activity.imageItems);
                }
                // The popup receives the folder list only after the first folder is shown.
                activity.folderPicker.setFolders(activity.folders);
            }
        }
    }
}
