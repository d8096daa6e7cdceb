/*
 * Links a colour picker's selection callback to Activity_PhotoBorder, keeping the activity
 * reference passed in at construction.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoBorder;

import com.flask.colorpicker.OnColorSelectedListener;

public class PhotoBorderColorSelectedListener implements OnColorSelectedListener {
    final Activity_PhotoBorder activity;

    public PhotoBorderColorSelectedListener(Activity_PhotoBorder activity) {
        this.activity = activity;
    }

    /**
     * onColorSelected(int) ignores the value and does nothing.
     */
    public void onColorSelected(int color) {
    }
}
