package listener;

import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.SelectCallback;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;

import java.util.List;

import imageutil.FileNames;
import model.FolderInfo;

/** The folder chosen in the picker's list: its name becomes the title and its pictures fill the grid. */
public final class PopupCallback implements SelectCallback<FolderInfo> {
    public final SinglePicChoseActivity activity;

    public PopupCallback(SinglePicChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, List<FolderInfo> list) {
        // currentImages is refilled in place, so the grid's tap listener, which reads it by position,
        // sees the new folder.
        String folderPath = list.get(position).path;
        activity.folderText.setText(FileNames.getFileName(folderPath));
        activity.currentImages.clear();
        if (activity.imagesByFolder != null) {
            activity.currentImages.addAll(activity.imagesByFolder.get(folderPath));
        }
        activity.gridAdapter.setData(activity.currentImages);
    }
}
