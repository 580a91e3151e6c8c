package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

/**
 * Wires ShareActivity's three view fields and eight click handlers to the layout. Every id must
 * exist under the given root, because the findRequired lookups throw instead of returning null.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity  target;
    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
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
        target .shareBottomLayout = Utils.findRequiredViewAsType(view, R.id.id_hs_unhyzwj_xmtb_qfdtzy, "field 'member_hs_unhyzwj_xmtb_qfdtzy'", LinearLayout.class);
        target .previewImageView = Utils.findRequiredViewAsType(view, R.id.id_hs_xmfwj_ytu_uwjanjb, "field 'member_hs_xmfwj_ytu_uwjanjb'", ImageView.class);
        // This view is both a field and a click target, so it is looked up once and then cast, and
        // that same instance gets the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.id_hs_unhyzwj_xmtb, "field 'member_hs_unhyzwj_xmtb' and method 'onPreviewClick'");
        target .shareBitmapView = Utils.castView(findRequiredView, R.id.id_hs_unhyzwj_xmtb, "field 'member_hs_unhyzwj_xmtb'", ImageView.class);
        previewView  = findRequiredView;
        // ButterKnife's debouncing listener drops repeat clicks until the main thread re-enables
        // clicking after the first one.
        previewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onPreviewClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.id_hs_xmfwj6, "method 'onShare1Click'");
        share1View  = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare1Click();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.id_hs_xmfwj9, "method 'onShare4Click'");
        share4View  = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare4Click();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.id_hs_x_gfhp, "method 'onBackClick'");
        backView  = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onBackClick();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.id_hs_xmfwj7, "method 'onShare2Click'");
        share2View  = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare2Click();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.id_hs_xmfwj1, "method 'onShare6Click'");
        share6View  = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare6Click();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.id_hs_x_mtrj, "method 'onHomeClick'");
        homeView  = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onHomeClick();
            }
        });
        // A second view also routes to onPreviewClick, so the preview opens from either control.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.id_hs_ytu_uwjanjb, "method 'onPreviewClick'");
        previewButtonView  = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onPreviewClick();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.id_hs_xmfwj8, "method 'onShare3Click'");
        share3View  = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target .onShare3Click();
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity  target  = this.target;
        if (target  != null) {
            // Clearing target first makes a repeated unbind reach the exception below instead of
            // clearing twice.
            this.target = null;
            target .shareBottomLayout = null;
            target .previewImageView = null;
            target .shareBitmapView = null;
            // Listeners are removed before the references are dropped, so clicks arriving after
            // unbind cannot reach the activity.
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
        // A second unbind on the same binding always throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
