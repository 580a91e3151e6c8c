package rate;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the rate dialogs: holds the model that handles the taps and tells the listener when the
 * dialog goes away.
 */
public abstract class RateDialogBase extends DialogFragment {

    public RateModel model;
    public OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public abstract void checkClickable();

    public void showDialog(FragmentManager manager) {
        show(manager.beginTransaction(), getClass().getSimpleName());
    }

    public void showToast(String text, int duration) {
        Toast.makeText(requireContext(), text, duration).show();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
