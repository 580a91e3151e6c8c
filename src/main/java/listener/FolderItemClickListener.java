package listener;

import android.view.View;
import android.widget.AdapterView;

import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;

/** A tap on a folder in the folder grid switches the picture grid to that folder, as the drop-down list does. */
public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final SinglePicChoseActivity activity;

    public FolderItemClickListener(SinglePicChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.folderPopup.callback.onSelect(position, activity.folders);
    }
}
