/*
 * Handles taps on the image grid. The tapped position picks an entry of the activity's imageItems,
 * whose path is kept on the activity and opened for editing.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.view.View;
import android.widget.AdapterView;

final class ImageGridClickListener implements AdapterView.OnItemClickListener {
    final ImageGalleryActivity activity;

    ImageGridClickListener(ImageGalleryActivity imageGalleryActivity) {
        this.activity = imageGalleryActivity;
    }

    /**
     * position must be a valid index into imageItems, or get throws IndexOutOfBoundsException.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // selectedPath is stored on the activity so request 1 in onActivityResult can reuse it.
        this.activity.selectedPath = this.activity.imageItems.get(position).path;
        activity.enterEditActivity(activity.selectedPath);
    }
}
