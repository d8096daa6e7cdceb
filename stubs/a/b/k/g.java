// Stand-in for AndroidX AppCompat's AlertDialog and its Builder (obfuscated as a.b.k.g and
// a.b.k.g.a_2), which are not available here. The builder collects its settings in
// AlertController.b_2 and hands them on to the platform's android.app.AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    public g(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The builder: callers fill a_5 and then call a() (create) or b() (create and show). */
    public static class a_2 {
        public final AlertController.b_2 a_5;
        private final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int themeResId) {
            this.a_5 = new AlertController.b_2(context);
            this.theme = themeResId;
        }

        /** Creates the dialog from the collected settings. */
        public g a() {
            g dialog = new g(a_5.a, theme);
            a_5.a(dialog);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public g b() {
            g dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
