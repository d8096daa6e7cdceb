/*
 * Applies the size typed into the crop activity's size dialog. It reads and parses the width and
 * height fields as floats, builds a CropPreset for the unit picked in the spinner, sets the crop
 * view's aspect ratio to the same values, dismisses the dialog and writes the raw text and unit
 * index back onto the activity. Spinner positions 0 to 3 are labelled PIXEL, MM, CM and INCHES,
 * and the last two go through the activity's cmToMillimeters and toMillimeters helpers. A field
 * that fails to parse changes nothing and shows the fill-details toast.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;
import black.orange.passport.size.photo.maker.corner.passport.model.CropPreset;

public class CropSizeConfirmListener implements View.OnClickListener {

    public final Activity_PhotoCrop cropActivity;
    public final Spinner spinner;
    public final Dialog dialog;

    public CropSizeConfirmListener(Activity_PhotoCrop cropActivity, Spinner spinner, Dialog dialog) {
        this.cropActivity = cropActivity;
        this.spinner = spinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed before parsing, so surrounding spaces are accepted, while empty
        // or non-numeric text throws NumberFormatException and falls through to the toast.
        String widthText = cropActivity.widthEdit.getText().toString().trim();
        String heightText = cropActivity.heightEdit.getText().toString().trim();
        int selectedOption = spinner.getSelectedItemPosition();

        try {
            float newWidth = Float.parseFloat(widthText);
            float newHeight = Float.parseFloat(heightText);
            Log.i("testing", "Width : " + newWidth + "  and Height : " + newHeight + " Selected Postion : " + selectedOption);

            // Pixel and millimetre values are cut to int toward zero, so 35.9 becomes 35. The
            // third CropPreset argument is 1 for pixels and 2 for every other unit. A position
            // outside 0 to 3 matches no branch, leaving the dialog open and nothing stored.
            if (selectedOption == 0) {
                cropActivity.currentSize = new CropPreset((int) newWidth, (int) newHeight, 1, 0, "PIXEL", "PIXEL");
                cropActivity.cropView.setAspectRatio((int) newWidth, (int) newHeight);
                dialog.dismiss();
                cropActivity.widthText = widthText;
                cropActivity.heightText = heightText;
                cropActivity.unitIndex = selectedOption;
            }
            if (selectedOption == 1) {
                cropActivity.currentSize = new CropPreset((int) newWidth, (int) newHeight, 2, 0, "MM", "MM");
                cropActivity.cropView.setAspectRatio((int) newWidth, (int) newHeight);
                dialog.dismiss();
                cropActivity.widthText = widthText;
                cropActivity.heightText = heightText;
                cropActivity.unitIndex = selectedOption;
            }
            if (selectedOption == 2) {
                // Centimetre input is converted with cmToMillimeters for both the preset and the
                // aspect ratio, so the crop view's ratio uses the same numbers as the stored size.
                cropActivity.currentSize = new CropPreset(cropActivity.cmToMillimeters(newWidth), cropActivity.cmToMillimeters(newHeight), 2, 0, "CM", "CM");
                cropActivity.cropView.setAspectRatio(cropActivity.cmToMillimeters(newWidth), cropActivity.cmToMillimeters(newHeight));
                dialog.dismiss();
                cropActivity.widthText = widthText;
                cropActivity.heightText = heightText;
                cropActivity.unitIndex = selectedOption;
            }
            if (selectedOption == 3) {
                // Inch input goes through toMillimeters in the same way, for both the preset and
                // the aspect ratio.
                cropActivity.currentSize = new CropPreset(cropActivity.toMillimeters(newWidth), cropActivity.toMillimeters(newHeight), 2, 0, "INCHES", "INCHES");
                cropActivity.cropView.setAspectRatio(cropActivity.toMillimeters(newWidth), cropActivity.toMillimeters(newHeight));
                dialog.dismiss();
                cropActivity.widthText = widthText;
                cropActivity.heightText = heightText;
                cropActivity.unitIndex = selectedOption;
            }
        } catch (NumberFormatException e) {
            // Only parse failures are caught here, and the dialog stays open so the user can
            // correct the fields.
            e.printStackTrace();
            Toast.makeText(cropActivity.getApplicationContext(), cropActivity.getResources().getString(R.string.fill_details), Toast.LENGTH_SHORT).show();
        }
    }
}
