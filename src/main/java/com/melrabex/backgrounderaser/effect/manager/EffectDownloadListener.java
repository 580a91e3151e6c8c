/*
 * Relays one material download's progress, failure and completion from the file downloader back to
 * the manager screen. ManagerShowActivity builds one listener per download and hands it the page
 * position, save folder, archive name, material, group and key list. The listener writes progress
 * into the DownloadState it shares with the activity and passes that state to updateProgress. On
 * completion it unpacks the archive into a folder named after the material, removes the archive
 * and reports code 101, or -2 if any step throws.
 */
package com.melrabex.backgrounderaser.effect.manager;

import files.FileUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.material.MaterialItem;
import app.material.MaterialList;

import imageutil.FileDownloader;

public final class EffectDownloadListener implements FileDownloader.DownloadListener {
    /**
     * Index of the material inside effectGroup; every callback looks the item up again through
     * this index.
     */
    public final int position;
    public final String saveDir;
    public final String fileName;
    public final MaterialItem material;
    public final MaterialList effectGroup;
    /**
     * Keys to match against the item's name; the activity passes a list holding only the material
     * name.
     */
    public final List keys;
    /**
     * The state object the activity already used to show the loading overlay; onProgress
     * overwrites its progress and sends it again.
     */
    public final ManagerShowActivity.DownloadState state;
    public final ManagerShowActivity activity;

    public EffectDownloadListener(ManagerShowActivity activity, int position, String saveDir, String fileName, MaterialItem material, MaterialList effectGroup, List keys, ManagerShowActivity.DownloadState state) {
        this.activity = activity;
        this.position = position;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.material = material;
        this.effectGroup = effectGroup;
        this.keys = keys;
        this.state = state;
    }

    @Override
    public final void onProgress(Map<String, Integer> progress) {
        // Progress arrives as a map keyed by download name, and only the entry whose key equals
        // this item's name is copied. For example, {"sky": 40} with item name "sky" sets progress
        // to 40.
        for (int i = 0; i < keys.size(); i++) {
            if (effectGroup.getItem(position).name.equals(keys.get(i))) {
                state.progress = progress.get(keys.get(i));
                activity.updateProgress(state);
            }
        }
    }

    @Override
    public final void onError() {
        // Failure clears the enabled flag that was set before the download started, and reports -2
        // so the overlay is hidden and a toast is shown.
        effectGroup.getItem(position).enabled = false;
        state.progress = -2;
        activity.updateProgress(state);
    }

    @Override
    public final void onComplete() {
        // The archive saveDir+fileName is unpacked into saveDir+material.name and then deleted.
        // Any exception sends -2 in place of the 101 completion signal, so the picker does not open.
        final String fileInDir = saveDir + fileName;
        final String fileOutDir = saveDir + material.name;
        try {
            FileUtil.unzip(fileInDir, fileOutDir);
            File file = new File(fileInDir);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            ManagerShowActivity.DownloadState done = new ManagerShowActivity.DownloadState();
            done.progress = 101;
            done.material = material;
            activity.updateProgress(done);
        } catch (Exception e) {
            ManagerShowActivity.DownloadState failed = new ManagerShowActivity.DownloadState();
            failed.progress = -2;
            activity.updateProgress(failed);
        }
        // Runs after both success and failure, clearing the flag that was set when the download
        // began.
        effectGroup.getItem(position).enabled = false;
    }
}
