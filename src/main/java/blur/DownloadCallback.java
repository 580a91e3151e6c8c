/*
 * Follows one material download for the item at position in BlurEffectListView. Progress marks the
 * entry and redraws its row; completion unzips the archive into a folder named after the item and
 * applies it. On failure the entry is reset and the user is told. Entries are matched by comparing
 * the item's name with owner.keys, and all view work is posted through runOnUiThread on the
 * owner's activity.
 */
package blur;

import android.app.Activity;
import android.widget.Toast;

import files.FileUtil;
import imageutil.FileDownloader;
import app.material.MaterialItem;
import app.material.MaterialList;

import java.io.File;
import java.util.Map;
import java.util.Objects;

public final class DownloadCallback implements FileDownloader.DownloadListener {
    public final MaterialItem item;
    public final String basePath;
    public final MaterialList categories;
    public final BlurEffectListView owner;
    public final int position;
    public final String fileName;

    public DownloadCallback(BlurEffectListView owner, int position, String basePath, String fileName, MaterialItem material, MaterialList list) {
        this.owner = owner;
        this.position = position;
        this.basePath = basePath;
        this.fileName = fileName;
        this.item = material;
        this.categories = list;
    }

    @Override
    public final void onProgress(Map<String, Integer> map) {
        // When the entry's name equals a key, the map must hold a value for that key. That value
        // is stored in the entry's selected field and enabled is set; the row is redrawn
        // afterwards.
        for (int i = 0; i < this.owner.keys.size(); i++) {
            if (this.categories.getItem(this.position).name.equals(this.owner.keys.get(i))) {
                this.categories.getItem(this.position).selected = map.get(this.owner.keys.get(i)).intValue();
                this.categories.getItem(this.position).enabled = true;
            }
        }
        ((Activity) this.owner.context).runOnUiThread(new NotifyItemRunnable(this.owner, this.position));
        Objects.toString(map);
    }

    @Override
    public final void onError() {
        failed();
    }

    @Override
    public final void onComplete() {
        // Example: basePath "/x/", fileName "a.zip" and name "sky" unzip /x/a.zip into /x/sky. The
        // strings are joined with no separator, so basePath must end with one.
        String zipPath = this.basePath + this.fileName;
        String targetPath = this.basePath + this.item.name;
        try {
            FileUtil.unzip(zipPath, targetPath);
            File file = new File(zipPath);
            // The archive is deleted only when unzip returns normally; after an exception it stays
            // and nothing is applied.
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
            failed();
            return;
        }
        // Clears enabled on the matching entry, then posts a row redraw and the apply step, in
        // that order.
        for (int i = 0; i < this.owner.keys.size(); i++) {
            if (this.categories.getItem(this.position).name.equals(this.owner.keys.get(i))) {
                this.categories.getItem(this.position).enabled = false;
            }
        }
        ((Activity) this.owner.context).runOnUiThread(new NotifyItemRunnable(this.owner, this.position));
        ((Activity) this.owner.context).runOnUiThread(new ApplySelectionRunnable(this.owner, this.item));
    }

    /** Ends the item's progress, lets a later tap fetch it again and tells the user. */
    private void failed() {
        this.categories.getItem(this.position).enabled = false;
        final Activity activity = (Activity) this.owner.context;
        activity.runOnUiThread(new NotifyItemRunnable(this.owner, this.position));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.keys.remove(item.name);
                Toast.makeText(activity, "download failed, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
