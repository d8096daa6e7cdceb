/*
 * Feeds the radius seek bar into the cut view and redraws the view on each change; touch start and
 * stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_PhotoCutBackground activity;

    public RadiusSeekListener(Activity_PhotoCutBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (this.activity.cutView != null) {
            // Offset by 2, so progress 0 gives a radius of 2 and the radius is never below 2 for a
            // non-negative progress.
            this.activity.cutView.setRadius(i + 2);
            this.activity.cutView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
