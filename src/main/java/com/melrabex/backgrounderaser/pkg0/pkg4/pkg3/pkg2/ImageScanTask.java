/*
 * Scans the device's image store on the thread started in onCreate and files each image's path
 * under its parent folder in the activity's folderImages. When the query ends, or fails part way,
 * it clears scanning and sends a message to GalleryHandler, which then builds the folder list. The
 * map is written here and read by the handler only after that message.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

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

final class ImageScanTask implements Runnable {
    final ImageGalleryActivity activity;

    ImageScanTask(ImageGalleryActivity imageGalleryActivity) {
        this.activity = imageGalleryActivity;
    }

    @Override
    public final void run() {
        // Returns without sending a message when scanning is false.
        if (this.activity.scanning) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = this.activity.getContentResolver();
            // date_modified DESC keeps each folder's list newest first, which GalleryHandler
            // relies on for the cover image. The cursor is closed however the loop ends.
            try (Cursor cursor = contentResolver.query(uri, null, "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, "date_modified DESC")) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // _data holds the file path that becomes the ImageItem path and also
                        // yields the folder key.
                        String filePath = cursor.getString(cursor.getColumnIndex("_data"));
                        int sizeKb = cursor.getInt(cursor.getColumnIndex("_size")) / 1024;
                        String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        // Example: /sdcard/DCIM/Camera/a.jpg is filed under /sdcard/DCIM/Camera; a
                        // path with no parent is skipped.
                        File parentFile = new File(filePath).getParentFile();
                        if (parentFile != null) {
                            String absolutePath = parentFile.getAbsolutePath();
                            if (!TextUtils.isEmpty(absolutePath)) {
                                List<ImageItem> newList;
                                // A known folder gets the image appended, which keeps its list
                                // newest first; a new folder starts a one-item list.
                                if (this.activity.folderImages.containsKey(absolutePath)) {
                                    List<ImageItem> list = this.activity.folderImages.get(absolutePath);
                                    if (list != null) {
                                        list.add(new ImageItem(filePath));
                                    }
                                } else {
                                    newList = new ArrayList<>();
                                    newList.add(new ImageItem(filePath));
                                    this.activity.folderImages.put(absolutePath, newList);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after an exception too, so the gallery gets the folders read before it.
            this.activity.scanning = false;
            if (this.activity.handler != null) {
                Message message = Message.obtain();
                // GalleryHandler does not check what, so 272 only labels the message.
                message.what = 272;
                this.activity.handler.sendMessage(message);
            }
        }
    }
}
