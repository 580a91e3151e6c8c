/*
 * Shows every material of MaterialList.create(0) with its icon, name, selection mark and a
 * percentage label. Taps go through onItemClicked, which reaches the owning BlurEffectListView
 * through the MaterialItemBridge listener. Row 0 selects itself and reports a cleared background,
 * and row 1 opens the picture picker. A material whose backPath file exists is selected and
 * applied at once. Any other material starts a download, and the DownloadCallback is given the
 * position, folder, file name, item and list.
 */
package list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.material.MaterialItem;
import app.material.MaterialList;

import blur.ApplySelectionRunnable;
import blur.BlurEffectListView;
import blur.MaterialItemBridge;
import blur.DownloadCallback;

import com.bumptech.glide.Glide;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;

import imageutil.FileDownloader;

import java.io.File;

/**
 * The materials of MaterialList.create(0): None, Gallery, then every material, with its download
 * progress while it downloads. A tap clears the background, picks a picture, applies a material
 * that is on disk or downloads one that is not.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    public final Context context;
    public final MaterialList materials;
    public ItemListener listener;
    /**
     * Row showing the selection mark; this class moves it only for row 0 and for materials already
     * on disk.
     */
    public int selectedPosition = 0;

    /**
     * Has no methods: onItemClicked casts it to MaterialItemBridge.
     */
    public interface ItemListener {
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final View selectedMark;
        public final TextView progress;
        public final TextView name;

        public ItemHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            selectedMark = view.findViewById(R.id.ly_selected);
            progress = view.findViewById(R.id.item_progress);
            name = view.findViewById(R.id.item_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(getAdapterPosition());
                }
            });
        }
    }

    public ItemAdapter(Context context) {
        this.context = context;
        this.materials = MaterialList.create(0);
    }

    public final void onItemClicked(int position) {
        // Without a listener there is no owner to act on, so taps do nothing.
        if (listener == null) {
            return;
        }
        BlurEffectListView owner = ((MaterialItemBridge) listener).owner;
        MaterialItem item = materials.getItem(position);
        if (position == 0) {
            select(position);
            owner.listener.onBackgroundChanged(true);
        } else if (position == 1) {
            // The picker answers with result code 20 and the picture's path.
            Intent intent = new Intent(context, SinglePicChoseActivity.class);
            // The picker's result comes back under request code 4099, the same value passed as
            // from_there.
            intent.putExtra("from_there", 4099);
            ((Activity) context).startActivityForResult(intent, 4099);
        } else if (new File(item.backPath).isFile()) {
            select(position);
            new ApplySelectionRunnable(owner, item).run();
        } else if (!owner.keys.contains(item.name)) {
            owner.keys.add(item.name);
            String dir = context.getFilesDir().getParent() + "/Drip/";
            // The file name is the last segment of the zip path, so ".../pack.zip" gives
            // "pack.zip"; the target folder is Drip beside the app's files directory.
            String fileName = item.zip.substring(item.zip.lastIndexOf("/") + 1);
            FileDownloader.getInstance().download(item.name, item.zip, dir, fileName,
                    new DownloadCallback(owner, position, dir, fileName, item, materials));
        }
    }

    private void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_blur_material, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        MaterialItem item = materials.getItem(position);
        Glide.with(context).load(item.icon).into(holder.icon);
        holder.name.setText(item.name);
        // The label shows only while item.enabled is set, and it reads item.selected as a
        // percentage, so 40 shows "40%".
        holder.selectedMark.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.progress.setVisibility(item.enabled ? View.VISIBLE : View.GONE);
        holder.progress.setText(item.selected + "%");
    }

    @Override
    public int getItemCount() {
        return materials.getCount();
    }
}
