/*
 * Five star selectors, a star reset, hiding the animation, dismissal and a toast, one method each.
 */
package rate;

/**
 * What RateModelImpl drives on the dialog.
 */
public interface RateView {
    void resetStars();

    void selectStar1();

    void selectStar2();

    void selectStar3();

    void selectStar4();

    void selectStar5();

    void hideAnimation();

    void dismiss();

    void showToast(String text, int duration);
}
