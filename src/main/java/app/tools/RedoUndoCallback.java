/*
 * Two calls that report the redo and undo step counts and whether each button is enabled.
 */
package app.tools;

/**
 * Told by {@link app.core.CutImageView} how many steps can be undone and redone, and whether each
 * button is enabled.
 */
public interface RedoUndoCallback {
    void updateRedoButton(boolean enabled, int count);

    void updateUndoButton(boolean enabled, int count);
}
