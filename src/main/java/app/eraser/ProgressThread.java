package app.eraser;

import android.view.View;

import com.melrabex.backgrounderaser.activity.EraserActivity;

/**
 * Raises progressValue past 100 in steps about 15 ms apart and posts each step to the UI thread.
 */
public final class ProgressThread extends Thread {
    public final EraserActivity activity;

    public ProgressThread(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void run() {
        super.run();
        while (true) {
            if (this.activity.progressValue > 100) {
                return;
            }
            this.activity.progressValue++;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // An interrupt is only logged, and counting goes on.
                e.printStackTrace();
            }
            this.activity.handler.postDelayed(new Runnable() {
                public void run() {
                    EraserActivity eraserActivity = ProgressThread.this.activity;
                    // progressValue is read when the runnable runs, so the shown value can be ahead
                    // of the step that posted it.
                    int value = eraserActivity.progressValue;
                    eraserActivity.progressLayout.setVisibility(value > 101 ? View.GONE : View.VISIBLE);
                    eraserActivity.progressLayout.setOnTouchListener(new LoadingTouchListener());
                    eraserActivity.seekBar.setProgress(value);
                    eraserActivity.seekBarText.setText("" + value);
                }
            }, 0);
        }
    }
}
