package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.eraser.ItemClickListener;
import app.log.Logger;
import app.material.MaterialFactory;
import app.material.MaterialItem;
import app.material.MaterialList;
import app.util.ConfigUtils;

import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.effect.manager.ManagerShowActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Material thumbnails. Tapping one opens ManagerShowActivity, optionally pointing it at the tapped
 * item.
 */
public final class ManagerItemAdapter extends RecyclerView.Adapter {
    public MaterialList categories;
    public ManagerViewHolder selectedHolder;
    public Listener listener;
    /**
     * -1 until a tap. selectedHolder follows this position when rows are rebound.
     */
    public int selectedPosition = -1;

    public final class ManagerViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ManagerViewHolder(@NonNull View view) {
            super(view);
            this.thumb = (ImageView) view.findViewById(2131362128);
            this.thumb.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    int adapterPosition = ManagerViewHolder.this.getAdapterPosition();
                    MaterialItem item = ManagerItemAdapter.this.categories.getItem(adapterPosition);
                    ManagerViewHolder holder = ManagerViewHolder.this;
                    ManagerItemAdapter adapter = holder.getOuter();
                    ManagerViewHolder previousHolder = adapter.selectedHolder;
                    adapter.selectedHolder = holder;
                    adapter.selectedPosition = adapterPosition;
                    Listener listener = adapter.listener;
                    if (listener != null) {
                        // A listener that is not an ItemClickListener throws ClassCastException.
                        ItemClickListener itemClickListener = (ItemClickListener) listener;
                        Intent intent = new Intent(itemClickListener.activity, ManagerShowActivity.class);
                        TextTabAdapter textTabAdapter = itemClickListener.activity.tabAdapter;
                        // Position extras are added only once a text tab has been selected.
                        // Otherwise the activity starts with no extras.
                        if ((textTabAdapter != null ? textTabAdapter.selectedPosition : -1) != -1) {
                            int size = ((ArrayList) MaterialFactory.findPosition(item)).size();
                            int index = 0;
                            // An empty lookup result starts local mode with item index 0. Any
                            // other result must hold at least two elements: the tab id first, then
                            // the item id.
                            if (size == 0) {
                                intent.putExtra("main_intent_local", true);
                                ArrayList list = new ArrayList<>();
                                // the list is empty, so the index stays 0
                                for (int j = 0; j < list.size(); j++) {
                                    if (item.name.equals(((MaterialItem) list.get(j)).name)) {
                                        index = j;
                                        break;
                                    }
                                }
                                intent.putExtra("item_-ID", index);
                            } else {
                                intent.putExtra("tba_-ID", (Serializable) ((ArrayList) MaterialFactory.findPosition(item)).get(0));
                                intent.putExtra("item_-ID", (Serializable) ((ArrayList) MaterialFactory.findPosition(item)).get(1));
                            }
                        }
                        itemClickListener.activity.startActivity(intent);
                    }
                }
            });
        }

        final ManagerItemAdapter getOuter() {
            return ManagerItemAdapter.this;
        }
    }

    public interface Listener {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ManagerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558576, viewGroup, false));
    }

    public ManagerItemAdapter(int i) {
        if (i == 0) {
            // An argument of 0 falls back to the list built from 5200.
            this.categories = MaterialList.create(5200);
        } else {
            this.categories = MaterialList.create(i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        MaterialList materialList = this.categories;
        if (materialList != null) {
            return materialList.getCount();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ManagerViewHolder managerViewHolder = (ManagerViewHolder) viewHolder;
        // Recycling can move the selected row to a new holder, so the reference is re-pointed to
        // the holder that now shows it.
        if (this.selectedPosition == i) {
            this.selectedHolder = managerViewHolder;
        }
        MaterialList materialList = this.categories;
        if (materialList != null) {
            MaterialItem item = materialList.getItem(i);
            // A null item or an empty icon loads nothing, so a recycled holder keeps its previous
            // image.
            if (!(item == null || TextUtils.isEmpty(item.icon))) {
                String icon = item.icon;
                ImageView thumb = managerViewHolder.thumb;
                try {
                    RequestOptions options = new RequestOptions().placeholder(ConfigUtils.getPlaceholderRes()).error(ConfigUtils.getPlaceholderRes()).priority(Priority.HIGH).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The local thumb keeps a strong reference, so get() returns the view here.
                    Reference reference = new WeakReference<>(thumb);
                    RequestBuilder<Drawable> request = Glide.with(MyApplication.instance).load(icon);
                    request.apply(options);
                    request.into((ImageView) reference.get());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("GlideUtil++loadLocalImageMain++" + e);
                }
            }
        }
    }
}
