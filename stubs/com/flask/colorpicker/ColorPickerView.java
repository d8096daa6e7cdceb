// Stand-in for the colour picker library: the colour-wheel view (ColorPickerView).
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

import java.util.ArrayList;

/**
 * A colour wheel: a touch picks the colour under the finger (hue by angle, saturation by
 * distance from the centre) and tells every listener in {@link #listeners}.
 */
public class ColorPickerView extends View {
    /** Listeners told of each picked colour. */
    public final ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    private ColorWheelRenderer renderer;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private EditText colorEdit;
    private Integer colorEditTextColor;
    private final float[] hsv = new float[3];
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        this.markerPaint.setStyle(Paint.Style.STROKE);
        this.markerPaint.setStrokeWidth(3f);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** The number of rings of the wheel. */
    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    /** The text colour of the hex field, which ColorPickerDialogBuilder.build() makes later. */
    public void setColorEditTextColor(int color) {
        this.colorEditTextColor = color;
    }

    public void setColorEdit(EditText colorEdit) {
        this.colorEdit = colorEdit;
        if (this.colorEditTextColor != null) {
            colorEdit.setTextColor(this.colorEditTextColor);
        }
        showHex();
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    /** Sets the colour without telling the listeners (the dialog's initial colour). */
    public void setInitialColor(int color) {
        this.selectedColor = color;
        showHex();
        invalidate();
    }

    /** Picks color and tells the listeners. */
    public void pick(int color) {
        this.selectedColor = color;
        showHex();
        invalidate();
        for (OnColorSelectedListener listener : this.listeners) {
            listener.onColorSelected(color);
        }
    }

    private void showHex() {
        if (this.colorEdit != null) {
            String hex = String.format("%08X", this.selectedColor);
            if (!hex.equalsIgnoreCase(this.colorEdit.getText().toString())) {
                this.colorEdit.setText(hex);
            }
        }
    }

    private float radius() {
        return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - 4f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = radius();
        if (this.renderer != null && radius > 0) {
            this.renderer.draw(canvas, getWidth() / 2f, getHeight() / 2f, radius, this.density);
        }
        Color.colorToHSV(this.selectedColor, this.hsv);
        double angle = Math.toRadians(this.hsv[0]);
        float distance = this.hsv[1] * radius;
        this.markerPaint.setColor(Color.BLACK);
        canvas.drawCircle(getWidth() / 2f + (float) (distance * Math.cos(angle)),
                getHeight() / 2f - (float) (distance * Math.sin(angle)), 8f, this.markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Every down, move and up here picks the exact colour under the finger and tells
                // the listeners; the library instead snaps to the nearest drawn dot and tells its
                // OnColorSelectedListeners only when the finger lifts.
                pick(ColorWheelRenderer.colorAt(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY(), radius(), this.hsv));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The kinds of colour wheel. */
    public enum WHEEL_TYPE {
        /** A disc of dots in rings: hue by angle, saturation by distance from the centre. */
        CIRCLE
    }
}
