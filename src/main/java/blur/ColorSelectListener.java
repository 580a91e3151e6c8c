/*
 * Applies a swatch tapped in ColorBlurPanel: records a "Color2" action, parses the hex string and
 * pushes the color to the presenter's overlay filter. It then refreshes using the same stage and
 * dirty rule as the strength bar.
 */
package blur;

import android.graphics.Color;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import app.adapter.ColorPickerAdapter;
import filter.ColorOverlayFilter;
import app.gl.ClearMode;

import java.util.Objects;

public final class ColorSelectListener implements ColorPickerAdapter.Listener {
    public final ColorBlurPanel owner;

    public ColorSelectListener(ColorBlurPanel view) {
        this.owner = view;
    }

    @Override
    public final void onColorSelected(String hex) {
        ColorBlurPanel.ColorBlurCallback callback = this.owner.listener;
        ((BgBlurActivity.ColorCallback) callback).activity.recordAction("Color2");
        BgBlurPresenter bgBlurPresenter = ((BgBlurActivity.ColorCallback) callback).activity.presenter;
        Objects.requireNonNull(bgBlurPresenter);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read; by then
        // only the action has been recorded.
        int argb = Color.parseColor(hex);
        if (bgBlurPresenter.colorOverlay != null) {
            // Normalized RGBA for the shader.
            float[] color = {Color.red(argb) / 255.0F, Color.green(argb) / 255.0F, Color.blue(argb) / 255.0F, Color.alpha(argb) / 255.0F};
            // For #FF8000 the array is 1.0, 128/255 ≈ 0.502, 0.0 and 1.0, since six hex digits
            // mean full alpha. The array is kept in overlayColor and uploaded to the colorLocation
            // uniform.
            ColorOverlayFilter filter = bgBlurPresenter.colorOverlay;
            filter.overlayColor = color;
            filter.setFloatVec4(filter.colorLocation, color);
        }
        if (bgBlurPresenter.stage != ClearMode.PART2) {
            bgBlurPresenter.stage = ClearMode.PART2;
            bgBlurPresenter.dirty = true;
        } else {
            bgBlurPresenter.dirty = false;
        }
        bgBlurPresenter.refreshView(false);
    }
}
