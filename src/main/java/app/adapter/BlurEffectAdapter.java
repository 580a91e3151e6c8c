/*
 * Shows a row of BlurItem tiles, each with an asset thumbnail cropped to rounded corners, a name
 * label, a selection mark and a badge. The selected tile is held in selectedItem, which falls back
 * to the first item on the first bind. A tap moves the selection and rebinds the old and new
 * tiles, unless rendering is true, in which case the tap is ignored. When a listener is set it
 * must be a BlurCutoutListener. For a type 1 item the tap reads the "redpoint" preference flag;
 * when that flag is set, the tap resets selectedType on the cutout view's adapter, rebinds it and
 * writes the flag again.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BlurItem;
import util.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.effect.view.BlurCutoutListener;
import com.melrabex.backgrounderaser.effect.view.BlurCutoutView;

import imageutil.PrefHelper;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class BlurEffectAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<BlurItem> items;
    /**
     * Compared by identity against list entries, so an equal but distinct BlurItem does not count
     * as selected.
     */
    public BlurItem selectedItem = null;
    /**
     * Zero shows no badges; a nonzero value shows the badge on every item whose type equals it.
     */
    public int selectedType = 0;
    /**
     * While true, taps return before touching the selection or the listener.
     */
    public boolean rendering = false;
    /**
     * The click handler casts this to BlurCutoutListener, so any listener set here must be of that
     * class.
     */
    public Listener listener = null;

    public final class EffectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView badge;
        public final TextView nameText;
        public final View selectedMark;
        public final ImageView thumb;

        public EffectViewHolder(View view) {
            super(view);
            // Sets the tile to 61 by 71 dp, overriding the layout file's size; the layout params
            // exist because the view was inflated with its parent.
            view.getLayoutParams().width = DensityUtil.dp2px(BlurEffectAdapter.this.context, 61.0f);
            view.getLayoutParams().height = DensityUtil.dp2px(BlurEffectAdapter.this.context, 71.0f);
            this.thumb = view.findViewById(R.id.img_main);
            this.selectedMark = view.findViewById(R.id.ly_selected);
            this.nameText = view.findViewById(R.id.name);
            this.badge = view.findViewById(R.id.redpoint_blur);
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    BlurEffectAdapter adapter = EffectViewHolder.this.getOuter();
                    if (adapter.rendering) {
                        return;
                    }
                    // The tapped item is taken by layout position, while the rebind below uses the
                    // adapter position.
                    BlurItem clickedItem = adapter.items.get(EffectViewHolder.this.getLayoutPosition());
                    if (adapter.selectedItem != clickedItem) {
                        // The old index is taken before selectedItem is reassigned, so the
                        // previously marked tile can be rebound without its mark.
                        int previousIndex = adapter.items.indexOf(adapter.selectedItem);
                        adapter.selectedItem = clickedItem;
                        adapter.notifyItemChanged(previousIndex);
                        adapter.notifyItemChanged(EffectViewHolder.this.getAdapterPosition());
                    }
                    Listener listener = BlurEffectAdapter.this.listener;
                    if (listener != null) {
                        BlurCutoutListener blurCutoutListener = (BlurCutoutListener) listener;
                        // Only type 1 items read or write the red-point flag.
                        if (clickedItem.type == 1) {
                            blurCutoutListener.blurView.hasRedPoint = PrefHelper.hasFlag(MyApplication.instance, "redpoint", "blur_item_icon");
                            BlurCutoutView blurCutoutView = blurCutoutListener.blurView;
                            if (blurCutoutView.hasRedPoint) {
                                blurCutoutView.hasRedPoint = false;
                                BlurEffectAdapter cutoutAdapter = blurCutoutView.adapter;
                                // Both branches leave selectedType at 0, so notifyDataSetChanged
                                // rebinds every tile of that adapter with its badge hidden.
                                if (cutoutAdapter.selectedType == 0) {
                                    cutoutAdapter.selectedType = 0;
                                    cutoutAdapter.notifyDataSetChanged();
                                } else {
                                    cutoutAdapter.selectedType = 0;
                                    cutoutAdapter.notifyDataSetChanged();
                                }
                                PrefHelper.setFlag(MyApplication.instance, "redpoint", "blur_item_icon");
                            }
                        }
                        // Throws NullPointerException when the blur view has no event listener;
                        // nothing else is done with it here.
                        Objects.requireNonNull(blurCutoutListener.blurView.eventListener);
                    }
                }
            });
        }

        /**
         * Lets the click handler and onBindViewHolder reach the enclosing adapter and its context.
         */
        final BlurEffectAdapter getOuter() {
            return BlurEffectAdapter.this;
        }
    }

    public interface Listener {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_blur_effect, viewGroup, false));
    }

    public BlurEffectAdapter(Context context, List<BlurItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        EffectViewHolder effectHolder = (EffectViewHolder) viewHolder;
        Objects.requireNonNull(effectHolder);
        BlurItem item = items.get(position);
        int type = BlurEffectAdapter.this.selectedType;
        // Example: with selectedType 1 every type 1 item shows the badge; with selectedType 0 no
        // badge shows, whatever the item types are.
        if (type != 0 && type == item.type) {
            effectHolder.badge.setVisibility(View.VISIBLE);
        } else {
            effectHolder.badge.setVisibility(View.GONE);
        }
        RequestBuilder<Drawable> request = Glide.with(effectHolder.getOuter().context).load(new StringBuilder("file:///android_asset/").append(item.iconPath).toString());
        // Crops to the view's bounds first and then rounds the corners with a 5 dp radius, passing
        // 1 as the margin argument.
        MultiTransformation transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(effectHolder.getOuter().context, 5.0f), 1));
        request.apply(new RequestOptions().transform(transformation));
        request.into(effectHolder.thumb);
        effectHolder.nameText.setText(item.name);
        // Binding only runs while the list has items, so index 0 is in range here.
        if (selectedItem == null) {
            selectedItem = items.get(0);
        }
        // The selected tile gets the mark and black text, then returns early so the unselected
        // styling below does not overwrite it.
        if (item == BlurEffectAdapter.this.selectedItem) {
            effectHolder.selectedMark.setVisibility(View.VISIBLE);
            effectHolder.nameText.setBackground(BlurEffectAdapter.this.context.getResources().getDrawable(R.drawable.effect_name_bg));
            effectHolder.nameText.setTextColor(ContextCompat.getColor(BlurEffectAdapter.this.context, R.color.black));
            return;
        }
        // INVISIBLE rather than GONE keeps the mark's space in the layout, so tiles keep the same
        // arrangement whether selected or not.
        effectHolder.selectedMark.setVisibility(View.INVISIBLE);
        effectHolder.nameText.setBackground(BlurEffectAdapter.this.context.getResources().getDrawable(R.drawable.effect_name_bg));
        effectHolder.nameText.setTextColor(ContextCompat.getColor(BlurEffectAdapter.this.context, R.color.white));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
