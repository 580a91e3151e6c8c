/*
 * Shows a preview of material items and leads to the picture chooser with the chosen one. onCreate
 * picks a MaterialList from intent extras and setItems builds one image page per item; a page tap
 * and the manager button both act on an item the same way. If the item's type is nonzero or its
 * back file is on disk, the chooser opens at once; otherwise its zip address is looked up in the
 * cached manager data and downloaded. Download callbacks report through DownloadState to
 * updateProgress, which drives the overlay and progress ring; a finished zip is checked, unpacked
 * and deleted before the chooser opens.
 */
package com.melrabex.backgrounderaser.pkg0.pkg2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.ViewPageAdapter;
import app.material.MaterialItem;
import app.material.MaterialList;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;
import com.melrabex.backgrounderaser.common.BaseActivity;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.ui.effect.ImageLoader;
import com.melrabex.backgrounderaser.ui.effect.Logger;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;
import files.FileUtil;
import imageutil.DeviceLayoutMode;
import imageutil.FileDownloader;
import imageutil.LayoutHelper;
import transformer.ZoomPageTransformer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import com.flurry.android.FlurryAgent;

public class MaterialPreviewActivity extends BaseActivity {
    /**
     * Rebuilt by each setItems call; its listener holds the list the pages were built from.
     */
    ViewPageAdapter adapter;
    @BindView(R.id.id_hs_qq_ynyqj_gfw)
    LinearLayout member_hs_qq_ynyqj_gfw;
    @BindView(R.id.id_hs_rfsfljw_anjb_uflj)
    ViewPager member_hs_rfsfljw_anjb_uflj;
    @BindView(R.id.id_hs_rfsfljw_sywfshj_nsinhfytw)
    DotIndicator member_hs_rfsfljw_sywfshj_nsinhfytw;
    @BindView(R.id.id_hs_rfsfljw_yjcy)
    TextView member_hs_rfsfljw_yjcy;
    @BindView(R.id.id_hs_rfsfljw_yjcy5)
    TextView member_hs_rfsfljw_yjcy5;
    @BindView(R.id.id_hs_xwu_xywtpj)
    CircleProgressView member_hs_xwu_xywtpj;
    @BindView(R.id.id_hs_xywtpj_qfdtzy)
    View member_hs_xywtpj_qfdtzy;
    /**
     * -1 when the intent carries no type; 0 is mapped to list 5200 and any other value is passed
     * to MaterialList.create as is.
     */
    private int typeId = -1;
    /**
     * Page to show first; -1 leaves the pager on page 0.
     */
    private int itemId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so it applies to the inflated layout.
        setTheme(R.style.cn_hs_GfxjFuuYmjrj);
        setContentView(R.layout.xml_hs_fhynanyd_rfsfljw_xmtb);
        // Bound fields are null until this runs, so every view access must come after it.
        ButterKnife.bind(this);
        // Before API 23 the bar behind the status bar is painted black.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            member_hs_qq_ynyqj_gfw.setBackgroundColor(Color.BLACK);
        }
        LayoutHelper.fitStatusBar(this, member_hs_qq_ynyqj_gfw);
        // Modes 1 to 3 each select their own status bar helper; any other mode keeps what
        // fitStatusBar set up.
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
        }
        this.typeId = getIntent().getIntExtra("tba_-ID", -1);
        this.itemId = getIntent().getIntExtra("item_-ID", -1);
        // Type id 0 selects list 5200 and any other id selects its own list, e.g. 7 gives
        // MaterialList.create(7).
        if (this.typeId != -1) {
            if (this.typeId == 0) {
                setItems(MaterialList.create(5200));
            } else {
                setItems(MaterialList.create(this.typeId));
            }
        } else if (getIntent().getBooleanExtra("main_intent_local", false)) {
            setItems(MaterialList.create(5300));
        }
        FlurryAgent.logEvent("pPreview");
    }

    private void setItems(final MaterialList items) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (items != null) {
            // The labels stay empty when the first item needs no download, meaning its back file
            // exists or its path is empty; otherwise they show a caption and the size. This reads
            // item 0, so the list must hold at least one item.
            if (new File(items.getItem(0).backPath).exists() || "".equals(items.getItem(0).backPath)) {
                this.member_hs_rfsfljw_yjcy5.setText("");
                this.member_hs_rfsfljw_yjcy.setText("");
            } else {
                this.member_hs_rfsfljw_yjcy5.setText(getResources().getString(R.string.cn_hs_rfsfljw_yjcy_yjcy));
                this.member_hs_rfsfljw_yjcy.setText(formatSize(items.getItem(0).size));
            }
        } else {
            this.member_hs_rfsfljw_yjcy5.setText("");
            this.member_hs_rfsfljw_yjcy.setText("");
        }
        List pages = new ArrayList();
        if (items != null) {
            for (int i = 0; i < items.getCount(); i++) {
                // The pager is passed only for layout parameters; attachToRoot is false because
                // the adapter adds the view.
                ImageView imageView = (ImageView) inflater.inflate(R.layout.xml_hs_nyjr_rfsfljw_jsywfshj_au, this.member_hs_rfsfljw_anjb_uflj, false);
                MaterialItem item = items.getItem(i);
                // Items without an icon keep whatever the page layout shows.
                if (!(item == null || TextUtils.isEmpty(item.icon))) {
                    ImageLoader.load(item.icon, imageView);
                }
                // 80-pixel side padding narrows the image within its page.
                imageView.setPadding(80, 0, 80, 0);
                pages.add(imageView);
            }
        }
        this.adapter = new ViewPageAdapter(pages);
        // Taps go through the list captured by setItems, so position indexes the same items the
        // pages were built from.
        this.adapter.listener = new ViewPageAdapter.Listener() {
            @Override
            public final void onItemClick(final int position) {
                if (items.getItem(position) != null) {
                    Analytics.logEvent("pPreview_itmClick", "items", items.getItem(position).name);
                }
                Intent intent;
                Bundle bundle;
                // A nonzero type or an existing back file opens the chooser straight away; both
                // branches build the same intent, with the item serialized into a Bundle under
                // intent_effect_build.
                if (items.getItem(position).type != 0) {
                    intent = new Intent(MaterialPreviewActivity.this, SinglePicChoseActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("intent_effect_res", items.getItem(position));
                    intent.putExtra("intent_effect_build", bundle);
                    intent.putExtra("from_there", 4098);
                    MaterialPreviewActivity.this.startActivity(intent);
                } else if (new File(items.getItem(position).backPath).exists()) {
                    intent = new Intent(MaterialPreviewActivity.this, SinglePicChoseActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("intent_effect_res", items.getItem(position));
                    intent.putExtra("intent_effect_build", bundle);
                    intent.putExtra("from_there", 4098);
                    MaterialPreviewActivity.this.startActivity(intent);
                } else {
                    // Otherwise every group and entry of the cached manager data is scanned, and
                    // each entry whose material name equals the item's name starts a download of
                    // its zip; the scan does not stop at the first match.
                    MyManagerBean manager = MainActivity.loadCachedManagerBean();
                    if (manager != null && manager.getData() != null && manager.getData().size() > 0) {
                        int group = 0;
                        while (group < manager.getData().size()) {
                            int index = 0;
                            while (index < manager.getData().get(group).getConf().size()) {
                                if (items.getItem(position).name.equals(manager.getData().get(group).getConf().get(index).getMaterial().getName())) {
                                    MaterialPreviewActivity.this.downloadItem(manager.getData().get(group).getConf().get(index).getMaterial().getData_zip(), items.getItem(position), position, items);
                                }
                                index++;
                            }
                            group++;
                        }
                    }
                }
            }
        };
        this.member_hs_rfsfljw_anjb_uflj.setAdapter(this.adapter);
        // Keeps up to three pages on each side of the current one alive, so their views and loaded
        // icons are not rebuilt while swiping nearby.
        this.member_hs_rfsfljw_anjb_uflj.setOffscreenPageLimit(3);
        // A margin of -120 pixels moves adjacent pages 120 pixels closer, so they overlap the
        // current page's padding.
        this.member_hs_rfsfljw_anjb_uflj.setPageMargin(-120);
        // On each page change the dots follow the position and the labels are reset by the same
        // rule setItems applied to item 0.
        this.member_hs_rfsfljw_anjb_uflj.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                MaterialPreviewActivity.this.member_hs_rfsfljw_sywfshj_nsinhfytw.setSelectedIndex(position);
                if (items.getItem(position) != null) {
                    Analytics.logEvent("pPreview_itmView", "items", items.getItem(position).name);
                }
                if (items != null) {
                    if (new File(items.getItem(position).backPath).exists() || "".equals(items.getItem(position).backPath)) {
                        MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy5.setText("");
                        MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy.setText("");
                        return;
                    }
                    MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy5.setText(MaterialPreviewActivity.this.getResources().getString(R.string.cn_hs_rfsfljw_yjcy_yjcy));
                    MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy.setText(MaterialPreviewActivity.formatSize(items.getItem(position).size));
                    return;
                }
                MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy5.setText("");
                MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy.setText("");
            }
        });
        // The dot count comes from the adapter, one dot per page, and is set before the first
        // selection.
        this.member_hs_rfsfljw_sywfshj_nsinhfytw.count = this.member_hs_rfsfljw_anjb_uflj.getAdapter().getCount();
        this.member_hs_rfsfljw_sywfshj_nsinhfytw.setSelectedIndex(this.member_hs_rfsfljw_anjb_uflj.getCurrentItem());
        // true reverses the drawing order, so pages with higher positions are drawn first and
        // lower ones on top.
        this.member_hs_rfsfljw_anjb_uflj.setPageTransformer(true, new ZoomPageTransformer());
        // ViewPager clamps the index to the page range, e.g. 9 with 5 pages shows page 4.
        if (this.itemId != -1) {
            this.member_hs_rfsfljw_anjb_uflj.setCurrentItem(this.itemId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Acts on the page showing now, rebuilding a list by the same rule as onCreate; with no list
     * chosen the click does nothing. The steps that follow match the page-tap handler in setItems.
     */
    @OnClick(R.id.id_hs_rfsfljw_gzyyts)
    public void manager_buttonOnclick() {
        MaterialList list;
        int currentItem = this.member_hs_rfsfljw_anjb_uflj.getCurrentItem();
        if (this.typeId != -1) {
            if (this.typeId == 0) {
                list = MaterialList.create(5200);
            } else {
                list = MaterialList.create(this.typeId);
            }
        } else if (getIntent().getBooleanExtra("main_intent_local", false)) {
            list = MaterialList.create(5300);
        } else {
            list = null;
        }
        if (list != null) {
            Intent intent;
            Bundle bundle;
            if (list.getItem(currentItem).type != 0) {
                intent = new Intent(this, SinglePicChoseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("intent_effect_res", list.getItem(currentItem));
                intent.putExtra("intent_effect_build", bundle);
                intent.putExtra("from_there", 4098);
                startActivity(intent);
            } else if (new File(list.getItem(currentItem).backPath).exists()) {
                intent = new Intent(this, SinglePicChoseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("intent_effect_res", list.getItem(currentItem));
                intent.putExtra("intent_effect_build", bundle);
                intent.putExtra("from_there", 4098);
                startActivity(intent);
            } else {
                // Every matching cached entry starts its own download, as in the page-tap handler.
                MyManagerBean manager = MainActivity.loadCachedManagerBean();
                if (manager != null && manager.getData() != null && manager.getData().size() > 0) {
                    for (int group = 0; group < manager.getData().size(); group++) {
                        for (int index = 0; index < manager.getData().get(group).getConf().size(); index++) {
                            if (list.getItem(currentItem).name.equals(manager.getData().get(group).getConf().get(index).getMaterial().getName())) {
                                downloadItem(manager.getData().get(group).getConf().get(index).getMaterial().getData_zip(), list.getItem(currentItem), currentItem, list);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // FileDownloader is a single shared instance, so this flag is set on the same object every
        // download from downloadItem runs through.
        FileDownloader.getInstance().cancel = true;
    }

    /**
     * Status -1 shows the overlay, 101 hides it and opens the gallery, -2 hides it and says that
     * the download failed, and any other value is shown as progress.
     */
    public final void updateProgress(final DownloadState downloadState) {
        if (downloadState != null) {
            if (downloadState.status == -1) {
                // This branch touches views directly, so it is only reached
                // from downloadItem on the calling thread.
                this.member_hs_xywtpj_qfdtzy.setVisibility(View.VISIBLE);
                this.member_hs_xwu_xywtpj.setVisibility(View.VISIBLE);
            } else if (downloadState.status == 101) {
                // Completion is reported from unzipDownloadedItem, which runs in the download's
                // onComplete callback, so the view work and navigation are posted to the UI
                // thread; the labels are cleared since the item no longer needs a download.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MaterialPreviewActivity.this.member_hs_xwu_xywtpj.setVisibility(View.GONE);
                        MaterialPreviewActivity.this.member_hs_xywtpj_qfdtzy.setVisibility(View.GONE);
                        MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy5.setText("");
                        MaterialPreviewActivity.this.member_hs_rfsfljw_yjcy.setText("");
                        Intent intent = new Intent(MaterialPreviewActivity.this, SinglePicChoseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_effect_res", downloadState.item);
                        intent.putExtra("intent_effect_build", bundle);
                        intent.putExtra("from_there", 4098);
                        MaterialPreviewActivity.this.startActivity(intent);
                    }
                });
            } else if (downloadState.status == -2) {
                // Posted like 101: a failed download or unzip reaches here from its callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MaterialPreviewActivity.this.member_hs_xwu_xywtpj.setVisibility(View.GONE);
                        MaterialPreviewActivity.this.member_hs_xywtpj_qfdtzy.setVisibility(View.GONE);
                        // No toast once the activity is finishing, e.g. after the back button
                        // during a download.
                        if (!isFinishing()) {
                            Toast.makeText(MaterialPreviewActivity.this, "download failed, please try again", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                // Any other status is taken as progress; the ring clamps it to its max, 100 unless
                // set in XML.
                this.member_hs_xwu_xywtpj.setProgress(downloadState.status);
            }
        }
    }

    /**
     * Giving the overlay a click listener makes it clickable, so while it is visible its touches
     * end here instead of reaching the views below it.
     */
    @OnClick(R.id.id_hs_xywtpj_qfdtzy)
    public void strokeLayoutOnclick() {
    }

    /**
     * finish leads to onDestroy, which sets the downloader's cancel flag.
     */
    @OnClick(R.id.id_hs_qd_gfhp)
    public void colir_splash_back() {
        finish();
    }

    /**
     * Sizes above 1024 are shown in whole Kb by integer division, e.g. 2500 gives 2Kb, while
     * exactly 1024 stays 1024B.
     */
    private static String formatSize(int size) {
        return size > 1024 ? (size / 1024) + "Kb" : size + "B";
    }

    /**
     * Starts a download of the item's zip and shows its progress; position indexes into materials,
     * and the item's enabled flag is set while the download runs and cleared on error or after
     * unpacking.
     */
    private void downloadItem(String url, final MaterialItem material, final int position, final MaterialList materials) {
        final List keys = new ArrayList();
        keys.add(material.name);
        // The list holds only material.name, so this flags the item at position only when its name equals that
        // name.
        for (int k = 0; k < keys.size(); k++) {
            if (materials.getItem(position).name.equals(keys.get(k))) {
                materials.getItem(position).enabled = true;
            }
        }
        // One DownloadState serves every callback of this download; each callback overwrites
        // status before passing it on.
        final DownloadState downloadState = new DownloadState();
        downloadState.status = -1;
        // Status -1 shows the overlay and ring at once, on the caller's thread.
        updateProgress(downloadState);
        // Downloads go to a Drip folder beside the files directory, e.g. app/files gives
        // app/Drip/.
        final String saveDir = getFilesDir().getParent() + "/Drip/";
        // The file name is the text after the last slash, e.g. .../pack.zip gives pack.zip; a URL
        // with no slash is used whole.
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        Logger.info("downloadZip dirName: " + saveDir + ",newFilename: " + fileName);
        // The download is keyed by the item's name, which is also the key for its percentage in
        // the progress map.
        FileDownloader.getInstance().download(material.name, url, saveDir, fileName, new FileDownloader.DownloadListener() {
            @Override
            public final void onProgress(Map<String, Integer> progress) {
                for (int k = 0; k < keys.size(); k++) {
                    if (materials.getItem(position).name.equals(keys.get(k))) {
                        // Takes this item's percentage from the map by name; entries for other
                        // keys are ignored.
                        downloadState.status = progress.get(keys.get(k));
                        MaterialPreviewActivity.this.updateProgress(downloadState);
                    }
                }
                Logger.info("progress：" + progress + "%");
            }

            @Override
            public final void onError() {
                // Clears the flag set at the start and reports -2, which hides the overlay and
                // shows the failure toast.
                materials.getItem(position).enabled = false;
                downloadState.status = -2;
                MaterialPreviewActivity.this.updateProgress(downloadState);
            }

            @Override
            public final void onComplete() {
                // Unpacks into a folder named after the item, beside the zip. The flag below
                // changes only after unzipDownloadedItem returns.
                unzipDownloadedItem(MaterialPreviewActivity.this, position, saveDir + fileName, saveDir + material.name, material);
                materials.getItem(position).enabled = false;
            }
        });
    }

    // Unpacks the downloaded zip, removes the archive and opens the item once done.
    static void unzipDownloadedItem(MaterialPreviewActivity activity, int position, String zipPath, String targetPath, MaterialItem item) {
        try {
            // Every entry is checked before unzipping starts, so a rejected entry stops the step
            // before any file is unpacked; any exception from checking or unzipping is reported as
            // status -2.
            checkZipEntries(zipPath, targetPath);
            FileUtil.unzip(zipPath, targetPath);
            // The archive is removed once unpacked; a failed delete is only logged and the item
            // still opens.
            File file = new File(zipPath);
            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    Logger.debug("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + zipPath + "成功！");
                } else {
                    Logger.info("删除单个文件" + zipPath + "失败！");
                }
            } else {
                Logger.info("删除单个文件失败：" + zipPath + "不存在！");
            }
            // DownloadState is an inner class, so it is created through the activity instance;
            // status 101 with the item makes updateProgress open the chooser.
            DownloadState downloadState = activity.new DownloadState();
            downloadState.status = 101;
            downloadState.item = item;
            downloadState.position = position;
            activity.updateProgress(downloadState);
        } catch (Exception e) {
            Logger.info("解压失败 Exception e: " + e.toString());
            // The failure state carries only status -2; item and position keep their defaults.
            DownloadState downloadState = activity.new DownloadState();
            downloadState.status = -2;
            activity.updateProgress(downloadState);
        }
    }

    /**
     * Rejects a target folder outside the zip's own folder and any entry that would resolve
     * outside the target. With the zip at d/a.zip and target d/Pack, entry img/x.png resolves to
     * d/Pack/img/x.png and passes, while ../b.png resolves to d/b.png and throws.
     */
    private static void checkZipEntries(String zipPath, String targetPath) throws IOException {
        // Canonical base folder with a trailing separator, so the target must lie inside it, not
        // merely share a prefix.
        String base = new File(zipPath).getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator;
        File dest = new File(targetPath).getCanonicalFile();
        if (!dest.getPath().startsWith(base)) {
            throw new IOException("Target outside download folder: " + targetPath);
        }
        // The separator added here and to each entry path below makes d/Pack accept d/Pack/x but
        // reject d/PackB/x; an entry that resolves to the target itself also passes.
        String destPath = dest.getPath() + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // getCanonicalFile resolves .. segments and symbolic links, so the comparison uses
                // the real location.
                File out = new File(dest, name).getCanonicalFile();
                if (!(out.getPath() + File.separator).startsWith(destPath)) {
                    throw new IOException("Zip entry outside target folder: " + name);
                }
            }
        } finally {
            // Closed in finally so the zip is released even when an entry is rejected.
            zip.close();
        }
    }

    /**
     * Progress message passed to updateProgress. item starts as a fresh MaterialItem and position is
     * set only on completion.
     */
    final class DownloadState {
        int status;
        int position;
        MaterialItem item = new MaterialItem();
    }
}
