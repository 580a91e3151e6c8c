/*
 * Binds views found under a root view onto fields of ImageGalleryActivity, and hooks three of them
 * (the folder arrow, the back button and the folder title) to the activity's single onViewClicked
 * handler through debounced click listeners. The constructor does all lookups at once, while
 * unbind later detaches those listeners and drops every reference it holds. unbind may run only
 * once per binding.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

/**
 * Implements the butterknife Unbinder so the owner can release the bindings when the activity's
 * views go away.
 */
public class ImageGalleryActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private ImageGalleryActivity target;
    /**
     * Clickable views are kept only so unbind can remove their listeners later.
     */
    private View dropDownButtonView;
    private View backButtonView;
    private View titleButtonView;

    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity imageGalleryActivity, View view) {
        this.target = imageGalleryActivity;
        // findRequiredView throws if the id is absent from the layout, quoting the description
        // string in its error.
        View dropDown = Utils.findRequiredView(view, R.id.id_hs_gfw_na_itbs, "field 'member_hs_rGfwNaItbs' and method 'onViewClicked'");
        // castView fails with the same description if the found view is not an ImageView.
        imageGalleryActivity.folderArrow = Utils.castView(dropDown, R.id.id_hs_gfw_na_itbs, "field 'member_hs_rGfwNaItbs'", ImageView.class);
        this.dropDownButtonView = dropDown;
        // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks reaches
        // the activity only once.
        dropDown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                // All three listeners call the same handler, which must tell the views apart by
                // the view it receives.
                imageGalleryActivity.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step; these views get
        // no listener, so unbind leaves them alone.
        imageGalleryActivity.pickerButton = Utils.findRequiredViewAsType(view, R.id.id_hs_xnslqj_hmtxj_utu_fshmtw, "field 'member_hs_rXnslqjHmtxjUtuFshmtw'", TextView.class);
        imageGalleryActivity.statusBarSpacer = Utils.findRequiredViewAsType(view, R.id.id_hs_qq_ynyqj_gfw_unh, "field 'member_hs_qq_ynyqj_gfw_unh'", LinearLayout.class);
        View back = Utils.findRequiredView(view, R.id.id_hs_gfw_na_gfhp, "field 'member_hs_rGfwNaGfhp' and method 'onViewClicked'");
        imageGalleryActivity.backButton = Utils.castView(back, R.id.id_hs_gfw_na_gfhp, "field 'member_hs_rGfwNaGfhp'", ImageView.class);
        this.backButtonView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                imageGalleryActivity.onViewClicked(clickedView);
            }
        });
        imageGalleryActivity.imageGrid = Utils.findRequiredViewAsType(view, R.id.id_hs_xnslqj_hmtxj_lwni, "field 'member_hs_rXnslqjHmtxjLwni'", GridView.class);
        imageGalleryActivity.headerTitle = Utils.findRequiredViewAsType(view, R.id.id_hs_uwtruyYjcyAnjb, "field 'member_hs_uwtruyYjcyAnjb'", TextView.class);
        View title = Utils.findRequiredView(view, R.id.id_hs_gfw_ya_ynyqj, "field 'member_hs_rGfwYaYnyqj' and method 'onViewClicked'");
        imageGalleryActivity.folderTitle = Utils.castView(title, R.id.id_hs_gfw_ya_ynyqj, "field 'member_hs_rGfwYaYnyqj'", TextView.class);
        this.titleButtonView = title;
        title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                imageGalleryActivity.onViewClicked(clickedView);
            }
        });
        imageGalleryActivity.folderGrid = Utils.findRequiredViewAsType(view, R.id.id_hs_xnslqj_hmtxj_lwni_ijrt, "field 'member_hs_rXnslqjHmtxjLwni_ijrt'", GridView.class);
        imageGalleryActivity.folderList = Utils.findRequiredViewAsType(view, R.id.id_hs_xnslqj_hmtxj_wjhdhqjw, "field 'member_hs_rXnslHmtxjWjhdhqjw'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the already-cleared check and the clearing act on the same value.
        ImageGalleryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the listeners are removed, so any second call hits the exception above.
        this.target = null;
        // Removing the listeners drops the anonymous classes that capture the activity.
        dropDownButtonView.setOnClickListener(null);
        dropDownButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        titleButtonView.setOnClickListener(null);
        titleButtonView = null;
    }

}
