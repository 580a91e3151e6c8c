package popup;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ListPopupWindow;

import adapter.FolderAdapter;
import listener.PopupCallback;

/**
 * The picker's drop-down list of folders: the popup window, its adapter, and the callback told which folder
 * was chosen. The picker sets the popup up once the scan is done and shows it under its title.
 */
public class FolderPopupHelper {
    public Context context;
    public ListPopupWindow popupWindow;
    public FolderAdapter folderAdapter;
    public PopupCallback callback;
    public float backgroundAlpha;
    public boolean scrollListenerSet;

    public FolderPopupHelper(Context context) {
        this.context = context;
        this.popupWindow = new ListPopupWindow(context);
        this.folderAdapter = new FolderAdapter(context);
    }

    /** Dims (below 1) or restores (1) the screen behind the popup. */
    public void setBackgroundAlpha(float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
