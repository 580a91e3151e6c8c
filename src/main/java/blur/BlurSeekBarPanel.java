package blur;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

/**
 * Blur and transparency seek bars. Each listener updates its own label and, when a callback is
 * set, the activity's result view.
 */
public final class BlurSeekBarPanel extends FrameLayout {
    public BlurPanelCallback callback;
    public TextView blurText;
    public TextView transparencyText;

    public BlurSeekBarPanel(Context context, BlurPanelCallback cb) {
        super(context);
        this.callback = cb;
        View inflate = View.inflate(context, R.layout.blur_seekbar_panel, this);
        this.blurText = findViewById(R.id.tvBlur);
        this.transparencyText = findViewById(R.id.tvTransparency);
        BlurSeekBar2 seekBar2 = inflate.findViewById(R.id.sbBlur);
        seekBar2.setOnSeekBarChangeListener(new BlurRadiusListener(this));
        BlurSeekBar2 seekBar3 = inflate.findViewById(R.id.sbTransparency);
        seekBar3.setOnSeekBarChangeListener(new TransparencyListener(this));
    }

    public interface BlurPanelCallback {
    }
}
