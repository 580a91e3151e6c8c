/*
 * Connects MaterialPreviewActivity to its inflated layout: the constructor finds each required
 * view by id, stores it in the activity's bound fields, and attaches click listeners that forward
 * to the activity's handlers for the overlay, the manager button and the back button. The three
 * clickable views are also kept here so unbind can detach their listeners and drop each reference,
 * after which a repeated unbind returns at once. Each listener is a DebouncingOnClickListener,
 * which drops further clicks until the main thread has run a posted reset, so a fast double tap
 * calls the handler once.
 */
package com.melrabex.backgrounderaser.pkg0.pkg2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

public class MaterialPreviewActivity_ViewBinding implements Unbinder {
    private MaterialPreviewActivity target;
    private View maskView;
    private View managerButton;
    private View backButton;

    public MaterialPreviewActivity_ViewBinding(final MaterialPreviewActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from the view tree or the view has a
        // different type; the quoted text names the field in that error.
        target.member_hs_rfsfljw_anjb_uflj = Utils.findRequiredViewAsType(view, R.id.id_hs_rfsfljw_anjb_uflj, "field 'member_hs_rfsfljw_anjb_uflj'", ViewPager.class);
        target.member_hs_rfsfljw_yjcy = Utils.findRequiredViewAsType(view, R.id.id_hs_rfsfljw_yjcy, "field 'member_hs_rfsfljw_yjcy'", TextView.class);
        target.member_hs_rfsfljw_sywfshj_nsinhfytw = Utils.findRequiredViewAsType(view, R.id.id_hs_rfsfljw_sywfshj_nsinhfytw, "field 'member_hs_rfsfljw_sywfshj_nsinhfytw'", DotIndicator.class);
        // The overlay both fills an activity field and gets a listener, so it is also held here
        // for unbind.
        this.maskView = Utils.findRequiredView(view, R.id.id_hs_xywtpj_qfdtzy, "field 'member_hs_xywtpj_qfdtzy' and method 'strokeLayoutOnclick'");
        target.member_hs_xywtpj_qfdtzy = this.maskView;
        this.maskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.strokeLayoutOnclick();
            }
        });
        target.member_hs_qq_ynyqj_gfw = Utils.findRequiredViewAsType(view, R.id.id_hs_qq_ynyqj_gfw, "field 'member_hs_qq_ynyqj_gfw'", LinearLayout.class);
        target.member_hs_rfsfljw_yjcy5 = Utils.findRequiredViewAsType(view, R.id.id_hs_rfsfljw_yjcy5, "field 'member_hs_rfsfljw_yjcy5'", TextView.class);
        target.member_hs_xwu_xywtpj = Utils.findRequiredViewAsType(view, R.id.id_hs_xwu_xywtpj, "field 'member_hs_xwu_xywtpj'", CircleProgressView.class);
        // The manager and back buttons are not stored on the activity; these fields are their only
        // references here.
        this.managerButton = Utils.findRequiredView(view, R.id.id_hs_rfsfljw_gzyyts, "method 'manager_buttonOnclick'");
        this.managerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.manager_buttonOnclick();
            }
        });
        this.backButton = Utils.findRequiredView(view, R.id.id_hs_qd_gfhp, "method 'colir_splash_back'");
        this.backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.colir_splash_back();
            }
        });
    }

    @Override
    public void unbind() {
        // A cleared target marks the binding as already undone.
        if (this.target == null) {
            return;
        }
        this.target = null;
        // Removing the listeners drops the anonymous classes that hold the activity.
        this.maskView.setOnClickListener(null);
        this.maskView = null;
        this.managerButton.setOnClickListener(null);
        this.managerButton = null;
        this.backButton.setOnClickListener(null);
        this.backButton = null;
    }
}
