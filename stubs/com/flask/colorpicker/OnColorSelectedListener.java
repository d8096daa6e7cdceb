// Stand-in for the colour picker library: the listener told of each colour picked on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    /** color: the colour just picked, as ARGB. */
    void onColorSelected(int color);
}
