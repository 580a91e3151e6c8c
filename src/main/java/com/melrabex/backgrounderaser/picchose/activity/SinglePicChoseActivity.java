/*
 * Lets the user pick one image from the device gallery folder by folder, then passes the chosen
 * image URI on. onCreate sets up the views and the status bar and reads which page opened the
 * screen. It then starts an ImageScanTask thread that fills imagesByFolder. When that thread
 * signals ActivityHandler, the handler turns the map into FolderInfo entries, picks a starting
 * folder, fills currentImages and the grid adapter, and loads the folder popup. finishWithImage
 * then sends the chosen URI either into a new activity or back as a result, depending on fromPage.
 */
package com.melrabex.backgrounderaser.picchose.activity;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import com.melrabex.backgrounderaser.BaseActivity;
import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import helper.BaseWeakHandler;
import helper.FolderPopupDismissListener;
import helper.FolderPopupItemClickListener;

import app.material.MaterialItem;

import imageutil.DeviceLayoutMode;
import imageutil.FileNames;
import imageutil.LayoutHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.FolderItemClickListener;
import listener.ImageGridScrollListener;
import listener.ImageItemClickListener;
import listener.PopupCallback;

import adapter.FolderAdapter;
import adapter.ImageGridAdapter;

import com.melrabex.backgrounderaser.R;

import model.FolderInfo;
import model.ImageItem;

import popup.FolderPopupHelper;
import popup.FolderPopupScrollListener;

public class SinglePicChoseActivity extends BaseActivity {
    /**
     * Images shown in the grid; the handler fills it with the starting folder's list.
     */
    public ArrayList<ImageItem> currentImages;

    public TextView folderText;
    public ImageView folderArrow;
    public GridView picGrid;
    public GridView folderGrid;
    /**
     * One entry per non-empty folder in the map's iteration order; it is also handed to the folder
     * popup.
     */
    public ArrayList<FolderInfo> folders;
    /**
     * Maps a folder's absolute path to its images, newest first; the scan thread writes it and the
     * handler reads it after the scan's message.
     */
    public HashMap<String, List<ImageItem>> imagesByFolder;
    public ImageGridAdapter gridAdapter;

    public FolderPopupHelper folderPopup;
    public TextView anchorView;
    public static final int DEFAULT_INDEX = 0;

    public ActivityHandler handler;
    public String lastImageUri;
    public Thread loaderThread;
    /**
     * Set before the scan thread starts and cleared by that thread when it finishes; the scan does
     * nothing while it is false.
     */
    public boolean loadPending = false;
    public ArrayList pendingItems = new ArrayList();
    public LinearLayout titleBar;
    /**
     * Identifies the caller, read from the from_there extra with 4097 as the default;
     * finishWithImage branches on it.
     */
    public int fromPage;
    public MaterialItem effectRes;
    public int effectTabType = 0;


