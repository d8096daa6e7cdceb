/*
 * Turns a click on whatever view it is attached to into the photo-type activity's own back-press
 * handling, so that button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.activity.SelectPhotoTypeImageActivity;

public class BackPressListener implements View.OnClickListener {

    public final SelectPhotoTypeImageActivity activity;

    public BackPressListener(SelectPhotoTypeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
