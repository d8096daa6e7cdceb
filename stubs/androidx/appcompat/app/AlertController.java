// Stand-in for AndroidX AppCompat's AlertController and its AlertParams, which are not
// available here. The params are applied to a platform android.app.AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** Dialog settings that the AlertDialog.Builder collects. */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        /** Custom content view, or null. */
        public View mView;

        public AlertParams(Context context) {
            this.mContext = context;
        }

        /** Applies the settings to the dialog before it is shown. */
        public void apply(AlertDialog dialog) {
            // Unlike AppCompat, whose apply is given the AlertController, this sets the values
            // straight on a platform AlertDialog.
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mView != null) {
                dialog.setView(mView);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            }
        }
    }
}
