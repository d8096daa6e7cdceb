package app.core;

/**
 * Told by {@link CutImageView} what the user does: the seek rows hide while a stroke is drawn and
 * come back when it ends, and every finished action reports its mode.
 */
public interface EditActionListener {
    /** Called after a finished action with its code: the view's mode (1 erase, 2 auto, 3 lasso, 4 restore), or 5 after a zoom. */
    void onAction(int action);

    /** Called with 0 when a stroke starts and 1 when it ends. */
    void onSeekVisibility(int visibility);
}
