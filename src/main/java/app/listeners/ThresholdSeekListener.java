/*
 * Applies the threshold seek bar to the cut view only when the finger lifts, then re-runs the
 * automatic cut: if an autoTarget is set and no task is in flight, an AutoCutTask is started with
 * the shared autoParameter. Dragging alone changes nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

import app.core.AutoCutTask;
import app.core.CutImageView;

public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_PhotoCutBackground activity;

    public ThresholdSeekListener(Activity_PhotoCutBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.activity.cutView != null) {
            // Offset by 10, so progress 0 sets a threshold of 10.
            this.activity.cutView.setThreshold(seekBar.getProgress() + 10);

            CutImageView view = this.activity.cutView;
            // Start the task only when it is not already running
            if (view.autoTarget != null && !view.taskRunning) {
                // The flag is set before execute, so a later release that arrives before the task
                // finishes sees it as running and starts none.
                view.taskRunning = true;
                new AutoCutTask(view, CutImageView.autoParameter).execute(new Void[0]);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }
}
