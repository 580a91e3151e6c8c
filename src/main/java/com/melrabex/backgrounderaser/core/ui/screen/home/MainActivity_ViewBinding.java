package com.melrabex.backgrounderaser.core.ui.screen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.melrabex.backgrounderaser.R;

/**
 * Copies layout views into MainActivity's fields and wires the click handlers. Every id must exist
 * in the layout set in onCreate, and ButterKnife.a(this) must run before the fields are used.
 */
public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    private View cancelButtonView;
    private View mainButton1View;
    private View mainButtonView;
    private View okButtonView;
    private View settingButtonView;


    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        View view;

        target.main_mp4_view = butterknife.a.b_2.a(source, R.id.id_hs_rfns_ru9_anjb, "field 'main_mp4_view'", VideoView.class);

        target.main_new_icon = butterknife.a.b_2.a(source, R.id.id_hs_rfns_sjb_nhts, "field 'main_new_icon'", ImageView.class);

        // No view class is passed, so backDialog stays a plain View.
        target.backDialog = butterknife.a.b_2.a(source, R.id.id_hs_gfhpInfqtl, "field 'backDialog'");

        target.tipDialogContentTextView = butterknife.a.b_2.a(source, R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb, "field 'tipDialogContentTextView'", TextView.class);

        // Import button. It leads to CategoryActivity once permission is held.
        view = butterknife.a.b_2.a(source, R.id.id_hs_rfns_gzyyts6, "method 'mainButton1Click'");
        mainButton1View = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a(View v) {
                target.mainButton1Click();
            }
        });

        view = butterknife.a.b_2.a(source, R.id.id_hs_ynuInfqtlTpGys, "method 'onBackDialogOkBtnClicked'");
        okButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a(View v) {
                target.onBackDialogOkBtnClicked();
            }
        });

        // Editor button. It leads to ImageGalleryActivity. The video's touch listener calls the
        // same method.
        view = butterknife.a.b_2.a(source, R.id.id_hs_rfns_gzyyts, "method 'mainButtonClick'");
        mainButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a(View v) {
                target.mainButtonClick();
            }
        });

        view = butterknife.a.b_2.a(source, R.id.id_hs_ynuInfqtlHfshjqGys, "method 'onBackDialogCancelBtnClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a(View v) {
                target.onBackDialogCancelBtnClicked();
            }
        });

        // Wired to mainSettingClick, whose body is empty, so tapping it has no effect.
        view = butterknife.a.b_2.a(source, R.id.id_hs_rfns_xjyynsl, "method 'mainSettingClick'");
        settingButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a(View v) {
                target.mainSettingClick();
            }
        });

    }


}
