// Stand-in for the colour picker library: the ok button's click, which hands the picked colour
// to the ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class b implements DialogInterface.OnClickListener {
    final ColorPickerDialogBuilder builder;
    final ColorPickerClickListener listener;

    public b(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = this.builder.colorPickerView.getSelectedColor();
        Integer[] colors = this.builder.initialColor.clone();
        colors[0] = color;
        this.listener.onClick(dialog, color, colors);
    }
}
