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

    /**
     * Any edit to either field recomputes both dimensions. A partial entry such as "" or "."
     * throws NumberFormatException, which is caught, so the other dimension still updates.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String width = this.activity.widthInput.getText().toString().trim();
        String height = this.activity.heightInput.getText().toString().trim();
        int spinPos = this.spinner.getSelectedItemPosition();
        try {
            this.activity.setWidthValue(Float.parseFloat(width), spinPos);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            this.activity.setHeightValue(Float.parseFloat(height), spinPos);
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
        }
    }
}
