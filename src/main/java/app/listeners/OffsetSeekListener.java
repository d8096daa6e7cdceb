/*
 * Maps the offset seek bar to the cut view's offset and redraws the view on every progress change;
 * touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_PhotoCutBackground activity;

    public OffsetSeekListener(Activity_PhotoCutBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (this.activity.cutView != null) {
            // Progress is centred on 150, so progress 100 gives an offset of -50 and 150 gives 0;
            // before cutView exists the change is ignored.
            this.activity.cutView.setOffset(i - 150);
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
