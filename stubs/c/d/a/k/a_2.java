// Stand-in for the colour picker library: the listener of the dialog's ok button.
package c.d.a.k;

import android.content.DialogInterface;

public interface a_2 {
    /** color: the picked colour; allColors: the dialog's colours, the picked one first. */
    void a(DialogInterface dialog, int color, Integer[] allColors);
}
