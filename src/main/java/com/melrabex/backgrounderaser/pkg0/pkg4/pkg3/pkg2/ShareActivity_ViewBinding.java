/*
 * Binds ShareActivity's views and click handlers from a root view, in ButterKnife's binding style.
 * The constructor looks up each required id, puts three views in the target's fields, and gives
 * the click targets debouncing listeners that call the target's handler methods. It keeps each
 * click view so unbind can detach the listener and clear every reference; after that, a second
 * unbind throws.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ShareActivity  target;
    private View              previewView ;
    private View              share1View ;
    private View              share4View ;
    private View              backView ;
    private View              share2View ;
    private View              share6View ;
    private View              homeView ;
    private View              previewButtonView ;
    private View              share3View ;

    public ShareActivity_ViewBinding(ShareActivity  target , View view) {
        this.target = target ;
        // A required lookup fails with an IllegalStateException naming the quoted field when the
        // id is missing from the view tree.
        target .shareBottomLayout = Utils.findRequiredViewAsType(view, R.id.id_hs_unhyzwj_xmtb_qfdtzy, "field 'member_hs_unhyzwj_xmtb_qfdtzy'", LinearLayout.class);
        target .previewImageView = Utils.findRequiredViewAsType(view, R.id.id_hs_xmfwj_ytu_uwjanjb, "field 'member_hs_xmfwj_ytu_uwjanjb'", ImageView.class);
        // This view is both the target's shareBitmapView and a click target for onPreviewClick;
        // castView checks that it is an ImageView.
        View preview = Utils.findRequiredView(view, R.id.id_hs_unhyzwj_xmtb, "field 'member_hs_unhyzwj_xmtb' and method 'onPreviewClick'");
        target .shareBitmapView = Utils.castView(preview, R.id.id_hs_unhyzwj_xmtb, "field 'member_hs_unhyzwj_xmtb'", ImageView.class);
        previewView  = preview;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap reaches the handler once.
        previewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onPreviewClick();
            }
        });
        // Views bound only for clicks are held here as plain Views, since no target field receives
        // them.
        View share1 = Utils.findRequiredView(view, R.id.id_hs_xmfwj6, "method 'onShare1Click'");
        share1View  = share1;
        share1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare1Click();
            }
        });
        View share4 = Utils.findRequiredView(view, R.id.id_hs_xmfwj9, "method 'onShare4Click'");
        share4View  = share4;
        share4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare4Click();
            }
        });
        View back = Utils.findRequiredView(view, R.id.id_hs_x_gfhp, "method 'onBackClick'");
        backView  = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onBackClick();
            }
        });
        View share2 = Utils.findRequiredView(view, R.id.id_hs_xmfwj7, "method 'onShare2Click'");
        share2View  = share2;
        share2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare2Click();
            }
        });
        View share6 = Utils.findRequiredView(view, R.id.id_hs_xmfwj1, "method 'onShare6Click'");
        share6View  = share6;
        share6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare6Click();
            }
        });
        View home = Utils.findRequiredView(view, R.id.id_hs_x_mtrj, "method 'onHomeClick'");
        homeView  = home;
        home.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onHomeClick();
            }
        });
        // A second view also calls onPreviewClick, so the preview image and this button behave the
        // same.
        View previewButton = Utils.findRequiredView(view, R.id.id_hs_ytu_uwjanjb, "method 'onPreviewClick'");
        previewButtonView  = previewButton;
        previewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onPreviewClick();
            }
        });
        View share3 = Utils.findRequiredView(view, R.id.id_hs_xmfwj8, "method 'onShare3Click'");
        share3View  = share3;
        share3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare3Click();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call finds null and throws.
        ShareActivity  target  = this.target;
        if (target  != null) {
            this.target = null;
            // The target's bound fields are nulled so it no longer refers to the views.
            target .shareBottomLayout = null;
            target .previewImageView = null;
            target .shareBitmapView = null;
            // Removing the listeners drops the views' hold on the target, which each listener
            // keeps in order to call its handler.
            this.previewView .setOnClickListener(null);
            this.previewView  = null;
            this.share1View .setOnClickListener(null);
            this.share1View  = null;
            this.share4View .setOnClickListener(null);
            this.share4View  = null;
            this.backView .setOnClickListener(null);
            this.backView  = null;
            this.share2View .setOnClickListener(null);
            this.share2View  = null;
            this.share6View .setOnClickListener(null);
            this.share6View  = null;
            this.homeView .setOnClickListener(null);
            this.homeView  = null;
            this.previewButtonView .setOnClickListener(null);
            this.previewButtonView  = null;
            this.share3View .setOnClickListener(null);
            this.share3View  = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
