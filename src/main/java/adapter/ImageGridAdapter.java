/*
 * Fills a four-column grid of square image cells from ImageItem paths. Each cell's size is worked
 * out once from the screen width, inflated cells are reused through a holder stored as the view
 * tag, and Glide loads each item's path into the holder's image.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrabex.backgrounderaser.BaseListAdapter;
import com.melrabex.backgrounderaser.R;
import com.bumptech.glide.Glide;

import model.ImageItem;
import util.DensityUtil;

public final class ImageGridAdapter extends BaseListAdapter<ImageItem> {
    private final int itemSize;
    public boolean multiSelect;

    public ImageGridAdapter(Context context) {
        super(context);

        int itemSpacing = DensityUtil.dp2px(context, 10f);
        int columnSpacing = DensityUtil.dp2px(context, 6f);
        int screenWidth = DensityUtil.getScreenWidth(context);
        // Two edge gaps and three column gaps are removed before splitting the rest by four; for
        // example a 1080 px screen with 30 px and 18 px gaps gives (1080 - 60 - 54) / 4 = 241
        // after integer division.
        itemSize = (screenWidth - itemSpacing * 2 - columnSpacing * 3) / 4;
    }

    @Override
    public final View getItemView(int position, View convertView) {
        PicViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.xml_hs_nyjr_xnslqj_hmtxj_qfdtzy, null);
            holder = new PicViewHolder(convertView);
            // The holder is stored as the tag so a recycled view skips inflation and view lookup
            // in the else branch.
            convertView.setTag(holder);

            AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemSize, itemSize);
            convertView.setLayoutParams(params);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }

        ImageItem imageItem = items.get(position);
        Glide.with(context.getApplicationContext())
                .load(imageItem.path)
                .into(holder.picImage);

        return convertView;
    }

    static class PicViewHolder {

        @BindView(R.id.id_hs_nyjr_xnslqj_unh_na)
        ImageView picImage;

        PicViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
