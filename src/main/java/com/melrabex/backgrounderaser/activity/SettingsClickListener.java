package com.melrabex.backgrounderaser.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SettingsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves as the Context for the intent.
        Context context = this.activity;
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
