/*
 * Rechecks the crop size dialog on every keystroke. Each text change reads both the width and
 * height fields and the spinner's unit position, and passes each parsed value to the activity's
 * checkWidth or checkHeight. The two parses are independent, so a blank or partial width still
 * lets the height be checked.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;

public class CropSizeTextWatcher implements TextWatcher {

    public final Activity_PhotoCrop cropActivity;
    public final Spinner spinner;

    public CropSizeTextWatcher(Activity_PhotoCrop cropActivity, Spinner spinner) {
        this.cropActivity = cropActivity;
        this.spinner = spinner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Get text from the width and height fields and spinner selection
        String widthText = cropActivity.widthEdit.getText().toString().trim();
        String heightText = cropActivity.heightEdit.getText().toString().trim();
        int selectedOption = spinner.getSelectedItemPosition();
        
        // Handle width changes if needed
        try {
            // Text such as "." or an empty field does not parse, so the exception is only logged
            // and that side's check is skipped.
            float newWidth = Float.parseFloat(widthText);
            cropActivity.checkWidth(newWidth, selectedOption);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        
        // Handle height changes if needed
        try {
            float newHeight = Float.parseFloat(heightText);
            cropActivity.checkHeight(newHeight, selectedOption);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do nothing
    }
}
