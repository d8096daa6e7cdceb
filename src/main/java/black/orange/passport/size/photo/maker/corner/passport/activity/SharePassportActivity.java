/*
 * Reads a file path from the ImagePath extra and decodes that file into the image view. On Share
 * it wraps the same file in a content URI from FileProvider and hands it to a system chooser as an
 * ACTION_SEND stream. The path is read once in onCreate and used for both steps.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.listeners.SharePassportCallback;
import black.orange.passport.size.photo.maker.corner.R;

import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * Shows one saved photo (the ImagePath extra) and shares it through the system chooser.
 */
public class SharePassportActivity extends AppCompatActivity implements View.OnClickListener {
    public String imagePath;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share_passport);

        MobileAds.initialize(this, new SharePassportCallback(this));

        imagePath = getIntent().getStringExtra("ImagePath");
        imageView = (ImageView) findViewById(R.id.image);
        // decodeFile decodes at full size on the UI thread and returns null when the file can't be
        // decoded.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_share) {
            // FileProvider throws IllegalArgumentException unless the authority names one of the
            // app's FileProvider entries and the file lies under a path it exposes.
            Uri uri = FileProvider.getUriForFile(this, "black.orange.passport.size.photo.maker.corner.provider", new File(imagePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the app picked in the chooser open the content URI, which it
            // could not read otherwise.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share_on)));
        }
    }
}
