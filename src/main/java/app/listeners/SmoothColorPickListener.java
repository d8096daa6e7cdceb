/*
 * Handles a colour chosen in the smooth screen's colour picker by setting it as the background
 * colour of mainImageBgLayout.
 */
package app.listeners;

import android.content.DialogInterface;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class SmoothColorPickListener implements ColorPickerClickListener {
    final Activity_PhotoSmooth activity;

    public SmoothColorPickListener(Activity_PhotoSmooth activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int color, Integer[] arr) {
        this.activity.mainImageBgLayout.setBackgroundColor(color);
        // arr may be null, and so may its entries; both cases are skipped. Each non-null colour is
        // formatted as "#" plus upper-case hex, so 0xFF112233 becomes #FF112233.
        if (arr != null) {
            StringBuilder builder = null;
            Integer[] colors = arr;
            int count = arr.length;
            int index = 0;
            while (index < count) {
                Integer currentColor = colors[index];
                if (currentColor != null) {
                    if (builder == null) {
                        builder = new StringBuilder("Color List:");
                    }
                    builder.append(new StringBuilder("\r\n#").append(Integer.toHexString(currentColor.intValue()).toUpperCase()).toString());
                }
                index++;
            }
        }
    }
}
