package popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListPopupWindow;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.SelectCallback;

import java.util.List;

import adapter.FolderAdapter;
import helper.FolderPopupDismissListener;
import helper.FolderPopupItemClickListener;
import model.FolderInfo;
import util.DensityUtil;

/**
 * The picker's drop-down list of folders: the popup window, its adapter, and the callback told which folder
 * was chosen. Both pickers set it up with init(), fill it with setFolders() once the scan is done and show it
 * under their title with show().
 */
public class FolderPopupHelper {
    public Context context;
    public ListPopupWindow popupWindow;
    public FolderAdapter folderAdapter;
    public SelectCallback<FolderInfo> callback;
    /** The screen's alpha behind the open list; 1 leaves it as it is. */
    public float backgroundAlpha = 1.0f;
    public boolean scrollListenerSet;

    public FolderPopupHelper(Context context) {
        this.context = context;
        this.popupWindow = new ListPopupWindow(context);
        this.folderAdapter = new FolderAdapter(context);
    }

    /** Full width, modal on white, with the dismiss and tap listeners. */
    public void init() {
        // The popup fills the screen height minus 58dp. For example, 1920px at density 3
        // gives 1920 − 174 = 1746px.
        int popupHeight = context.getResources().getDisplayMetrics().heightPixels - DensityUtil.dp2px(context, 58.0f);
        popupWindow.setAdapter(folderAdapter);
        popupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
        popupWindow.setHeight(popupHeight);
        popupWindow.setModal(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        popupWindow.setOnDismissListener(new FolderPopupDismissListener(this));
        popupWindow.setOnItemClickListener(new FolderPopupItemClickListener(this));
    }

    /** Opens the list under the anchor with the given drop-down gravity. */
    public void show(int gravity, View anchor) {
        popupWindow.setDropDownGravity(gravity);
        popupWindow.setAnchorView(anchor);
        popupWindow.show();

        setBackgroundAlpha(backgroundAlpha);
        // The popup's ListView only exists after show(). The flag keeps the scroll
        // listener from being attached again on later opens.
        if (!scrollListenerSet) {
            popupWindow.getListView().setOnScrollListener(new FolderPopupScrollListener(this));
            scrollListenerSet = true;
        }
    }

    public void setFolders(List<FolderInfo> folders) {
        folderAdapter.setData(folders);
    }

    /** Dims (below 1) or restores (1) the screen behind the popup. */
    public void setBackgroundAlpha(float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
