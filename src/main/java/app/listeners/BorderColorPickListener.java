package app.listeners;

import android.content.DialogInterface;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoBorder;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoEdit;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class BorderColorPickListener implements ColorPickerClickListener {
    final Activity_PhotoBorder activity;

    public BorderColorPickListener(Activity_PhotoBorder activity) {
        this.activity = activity;
    }

    /**
     * Stores the chosen colour, then rebuilds the border from Activity_PhotoEdit.editedBitmap
     * rather than the current bitmap. The arr argument is ignored.
     */
    public void onClick(DialogInterface dialog, int color, Integer[] arr) {
        this.activity.borderColor = color;
        this.activity.bitmap = this.activity.addBorder(Activity_PhotoEdit.editedBitmap);
        this.activity.imageView.setImageBitmap(this.activity.bitmap);
    }
}
