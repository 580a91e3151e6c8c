/*
 * Wires the editor screen's layout to the CutoutEditor fields and click handlers. The constructor
 * looks up each required view by id, assigns it to the target, and gives clickable views a
 * debouncing listener that forwards to the target's handler. Views that carry a listener are also
 * kept in this object's fields so unbind can detach each listener after clearing the target. The
 * layout must already be inflated into source, since a missing or wrongly typed view makes the
 * lookup throw.
 */
package com.melrabex.backgrounderaser.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.EditorCanvasView;

public class CutoutEditor_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled here; set to null by unbind.
   */
  private CutoutEditor target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other View fields
   * below.
   */
  private View toolButtonView;

  private View optionButtonView;

  private View modeButtonView;

  private View alignPanelButton;

  private View aiCutoutButton;

  private View actionButton;

  private View cancelButton;

  private View okButton;

  public CutoutEditor_ViewBinding(CutoutEditor target, View source) {
    this.target = target;

    // The description string is only used in the exception message when the id is absent or the
    // view is not a FrameLayout.
    target.editFrame = Utils.findRequiredViewAsType(source, R.id.id_hs_qd_gqzwwjsijwanjb, "field 'member_hs_qd_gqzwwjsijwanjb'", FrameLayout.class);
    target.imageEditView = Utils.findRequiredViewAsType(source, R.id.id_hs_gqzwJkkjhyWjsijwAnjb, "field 'member_hs_gqzwJkkjhyWjsijwAnjb'", EditorCanvasView.class);
    // Looked up as a plain View first because it both fills a field and receives a listener;
    // castView then checks that it is a FrameLayout.
    View toolView = Utils.findRequiredView(source, R.id.id_hs_qd_wjxjy, "field 'member_hs_qdWjxjy' and method 'onViewClicked'");
    target.toolButton = Utils.castView(toolView, R.id.id_hs_qd_wjxjy, "field 'member_hs_qdWjxjy'", FrameLayout.class);
    toolButtonView = toolView;
    // DebouncingOnClickListener drops extra clicks that arrive before its re-enable runs on the
    // main thread, so taps landing in the same cycle reach the handler once.
    toolButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // The same onViewClicked serves the tool, option, mode, align and action views and
        // receives the clicked view to tell which one fired.
        target.onViewClicked(v);
      }
    });
    target.tabFrame = Utils.findRequiredViewAsType(source, R.id.id_hs_xzgGfwHtsyfnsjw, "field 'member_hs_gtyytrAnjbWtty'", FrameLayout.class);
    target.secondaryFrame = Utils.findRequiredViewAsType(source, R.id.id_hs_qd_fi, "field 'member_hs_qd_fi'", FrameLayout.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.id_hs_na_uwjanjb, "field 'member_hs_na_uwjanjb'", ImageView.class);
    target.modeIndicator = Utils.findRequiredView(source, R.id.id_hs_gfhpInfqtl, "field 'member_hs_gfhpInfqtl'");
    target.previewContainer = Utils.findRequiredViewAsType(source, R.id.id_hs_qd_xujhnfq_htsyfnsjw, "field 'member_hs_qd_xujhnfq_htsyfnsjw'", FrameLayout.class);
    // picList is cast to the PicListView custom widget, so the layout must declare that class at
    // this id.
    target.picList = Utils.findRequiredViewAsType(source, R.id.id_hs_gtyytrGfwHtsyfnsjw, "field 'member_hs_fhyntsWttyAnjb'", PicListView.class);
    View optionView = Utils.findRequiredView(source, R.id.id_hs_qd_zsit, "field 'member_hs_qdZsit' and method 'onViewClicked'");
    target.optionButton = Utils.castView(optionView, R.id.id_hs_qd_zsit, "field 'member_hs_qdZsit'", FrameLayout.class);
    optionButtonView = optionView;
    optionButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.id_hs_qd_htrufwj, "field 'member_hs_qdHtrufwj'", ImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.id_hs_qq_ynyqj_gfw, "field 'member_hs_qq_ynyqj_gfw'", LinearLayout.class);
    target.aiCutoutBadge = Utils.findRequiredViewAsType(source, R.id.id_hs_fn_hzytzy_lznij, "field 'member_hs_fn_hzytzy_lznij'", ImageView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb, "field 'member_hs_ynuInfqtlHtsyjsyYjcyAnjb'", TextView.class);
    View modeView = Utils.findRequiredView(source, R.id.id_hs_qd_gfhp, "field 'member_hs_qdGfhp' and method 'onViewClicked'");
    target.modeButton = Utils.castView(modeView, R.id.id_hs_qd_gfhp, "field 'member_hs_qdGfhp'", FrameLayout.class);
    modeButtonView = modeView;
    modeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listFrame = Utils.findRequiredViewAsType(source, R.id.id_hs_qd_gtyytr_utu_anjb, "field 'member_hs_qd_gtyytr_utu_anjb'", FrameLayout.class);
    View alignView = Utils.findRequiredView(source, R.id.id_hs_qd_fqnls_hjsyjw, "field 'member_hs_qdFqnlsHjsyjw' and method 'onViewClicked'");
    target.alignPanel = Utils.castView(alignView, R.id.id_hs_qd_fqnls_hjsyjw, "field 'member_hs_qdFqnlsHjsyjw'", FrameLayout.class);
    alignPanelButton = alignView;
    alignPanelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view alone routes to aiCutoutClick, which takes no argument, so the clicked view is not
    // passed on.
    View aiCutoutView = Utils.findRequiredView(source, R.id.id_hs_qd_fn_hzytzy, "field 'member_hs_qd_fn_hzytzy' and method 'aiCutoutClick'");
    target.aiCutoutIcon = Utils.castView(aiCutoutView, R.id.id_hs_qd_fn_hzytzy, "field 'member_hs_qd_fn_hzytzy'", ImageView.class);
    aiCutoutButton = aiCutoutView;
    aiCutoutButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.aiCutoutClick();
      }
    });
    target.modeIcon = Utils.findRequiredViewAsType(source, R.id.id_hs_gfhp_hzy_tzy, "field 'member_hs_gfhp_hzy_tzy'", ImageView.class);
    // Only the listener is bound here; no target field receives this view, so it is held solely
    // for unbind.
    View actionView = Utils.findRequiredView(source, R.id.id_hs_qd_sjcy, "method 'onViewClicked'");
    actionButton = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back-dialog cancel and OK views call their own no-argument handlers rather than
    // onViewClicked.
    View cancelView = Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlHfshjqGys, "method 'onBackDialogCancelBtnClicked'");
    cancelButton = cancelView;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onBackDialogCancelBtnClicked();
      }
    });
    View okView = Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlTpGys, "method 'onBackDialogOkBtnClicked'");
    okButton = okView;
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onBackDialogOkBtnClicked();
      }
    });
  }

  // Releases the target and the click listeners set in the constructor.
  @Override
  public void unbind() {
    // Nulling the field does not affect the listeners, which captured the constructor's target
    // parameter; removing each listener below is what stops clicks reaching the screen.
    target = null;
    toolButtonView.setOnClickListener(null);
    toolButtonView = null;
    optionButtonView.setOnClickListener(null);
    optionButtonView = null;
    modeButtonView.setOnClickListener(null);
    modeButtonView = null;
    alignPanelButton.setOnClickListener(null);
    alignPanelButton = null;
    aiCutoutButton.setOnClickListener(null);
    aiCutoutButton = null;
    actionButton.setOnClickListener(null);
    actionButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
