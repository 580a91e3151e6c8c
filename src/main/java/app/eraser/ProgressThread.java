package app.eraser;

import android.view.View;

import com.melrabex.backgrounderaser.activity.EraserActivity;

/**
 * Raises frameCount past 100 in steps about 15 ms apart and posts each step to the UI thread.
 */
public final class ProgressThread extends Thread {
    public final EraserActivity activity;

    public ProgressThread(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void run() {
        super.run();
        while (true) {
            EraserActivity eraserActivity = this.activity;
            if (eraserActivity.frameCount > 100) {
                return;
            }
            eraserActivity.frameCount++;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // An interrupt is only logged, and counting goes on.
                e.printStackTrace();
            }
            this.activity.handler.postDelayed(new Runnable() {
                public void run() {
                    EraserActivity eraserActivity = ProgressThread.this.activity;
                    // frameCount is read when the runnable runs, so the shown value can be ahead
                    // of the step that posted it.
                    int i = eraserActivity.frameCount;
                    eraserActivity.loadingView.setVisibility(View.VISIBLE);
                    eraserActivity.loadingView.setOnTouchListener(new LoadingTouchListener());
                    eraserActivity.seekBar.setProgress(i);
                    eraserActivity.seekBarLabel.setText("" + i);
                }
            }, 0);
        }
    }
}