    /**
     * Time of the last accepted finishWithImage call, used to drop repeats that come within a
     * second.
     */
    public long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pic_chose);
        ImageView backBtn = findViewById(R.id.gallry_item_gobak);
        folderText = findViewById(R.id.gallry_item_floder_name);
        folderArrow = findViewById(R.id.gallry_item_arrow);
        picGrid = findViewById(R.id.gallry_item_grid);
        folderGrid = findViewById(R.id.gallry_item_floder_grid);
        anchorView = findViewById(R.id.single_chose_pop_anchor);
        TextView selectedLabel = findViewById(R.id.edit_pic_selected_text_view);
        RecyclerView cutOutRecyclerView = this.findViewById(R.id.edit_pic_cut_out_type_recycler_view);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        folderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        folderArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        titleBar = this.findViewById(R.id.title_bar);
        titleBar.setVisibility(View.VISIBLE);
        // the title bar takes the height of the status bar
        int statusBarHeight = LayoutHelper.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        titleBar.setLayoutParams(layoutParams);


        // Each status bar mode reported by DeviceLayoutMode selects its own LayoutHelper call.
        // Mode 4 changes nothing, and any other value paints the title bar a fixed color.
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
                titleBar.setBackgroundColor(Color.parseColor("#ff00ff"));
                break;
        }

        fromPage = this.getIntent().getIntExtra("from_there", 4097);
        effectTabType = this.getIntent().getIntExtra("EffectTabType", 0);
        // The effect bundle is optional; without it effectRes stays null and is passed on as null
        // to the 4098 caller.
        Bundle bundle = this.getIntent().getBundleExtra("intent_effect_build");
        if (null != bundle) {
            effectRes = (MaterialItem) bundle.getSerializable("intent_effect_res");
        }

        folderPopup = new FolderPopupHelper(activity);
        folderPopup.backgroundAlpha = 1.0f;

        folderArrow.setVisibility(View.VISIBLE);

        folderPopup.callback = new PopupCallback(this);

        imagesByFolder = new HashMap<>();
        currentImages = new ArrayList<>();
        folders = new ArrayList<>();
        handler = new ActivityHandler(this);
        gridAdapter = new ImageGridAdapter(activity);
        picGrid.setAdapter(this.gridAdapter);
        this.imagesByFolder.clear();
        this.folders.clear();
        this.currentImages.clear();
        // Must be set before the thread starts, because ImageScanTask checks it first and
        // otherwise returns without scanning. A new thread is started only if no earlier loader is
        // still alive.
        this.loadPending = true;
        if (this.loaderThread == null || !this.loaderThread.isAlive()) {
            this.loaderThread = new Thread(new ImageScanTask(this));
            this.loaderThread.start();
        }
        this.picGrid.setOnScrollListener(new ImageGridScrollListener(this));
        this.picGrid.setOnItemClickListener(new ImageItemClickListener(this));
        this.folderGrid.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.imagesByFolder != null) {
            this.imagesByFolder.clear();
        }
        if (this.currentImages != null) {
            this.currentImages.clear();
        }
        if (this.imagesByFolder != null) {
            this.imagesByFolder.clear();
        }
    }

    /**
     * Receives the scan-complete message, builds the folder list and shows a starting folder. It
     * reaches the activity through its base class's weakReference.
     */
    public static final class ActivityHandler extends BaseWeakHandler<SinglePicChoseActivity> {
        public ActivityHandler(SinglePicChoseActivity activity) {
            super(activity);
        }

        @Override
        public final void handleMessage(@NonNull Message message) {
            FolderInfo defaultFolder;
            super.handleMessage(message);
            // Skips all work if the activity has been collected or is finishing, so a scan that
            // ends after the user leaves changes nothing.
            SinglePicChoseActivity activity = this.weakReference != null ? this.weakReference.get() : null;
            if (activity != null && !activity.isFinishing()) {
                defaultFolder = null;
                // The starting folder is chosen by path: the DCIM Camera folder, or any folder
                // whose path contains the DCIM path followed by /100. With DCIM at /sdcard/DCIM,
                // both /sdcard/DCIM/Camera and /sdcard/DCIM/100MEDIA match, and the last match in
                // HashMap order wins. Without a DCIM directory, only a folder whose path is
                // exactly Camera matches.
                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                String cameraPicDir = "Camera";
                if (null != dcimDir) {
                    cameraPicDir = dcimDir.toString() + "/Camera";
                }
                for (String folderPath : activity.imagesByFolder.keySet()) {
                    // Folders whose list is null or empty are skipped. Element 0 is the newest
                    // image and becomes the cover.
                    if (!(activity.imagesByFolder.get(folderPath) == null || 0 >= activity.imagesByFolder.get(folderPath).size())) {
                        FolderInfo folder = new FolderInfo();
                        folder.path = folderPath;
                        folder.count = activity.imagesByFolder.get(folderPath).size();
                        folder.coverPath = activity.imagesByFolder.get(folderPath).get(0).path;
                        activity.folders.add(folder);
                        if (null != dcimDir) {
                            if (folder.path.contains(dcimDir.toString() + "/100")) {
                                defaultFolder = folder;
                            }
                        }

                        if (cameraPicDir.equals(folder.path)) {
                            defaultFolder = folder;
                        }
                    }
                }
                if (defaultFolder != null) {
                    if (activity.folders.size() > 0) {
                        activity.currentImages.addAll(activity.imagesByFolder.get(defaultFolder.path));
                        activity.gridAdapter.setData(activity.currentImages);
                    }
                    activity.folderText.setText(FileNames.getFileName(defaultFolder.path));
                } else if (activity.folders.size() > 0) {
                    activity.currentImages.addAll(activity.imagesByFolder.get(activity.folders.get(DEFAULT_INDEX).path));
                    activity.gridAdapter.setData(activity.currentImages);
                    activity.folderText.setText(FileNames.getFileName(activity.folders.get(DEFAULT_INDEX).path));
                }
                // An empty list still reaches the adapter, so the grid is refreshed even when no
                // images were found.
                if (activity.currentImages.size() == 0) {
                    activity.gridAdapter.setData(activity.currentImages);
                }
                // The popup is set up only here, once folders is complete.
                activity.folderPopup.init();
                activity.folderPopup.setFolders(activity.folders);
            }
        }
    }


    /**
     * Hands off the chosen image URI with a debounce. The check and the update share a lock on the
     * activity, so when two calls come within 1000 ms only the first goes on. For example, if a
     * call is accepted at t=5000, a call at 5800 returns and one at 6001 proceeds. The first call
     * passes because lastClickTime starts at 0.
     */
    public static void finishWithImage(SinglePicChoseActivity activity, String uriStr) {

        synchronized (activity) {
            long curr = System.currentTimeMillis();
            if (curr - activity.lastClickTime <= 1000) {
                return;
            }
            activity.lastClickTime = System.currentTimeMillis();
        }


        Intent intent = null;
        // 4097 opens EraserActivity. 4098 opens BgBlurActivity with the effect material, the
        // caller code and the tab type. 4099 builds an intent only to carry the result.
        if (activity.fromPage == 4097) {
            //橡皮擦--抠图 -- 编辑页面
            intent = new Intent(activity.activity, EraserActivity.class);
        } else if (activity.fromPage == 4098) {
            // 背景特效
            intent = new Intent(activity.activity, BgBlurActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_effect_res", activity.effectRes);
            intent.putExtra("intent_effect_build", bundle);
            intent.putExtra("SelIndex", activity.fromPage);
            intent.putExtra("EffectTabType", activity.effectTabType);
        } else if (activity.fromPage == 4099) {
            intent = new Intent(activity, BgBlurActivity.class);
        }

        // For 4099 the URI goes back to the caller with result code 20; otherwise it goes to the
        // started activity. This screen finishes in both cases, even if the start or the result
        // call throws.
        if (activity.fromPage == 4099) {
            intent.putExtra("loca_image_uri", uriStr);
            try {
                activity.setResult(20, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.finish();
        } else {
            intent.putExtra("loca_image_uri", uriStr);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.finish();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request 1 reuses lastImageUri, and request 2 takes the
        // URI from the returned data.
        if (1 != requestCode) {
            if (2 == requestCode && resultCode == RESULT_OK) {
                final Uri uri = data.getData();
                // The hand-off runs 100 ms later on the handler. lastImageUri is updated inside
                // the runnable, so finishWithImage receives the returned URI.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastImageUri = uri.toString();
                        finishWithImage(SinglePicChoseActivity.this, lastImageUri);
                    }
                }, 100);
            }
        } else if (resultCode == RESULT_OK) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithImage(SinglePicChoseActivity.this, lastImageUri);
                }
            }, 100);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.gallry_item_arrow:
            case R.id.gallry_item_floder_name:
                this.folderPopup.show(Gravity.BOTTOM, this.anchorView);
                return;
            case R.id.gallry_item_gobak:
                finish();
                break;
            default:
                break;
        }
    }
}
