// Stand-in for the colour picker library: the renderer that draws a circular colour wheel
// (ColorWheelRenderer, here a class that draws like SimpleColorWheelRenderer).
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the wheel as rings of dots: ring r of rings lies at distance r/(rings-1) of the radius
 * and carries that saturation; around each ring the hue follows the angle.
 */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float cx, float cy, float radius, int rings) {
        float step = radius / (rings - 1);
        float dot = Math.max(1f, step * 0.45f);
        float[] hsv = new float[3];
        for (int r = 0; r < rings; r++) {
            float distance = r * step;
            int count = r == 0 ? 1 : Math.max(6, (int) Math.round(2 * Math.PI * distance / (dot * 2.2f)));
            for (int n = 0; n < count; n++) {
                double angle = 2 * Math.PI * n / count;
                float x = cx + (float) (distance * Math.cos(angle));
                float y = cy - (float) (distance * Math.sin(angle));
                this.paint.setColor(colorAt(x - cx, cy - y, radius, hsv));
                canvas.drawCircle(x, y, dot, this.paint);
            }
        }
    }

    /**
     * The colour at offset (dx, dy) from the centre (y upwards) on a wheel of radius: hue by
     * angle, saturation by distance, clamped at the rim, full value.
     */
    public static int colorAt(float dx, float dy, float radius, float[] hsv) {
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        hsv[0] = (float) angle % 360f;
        hsv[1] = radius > 0 ? Math.min(1f, (float) Math.hypot(dx, dy) / radius) : 0f;
        // Value is always full here; the library's simple renderer takes it from the lightness set
        // in its render options.
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }
}
