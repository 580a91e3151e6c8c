/*
 * Connects an EraserActivity to the views of its layout in a single pass inside the constructor.
 * Each required view is looked up by id in source and written into a field of the activity, and
 * eleven of them also get a debouncing click listener that calls a handler on the activity. The
 * binding keeps the activity and those eleven views so that unbind can later detach the listeners.
 * unbind clears only the listeners and the binding's own references; the activity's view fields
 * stay set. Construct the binding once the layout is in place, and call unbind once when the
 * screen is torn down.
 */
package com.melrabex.backgrounderaser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

/**
 * Binds EraserActivity's views and click handlers from the source view; each *View field keeps a
 * view that has been given a click listener.
 */
public class EraserActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written and whose handlers are called; unbind sets it to null
     * first.
     */
    private EraserActivity target;
    /**
     * Each of these fields holds one click-bound view and exists only so unbind can remove its
     * listener; views that are bound only to a field are not kept here.
     */
    private View topBarActionButtonView;
    private View topBarExtraButtonView;
    private View saveButtonView;
    private View firstToolButtonView;
    private View secondToolButtonView;
    private View thirdToolButtonView;
    private View fourthToolButtonView;
    /**
     * Both back dialog buttons are kept here as well, even though their handlers take no view
     * argument.
     */
    private View backDialogCancelButtonView;
    private View topBarPopupButtonView;
    private View topBarLastButtonView;
    private View backDialogOkButtonView;

    /**
     * Every id must be present in source. A missing id or a wrong type throws partway through,
     * leaving the earlier activity fields set and their listeners attached, and no binding is
     * returned for unbind to be called on.
     */
    public EraserActivity_ViewBinding(final EraserActivity target, View source) {
        // Stored only for unbind; the click handlers below use the final parameter, not this
        // field.
        this.target = target;
        // A required lookup fails with an exception whose message includes the given description
        // when the id is missing from source.
        target.tipPanel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na_hzytzy, "field 'member_hs_na_hzytzy'", ImageView.class);
        // One lookup serves both the field cast and the click listener.
        View boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_fqnls_hjsyjw, "field 'member_hs_qdFqnlsHjsyjw' and method 'topBarOnclick'");
        // castView checks the view that was already found, without a second lookup, and fails with
        // an exception naming the field if it is not an ImageView.
        target.resetButton = butterknife.internal.Utils.castView(boundView, R.id.id_hs_qd_fqnls_hjsyjw, "field 'member_hs_qdFqnlsHjsyjw'", ImageView.class);
        // Kept so unbind can remove the listener set on the next line.
        this.topBarActionButtonView = boundView;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches the handler once.
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.topBarOnclick(view);
            }
        });
        target.dialogMessageText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb, "field 'member_hs_ynuInfqtlHtsyjsyYjcyAnjb'", TextView.class);
        // CheckableImageView is not imported, so it resolves to this package; tabRestore,
        // tabEraser, tabRevert, tabEffect and tabRevertDisabled are all bound as that type.
        target.tabRestore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na8, "field 'member_hs_na8'", CheckableImageView.class);
        target.tabEraserLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya6, "field 'member_hs_ya6'", TextView.class);
        target.tabRevertLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya9, "field 'member_hs_ya9'", TextView.class);
        target.rootLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_qq_ynyqj_gfw_unh, "field 'member_hs_qq_ynyqj_gfw_unh'", LinearLayout.class);
        target.tipCloseButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na_hzytzy_ytfxy, "field 'member_hs_na_hzytzy_ytfxy'", ImageView.class);
        target.panelContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_qd_gtyytr_utu_anjb, "field 'member_hs_qd_gtyytr_utu_anjb'", FrameLayout.class);
        // sizePanel and dialogView are bound as plain Views with no cast.
        target.sizePanel = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_ymj_xfaj_infqtl, "field 'member_hs_ymj_xfaj_infqtl'");
        target.sizeValueText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_xfaj_infqtl_yjcy, "field 'member_hs_xfaj_infqtl_yjcy'", TextView.class);
        target.tabEraser = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na6, "field 'member_hs_na6'", CheckableImageView.class);
        target.tabRevert = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na9, "field 'member_hs_na9'", CheckableImageView.class);
        target.tabEffectLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya7, "field 'member_hs_ya7'", TextView.class);
        // Binding fails here unless the view with this id is a BlurEffectRenderView.
        target.canvasView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_gqzwJkkjhyWjsijwAnjb, "field 'member_hs_gqzwJkkjhyWjsijwAnjb'", BlurEffectRenderView.class);
        target.previewView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na_uwjanjb, "field 'member_hs_na_uwjanjb'", ImageView.class);
        target.dialogView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_gfhpInfqtl, "field 'member_hs_gfhpInfqtl'");
        // Bound as a SeekBar; no listener is attached here, so any change handling belongs to the
        // activity.
        target.sizeSeekBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_xfaj_infqtl_xjjpgfw, "field 'member_hs_xfaj_infqtl_xjjpgfw'", SeekBar.class);
        // boundView is reused; the previous view is already kept in topBarActionButtonView.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_zsit, "field 'member_hs_qd_zsit' and method 'topBarOnclick'");
        // Same pattern as resetButton: one lookup yields both the compareButton field and the view
        // for topBarOnclick.
        target.compareButton = butterknife.internal.Utils.castView(boundView, R.id.id_hs_qd_zsit, "field 'member_hs_qd_zsit'", ImageView.class);
        this.topBarExtraButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.topBarOnclick(view);
            }
        });
        target.tabEffect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na7, "field 'member_hs_na7'", CheckableImageView.class);
        target.tabRevertDisabled = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na9_ijkfzqy, "field 'member_hs_na9_ijkfzqy'", CheckableImageView.class);
        target.tabRestoreLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya8, "field 'member_hs_ya8'", TextView.class);
        // Bound only for its click; no activity field holds this view, only this binding.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_xfaj_qfdtzy, "method 'saveClick'");
        // saveClick takes no argument, so the clicked view is not passed on.
        this.saveButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.saveClick();
            }
        });
        // The four tool buttons share buttonOnclick, which receives the clicked view to tell them
        // apart.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_jwfxjw_qfdtzy, "method 'buttonOnclick'");
        // The first of four tool buttons. Each has its own listener object, but every one forwards
        // to the same handler.
        this.firstToolButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.buttonOnclick(view);
            }
        });
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_gwzxm_qfdtzy, "method 'buttonOnclick'");
        this.secondToolButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.buttonOnclick(view);
            }
        });
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_wjufnw_qfdtzy, "method 'buttonOnclick'");
        this.thirdToolButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.buttonOnclick(view);
            }
        });
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_nsajwy_qfdtzy, "method 'buttonOnclick'");
        // The fourth and last tool button; after it, buttonOnclick has all four of its views.
        this.fourthToolButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.buttonOnclick(view);
            }
        });
        // The back dialog's cancel and ok handlers take no view argument.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlHfshjqGys, "method 'onBackDialogCancelBtnClicked'");
        // onBackDialogCancelBtnClicked is paired with onBackDialogOkBtnClicked further down; both
        // are reached only through these listeners.
        this.backDialogCancelButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onBackDialogCancelBtnClicked();
            }
        });
        // topBarOnclick is shared by four views and receives the clicked one.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_gfhp, "method 'topBarOnclick'");
        this.topBarPopupButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.topBarOnclick(view);
            }
        });
        // With this view, topBarOnclick is reachable from four views: the resetButton view, the
        // compareButton view, this one and the popup button.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_wjxjy, "method 'topBarOnclick'");
        this.topBarLastButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.topBarOnclick(view);
            }
        });
        // The last lookup; once it succeeds, every one of the eleven view fields is non-null.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlTpGys, "method 'onBackDialogOkBtnClicked'");
        this.backDialogOkButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onBackDialogOkBtnClicked();
            }
        });
    }

    /**
     * Runs once. After it every view field is null, so a second call throws NullPointerException
     * at the first setOnClickListener.
     */
    @Override
    public void unbind() {
        // The listeners captured the constructor's target, so each is removed for clicks to stop
        // reaching a screen that is gone.
        target = null;
        // Each view is detached and then dropped in pairs, so the binding keeps no view once
        // unbind returns.
        topBarActionButtonView.setOnClickListener(null);
        topBarActionButtonView = null;
        topBarExtraButtonView.setOnClickListener(null);
        topBarExtraButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        firstToolButtonView.setOnClickListener(null);
        firstToolButtonView = null;
        secondToolButtonView.setOnClickListener(null);
        secondToolButtonView = null;
        thirdToolButtonView.setOnClickListener(null);
        thirdToolButtonView = null;
        fourthToolButtonView.setOnClickListener(null);
        fourthToolButtonView = null;
        // Clearing the dialog buttons stops onBackDialogCancelBtnClicked and
        // onBackDialogOkBtnClicked from being called after unbind.
        backDialogCancelButtonView.setOnClickListener(null);
        backDialogCancelButtonView = null;
        topBarPopupButtonView.setOnClickListener(null);
        topBarPopupButtonView = null;
        topBarLastButtonView.setOnClickListener(null);
        topBarLastButtonView = null;
        backDialogOkButtonView.setOnClickListener(null);
        // This is the last of the eleven pairs; the fields the constructor wrote into the activity
        // are left as they are.
        backDialogOkButtonView = null;
    }
}
