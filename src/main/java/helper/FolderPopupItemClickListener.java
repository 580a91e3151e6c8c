package helper;

import android.view.View;
import android.widget.AdapterView;

import popup.FolderPopupHelper;

/** A tap on a folder in the list hands that folder to the popup's callback and closes the list. */
public final class FolderPopupItemClickListener implements AdapterView.OnItemClickListener {
    public final FolderPopupHelper helper;

    public FolderPopupItemClickListener(FolderPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (helper.callback != null) {
            helper.callback.onSelect(position, helper.folderAdapter.items);
        }
        helper.popupWindow.dismiss();
    }
}
