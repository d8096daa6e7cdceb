// Stand-in for the colour picker library: picks the renderer for a kind of colour wheel.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public class ColorWheelRendererBuilder {
    /** The colour-wheel renderer for a wheel type. */
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        // Ignores type and always makes the same renderer, unlike the library, which picks a
        // renderer per wheel type.
        return new ColorWheelRenderer();
    }
}
