/*
 * Links a colour picker's selection callback to Activity_PhotoSmooth. The activity given is held
 * in a field, and onColorSelected takes no action on the colour.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

import com.flask.colorpicker.OnColorSelectedListener;

public class PhotoSmoothColorSelectedListener implements OnColorSelectedListener {
    final Activity_PhotoSmooth activity;

    public PhotoSmoothColorSelectedListener(Activity_PhotoSmooth activity) {
        this.activity = activity;
    }

    public void onColorSelected(int color) {
    }
}
