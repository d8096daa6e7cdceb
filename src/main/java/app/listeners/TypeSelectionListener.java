package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.SelectPhotoTypeImageActivity;

/**
 * Holds the activity but does nothing when the callback fires.
 */
public class TypeSelectionListener implements c.e.b.a.a.w.c_2 {

    public final SelectPhotoTypeImageActivity activity;

    public TypeSelectionListener(SelectPhotoTypeImageActivity activity) {
        this.activity = activity;
    }

    /**
     * The status passed in is ignored.
     */
    @Override
    public void a(c.e.b.a.a.w.b_2 status) {
    }
}
