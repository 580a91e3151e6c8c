/*
 * Builds its whole layout in code: a centred vertical column holding a spinner and a text line.
 * theme is read in onCreate, so it must be set before the fragment is created.
 */
package com.melrabex.backgrounderaser.ui.effect;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Modal loading dialog: a spinning progress view above the text given in the "text" argument.
 */
public class LoadingDialogFragment extends DialogFragment {

    /** Dialog theme; 0 keeps the default. */
    public int theme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, theme);
        // Back presses and outside taps do not dismiss the dialog, so the code that shows it must
        // also dismiss it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels; at density 2.0 this gives 48 px on each side.
        int pad = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(inflater.getContext()));
        TextView text = new TextView(inflater.getContext());
        Bundle args = getArguments();
        // With no arguments or no "text" key, the text is set to null and the line shows empty.
        text.setText(args == null ? null : args.getString("text"));
        layout.addView(text);
        return layout;
    }
}
