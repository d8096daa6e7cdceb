/*
 * Applies seek bar moves on the edit screen to the current GPU image filter. The raw progress
 * value goes to the filter adjuster, the preview is refreshed with the filtered bitmap, and a
 * render is requested.
 */
package app.listeners;

import android.widget.SeekBar;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoEdit;
import black.orange.passport.size.photo.maker.corner.passport.util.FilterAdjuster;

public class PhotoEditSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_PhotoEdit activity;

    public PhotoEditSeekListener(Activity_PhotoEdit activity) {
        this.activity = activity;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (this.activity.filterAdjuster != null) {
                FilterAdjuster.Adjuster adjustFilter = this.activity.filterAdjuster.adjuster;
                if (adjustFilter != null) {
                    adjustFilter.adjust(progress);
                }
                this.activity.previewImage.setImageBitmap(this.activity.gpuImage.getGPUImage().getBitmapWithFilterApplied());
            }
            // The render request runs even when no filter adjuster is set. Any exception in these
            // steps is caught and dropped, so a failure leaves the last preview shown.
            this.activity.gpuImage.b.requestRender();
        } catch (Exception e) {
        }
    }
}
