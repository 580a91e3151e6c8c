package com.melrabex.backgrounderaser.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.ui.effect.LoadingDialogFragment;

/**
 * Base for activities: the layout extends under the system bars, and a loading dialog is shared by
 * all activities.
 */
public class BaseActivity extends AppCompatActivity {

    public Context activityContext;
    /**
     * These are static, so one dialog reference is shared across activities, while isLoadingShown
     * is kept per instance.
     */
    protected static LoadingDialogFragment loadingDialog;
    protected static int dialogTheme;
    private volatile boolean isLoadingShown = false;
    protected static long shownAt;

    /** Shows the loading dialog unless it is already showing.
     *  The dialog is not shown while the activity state is saved. */
    public final void showLoading(){
        if (isLoadingShown || (loadingDialog != null && loadingDialog.isAdded())) return;

        isLoadingShown = true;
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.theme = dialogTheme;

        Bundle args = new Bundle();
        args.putString("text", getResources().getString(R.string.cn_hs_iql_uwthjxxnsl_yjcy));
        loadingDialog.setArguments(args);

        // Showing after the state is saved would throw. The flag stays true, so a later
        // hideLoading still clears it.
        if (!getSupportFragmentManager().isStateSaved()){
            loadingDialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getName());
        }
    }


    /** Hides the loading dialog if it is showing.
     *  There is no need to use try/catch() block to call this function  */
    public final void hideLoading(){

        if (!isLoadingShown) return;

                isLoadingShown = false;
                try{
                    if (loadingDialog != null){
                        // Allowing state loss, so that it also closes after the state was saved.
                        loadingDialog.dismissAllowingStateLoss();
                        // The reference is cleared so the next showLoading builds a fresh dialog.
                        loadingDialog = null;
                    }
                }
                catch (Exception err){
                    // ignored
                }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // LAYOUT_STABLE keeps the insets fixed while content draws behind the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(uiOptions);
        activityContext = this;
    }
}
