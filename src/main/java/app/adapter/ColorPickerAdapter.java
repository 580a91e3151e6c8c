/*
 * Lists colour swatches: a transparent "none" entry first, then the caller's custom colours, then
 * the preset table. Each entry is stored as hex without '#'. Binding draws each colour into 100 by
 * 100 bitmaps: a ring in the colour, and a filled square with a white centre dot that is shown
 * only at selectedPosition. A tap stores the position, rebinds every swatch and passes "#" plus
 * the hex to the listener. The transparent entry shows a tinted icon instead of the drawn bitmaps.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;
import com.melrabex.backgrounderaser.R;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    /**
     * Six-digit RGB values without '#'; they are appended after the custom colours, and being
     * static they are shared by every adapter built afterwards.
     */
    public static String[] presetColors = {"ffe1eb", "ffbab1", "ffc9ac", "e2b0a5", "e4c6b1", "f3e7d8", "fef2bf", "cfeeb4", "b7efcf", "c7edeb", "e0e2ed", "112abc", "00b9c2", "55c33b", "c3be3c", "c8591b", "c9000e", "a20abd", "362345", "492340", "60181f", "40262a", "50211f", "672a28", "865445", "826445", "826e61", "6b5032", "474228", "405034", "003631", "d9d9d9", "a8a8a8", "545454", "262626", "b3427c", "a7609f", "624cbd", "3448bb", "1f7eaa", "057a7f", "00a294", "22ba92", "54a573", "61bf82", "82cc9b", "b1ca75", "c8d94d", "dcea6d", "eefe53", "fef95f", "fee86a", "fccc6e", "ff9b34", "ff9877", "ea6331", "e3484d", "f52f37"};
    public CopyOnWriteArrayList<String> colorList;
    public Context context;
    public Listener listener;
    /**
     * -1 means nothing is selected, so no swatch shows its fill and the none icon gets the normal
     * tint.
     */
    public int selectedPosition = -1;

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView fillView;
        public final View frameView;
        public final ImageView iconView;
        public final ImageView ringView;

        public ColorViewHolder(View view) {
            super(view);
            this.ringView = view.findViewById(R.id.colorView);
            this.iconView = view.findViewById(R.id.color_none);
            // The looked-up view is not kept in any field.
            view.findViewById(R.id.ly_selected);
            this.fillView = view.findViewById(R.id.ly_border);
            this.frameView = view.findViewById(R.id.ly_black_border);
            // Replaces the inflated layout params with a fixed 50 by 50 dp box.
            view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dp2px(ColorPickerAdapter.this.context, 50.0f), DensityUtil.dp2px(ColorPickerAdapter.this.context, 50.0f)));
            // A tap selects the swatch and hands its colour on with the '#' that parseColor needs.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    selectedPosition = position;
                    // Rebinds everything because the previously selected swatch must lose its fill
                    // and its position is not tracked separately.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onColorSelected("#" + colorList.get(position));
                    }
                }
            });
        }
    }

    public interface Listener {
        void onColorSelected(String color);
    }

    public ColorPickerAdapter(Context context, CopyOnWriteArrayList<String> customColors) {
        this.context = context;
        // The final order is the transparent entry at index 0, then the custom colours, then the
        // presets; with two custom colours, for example, the presets start at index 3.
        CopyOnWriteArrayList presets = new CopyOnWriteArrayList<>(presetColors);
        CopyOnWriteArrayList<String> colors = new CopyOnWriteArrayList<>();
        this.colorList = colors;
        // An eight-digit ARGB value with zero alpha; onBindViewHolder matches it as "#00000000" to
        // show the none icon.
        colors.add("00000000");
        this.colorList.addAll(customColors);
        this.colorList.addAll(presets);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_color_picker, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) viewHolder;
        // The '#' prefix is needed by Color.parseColor, which accepts both six-digit RGB and
        // eight-digit ARGB forms.
        String color = "#" + this.colorList.get(position);
        // The frame is reset first because holders are recycled; only an exact "000000" entry
        // shows it again, and none of the presets has that value.
        colorHolder.frameView.setVisibility(View.GONE);
        boolean isTransparent = false;
        if ("#00000000".equals(color)) {
            isTransparent = true;
        } else if ("#000000".equals(color)) {
            colorHolder.frameView.setVisibility(View.VISIBLE);
        }
        if (isTransparent) {
            colorHolder.fillView.setVisibility(View.GONE);
            colorHolder.ringView.setVisibility(View.GONE);
            colorHolder.iconView.setVisibility(View.VISIBLE);
            // The tint follows the selection, and the early return keeps the ring and fill views
            // hidden for this entry.
            if (colorHolder.getAdapterPosition() == ColorPickerAdapter.this.selectedPosition) {
                colorHolder.iconView.setColorFilter(ContextCompat.getColor(ColorPickerAdapter.this.context, R.color.pressed_color));
                return;
            } else {
                colorHolder.iconView.setColorFilter(ContextCompat.getColor(ColorPickerAdapter.this.context, R.color.normal_color));
                return;
            }
        }
        new ColorDrawable(Color.parseColor(color));
        ImageView ringView = colorHolder.ringView;
        Objects.requireNonNull(ColorPickerAdapter.this);
        // Drawn at a fixed 100 px, and the ImageView scales the bitmap to the swatch.
        Bitmap ringBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas ringCanvas = new Canvas(ringBitmap);
        RectF ringBounds = new RectF();
        ringBounds.left = 0.0f;
        ringBounds.right = ringCanvas.getWidth();
        ringBounds.top = 0.0f;
        ringBounds.bottom = ringCanvas.getHeight();
        Paint ringPaint = new Paint();
        ringPaint.setColor(Color.parseColor(color));
        ringPaint.setStyle(Paint.Style.STROKE);
        // The 20 px stroke is centred on a circle that touches the bitmap edges, so the outer half
        // of the stroke is clipped where the circle meets those edges.
        ringPaint.setStrokeWidth(20.0f);
        ringPaint.setAntiAlias(true);
        int ringSize = (int) (ringBounds.right - ringBounds.left);
        // On the 100 px canvas: size 100, centre (50, 50) and radius 50.
        ringCanvas.drawCircle((ringSize / 2) + ringBounds.left, ringBounds.bottom - (ringSize / 2), ringSize / 2, ringPaint);
        ringView.setImageBitmap(ringBitmap);
        colorHolder.ringView.setVisibility(View.VISIBLE);
        colorHolder.iconView.setVisibility(View.GONE);
        ImageView fillView = colorHolder.fillView;
        Objects.requireNonNull(ColorPickerAdapter.this);
        Bitmap fillBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas fillCanvas = new Canvas(fillBitmap);
        // Fills the whole square with the colour, then draws a white dot of radius 25 (half of
        // half the size) at the centre.
        fillCanvas.drawColor(Color.parseColor(color));
        RectF fillBounds = new RectF();
        fillBounds.left = 0.0f;
        fillBounds.right = fillCanvas.getWidth();
        fillBounds.top = 0.0f;
        fillBounds.bottom = fillCanvas.getHeight();
        Paint dotPaint = new Paint();
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        int fillSize = (int) (fillBounds.right - fillBounds.left);
        fillCanvas.drawCircle((fillSize / 2) + fillBounds.left, fillBounds.bottom - (fillSize / 2), (fillSize / 2) / 2, dotPaint);
        fillView.setImageBitmap(fillBitmap);
        // Only the selected position shows the filled square over the ring.
        if (colorHolder.getAdapterPosition() == ColorPickerAdapter.this.selectedPosition) {
            colorHolder.fillView.setVisibility(View.VISIBLE);
        } else {
            colorHolder.fillView.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.colorList.size();
    }
}
