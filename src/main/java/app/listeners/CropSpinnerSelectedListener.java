/*
 * Revalidates the typed width and height whenever an item is chosen in the spinner. Each trimmed
 * field is parsed as a float and passed, with the spinner's current position, to the crop
 * activity's checkWidth or checkHeight.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;

public class CropSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final Activity_PhotoCrop activity;
    final Spinner spinner;

    public CropSpinnerSelectedListener(Activity_PhotoCrop activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String str = this.activity.widthEdit.getText().toString().trim();
        String heightStr = this.activity.heightEdit.getText().toString().trim();
        int spinPos = this.spinner.getSelectedItemPosition();
        // Each dimension is parsed in its own try, so an empty or non-numeric field skips only its
        // own check. For example, width "3.5" and height "" call checkWidth(3.5, pos) and skip
        // checkHeight.
        try {
            this.activity.checkWidth(Float.parseFloat(str), spinPos);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            this.activity.checkHeight(Float.parseFloat(heightStr), spinPos);
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
