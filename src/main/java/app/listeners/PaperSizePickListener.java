/*
 * Opens the paper-size screen from the photo-type activity and asks for a result back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;
import black.orange.passport.size.photo.maker.corner.passport.activity.SelectPhotoTypeImageActivity;

public class PaperSizePickListener implements View.OnClickListener {

    public final SelectPhotoTypeImageActivity activity;

    public PaperSizePickListener(SelectPhotoTypeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_PaperSize.class);
        // Request code 1 is returned with the result to the activity's onActivityResult and marks
        // this launch.
        activity.startActivityForResult(intent, 1);
    }
}
