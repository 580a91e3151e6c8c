package rate;

/**
 * The rate dialog as the share screen shows it: the star dialog with its own RateModelImpl.
 */
public class RateDialogFragment extends RateFeedbackDialog {
    public static int showCount;

    public RateDialogFragment() {
        RateModelImpl rateModel = new RateModelImpl(null);
        rateModel.view = this;
        model = rateModel;
    }
}
