/*
 * Runs the rating dialog's screen: it shows five star views and slides a hint image in, then shows
 * a blinking thanks image. Taps are forwarded to the attached model as `RateModelImpl`. The model
 * calls back through the `RateView` methods here: `resetStars`, `selectStar1` to `selectStar5`,
 * `hideAnimation` and `dismiss`. Every view field is assigned in `onCreateView`, so those
 * callbacks and `dismiss` expect that method to have run first. The `model` field used by the
 * click handlers belongs to the base class and may be null, in which case taps do nothing.
 */
package rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import click.ClickUtils;

import com.melrabex.backgrounderaser.R;

public class RateFeedbackDialog extends RateDialogBase implements RateView {

    /**
     * Filled by `findViewById` in `onCreateView`; each star's selected state drives whether it
     * shows as lit.
     */
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public ImageView thanksView;

    public ImageView animView;

    @Override
    public final void resetStars() {
        star1.setSelected(false);
        star2.setSelected(false);
        star3.setSelected(false);
        star4.setSelected(false);
        star5.setSelected(false);
    }

    /**
     * Marks the view selected and plays a 500 ms pop-in: a scale from 1.1 down to 1.0 together
     * with a fade from 0.2 to full opacity. Passing false to `AnimationSet` lets each child keep
     * its own interpolator. Each `selectStarN` method below routes one star through this.
     */
    public final void animateSelect(View view) {
        view.setSelected(true);

        AnimationSet selectAnimation = new AnimationSet(false);

        Animation scaleAnimation = new ScaleAnimation(1.1f, 1.0F, 1.1f, 1.0f);
        scaleAnimation.setDuration(500L);

        selectAnimation.addAnimation(scaleAnimation);
        Animation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(500L);

        selectAnimation.addAnimation(alphaAnimation);

        view.setPivotX(view.getWidth() / 2.0F);
        view.setPivotY(view.getHeight() / 2.0F);
        view.startAnimation(selectAnimation);
    }

    @Override
    public final void selectStar1() {
        animateSelect(star1);
    }

    @Override
    public final void selectStar2() {
        animateSelect(star2);
    }

    @Override
    public final void selectStar3() {
        animateSelect(star3);
    }

    @Override
    public final void selectStar4() {
        animateSelect(star4);
    }

    @Override
    public final void selectStar5() {
        animateSelect(star5);
    }

    /**
     * The model calls this before resetting the stars after a tap, and before dismissing when the
     * close button is pressed.
     */
    @Override
    public final void hideAnimation() {
        animView.setVisibility(View.GONE);
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class runs first; the result it returns is not used, since this method inflates
        // its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_fragment_rate, container);
        star1 = rootView.findViewById(R.id.star1);
        star2 = rootView.findViewById(R.id.star2);
        star3 = rootView.findViewById(R.id.star3);
        star4 = rootView.findViewById(R.id.star4);
        star5 = rootView.findViewById(R.id.star5);

        // All five stars start selected, so the dialog opens showing a full rating until the model
        // calls `resetStars`.
        star1.setSelected(true);
        star2.setSelected(true);
        star3.setSelected(true);
        star4.setSelected(true);
        star5.setSelected(true);
        animView = rootView.findViewById(R.id.anim_view);
        thanksView = rootView.findViewById(R.id.thanks_view);
        // One listener is shared by all five stars. A click is dropped when
        // `ClickUtils.isValidClick` rejects the view id, when the activity is null or finishing,
        // or when no model is attached.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isValidClick(view.getId())) {
                    return;
                }

                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The tag must parse as a decimal integer: a star tagged "3" gives
                    // `onRateChosen(3)`, which animates stars one to three. A missing tag throws
                    // `NullPointerException`, and non-numeric text throws `NumberFormatException`.
                    if (model != null) {
                        // Each star carries its rating in its tag
                        int rate = Integer.parseInt(view.getTag().toString());
                        ((RateModelImpl) model).onRateChosen(rate);
                    }
                }
            }
        };
        star1.setOnClickListener(listener);
        star2.setOnClickListener(listener);
        star3.setOnClickListener(listener);
        star4.setOnClickListener(listener);
        star5.setOnClickListener(listener);
        // This button takes the same path as a five-star tap, so the model's five-star handling
        // applies to it as well.
        rootView.findViewById(R.id.not_rate_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isValidClick(v.getId())) {
                    return;
                }

                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (model != null) {
                        ((RateModelImpl) model).onRateChosen(5);
                    }
                }
            }
        });
        // The close button skips rating altogether. It hides the hint and dismisses through the
        // model's `view` reference, under the same click and activity guards as the stars.
        rootView.findViewById(R.id.ask_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isValidClick(v.getId())) {
                    return;
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (model != null) {
                        RateModelImpl rateModelImpl = (RateModelImpl) model;
                        rateModelImpl.view.hideAnimation();
                        rateModelImpl.view.dismiss();
                    }
                }
            }
        });

        // Moves `animView` from 150 px right and 150 px down back to its laid-out place over one
        // second; `thanksView` is hidden while the slide runs.
        Animation translateAnimation = new TranslateAnimation(150.0f, 0.0f, 150.0f, 0.0f);
        translateAnimation.setDuration(1000L);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                thanksView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the slide ends, all stars are reselected even if the model has reset them
                // in the meantime. `thanksView` is then shown and blinks from alpha 1 to 0 in 300
                // ms, reversing on each repeat.
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(true);
                star5.setSelected(true);
                thanksView.setVisibility(View.VISIBLE);

                if (thanksView != null) {
                    // Endless blinking of the view
                    Animation flash = new AlphaAnimation(1.0f, 0.0f);
                    flash.setDuration(300L);
                    flash.setInterpolator(new LinearInterpolator());
                    flash.setRepeatCount(Animation.INFINITE);
                    flash.setRepeatMode(Animation.REVERSE);
                    thanksView.startAnimation(flash);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animView.startAnimation(translateAnimation);
        return rootView;
    }

    /**
     * After the base dismiss, this stops any 500 ms select animations still running on the stars.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        star1.clearAnimation();
        star2.clearAnimation();
        star3.clearAnimation();
        star4.clearAnimation();
        star5.clearAnimation();
    }

    @Override
    public final void checkClickable() {
        ClickUtils.isValidClick(this.getId());
    }

    @Override
    public final int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
