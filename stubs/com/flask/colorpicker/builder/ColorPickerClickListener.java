// Stand-in for the colour picker library: the listener of the dialog's ok button.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /** color: the picked colour; allColors: the dialog's colours, the picked one first. */
    void onClick(DialogInterface dialog, int color, Integer[] allColors);
}
