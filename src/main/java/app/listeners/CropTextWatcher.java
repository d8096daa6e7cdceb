/*
 * Revalidates both size fields on every text change in a watched field, using the same
 * parse-and-check steps as the spinner listener. Each trimmed value is parsed as a float and
 * passed, with the spinner's selected position, to checkWidth or checkHeight.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;

public class CropTextWatcher implements TextWatcher {
    final Activity_PhotoCrop activity;
    final Spinner spinner;

    public CropTextWatcher(Activity_PhotoCrop activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are reread rather than only the edited text in s, so the pair is always
        // checked together. A field that cannot be parsed skips only its own check.
        String width = this.activity.widthEdit.getText().toString().trim();
        String height = this.activity.heightEdit.getText().toString().trim();
        int spinPos = this.spinner.getSelectedItemPosition();
        try {
            this.activity.checkWidth(Float.parseFloat(width), spinPos);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            this.activity.checkHeight(Float.parseFloat(height), spinPos);
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
        }
    }
}
