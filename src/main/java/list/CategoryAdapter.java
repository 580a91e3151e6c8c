/*
 * Lists the background panel's category names, starting with "Normal" and followed by each group
 * name from the cached manager bean, and colours the selected one. A tap records the selection and
 * repaints every row. When a listener is set, the tap also jumps the owning BlurEffectListView's
 * item list to that category's first item, found by adding up the sizes of the earlier segments.
 */
package list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import blur.BlurEffectListView;
import blur.CategoryBridge;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;

import java.util.ArrayList;

/**
 * The background panel's categories: the first holds None and Gallery, then one per material group.
 * A tap selects the category and scrolls the item list to the category's first item.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public final Context context;
    public final ArrayList<String> names = new ArrayList<>();
    public CategoryListener listener;
    /**
     * Index into names of the highlighted row; it starts on "Normal".
     */
    public int selectedPosition = 0;

    /**
     * Has no methods: the tap handler casts it to CategoryBridge to reach the owning list view.
     */
    public interface CategoryListener {
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CategoryHolder(View view) {
            super(view);
            text = view.findViewById(R.id.item_text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    selectCategory(position);
                    if (listener != null) {
                        BlurEffectListView owner = ((CategoryBridge) listener).owner;
                        int first = 0;
                        // The first item's index is the sum of the earlier segment sizes. For
                        // example, sizes 2, 5, 3 and a tap on position 2 give 2 + 5 = 7. The size
                        // bound stops the sum at the known segments for positions past them.
                        for (int i = 0; i < position && i < owner.segmentSizes.size(); i++) {
                            first += owner.segmentSizes.get(i);
                        }
                        // Raised before the jump starts; this adapter never lowers it, which is
                        // left to the owner.
                        owner.scrolling = true;
                        ((LinearLayoutManager) owner.itemList.getLayoutManager()).scrollToPositionWithOffset(first, 0);
                    }
                }
            });
        }
    }

    public CategoryAdapter(Context context) {
        this.context = context;
        names.add("Normal");
        MyManagerBean bean = MainActivity.loadCachedManagerBean();
        // With no cached bean, only "Normal" is listed.
        if (bean != null) {
            for (MyManagerBean.DataBeanAll data : bean.getData()) {
                names.add(data.getName());
            }
        }
    }

    public final void selectCategory(int position) {
        selectedPosition = position;
        // Repaints every row so both the old and the new selection change colour.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_blur_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        holder.text.setText(names.get(position));
        holder.text.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.pressed_color : R.color.blur_effect_table));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
