// Stand-in for the colour picker library: the colour picker dialog builder.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;

/**
 * Builds a dialog around a colour wheel. The title and the ok/cancel buttons come from the
 * params of {@link #builder}; ok's listener is usually a {@link b}.
 */
public class ColorPickerDialogBuilder {
    /** The dialog's colours; initialColor[0] is the one the wheel opens on. */
    public Integer[] initialColor = new Integer[5];
    /** The colour wheel. */
    public final ColorPickerView colorPickerView;
    /** The dialog builder whose params hold the title and buttons. */
    public final androidx.appcompat.app.AlertDialog.Builder builder;
    /** Whether the dialog shows the picked colour as an editable hex field. */
    public boolean isColorEditEnabled;
    final Context context;

    /**
     * Public here; the library keeps its constructors private and makes builders through its
     * static with(context), which this stub lacks.
     */
    public ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        this.colorPickerView = new ColorPickerView(context);
    }

    /** Makes the dialog (not shown yet). */
    public AlertDialog build() {
        if (this.initialColor[0] != null) {
            this.colorPickerView.setInitialColor(this.initialColor[0]);
        }
        LinearLayout content = new LinearLayout(this.context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * this.context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, 0);
        content.addView(this.colorPickerView, new LinearLayout.LayoutParams(-1, -2));
        if (this.isColorEditEnabled) {
            final EditText hex = new EditText(this.context);
            hex.setSingleLine(true);
            content.addView(hex, new LinearLayout.LayoutParams(-1, -2));
            this.colorPickerView.setColorEdit(hex);
            hex.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    if (text.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
                        int color = Color.parseColor("#" + text);
                        if (color != ColorPickerDialogBuilder.this.colorPickerView.getSelectedColor()) {
                            ColorPickerDialogBuilder.this.colorPickerView.pick(color);
                        }
                    }
                }
            });
        }
        this.builder.P.mView = content;
        return this.builder.create();
    }
}
