/*
 * Loads a MaterialList for the tab given to the constructor and binds each item's icon into a
 * thumbnail through Glide. Thumbnails use a placeholder while loading, the same placeholder on
 * error, and full disk caching. A tap records the holder and position as the selection before
 * calling the listener. Items without an icon have any pending load cleared and show the
 * placeholder directly.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;
import app.material.MaterialItem;
import app.material.MaterialList;
import app.util.ConfigUtils;

import com.melrabex.backgrounderaser.MyApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melrabex.backgrounderaser.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Material thumbnails. Tapping one hands the tapped item to the listener, which opens
 * ManagerShowActivity, optionally pointing it at the tapped item.
 */
public final class ManagerItemAdapter extends RecyclerView.Adapter {
    public MaterialList materials;
    /**
     * Reassigned on every tap, and again whenever the selected position is rebound to a new
     * holder.
     */
    public ManagerViewHolder selectedHolder;
    public Listener listener;
    /**
     * -1 until the first tap.
     */
    public int selectedPosition = -1;

    public final class ManagerViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ManagerViewHolder(@NonNull View view) {
            super(view);
            this.thumb = view.findViewById(R.id.imgView);
            this.thumb.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    int adapterPosition = ManagerViewHolder.this.getAdapterPosition();
                    MaterialItem item = ManagerItemAdapter.this.materials.getItem(adapterPosition);
                    ManagerItemAdapter.this.selectedHolder = ManagerViewHolder.this;
                    ManagerItemAdapter.this.selectedPosition = adapterPosition;
                    if (ManagerItemAdapter.this.listener != null) {
                        ManagerItemAdapter.this.listener.onItemClick(item);
                    }
                }
            });
        }
    }

    public interface Listener {
        void onItemClick(MaterialItem item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ManagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material, parent, false));
    }

    public ManagerItemAdapter(int tab) {
        if (tab == 0) {
            // Tab 0 is mapped to list 5200; every other value is passed to MaterialList.create
            // unchanged.
            this.materials = MaterialList.create(5200);
        } else {
            this.materials = MaterialList.create(tab);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A null list makes the adapter empty rather than throwing.
        if (this.materials != null) {
            return this.materials.getCount();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ManagerViewHolder managerViewHolder = (ManagerViewHolder) viewHolder;
        if (this.selectedPosition == position) {
            this.selectedHolder = managerViewHolder;
        }
        if (this.materials != null) {
            MaterialItem item = this.materials.getItem(position);
            // A null item or an empty icon loads nothing and shows the placeholder, so a recycled
            // holder drops its previous image.
            if (!(item == null || TextUtils.isEmpty(item.icon))) {
                String icon = item.icon;
                ImageView thumb = managerViewHolder.thumb;
                try {
                    // Uses the same placeholder for loading and error, high priority, centre crop,
                    // and caching of both source and transformed images on disk.
                    RequestOptions options = new RequestOptions().placeholder(ConfigUtils.getPlaceholderRes()).error(ConfigUtils.getPlaceholderRes()).priority(Priority.HIGH).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The weak reference is dereferenced on the next lines while the holder still
                    // holds the view, so into receives the thumbnail itself.
                    Reference<ImageView> reference = new WeakReference<>(thumb);
                    RequestBuilder<Drawable> request = Glide.with(MyApplication.instance).load(icon);
                    request.apply(options);
                    request.into(reference.get());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("GlideUtil++loadLocalImageMain++" + e);
                }
            } else {
                // Clearing cancels any request still pending for this view, so an earlier load
                // cannot replace the placeholder set next.
                Glide.with(MyApplication.instance).clear(managerViewHolder.thumb);
                managerViewHolder.thumb.setImageResource(ConfigUtils.getPlaceholderRes());
            }
        }
    }
}
