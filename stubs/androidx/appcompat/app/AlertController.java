// Stand-in for AndroidX AppCompat's AlertController and its AlertParams (obfuscated as
// AlertController.b_2), which are not available here. The params are applied to a platform
// android.app.AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** Dialog settings that the a.b.k.g builder collects. */
    public static class b_2 {
        public final Context a;
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Negative button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** Custom content view, or null. */
        public View w;

        public b_2(Context context) {
            this.a = context;
        }

        /** Applies the settings to the dialog before it is shown. */
        public void a(AlertDialog dialog) {
            if (f != null) {
                dialog.setTitle(f);
            }
            if (h != null) {
                dialog.setMessage(h);
            }
            if (w != null) {
                dialog.setView(w);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, i, j);
            }
            if (k != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, k, l);
            }
        }
    }
}
