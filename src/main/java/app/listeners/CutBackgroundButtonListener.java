/*
 * Receives undo and redo availability as a RedoUndoCallback and mirrors it onto the
 * background-cutting activity's redo and undo buttons and their labels. Each call passes the count
 * and the enabled flag on to updateLabelAndIcon, and the flag picks one of two drawables for each
 * button.
 */
package app.listeners;

import app.tools.RedoUndoCallback;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

public class CutBackgroundButtonListener implements RedoUndoCallback {

    public final Activity_PhotoCutBackground backgroundActivity;

    public CutBackgroundButtonListener(Activity_PhotoCutBackground backgroundActivity) {
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void updateRedoButton(boolean enabled, int count) {
        // Enabled shows ic_redo and disabled shows ic_redo_1. The count is passed in both cases,
        // so the label still updates when the button is switched off.
        if (enabled) {
            backgroundActivity.updateLabelAndIcon(
                    backgroundActivity.redoText, 
                    count, 
                    backgroundActivity.redoBtn, 
                    R.drawable.ic_redo, 
                    enabled);
        } else {
            backgroundActivity.updateLabelAndIcon(
                    backgroundActivity.redoText, 
                    count, 
                    backgroundActivity.redoBtn, 
                    R.drawable.ic_redo_1, 
                    enabled);
        }
    }

    @Override
    public void updateUndoButton(boolean enabled, int count) {
        // Undo follows the same rule, with ic_undo when enabled and ic_undo_1 when disabled.
        if (enabled) {
            backgroundActivity.updateLabelAndIcon(
                    backgroundActivity.undoText, 
                    count, 
                    backgroundActivity.undoBtn, 
                    R.drawable.ic_undo, 
                    enabled);
        } else {
            backgroundActivity.updateLabelAndIcon(
                    backgroundActivity.undoText, 
                    count, 
                    backgroundActivity.undoBtn, 
                    R.drawable.ic_undo_1, 
                    enabled);
        }
    }
}
