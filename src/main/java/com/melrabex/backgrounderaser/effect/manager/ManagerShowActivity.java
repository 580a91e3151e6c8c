/*
 * Shows a swipeable pager of effect materials from one MaterialList and lets the user apply the
 * selected one. The list is chosen from intent extras: a tab id, where 0 maps to group 5200, or a
 * local flag, which maps to group 5300. Pressing the use button opens the picture picker when the
 * item's backPath file exists. Otherwise it finds the item's zip address by name in the cached
 * manager data and downloads it through EffectDownloadListener after a rewarded ad. Download codes
 * flow back into updateProgress, which drives the loading overlay and the progress view, and on
 * code 101 opens the picker.
 */
package com.melrabex.backgrounderaser.effect.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.melrabex.backgrounderaser.BaseActivity;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;
import com.melrabex.backgrounderaser.ui.effect.ImageLoader;
import com.melrabex.backgrounderaser.view.IndicatorView;
import com.melrabex.backgrounderaser.view.SimpleRoundProgress;
import com.tradplus.ads.open.reward.TPReward;

import app.adapter.ViewPageAdapter;

import ads.RewardAdManager;

import imageutil.DeviceLayoutMode;
import imageutil.FileDownloader;
import imageutil.LayoutHelper;

import java.io.File;
import java.util.ArrayList;

import app.material.MaterialItem;
import app.material.MaterialList;

import transformer.ZoomPageTransformer;

public class ManagerShowActivity extends BaseActivity {

