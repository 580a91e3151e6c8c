/*
 * Color blur panel combining a horizontal swatch list and a strength seek bar. A tapped swatch
 * goes through ColorSelectListener and the bar through ColorAlphaListener. Both cast listener to
 * the activity's color callback with no null check, so setOnBlurColorViewEvent must run before the
 * user touches either control.
 */
package blur;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorPickerAdapter;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ColorBlurPanel extends FrameLayout {
    public Context context;
    public ColorBlurCallback listener;
    public RecyclerView colorList;
    public TextView percentText;
    public BlurSeekBar2 blurSeekBar;
    /**
     * Hex color strings for the swatches, handed to the picker adapter.
     */
    public CopyOnWriteArrayList<String> colorKeys;

    public ColorBlurPanel(Context context, CopyOnWriteArrayList<String> colors) {
        super(context);
        this.context = context;
        this.colorKeys = colors;
        View view = View.inflate(context, R.layout.blur_seekbar_panel_2, this);
        this.percentText = view.findViewById(R.id.tvPercent);
        this.blurSeekBar = view.findViewById(R.id.sbColorBlur);
        // The bar is set to 50 before its listener is attached, so this starting value never
        // reaches ColorAlphaListener.
        this.blurSeekBar.setProgress(50.0D);
        this.blurSeekBar.setOnSeekBarChangeListener(new ColorAlphaListener(this));
        this.colorList = view.findViewById(R.id.color_list);
        this.colorList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this.context, this.colorKeys);
        colorPickerAdapter.listener = new ColorSelectListener(this);
        this.colorList.setAdapter(colorPickerAdapter);
        // The first swatch is shown as the selected one.
        colorPickerAdapter.selectedPosition = 0;
        colorPickerAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while the bar is absent.
     */
    public final void setProgress(int progress) {
        if (this.blurSeekBar != null) {
            this.blurSeekBar.setProgress(progress);
        }
    }

    public final void setOnBlurColorViewEvent(ColorBlurCallback listener) {
        this.listener = listener;
    }

    public interface ColorBlurCallback {
    }
}
