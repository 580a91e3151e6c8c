/*
 * Turns a tap on the folder grid into the activity's edit hand-off. The tapped position is used as
 * an index into localPaths, so that list needs an entry for every position the grid shows.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.view.View;
import android.widget.AdapterView;

final class FolderGridClickListener implements AdapterView.OnItemClickListener {
    final ImageGalleryActivity activity;

    FolderGridClickListener(ImageGalleryActivity imageGalleryActivity) {
        this.activity = imageGalleryActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        String path = activity.localPaths.get(position);
        activity.enterEditActivity(path);
    }
}
