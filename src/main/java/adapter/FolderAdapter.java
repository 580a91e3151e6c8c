/*
 * Builds list rows for album entries: each row shows a name taken from the entry's path by
 * FileNames.getFileName, the entry's count in parentheses, and a cover thumbnail. Rows are
 * recycled through a ViewHolder kept in the view's tag. The public showPlaceholder flag is read on
 * every bind and switches between a fixed drawable and a Glide load of the entry's coverPath.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrabex.backgrounderaser.BackgroundEraserApp;
import com.melrabex.backgrounderaser.BaseListAdapter;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.pkg0.pkg2.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import imageutil.FileNames;
import model.FolderInfo;
import util.DensityUtil;

import java.lang.ref.WeakReference;

/**
 * Lists album entries (FolderInfo items) with a formatted name, an item count and a cover
 * thumbnail. Covers are loaded through Glide unless showPlaceholder is set.
 */
public final class FolderAdapter extends BaseListAdapter<FolderInfo> {
    /**
     * Read on each getItemView call, so changing it only affects rows bound afterwards.
     */
    public boolean showPlaceholder;

    public FolderAdapter(Context context) {
        super(context);
        // 60dp converted to pixels; used as both width and height of the Glide override, so each
        // cover is requested at that square size.
        this.imageSize = DensityUtil.dp2px(context, 60.0f);
    }

    private int imageSize;

    @Override
    public final View getItemView(final int position, View convertView) {
        final ViewHolder holder;
        // A row is inflated and given a new holder as its tag only when there is no recycled view;
        // a recycled view reuses the holder already in its tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.xml_hs_nyjr_xnslqj_fqq_unh_qfdtzy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleText.setText(FileNames.getFileName(this.items.get(position).path));
        // A count of 12 shows as "(12)".
        holder.countText.setText("(" + this.items.get(position).count + ")");
        if (showPlaceholder) {
            holder.thumbnail.setImageResource(R.drawable.res_hs_utxnynts);
        } else {
            final String url = this.items.get(position).coverPath;
            final ImageView thumbnail = holder.thumbnail;
            final int width = imageSize;
            final int height = imageSize;
            try {
                // The same drawable serves as placeholder and as error image, and
                // DiskCacheStrategy.NONE keeps covers out of Glide's disk cache.
                final RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.res_hs_utxnynts).error(R.drawable.res_hs_utxnynts).priority(Priority.HIGH).dontAnimate().override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE);
                final WeakReference<ImageView> weakReference = new WeakReference<>(thumbnail);
                Glide.with(BackgroundEraserApp.getAppContext()).load(url).apply(options).into(weakReference.get());
            }
            catch (Exception e) {
                e.printStackTrace();
                Analytics.reportError(String.valueOf(e));
            }
        }
        return convertView;
    }

    /**
     * Holds the three child views that ButterKnife binds from the row layout, so a recycled row
     * skips repeated lookups.
     */
    static class ViewHolder {
        @BindView(R.id.id_hs_nyjr_xnslqj_fqq_na)
        ImageView thumbnail;
        @BindView(R.id.id_hs_nyjr_xnslqj_fqq_ya_ynyqj)
        TextView titleText;
        @BindView(R.id.id_hs_nyjr_xnslqj_fqq_ya_xnej)
        TextView countText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
