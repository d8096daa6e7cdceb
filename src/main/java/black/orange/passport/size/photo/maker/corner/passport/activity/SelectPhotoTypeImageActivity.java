/*
 * Shows the finished photo with a banner ad and lets the user print it as a single photo or as a
 * grid tiled to a chosen paper size. The single and multiple layouts hand off to click listeners.
 * A paper-size result that reaches onActivityResult tiles ConnectivityChecker.finalBitmap onto a
 * white canvas of that size and stores the grid in ConnectivityChecker.multiplePhotoBitmap. When
 * offline, printing then opens Activity_PrintPhoto directly; when online, it goes through
 * PrintPhotoRunnable after a delay behind a progress dialog.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrintPhotoRunnable;
import app.listeners.TypeSelectionListener;
import app.listeners.BackPressListener;
import app.listeners.PrintPhotoClickListener;
import app.listeners.PaperSizePickListener;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;
import black.orange.passport.size.photo.maker.corner.passport.util.BitmapUtils;

import black.orange.passport.size.photo.maker.corner.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

public class SelectPhotoTypeImageActivity extends AppCompatActivity {
    public ImageView backButton;
    public FrameLayout adContainer;
    public AdView adView;
    public ImageView finalImage;
    public RelativeLayout multipleLayout;
    public int paperHeight;
    public int paperWidth;
    public TextView photoPath;
    public String photoType;
    public RelativeLayout singleLayout;

    public ProgressDialog progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent)
    {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            // The result carries the paper size as a map with Integer width and height, used as
            // pixel dimensions, and a String name.
            HashMap<String, Object> paperSize = (HashMap<String, Object>) returnIntent.getSerializableExtra("paper_result");

            this.paperWidth = (Integer) paperSize.get("width");
            this.paperHeight = (Integer) paperSize.get("height");
            String paperName = (String) paperSize.get("name");
            // photoType defaults to original when no type was set earlier.
            if (this.photoType == null) {
                this.photoType = "original";
            }
            try {
                // The tile built from the final photo is the unit repeated across the paper.
                Bitmap bitmap = BitmapUtils.createTile(
                    ConnectivityChecker.finalBitmap,
                    20
                );
                Bitmap.Config config = Bitmap.Config.RGB_565;
                try {
                    Bitmap gridPrintImage = Bitmap.createBitmap(
                        this.paperWidth,
                        this.paperHeight,
                        BitmapUtils.bitmapConfig
                    );
                    // Fills the paper with white (-1 is opaque white in ARGB) so the gaps around
                    // the tiles print blank.
                    gridPrintImage.eraseColor(-1);
                    Canvas gridCan = new Canvas(gridPrintImage);
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    int x = 0;
                    // Tile the photo column by column; the grid is used once the last full column is drawn
                    while (x + bitmapWidth <= this.paperWidth) {
                        int y = 0;
                        // Each column holds as many whole tiles as fit: paper 700 high with a tile
                        // 300 high gives rows at y 0 and 300, since 600 + 300 exceeds 700.
                        while (y + bitmapHeight <= this.paperHeight) {
                            gridCan.drawBitmap(bitmap, x, y, null);
                            y += bitmapHeight;
                        }
                        // Stops after the last column that leaves no room for another: paper 1000
                        // wide with a tile 300 wide draws columns at 0, 300 and 600, then 600 +
                        // 600 exceeds 1000 and the grid replaces bitmap. If a tile is wider than
                        // the paper, no column is drawn and bitmap stays the single tile.
                        if (x + bitmapWidth + bitmapWidth > this.paperWidth) {
                            bitmap = gridPrintImage;
                            break;
                        }
                        x += bitmapWidth;
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                // Stored in a static field, even when null, where other screens can read it.
                ConnectivityChecker.multiplePhotoBitmap = bitmap;
                // bitmap is null if createTile returned null or the grid ran out of memory.
                if (bitmap == null) {
                    Toast.makeText(this, "Sorry, photo grid could not be created due to large photo size. Please reduce the paper size.", 1).show();
                } else if (ConnectivityChecker.isOnline(this)) {
                    this.progressDialog.show();
                    new Handler().postDelayed(
                        new PrintPhotoRunnable(this),
                        1500L
                    );
                } else {
                    Intent intent = new Intent(this, Activity_PrintPhoto.class);
                    intent.putExtra("Photo_Type", "multiple");
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_image);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Show Ads...");

        // Starts the ads SDK, with TypeSelectionListener as its completion listener, before the
        // banner is loaded.
        MobileAds.initialize(this, new TypeSelectionListener(this));

        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.google_banner_id));

        this.adContainer.addView(this.adView);

        AdRequest.Builder builder = new AdRequest.Builder();

        builder.a.d.add("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = builder.build();

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // The adaptive banner width is the screen width in dp: 1080 pixels at density 2.625 gives
        // 411 after the int cast.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));

        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);

        // Above Code For Google Ads

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new BackPressListener(this));

        this.finalImage = (ImageView) findViewById(R.id.finalimg);
        // The preview shows ConnectivityChecker.finalBitmap, the same bitmap that is later tiled
        // for the grid.
        this.finalImage.setImageBitmap(ConnectivityChecker.finalBitmap);
        this.photoPath = (TextView) findViewById(R.id.tvFinalImagePath);
        String imagePath = ConnectivityChecker.finalImagePath;
        this.photoPath.setText(null);
        this.singleLayout = (RelativeLayout) findViewById(R.id.single_lay);
        this.singleLayout.setOnClickListener(new PrintPhotoClickListener(this));
        this.multipleLayout = (RelativeLayout) findViewById(R.id.multiple_lay);
        this.multipleLayout.setOnClickListener(new PaperSizePickListener(this));
    }

    @Override
    public void onBackPressed()
    {
        // Flags the back press in ConnectivityChecker before returning to Activity_Home and
        // finishing this screen.
        ConnectivityChecker.backPressed = Boolean.valueOf(true);
        Intent homeIntent = new Intent(getApplicationContext(), Activity_Home.class);
        startActivity(homeIntent);
        finish();
    }
}
