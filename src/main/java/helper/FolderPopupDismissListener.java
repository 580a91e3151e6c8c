package helper;

import android.widget.PopupWindow;

import popup.FolderPopupHelper;

/** When the folder list closes, the screen behind it is no longer dimmed. */
public final class FolderPopupDismissListener implements PopupWindow.OnDismissListener {
    public final FolderPopupHelper helper;

    public FolderPopupDismissListener(FolderPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.setBackgroundAlpha(1.0f);
    }
}
