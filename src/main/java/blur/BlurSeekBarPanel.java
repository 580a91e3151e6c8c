/*
 * Panel holding two seek bars, blur and transparency. Each bar has its own listener, which writes
 * the value into the matching label and passes it to the activity's result view through callback.
 */
package blur;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

public final class BlurSeekBarPanel extends FrameLayout {
    /**
     * Listeners cast this to the activity's panel callback; when it is null they only update their
     * labels.
     */
    public BlurPanelCallback callback;
    public TextView blurText;
    public TextView transparencyText;

    public BlurSeekBarPanel(Context context, BlurPanelCallback callback) {
        super(context);
        this.callback = callback;
        View view = View.inflate(context, R.layout.blur_seekbar_panel, this);
        this.blurText = findViewById(R.id.tvBlur);
        this.transparencyText = findViewById(R.id.tvTransparency);
        BlurSeekBar2 blurSeekBar = view.findViewById(R.id.sbBlur);
        blurSeekBar.setOnSeekBarChangeListener(new BlurRadiusListener(this));
        BlurSeekBar2 transparencySeekBar = view.findViewById(R.id.sbTransparency);
        transparencySeekBar.setOnSeekBarChangeListener(new TransparencyListener(this));
    }

    public interface BlurPanelCallback {
    }
}
