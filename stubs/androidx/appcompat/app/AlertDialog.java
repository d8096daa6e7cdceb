// Stand-in for AndroidX AppCompat's androidx.appcompat.app.AlertDialog and its Builder, which
// are not available here. The builder collects its settings in AlertController.AlertParams and
// hands them on to the platform's android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

/**
 * Extends the platform android.app.AlertDialog here; AppCompat's AlertDialog extends
 * AppCompatDialog instead.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The builder: callers fill P and then call create(), or show() to create and show. */
    public static class Builder {
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.P = new AlertController.AlertParams(context);
            this.theme = themeResId;
        }

        /** Creates the dialog from the collected settings. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, theme);
            P.apply(dialog);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
