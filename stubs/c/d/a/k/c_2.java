// Stand-in for the colour picker library: the colour picker dialog builder.
package c.d.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import c.d.a.ColorWheelView;

/**
 * Builds a dialog around a colour wheel. The title and the ok/cancel buttons come from the
 * params of {@link #a_5}; ok's listener is usually a {@link b_2}.
 */
public class c_2 {
    /** The dialog's colours; p[0] is the one the wheel opens on. */
    public Integer[] p = new Integer[5];
    /** The colour wheel. */
    public final ColorWheelView c_4;
    /** The dialog builder whose params hold the title and buttons. */
    public final androidx.appcompat.app.AlertDialog.Builder a_5;
    /** Whether the dialog shows the picked colour as an editable hex field. */
    public boolean k_3;
    final Context context;

    public c_2(Context context) {
        this.context = context;
        this.a_5 = new androidx.appcompat.app.AlertDialog.Builder(context);
        this.c_4 = new ColorWheelView(context);
    }

    /** Makes the dialog (not shown yet). */
    public AlertDialog a() {
        if (this.p[0] != null) {
            this.c_4.setInitialColor(this.p[0]);
        }
        LinearLayout content = new LinearLayout(this.context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * this.context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, 0);
        content.addView(this.c_4, new LinearLayout.LayoutParams(-1, -2));
        if (this.k_3) {
            final EditText hex = new EditText(this.context);
            hex.setSingleLine(true);
            content.addView(hex, new LinearLayout.LayoutParams(-1, -2));
            this.c_4.setColorEdit(hex);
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
                        if (color != c_2.this.c_4.getSelectedColor()) {
                            c_2.this.c_4.pick(color);
                        }
                    }
                }
            });
        }
        this.a_5.P.mView = content;
        return this.a_5.create();
    }
}
