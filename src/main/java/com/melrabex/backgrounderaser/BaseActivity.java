/*
 * Base activity that lays content out behind the system bars and manages one loading dialog
 * through a static field shared by every activity. showLoading and dismissLoading work as a pair:
 * the per-instance isLoading flag turns repeated calls into no-ops, and dismiss clears the shared
 * dialog so the next show builds a new one.
 */
package com.melrabex.backgrounderaser;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melrabex.backgrounderaser.ui.effect.LoadingDialogFragment;

public class BaseActivity extends AppCompatActivity {

    public BaseActivity activity;
    /**
     * Static, so only one loading dialog is tracked at a time across activities.
     */
    public static LoadingDialogFragment loadingDialog;
    public volatile boolean isLoading = false;

    public static long timestamp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar, with stable insets when the bars hide or
        // show.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity = this;
    }

    public final void dismissLoading() {
        if(!isLoading)
            return;
        isLoading = false;
        try {
            if (loadingDialog != null) {
                // Allowing state loss, so that it also closes after the state was saved.
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        } catch (Exception e) {
        }

    }

    public final void showLoading() {
        if(isLoading)
            return;
        // A dialog that is still attached, possibly from another activity, means loading is
        // already showing.
        if(loadingDialog != null){
            if(loadingDialog.isAdded())
                return;
        }
        isLoading = true;
        loadingDialog = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", getResources().getString(R.string.loading_));
        loadingDialog.setArguments(args);
        // Showing after the state is saved would throw
        if(!getSupportFragmentManager().isStateSaved())
            loadingDialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getName());
    }


}
