/*
 * Loads the image named by the intent's data uri, fits it to a square box as wide as the screen,
 * and lets the user flip or rotate it before moving to Activity_PhotoAlignFace. The working image
 * is the static sourceBitmap; each flip or rotation replaces it with a newly transformed bitmap
 * and shows that. onCreate also initializes Mobile Ads and loads an adaptive banner into its
 * container. On Done while online, a progress dialog shows for 1.5 seconds before the next screen
 * starts, this one finishes and MainApp.showAd is called.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.MainApp;
import app.listeners.PhotoOrientationListener;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;
import black.orange.passport.size.photo.maker.corner.passport.util.BitmapUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_PhotoOrientation extends AppCompatActivity implements View.OnClickListener{

    public ImageView previewImageView;
    public Uri imageUri;
    public AdView adView;
    public ProgressDialog progressDialog;
    public FrameLayout adContainer;
    public SharedPreferences preferences;
    /**
     * Static, so it outlives this instance; every transform replaces it with a new bitmap.
     */
    public static Bitmap sourceBitmap;

    public int screenWidth;
    public int screenHeight;
    public static int maxSize;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_orientation);


        progressDialog = new ProgressDialog(Activity_PhotoOrientation.this);
        progressDialog.setMessage("Show Ads...");

        // Mobile Ads is initialized before the banner is built, with a listener that receives this
        // activity.
        MobileAds.initialize(Activity_PhotoOrientation.this, new PhotoOrientationListener(Activity_PhotoOrientation.this));

        this.adContainer =  findViewById(R.id.ad_view_container);
        this.adView = new AdView(Activity_PhotoOrientation.this);
        this.adView.setAdUnitId(getString(R.string.google_banner_id));
        adContainer.addView(adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a.d.add("YOUR_TEST_DEVICE_ID");

        AdRequest adRequestAdmob = builder.build();
        DisplayMetrics adMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(adMetrics);
        // The adaptive banner width is given in dp, pixels divided by density, so 1080 px at
        // density 3.0 gives 360.
        AdSize fVar = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)( adMetrics.widthPixels / adMetrics.density));

        adView.setAdSize(fVar);
        this.adView.loadAd(adRequestAdmob);


        // Private preferences file shared by name with any code that opens the same file.
        preferences = this.getSharedPreferences("MyPassportVisaMaker", MODE_PRIVATE);


        imageUri = getIntent().getData();
        previewImageView = (ImageView) findViewById(R.id.image);

        try {
            // A missing or malformed prevSize entry ends in JSONException, which is only printed.
            JSONObject currentprev = new JSONObject(preferences.getString("prevSize",""));
            int drawble = currentprev.getInt("drawableId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Height equals width, so the target box is square: a 1080 px wide screen gives 1080x1080.
        screenHeight = screenWidth;

        try {
            Bitmap bitmap;
            try {
                // Resolve the file path of the picked image, falling back to the uri itself
                String path;
                try {
                    // A null cursor means the resolver returned no rows, so the uri's own path is
                    // used. Otherwise the first row's _data column supplies the path.
                    Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
                    if (cursor == null) {
                        path = imageUri.getPath();
                    } else {
                        cursor.moveToFirst();
                        path = cursor.getString(cursor.getColumnIndex("_data"));
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    path = imageUri.toString();
                }
                bitmap = BitmapUtils.loadBitmap(path, screenWidth);
            } catch (Exception e) {
                e.printStackTrace();
                // A null bitmap makes the size check below throw. The outer catch then says so
                // and closes the screen.
                bitmap = null;
            }
            sourceBitmap = bitmap;
            new StringBuilder(String.valueOf(sourceBitmap.getWidth())).append(" ").append(screenWidth).append(" Resizing Image ").append(" ").append(sourceBitmap.getHeight()).append(" ").append(screenHeight);

            // Resizes when either side exceeds the box or both sides are smaller. In a 1080 box,
            // 2000x1500 and 800x600 are resized, but 1080x700 is kept because one side already
            // fits exactly.
            if((sourceBitmap.getWidth() > screenWidth || sourceBitmap.getHeight() > screenHeight) ||((sourceBitmap.getWidth() < screenWidth && sourceBitmap.getHeight() < screenHeight)))
            {
                sourceBitmap = BitmapUtils.resize(sourceBitmap, screenWidth, screenHeight);
            }

            if(sourceBitmap != null)
            {
                previewImageView.setImageBitmap(sourceBitmap);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // With no picture there is nothing to flip or rotate.
            if (sourceBitmap == null) {
                Toast.makeText(this, R.string.import_error, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.done:

                // When offline, the next screen starts at once with no dialog or ad.
                if (ConnectivityChecker.isOnline(Activity_PhotoOrientation.this)) {

                    progressDialog.show();

                    // The Handler is bound to the main thread's looper, so the delayed step can
                    // start activities and dismiss the dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent in = new Intent(Activity_PhotoOrientation.this, Activity_PhotoAlignFace.class);
                            startActivity(in);
                            finish();
                            MainApp.showAd();
                            progressDialog.dismiss();
                        }
                    }, 1500);
                } else {
                    Intent in = new Intent(Activity_PhotoOrientation.this, Activity_PhotoAlignFace.class);
                    startActivity(in);
                    finish();
                }

                break;
            case R.id.horizontalflip:
                Matrix matrix = new Matrix();
                // Scaling x by -1 mirrors left to right. The true filter argument in createBitmap
                // smooths resampling.
                matrix.preScale(-1.0f, 1.0f);
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                previewImageView.setImageBitmap(sourceBitmap);
                break;
            case R.id.verticalflip:
                matrix = new Matrix();
                matrix.preScale(1.0f, -1.0f);
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                previewImageView.setImageBitmap(sourceBitmap);
                break;
            case R.id.leftrotate:
                matrix = new Matrix();
                // A 270 degree turn is a quarter turn to the left. Quarter turns swap the sides,
                // so 1080x720 becomes 720x1080.
                matrix.postRotate(270.0f);
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                previewImageView.setImageBitmap(sourceBitmap);

                break;
            case R.id.rightrotate:
                matrix = new Matrix();
                matrix.postRotate(90.0f);
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                previewImageView.setImageBitmap(sourceBitmap);
                break;
                default:break;
        }
    }
}
