/*
 * Starts from the bitmap that Activity_PhotoEdit left in editedBitmap and shows it. On Done it
 * publishes the current bitmap field through ConnectivityChecker.finalBitmap and opens
 * SelectPhotoTypeImageActivity. The colour button opens a picker dialog seeded from borderColor.
 * addBorder draws a given bitmap on a frame of that colour.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.BorderColorPickListener;
import app.listeners.PhotoBorderClickListener;
import app.listeners.PhotoBorderListener;
import app.listeners.PhotoBorderColorSelectedListener;
import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

import com.google.android.gms.ads.MobileAds;

/**
 * Border screen: shows the edited photo, lets the user frame it in a solid border of a picked
 * colour, and hands the result to the photo type screen.
 */
public class Activity_PhotoBorder extends AppCompatActivity implements View.OnClickListener {
    /**
     * This is the same Bitmap object as Activity_PhotoEdit.editedBitmap, because the assignment
     * copies only the reference.
     */
    public Bitmap bitmap;
    /**
     * Starts white. showColorPicker reads it when the button is pressed, and addBorder reads it at
     * call time.
     */
    public int borderColor = Color.WHITE;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_border);

        MobileAds.initialize(this, new PhotoBorderListener(this));

        imageView = (ImageView) findViewById(R.id.image);
        bitmap = Activity_PhotoEdit.editedBitmap;
        imageView.setImageBitmap(bitmap);

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.done).setOnClickListener(this);
        findViewById(R.id.btn_border_color).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.done) {
            // Only Back calls finish, so this screen stays on the back stack under the photo type
            // screen.
            ConnectivityChecker.finalBitmap = bitmap;
            startActivity(new Intent(this, SelectPhotoTypeImageActivity.class));
        } else if (id == R.id.btn_border_color) {
            showColorPicker();
        }
    }

    /**
     * The same colour picker dialog as the smooth screen, opening on the current border colour.
     */
    public void showColorPicker() {
        ColorPickerDialogBuilder picker = new ColorPickerDialogBuilder(this);
        picker.initialColor[0] = borderColor;
        ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.CIRCLE);
        picker.colorPickerView.setRenderer(renderer);
        picker.colorPickerView.setDensity(12);
        // This listener is registered on the wheel view itself, apart from the ok button's
        // listener set below.
        picker.colorPickerView.listeners.add(new PhotoBorderColorSelectedListener(this));
        AlertDialog.Builder dialogBuilder = picker.builder;
        // dialogBuilder is picker.builder, so this params object and the one read again below are
        // the same object, and the ok and cancel settings land on one dialog.
        AlertController.AlertParams positiveParams = dialogBuilder.P;
        positiveParams.mPositiveButtonText = "ok";
        // The ok listener is built from the picker and a BorderColorPickListener on this screen.
        positiveParams.mPositiveButtonListener = new com.flask.colorpicker.builder.b(picker, new BorderColorPickListener(this));
        AlertController.AlertParams negativeParams = picker.builder.P;
        negativeParams.mNegativeButtonText = "cancel";
        negativeParams.mNegativeButtonListener = new PhotoBorderClickListener(this);
        picker.isColorEditEnabled = true;
        picker.colorPickerView.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
        // build() assembles the dialog from the settings above, so every setting has to come
        // before it.
        picker.build().show();
    }

    /**
     * The picture on a canvas larger by a border on each side, filled with borderColor. The border
     * is a 25th of the shorter side, at least one pixel.
     */
    public Bitmap addBorder(Bitmap source) {
        // Example: a 600 x 800 picture gives 600 / 25 = 24, so a 648 x 848 canvas with the picture
        // at (24, 24). A 20 x 30 picture gives 0, raised to 1, so 22 x 32.
        int border = Math.max(1, Math.min(source.getWidth(), source.getHeight()) / 25);
        Bitmap framed = Bitmap.createBitmap(source.getWidth() + border * 2, source.getHeight() + border * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        // The whole canvas is filled first and the picture drawn over it, so only the margin keeps
        // the colour, and transparent pixels in the picture show it through. The null paint draws
        // the picture at its own size.
        canvas.drawColor(borderColor);
        canvas.drawBitmap(source, border, border, null);
        return framed;
    }
}
