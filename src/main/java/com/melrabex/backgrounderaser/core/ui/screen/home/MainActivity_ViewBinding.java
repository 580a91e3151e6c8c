/*
 * Carries out ButterKnife's binding for MainActivity. The constructor stores four layout views in
 * the activity's fields, then finds five buttons and routes each click to the matching
 * MainActivity method. The button views are kept in fields so that unbind can remove their
 * listeners and null every reference; after that the activity's bound fields are null.
 */
package com.melrabex.backgrounderaser.core.ui.screen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrabex.backgrounderaser.R;

/**
 * Copies layout views into MainActivity's fields and wires the click handlers. Every id must exist
 * in the layout set in onCreate, and ButterKnife.bind(this) must run before the fields are used.
 */
public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private MainActivity target;

    private View cancelButtonView;
    private View mainButton1View;
    private View mainButtonView;
    private View okButtonView;
    private View settingButtonView;


    /**
     * The findRequired helpers throw if an id is missing or a view has the wrong type, and the
     * description string names the field or method. A layout change that drops one of these ids
     * therefore fails at bind time.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        View view;

        target.main_mp4_view = Utils.findRequiredViewAsType(source, R.id.id_hs_rfns_ru9_anjb, "field 'main_mp4_view'", VideoView.class);

        target.main_new_icon = Utils.findRequiredViewAsType(source, R.id.id_hs_rfns_sjb_nhts, "field 'main_new_icon'", ImageView.class);

        target.backDialog = Utils.findRequiredView(source, R.id.id_hs_gfhpInfqtl, "field 'backDialog'");

        target.tipDialogContentTextView = Utils.findRequiredViewAsType(source, R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb, "field 'tipDialogContentTextView'", TextView.class);

        // Import button. It leads to SelectionMaterialActivity once permission is held.
        view = Utils.findRequiredView(source, R.id.id_hs_rfns_gzyyts6, "method 'mainButton1Click'");
        mainButton1View = view;
        // DebouncingOnClickListener ignores a click that follows an accepted one too closely, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.mainButton1Click();
            }
        });

        // This is the exit dialog's OK button; whether it finishes depends on the tag set in
        // onBackPressed.
        view = Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlTpGys, "method 'onBackDialogOkBtnClicked'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onBackDialogOkBtnClicked();
            }
        });

        // Editor button. It leads to SinglePicChoseActivity. The video's touch listener calls the
        // same method.
        view = Utils.findRequiredView(source, R.id.id_hs_rfns_gzyyts, "method 'mainButtonClick'");
        mainButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.mainButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.id_hs_ynuInfqtlHfshjqGys, "method 'onBackDialogCancelBtnClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onBackDialogCancelBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.id_hs_rfns_xjyynsl, "method 'mainSettingClick'");
        settingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.mainSettingClick();
            }
        });

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The target is cleared first, so a repeated call throws IllegalStateException instead of
        // running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.main_mp4_view = null;
        target.main_new_icon = null;
        target.backDialog = null;
        target.tipDialogContentTextView = null;
        // Listeners are removed before the references are dropped, so these buttons no longer call
        // into the released activity.
        mainButton1View.setOnClickListener(null);
        mainButton1View = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        mainButtonView.setOnClickListener(null);
        mainButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        settingButtonView.setOnClickListener(null);
        settingButtonView = null;
    }
}
