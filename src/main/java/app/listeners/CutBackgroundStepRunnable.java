/*
 * Advances a guided sequence on the cut-background screen, with the step chosen by the number i.
 * Each step hides the current description or instruction panel, shows the next panel, enables that
 * step's button and disables the one before it. The button chain runs auto, lasso (2), erase (3),
 * restore (1), zoom (4), and step 5 closes with the instruction panel. Values outside 1 to 5
 * change nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

public class CutBackgroundStepRunnable implements Runnable {

    public final Activity_PhotoCutBackground activity;
    public final int i;

    public CutBackgroundStepRunnable(Activity_PhotoCutBackground activity, int i) {
        this.activity = activity;
        this.i = i;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void run() {
        // Visibility codes are View constants: 8 is GONE and 0 is VISIBLE.
        if (this.i == 2) {
            this.activity.descLayout.setVisibility(8);
            this.activity.lassoLayout.setVisibility(0);
            this.activity.lassoBtn.setEnabled(true);
            this.activity.autoBtn.setEnabled(false);
        }
        if (this.i == 1) {
            this.activity.descLayout.setVisibility(8);
            this.activity.restoreLayout.setVisibility(0);
            this.activity.restoreBtn.setEnabled(true);
            this.activity.eraseBtn.setEnabled(false);
        }
        if (this.i == 4) {
            this.activity.descLayout.setVisibility(8);
            this.activity.zoomLayout.setVisibility(0);
            this.activity.zoomBtn.setEnabled(true);
            this.activity.restoreBtn.setEnabled(false);
        }
        if (this.i == 3) {
            this.activity.instructionLayout.setVisibility(8);
            this.activity.eraseLayout.setVisibility(0);
            this.activity.eraseBtn.setEnabled(true);
            this.activity.lassoBtn.setEnabled(false);
        }
        // Step 5 touches no buttons; besides showing the instructions, it hides the offset seek
        // and zoom panels.
        if (this.i == 5) {
            this.activity.descLayout.setVisibility(8);
            this.activity.instructionLayout.setVisibility(0);
            this.activity.offsetSeekLayout.setVisibility(8);
            this.activity.zoomLayout.setVisibility(8);
        }
    }
}
