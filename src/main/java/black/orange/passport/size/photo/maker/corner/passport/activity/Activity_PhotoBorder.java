package black.orange.passport.size.photo.maker.corner.passport.activity;

import a.b.k.k;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.BorderColorPickListener;
import app.listeners.PhotoBorderClickListener;
import app.listeners.PhotoBorderListener;
import app.listeners.PhotoBorderSeekListener;
import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import c.d.a.k.c_2;

/**
 * Border screen: shows the edited photo, lets the user frame it in a solid border of a picked
 * colour, and hands the result to the photo type screen.
 */
public class Activity_PhotoBorder extends AppCompatActivity implements View.OnClickListener {
    public Bitmap bitmap;
    public int borderColor = Color.WHITE;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_photo_border);

        k.i.a(this, new PhotoBorderListener(this));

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
        c_2 picker = new c_2(this);
        picker.p[0] = borderColor;
        c.d.a.l.c_2 renderer = k.i.a(c.d.a.c_2.b_2.CIRCLE);
        picker.c_4.setRenderer(renderer);
        picker.c_4.setDensity(12);
        picker.c_4.t.add(new PhotoBorderSeekListener(this));
        AlertDialog.Builder dialogBuilder = picker.a_5;
        AlertController.AlertParams positiveParams = dialogBuilder.P;
        positiveParams.mPositiveButtonText = "ok";
        positiveParams.mPositiveButtonListener = new c.d.a.k.b_2(picker, new BorderColorPickListener(this));
        AlertController.AlertParams negativeParams = picker.a_5.P;
        negativeParams.mNegativeButtonText = "cancel";
        negativeParams.mNegativeButtonListener = new PhotoBorderClickListener(this);
        picker.k_3 = true;
        picker.c_4.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
        picker.a().show();
    }

    /**
     * The picture on a canvas larger by a border on each side, filled with borderColor. The border
     * is a 25th of the shorter side, at least one pixel.
     */
    public Bitmap addBorder(Bitmap source) {
        int border = Math.max(1, Math.min(source.getWidth(), source.getHeight()) / 25);
        Bitmap framed = Bitmap.createBitmap(source.getWidth() + border * 2, source.getHeight() + border * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(borderColor);
        canvas.drawBitmap(source, border, border, null);
        return framed;
    }
}
