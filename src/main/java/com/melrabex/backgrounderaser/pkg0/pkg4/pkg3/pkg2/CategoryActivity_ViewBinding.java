/*
 * Connects CategoryActivity's annotated fields and its back-button handler to views found under a
 * source view, and clears them again in unbind. The constructor looks up each view by id; the
 * required-view helpers fail when an id is missing or has the wrong type, and the quoted string
 * names the member in that error. unbind nulls every field it set and detaches the click listener.
 * It can run only once per binding.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.id_hs_rfns_yfg, "field 'member_hs_rfns_yfg'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.id_hs_qq_ynyqj_gfw, "field 'member_hs_qq_ynyqj_gfw'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_hs_rfns_mtrj_jsywfshj_au, "field 'member_hs_rfns_mtrj_jsywfshj_au'", ViewPager.class);
    target.headerView = Utils.findRequiredView(source, R.id.id_hs_uwtlwjxxHtsyfnsjw, "field 'member_hs_uwtlwjxxHtsyfnsjw'");
    backView = Utils.findRequiredView(source, R.id.id_hs_qd_gfhp, "method 'colir_splash_back'");
    // ButterKnife's debouncing listener drops rapid repeat taps before calling colir_splash_back.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.colir_splash_back();
      }
    });
  }

  public final void unbind() {
    CategoryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.rootLayout = null;
    target.viewPager = null;
    target.headerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
