package com.melrabex.backgrounderaser.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melrabex.backgrounderaser.R;

public class AlbumListAdapter$ViewHolder_ViewBinding implements Unbinder{
    private AlbumListAdapter.ViewHolder target;

    public AlbumListAdapter$ViewHolder_ViewBinding(AlbumListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.thumbnail = butterknife.a.b_2.a(source, R.id.id_hs_nyjr_xnslqj_fqq_na, "field 'member_hs_rNyjrXnslqjFqqNa'", ImageView.class);
        target.titleText = butterknife.a.b_2.a(source, R.id.id_hs_nyjr_xnslqj_fqq_ya_ynyqj, "field 'member_hs_rNyjrXnslqjFqqYaYnyqj'", TextView.class);
        target.countText = butterknife.a.b_2.a(source, R.id.id_hs_nyjr_xnslqj_fqq_ya_xnej, "field 'member_hs_rNyjrXnslqjFqqYaXnej'", TextView.class);
    }
}
