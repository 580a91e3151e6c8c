/*
 * Switches the gallery to the folder chosen in the folder popup. The title shows the folder's file
 * name, imageItems is emptied and refilled with that folder's images, and the adapter gets the new
 * list.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import imageutil.FileNames;
import model.FolderInfo;

import java.util.List;

final class FolderSelectListener implements SelectCallback<FolderInfo> {
    final ImageGalleryActivity activity;

    FolderSelectListener(ImageGalleryActivity imageGalleryActivity) {
        this.activity = imageGalleryActivity;
    }

    @Override
    public final void onSelect(int position, List<FolderInfo> list) {
        String folderPath = list.get(position).path;
        this.activity.folderTitle.setText(FileNames.getFileName(folderPath));
        // Clearing first makes the chosen folder replace the shown images instead of adding to
        // them.
        this.activity.imageItems.clear();
        if (this.activity.folderImages != null) {
            // addAll with a null list throws, so the chosen path has to be a key in folderImages;
            // the folder entries are built from those keys.
            this.activity.imageItems.addAll(this.activity.folderImages.get(folderPath));
        }
        if (this.activity.imageItems != null) {
            this.activity.imageAdapter.setData(this.activity.imageItems);
        }
    }
}