    /**
     * Tab id from the intent extra. -1 means none, 0 selects group 5200, and any other value is
     * passed to MaterialList.create unchanged.
     */
    public int tbaId = -1;
    /**
     * Page to show first; -1 leaves the pager on its first page.
     */
    public int itemId = -1;
    public TextView statusText;
    public TextView sizeText;
    public ViewPager viewPager;
    public View loadingView;
    public IndicatorView indicatorView;
    public SimpleRoundProgress progressView;
    public LinearLayout statusBarLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.DefTheme_NoActionBar);
        setContentView(R.layout.activity_manager_show);

        statusBarLayout = findViewById(R.id.status_bar);
        viewPager = findViewById(R.id.viewPager);
        indicatorView = findViewById(R.id.indicatorView);
        statusText = findViewById(R.id.status_text_show);
        sizeText = findViewById(R.id.size_text);
        loadingView = findViewById(R.id.loading_bg);
        progressView = findViewById(R.id.progress_view);

        findViewById(R.id.usage_button).setOnClickListener(v -> {
            // The selected page index also serves as the item index in the group, since
            // populatePager adds one page per item, in order.
            int currentItem = viewPager.getCurrentItem();
            // The group is rebuilt from the same extras onCreate uses, with the same rules for
            // tbaId and the local flag. With neither extra set, the click does nothing.
            MaterialList effectGroup = null;
            if (tbaId != -1) {
                if (tbaId == 0) {
                    effectGroup = MaterialList.create(5200);
                } else {
                    effectGroup = MaterialList.create(tbaId);
                }
            } else if ((ManagerShowActivity.this.getIntent().getBooleanExtra("main_intent_local", false))) {
                effectGroup = MaterialList.create(5300);
            }
            if (effectGroup != null) {
                // A missing backPath file means the material is not unpacked yet and has to be
                // downloaded first.
                if (!(new File(effectGroup.getItem(currentItem).backPath).exists())) {
                    MyManagerBean manager = MainActivity.loadCachedManagerBean();
                    if (manager != null) {
                        if (manager.getData() != null && manager.getData().size() > 0) {
                            for (int groupIndex = 0; groupIndex < manager.getData().size(); groupIndex++) {
                                // Each group's conf list is scanned for a material whose name
                                // equals the item's name. Every match calls
                                // downloadMaterialWithAd, one call per matching entry.
                                for (int j = 0; j < manager.getData().get(groupIndex).getConf().size(); j++) {
                                    if (effectGroup.getItem(currentItem).name
                                            .equals(manager.getData().get(groupIndex).getConf().get(j).getMaterial().getName())) {
                                        String downloadUrl = manager.getData().get(groupIndex).getConf().get(j).getMaterial().getData_zip();
                                        downloadMaterialWithAd(downloadUrl, effectGroup.getItem(currentItem), currentItem, effectGroup);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The material is already unpacked, so the item goes straight to the picker as
                    // a serializable extra inside a bundle, with origin code 4098, the same as
                    // after a finished download.
                    Intent intent = new Intent(ManagerShowActivity.this, SinglePicChoseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_effect_res", effectGroup.getItem(currentItem));
                    intent.putExtra("intent_effect_build", bundle);
                    intent.putExtra("from_there", 4098);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.img_back_show).setOnClickListener((v) -> {
            finish();
        });
        // The empty click handler makes the loading overlay consume taps, so the views beneath it
        // cannot be used while it is shown.
        findViewById(R.id.loading_bg).setOnClickListener((v) -> {
        });
        // The status-bar spacer is as tall as the status bar.
        statusBarLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = LayoutHelper.getStatusBarHeight(this);
        RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) statusBarLayout.getLayoutParams();
        statusBarParams.height = statusBarHeight;
        statusBarLayout.setLayoutParams(statusBarParams);
        // Mode values 1 to 3 pick a device-specific status-bar styling routine; any other value
        // keeps the default styling.
        switch (DeviceLayoutMode.getStatusBarMode()) {
            case 1:
                LayoutHelper.applyStatusBarMiui(ManagerShowActivity.this);
                break;
            case 2:
                LayoutHelper.applyStatusBarFlyme(ManagerShowActivity.this);
                break;
            case 3:
                LayoutHelper.applyStatusBarAndroidM(ManagerShowActivity.this);
                break;
        }
        // These extras are read after the click listener is set, but the listener reads tbaId only
        // when clicked, and by then the fields hold their values.
        tbaId = getIntent().getIntExtra("tba_-ID", -1);
        itemId = getIntent().getIntExtra("item_-ID", -1);
        if (tbaId != -1) {
            if (tbaId == 0) {
                populatePager(MaterialList.create(5200));
            } else {
                populatePager(MaterialList.create(tbaId));
            }

        } else if ((ManagerShowActivity.this.getIntent().getBooleanExtra("main_intent_local", false))) {
            populatePager(MaterialList.create(5300));
        }
    }

    /**
     * progress -1 shows the loading overlay, 101 marks a finished download and opens the picker,
     * -2 a failed one, and any other value is passed to the progress view.
     */
    public static final class DownloadState {
        public int progress;
        /**
         * Defaults to an empty item, so a state built without a material still carries a non-null
         * one.
         */
        public MaterialItem material = new MaterialItem();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The downloader is obtained through getInstance and outlives this screen. Its cancel flag
        // is raised here because the screen that receives progress is going away.
        FileDownloader.getInstance().cancel = true;
        // A reward that comes after this screen is gone starts no download on it.
        RewardAdManager.getInstance().callback = null;
    }

    public final void downloadMaterialWithAd(final String downloadUrl, final MaterialItem material,
                                        final int position, final MaterialList effectGroup) {
        // When an ad is ready, the download is deferred until the callback's onReady. Otherwise an
        // ad load starts and the user has to tap again.
        if (RewardAdManager.getInstance().isReady()) {
            RewardAdManager.getInstance().callback = new RewardAdManager.AdCallback() {
                @Override
                public void onReady() {
                    ArrayList<String> keys = new ArrayList<>();
                    keys.add(material.name);
                    // keys holds only material.name, so this marks the item at position as enabled
                    // when its name equals the material's. The listener clears the flag again on
                    // error or completion.
                    for (int j = 0; j < keys.size(); j++) {
                        if (effectGroup.getItem(position).name.equals(keys.get(j))) {
                            effectGroup.getItem(position).enabled = true;
                        }
                    }
                    DownloadState state = new DownloadState();
                    // Code -1 shows the loading overlay and the progress view before any data
                    // arrives.
                    state.progress = -1;
                    updateProgress(state);

                    // The app's data folder: /data/data/<package> is that of the first user only.
                    String saveDir = getFilesDir().getParent() + "/Drip/";
                    // The archive name is the part after the last slash: ".../files/a.zip" gives
                    // "a.zip". With no slash, lastIndexOf returns -1 and the whole address is
                    // used.
                    String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                    // The material name is the download key, the same key that
                    // EffectDownloadListener looks up in the progress map.
                    FileDownloader.getInstance().download(material.name, downloadUrl, saveDir, fileName,
                            new EffectDownloadListener(ManagerShowActivity.this, position, saveDir, fileName, material, effectGroup, keys, state));
                }
            };
            TPReward rewardAd = RewardAdManager.getInstance().rewardAd;
            // The callback is installed first, and the ad is shown only if the ad object exists
            // and reports ready. Otherwise the callback stays in place, waiting for a later show.
            if (rewardAd != null && rewardAd.isReady()) {
                rewardAd.showAd(this, null);
            }
        } else {
            RewardAdManager.getInstance().rewardAd.loadAd();
            Toast.makeText(this, "ad not perpare, please moment click again", Toast.LENGTH_LONG).show();
        }

    }

    public final void populatePager(final MaterialList effectGroup) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (effectGroup != null) {
            // The status line starts from item 0, matching the pager's first page. An empty
            // backPath counts as nothing to download, so the status and size text are cleared.
            if (new File(effectGroup.getItem(0).backPath).exists() || "".equals(effectGroup.getItem(0).backPath)) {
                statusText.setText("");
                sizeText.setText("");
            } else {
                statusText.setText(getResources().getString(R.string.usage_status_show));
                sizeText.setText(formatSize(effectGroup.getItem(0).size));
            }
        } else {
            statusText.setText("");
            sizeText.setText("");
        }
        ArrayList<View> viewList = new ArrayList<>();
        if (effectGroup != null) {
            // One page is built per item, in item order, so a page index equals an item index.
            for (int i = 0; i < effectGroup.getCount(); i++) {
                // attachToRoot is false; ViewPageAdapter receives the views through viewList.
                ImageView imageView = (ImageView) inflater.inflate(R.layout.managershow_view_pager, viewPager, false);
                MaterialItem item = effectGroup.getItem(i);

                if (item != null) {
                    // Items without an icon keep the layout's default image.
                    if (!TextUtils.isEmpty(item.icon)) {
                        ImageLoader.load(item.icon, imageView);
                    }
                }
                // The 80 px side padding on each page, together with the -120 px page margin
                // below, pulls neighbouring pages toward the centre so their edges show.
                imageView.setPadding(80, 0, 80, 0);
                viewList.add(imageView);
            }
        }

        ViewPageAdapter adapter = new ViewPageAdapter(viewList);
        // A tap on a page does nothing here; the use button acts.
        adapter.listener = new ViewPageAdapter.Listener() {
            @Override
            public void onItemClick(int position) {
            }
        };
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side built, so neighbours stay ready while their edges
        // are visible.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(-120);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change moves the indicator and recomputes the status and size text for
                // the new item, using the same rule as for item 0.
                indicatorView.setCurrentIndicator(position);

                if (effectGroup != null) {
                    if (new File(effectGroup.getItem(position).backPath).exists() || "".equals(effectGroup.getItem(position).backPath)) {
                        statusText.setText("");
                        sizeText.setText("");
                    } else {
                        statusText.setText(getResources().getString(R.string.usage_status_show));
                        sizeText.setText(formatSize(effectGroup.getItem(position).size));
                    }
                } else {
                    statusText.setText("");
                    sizeText.setText("");
                }
            }
        });

        // The indicator count comes from the adapter, so it equals the number of items, or 0 for a
        // null group.
        indicatorView.setIndicatorCount(viewPager.getAdapter().getCount());
        indicatorView.setCurrentIndicator(viewPager.getCurrentItem());
        viewPager.setPageTransformer(true, new ZoomPageTransformer());
        // This is set after the page listener is added, so when itemId differs from the current
        // page, the jump also updates the indicator and the status text.
        if (itemId != -1) {
            viewPager.setCurrentItem(itemId);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Sizes above 1024 are shown in whole units of 1024 with the Kb suffix: 5000 gives 4Kb. Sizes
     * of 1024 and below stay in bytes: 1024 gives 1024B.
     */
    public final String formatSize(int size) {
        if (size > 1024) {
            return size / 1024 + "Kb";
        } else {
            return size + "B";
        }
    }

    /**
     * For 101 and -2 the UI work is posted with runOnUiThread. For -1 the views are touched directly, so
     * this must run on the UI thread, as it does from onReady.
     */
    public final void updateProgress(final DownloadState state) {
        if (state == null) {
            return;
        }
        int progress = state.progress;
        if (progress == -1) {
            loadingView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            return;
        }
        if (progress == 101) {
            // Code 101 hides the overlay, clears the status text and opens the picker with
            // state.material, which onComplete filled with the finished item.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    statusText.setText("");
                    sizeText.setText("");
                    Intent intent = new Intent(ManagerShowActivity.this, SinglePicChoseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_effect_res", state.material);
                    intent.putExtra("intent_effect_build", bundle);
                    intent.putExtra("from_there", 4098);
                    startActivity(intent);
                }
            });
        } else if (progress == -2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    // The toast is skipped while the activity is finishing, such as after a back
                    // press during the download.
                    if (!isFinishing()) {
                        Toast.makeText(ManagerShowActivity.this, "download failed, please try again", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Values from onProgress land here and reach the progress view without being posted to
            // the UI thread, and the overlay stays visible.
            progressView.setProgress(progress);
        }
    }
}
