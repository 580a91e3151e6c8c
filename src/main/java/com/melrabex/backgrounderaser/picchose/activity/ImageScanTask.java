/*
 * Runs on the loader thread that SinglePicChoseActivity starts, and scans the media store for JPEG
 * and PNG images. It groups each image path under its parent directory in the activity's
 * imagesByFolder map. It clears the activity's loadPending flag when done and then signals the
 * activity's handler. That handler builds the folder list from the same map, so the map must be
 * filled before the message is sent.
 */
package com.melrabex.backgrounderaser.picchose.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.ImageItem;

public final class ImageScanTask
        implements Runnable {
    public final SinglePicChoseActivity activity;

    public ImageScanTask(SinglePicChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns at once unless the activity has asked for a scan; onCreate sets this flag just
        // before it starts the task.
        if (this.activity.loadPending) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = this.activity.getContentResolver();
            // Only JPEG and PNG MIME types are queried. Newest-modified comes first, so index
            // 0 of each folder list is the most recent image and becomes the folder cover. The
            // cursor is closed however the loop ends.
            try (Cursor cursor = contentResolver.query(uri, null, "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, "date_modified DESC")) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        int sizeKb = cursor.getInt(cursor.getColumnIndex("_size")) / 1024;
                        String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                        File parentFile = new File(path).getParentFile();
                        if (parentFile != null) {
                            String dirPath = parentFile.getAbsolutePath();
                            if (!TextUtils.isEmpty(dirPath)) {
                                // Images are keyed by the parent directory's absolute path. The
                                // first image seen for a directory creates its list and later ones
                                // are appended, so each list keeps the newest-first order of the
                                // query.
                                if (this.activity.imagesByFolder.containsKey(dirPath)) {
                                    List<ImageItem> images = this.activity.imagesByFolder.get(dirPath);
                                    if (images != null) {
                                        images.add(new ImageItem(path));
                                    }
                                } else {
                                    ArrayList<ImageItem> picItemList = new ArrayList<ImageItem>();
                                    picItemList.add(new ImageItem(path));
                                    this.activity.imagesByFolder.put(dirPath, picItemList);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after an exception too, so the grid gets the images read before it.
            this.activity.loadPending = false;
            if (this.activity.handler != null) {
                Message msg = Message.obtain();
                // The message carries no data, and the handler's handleMessage never reads this
                // code; the handler reads the shared map directly.
                msg.what = 272;
                this.activity.handler.sendMessage(msg);
            }
        }
    }
}
