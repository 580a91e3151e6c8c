/*
 * Handles a chosen star rating for the dialog's `RateView`. The view is reset and a toast is
 * shown. For a five, a never-show flag is stored. `RateEmitter` then counts from 1 up to the
 * rating on the computation scheduler, and each count selects one star on the main thread. About
 * one second later, completion opens the store listing for a five and then dismisses the view.
 */
package rate;

import android.content.Context;
import android.widget.Toast;

import com.melrabex.backgrounderaser.MyApplication;

import config.ConfigUtils;

import imageutil.PrefHelper;

import logging.Logger;

import util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RateModelImpl implements RateModel {

    /**
     * Each of these is public and set from outside after construction. `view` must be set before
     * `onRateChosen`, because that method and all three subscriber callbacks dereference it.
     */
    public RateListener listener;
    public DialogPresenter presenter;
    public String[] labels;
    public RateView view;
    public RateHelper helper;

    public RateModelImpl(DialogPresenter presenter) {
        this.presenter = presenter;
        this.helper = new RateHelper();
        this.labels = new String[6];

    }

    /**
     * Example: a rating of 3 hides the hint, clears the stars and shows the thanks toast. Stars
     * one to three are then lit in order, and the view is dismissed after the one-second wait,
     * with no store listing opened.
     */
    public void onRateChosen(final int rate) {
        view.hideAnimation();
        view.resetStars();
        if (rate == 5) {

            // The store-prompt toast depends on what `ConfigUtils.isEnabled` returns for the
            // string that `passThrough` gives, which is "100".
            PrefHelper.putString(MyApplication.instance, "RATE_DIALOG", "IS_NEVER_SHOW_RATE_DIALOG", "true");

            if (ConfigUtils.isEnabled(RateHelper.passThrough("100"))) {
                view.showToast("Please give us 5 stars in Google Play", Toast.LENGTH_LONG);
            }
        } else {
            view.showToast("Thanks for your rate", Toast.LENGTH_SHORT);
        }
        // The emitter runs on the computation scheduler, and results are delivered on the main
        // thread. Each value selects a star, an error dismisses, and completion opens the
        // market for 5 and then dismisses.
        Observable.create(new RateEmitter(rate))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer star) throws Exception {
                // Only the values 1 to 5 select a star. A rating above 5 lights all five and
                // ignores the extra values; a rating below 1 lights none.
                switch (star) {
                    case 1:
                        view.selectStar1();
                        break;
                    case 2:
                        view.selectStar2();
                        break;
                    case 3:
                        view.selectStar3();
                        break;
                    case 4:
                        view.selectStar4();
                        break;
                    case 5:
                        view.selectStar5();
                        break;
                    default:
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dismiss();
            }
        }, new Action() {
            @Override
            public void run() {
                // A failure to open the store listing is caught and logged, so `dismiss` below
                // still runs.
                if (rate == 5) {
                    try {
                        Context context = MyApplication.instance;
                        ToastUtils.openMarket(context, context.getPackageName());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.log("RateModelImpl++goToGooglePlay++" + e);
                    }
                }
                view.dismiss();
            }
        });
    }

    /**
     * index is 1-based; with six slots only 1..6 are valid, and anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setLabel(int index, String label) {
        labels[index - 1] = label;
    }

    /**
     * Takes the rating as the number of values to emit.
     */
    private static final class RateEmitter implements ObservableOnSubscribe<Integer> {
        private final int count;

        private RateEmitter(int count) {
            this.count = count;
        }

        @Override
        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
            // Each value is skipped once the subscription is disposed. For example, a count of 4
            // emits 1, 2, 3 and 4.
            for (int i = 1; i <= count; i++) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(i);
                }
            }
            
            // This blocks the computation thread rather than the main thread, so the star
            // animations keep running. Completion, and with it the dismiss, comes at least one
            // second after the last value.
            Thread.sleep(1000L);
            if (!emitter.isDisposed()) {
                // onComplete disposes the emitter once it has run.
                emitter.onComplete();
            }
        }
    }
}
