package com.melrabex.backgrounderaser.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrabex.backgrounderaser.BackgroundEraserApp;
import com.melrabex.backgrounderaser.BaseListAdapter;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.ui.effect.RotationMode;
import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.DensityUtils;
import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;

import java.lang.ref.WeakReference;

/**
 * Lists album entries (RotationMode items) with a formatted name, an item count and a cover
 * thumbnail. Covers are loaded through Glide unless showPlaceholder is set.
 */
public final class AlbumListAdapter extends BaseListAdapter<RotationMode> {
    public boolean showPlaceholder;

    public AlbumListAdapter(Context context) {
        super(context);
        // The 60 dp value is converted to pixels once here. Both the width and the height of every
        // cover request use it, so the requests are square.
        this.imageSize = DensityUtils.dpToPx(context, 60.0f);
    }

    private int imageSize;

    @Override
    public final View getItemView(final int position, View view) {
        final ViewHolder holder;
        // Rows are recycled. A new view stores its holder in the tag, and a recycled view must
        // already carry that holder, or the cast below fails.
        if (view == null) {
            view = View.inflate(this.context, R.layout.xml_hs_nyjr_xnslqj_fqq_unh_qfdtzy, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.titleText.setText(TextFormatter.format(this.items.get(position).name));
        // The count is shown in parentheses, so 12 is displayed as "(12)".
        holder.countText.setText("(" + this.items.get(position).count + ")");
        // While showPlaceholder is set, every row gets the fixed drawable and no cover load is
        // started.
        if (showPlaceholder) {
            holder.thumbnail.setImageResource(R.drawable.res_hs_utxnynts);
        } else {
            final String url = this.items.get(position).coverPath;
            final ImageView thumbnail = holder.thumbnail;
            final int width = imageSize;
            final int height = imageSize;
            try {
                final com.bumptech.glide.g.e build = new com.bumptech.glide.g.e().e().a(R.drawable.res_hs_utxnynts).b(R.drawable.res_hs_utxnynts).a(g_2.HIGH).d().b(width, height).b(com.bumptech.glide.c.b.i.b);
                final WeakReference weakReference = new WeakReference(thumbnail);
                c_2.b(BackgroundEraserApp.getAppContext()).a(url).a(build).a((ImageView)weakReference.get());
            }
            catch (Exception e) {
                e.printStackTrace();
                Analytics.reportError(String.valueOf(e));
            }
        }
        return view;
    }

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
