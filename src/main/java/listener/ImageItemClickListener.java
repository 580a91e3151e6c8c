package listener;

import android.view.View;
import android.widget.AdapterView;

import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;

/** A tap on a picture in the grid hands its path on to the next screen. */
public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final SinglePicChoseActivity activity;

    public ImageItemClickListener(SinglePicChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // lastImageUri is kept on the activity so that request 1 in onActivityResult can reuse it.
        activity.lastImageUri = activity.currentImages.get(position).path;
        SinglePicChoseActivity.finishWithImage(activity, activity.lastImageUri);
    }
}
