// Stand-in for the colour picker library: the ok button's click, which hands the picked colour
// to the a_2 listener.
package c.d.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    final c_2 builder;
    final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = this.builder.c_4.getSelectedColor();
        Integer[] colors = this.builder.p.clone();
        colors[0] = color;
        this.listener.a(dialog, color, colors);
    }
}
