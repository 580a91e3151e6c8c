package com.melrabex.backgrounderaser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.EditorCanvasView;

/**
 * Binds EditorActivity's views and click handlers from the source view; each *View field keeps a
 * view that has been given a click listener.
 */
public class EditorActivity_ViewBinding implements Unbinder {
    private EditorActivity target;
    private View topBarActionButtonView;
    private View topBarExtraButtonView;
    private View saveButtonView;
    private View firstToolButtonView;
    private View secondToolButtonView;
    private View thirdToolButtonView;
    private View fourthToolButtonView;
    private View backDialogCancelButtonView;
    private View topBarPopupButtonView;
    private View topBarLastButtonView;
    private View backDialogOkButtonView;

    public EditorActivity_ViewBinding(final EditorActivity target, View source) {
        this.target = target;
        // A required lookup fails with an exception whose message includes the given description
        // when the id is missing from source.
        target.mainImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na_hzytzy, "field 'member_hs_na_hzytzy'", ImageView.class);
        // One lookup serves both the field cast and the click listener.
        View boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_fqnls_hjsyjw, "field 'member_hs_qdFqnlsHjsyjw' and method 'topBarOnclick'");
        target.topBarActionButton = butterknife.internal.Utils.castView(boundView, R.id.id_hs_qd_fqnls_hjsyjw, "field 'member_hs_qdFqnlsHjsyjw'", ImageView.class);
        this.topBarActionButtonView = boundView;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches the handler once.
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.topBarOnclick(view);
            }
        });
        target.backDialogMessageText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb, "field 'member_hs_ynuInfqtlHtsyjsyYjcyAnjb'", TextView.class);
        target.checkableIcon8 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na8, "field 'member_hs_na8'", CheckableImageView.class);
        target.label6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya6, "field 'member_hs_ya6'", TextView.class);
        target.label9 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya9, "field 'member_hs_ya9'", TextView.class);
        target.optionsLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_qq_ynyqj_gfw_unh, "field 'member_hs_qq_ynyqj_gfw_unh'", LinearLayout.class);
        target.mainImageOverlay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na_hzytzy_ytfxy, "field 'member_hs_na_hzytzy_ytfxy'", ImageView.class);
        target.contentFrame = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_qd_gtyytr_utu_anjb, "field 'member_hs_qd_gtyytr_utu_anjb'", FrameLayout.class);
        // saveDialog and topBarPopup are bound as plain Views with no cast.
        target.saveDialog = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_ymj_xfaj_infqtl, "field 'member_hs_ymj_xfaj_infqtl'");
        target.saveDialogText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_xfaj_infqtl_yjcy, "field 'member_hs_xfaj_infqtl_yjcy'", TextView.class);
        target.checkableIcon6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na6, "field 'member_hs_na6'", CheckableImageView.class);
        target.checkableIcon9 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na9, "field 'member_hs_na9'", CheckableImageView.class);
        target.label7 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya7, "field 'member_hs_ya7'", TextView.class);
        target.editorCanvasView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_gqzwJkkjhyWjsijwAnjb, "field 'member_hs_gqzwJkkjhyWjsijwAnjb'", EditorCanvasView.class);
        target.secondaryImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na_uwjanjb, "field 'member_hs_na_uwjanjb'", ImageView.class);
        target.topBarPopup = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_gfhpInfqtl, "field 'member_hs_gfhpInfqtl'");
        target.saveDialogSeekBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_xfaj_infqtl_xjjpgfw, "field 'member_hs_xfaj_infqtl_xjjpgfw'", SeekBar.class);
        // boundView is reused; the previous view is already kept in topBarActionButtonView.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_zsit, "field 'member_hs_qd_zsit' and method 'topBarOnclick'");
        target.topBarExtraButton = butterknife.internal.Utils.castView(boundView, R.id.id_hs_qd_zsit, "field 'member_hs_qd_zsit'", ImageView.class);
        this.topBarExtraButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.topBarOnclick(view);
            }
        });
        target.checkableIcon7 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na7, "field 'member_hs_na7'", CheckableImageView.class);
        target.checkableIcon9Extra = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_na9_ijkfzqy, "field 'member_hs_na9_ijkfzqy'", CheckableImageView.class);
        target.label8 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_hs_ya8, "field 'member_hs_ya8'", TextView.class);
        // Bound only for its click; no activity field holds this view, only this binding.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_xfaj_qfdtzy, "method 'saveClick'");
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
        this.fourthToolButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.buttonOnclick(view);
            }
        });
        // The back dialog's cancel and ok handlers take no view argument.
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlHfshjqGys, "method 'onBackDialogCancelBtnClicked'");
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
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_qd_wjxjy, "method 'topBarOnclick'");
        this.topBarLastButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.topBarOnclick(view);
            }
        });
        boundView = butterknife.internal.Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlTpGys, "method 'onBackDialogOkBtnClicked'");
        this.backDialogOkButtonView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onBackDialogOkBtnClicked();
            }
        });
    }
}
