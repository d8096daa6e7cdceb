/*
 * Runs the start screen, where four image buttons lead to picking a gallery photo, opening the
 * saved-photo list, the policy screen or the store page. Picking and listing first ask for storage
 * read and write permissions on API 23 and above. A picked image's URI is passed to
 * Activity_PhotoOrientation both in the intent and through a static field. onCreate also builds a
 * native ad loader with HomeNativeHandler and HomeActionHandler bound to this activity and sends a
 * request. When online, opening the list waits 1.5 seconds behind a progress dialog and then shows
 * MainApp's shared interstitial.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.HomeActionHandler;
import black.orange.passport.size.photo.maker.corner.passport.listeners.HomeNativeHandler;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.MainApp;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.cl2;
import com.google.android.gms.internal.ads.d;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.e5;
import com.google.android.gms.internal.ads.j2;
import com.google.android.gms.internal.ads.nl2;
import com.google.android.gms.internal.ads.xk2;
import com.google.android.gms.internal.ads.yj2;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class Activity_Home extends AppCompatActivity implements View.OnClickListener {
    public ImageView createPhotoImg;
    public ImageView creationPhotoImg;
    public ImageView privacyImg;
    public ImageView rateImg;
    /**
     * Shown during the 1.5-second pause before the saved-photo list opens while online; it is
     * created once in onCreate so openAlbum can reuse it.
     */
    public ProgressDialog progressDialog;
    public LinearLayout layout;
    public CardView cardView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        this.rateImg = (ImageView) findViewById(R.id.img_rate);
        this.privacyImg = (ImageView) findViewById(R.id.img_privacy);
        this.createPhotoImg = (ImageView) findViewById(R.id.create_photo_img);
        this.creationPhotoImg = (ImageView) findViewById(R.id.creation_photo_img);
        this.createPhotoImg.setOnClickListener(this);
        this.creationPhotoImg.setOnClickListener(this);
        this.rateImg.setOnClickListener(this);
        this.privacyImg.setOnClickListener(this);
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");
        // Initializes the ads SDK with the app id string before the native loader below is built
        // and asked to load.
        MobileAds.initialize(this, getResources().getString(R.string.google_ID));
        // Set up and load the native ad
        final Context context = getApplicationContext();
        final String str = getString(R.string.google_native);
        Preconditions.checkNotNull(context, "context cannot be null");

        // Loader for the ad unit named by the google_native string; the registrations below all
        // add to this same object before it is wrapped in an AdLoader.
        final nl2 newAdLoader = (nl2) new xk2(cl2.j.b, context, str, new db()).a(context, false);
        // Each registration sits in its own try, so a RemoteException from one is logged and the
        // later steps still run.
        try {
            newAdLoader.a(new e5(new HomeNativeHandler(this)));
        } catch (RemoteException e) {
            d.d("Failed to add google native ad listener", e);
        }
        // The video options are built first and handed to the native ad options, which are then
        // registered on the same loader.
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        optionsBuilder.a = false;
        VideoOptions options = optionsBuilder.build();
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.e = options;
        NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
        try {
            newAdLoader.a(new j2(nativeOptions));
        } catch (RemoteException e) {
            d.d("Failed to specify native ad options", e);
        }
        try {
            newAdLoader.a(new yj2(new HomeActionHandler(this)));
        } catch (RemoteException e) {
            d.d("Failed to set AdListener.", e);
        }
        // Starts as null so that a failed build can be detected before any request is sent.
        AdLoader build = null;
        try {
            build  = new AdLoader(context, newAdLoader.e1());
        } catch (RemoteException e) {
            d.c("Failed to build AdLoader.", e);
        }
        // Sends one native ad request each time this screen is created, when the loader was built.
        if (build != null) {
            build
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Requests storage read and write permissions through Dexter, then acts on str. If any
     * permission is refused, nothing happens.
     */
    public void checkPermissions(final String str) {
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Goes straight on to the system prompt without showing any explanation of its own
                // first.
                permissionToken.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    // Works as a string switch: "1".hashCode() is 49 and "2".hashCode() is 50, and
                    // equals confirms the match. "1" opens the picker with request 111, "2" calls
                    // openAlbum, and any other value does nothing.
                    int hashCode = str.hashCode();
                    if (hashCode != 49) {
                        if (hashCode == 50 && str.equals("2")) {
                            openAlbum();
                        }
                    } else if (str.equals("1") ) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 111);
                    }
                    return;
                }
            }
        }).check();
    }
    /**
     * When online, it shows the progress dialog and after 1500 ms starts the list screen, shows
     * the interstitial if one is loaded, and dismisses the dialog. When offline, it opens the list
     * screen at once and shows no ad.
     */
    public void openAlbum() {
        boolean isOnline = ConnectivityChecker.isOnline(this);
        if (isOnline) {
            this.progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity_Home.this.startActivity(new Intent(Activity_Home.this.getApplicationContext(), Activity_MyPassportPhoto.class));
                    MainApp.showAd();
                    Activity_Home.this.progressDialog.dismiss();
                }
            }, 1500L);
        } else {
            startActivity(new Intent(getApplicationContext(), Activity_MyPassportPhoto.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the gallery request (111) with RESULT_OK moves on. The picked URI is stored in the
        // shared ConnectivityChecker field and is also passed as the intent data.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            ConnectivityChecker.selectedImageUri = intent.getData();
            Intent intent2 = new Intent(this, Activity_PhotoOrientation.class);
            intent2.setData(ConnectivityChecker.selectedImageUri);
            startActivity(intent2);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The create and creation buttons differ only in the key they
        // pass to checkPermissions, or, below API 23 where no runtime prompt is made, in the
        // action they run directly.
        switch (v.getId()) {
            case R.id.create_photo_img:
                String str = "1";
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(str);
                } else {
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 111);
                }
                return;
            case R.id.creation_photo_img:
                String str2 = "2";
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(str2);
                } else {
                    openAlbum();
                }
                return;
            case R.id.img_privacy:
                // The policy screen opens only when a connection is present; when offline, a toast
                // is shown instead.
                if (ConnectivityChecker.isOnline(this)) {
                    startActivity(new Intent(getApplicationContext(), Activity_PhotoPolicy.class));
                    return;
                }
                Toast.makeText(this, "No Internet Connection..", 0).show();
                return;
            case R.id.img_rate:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString()));
                intent.setFlags(268468224);
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this, "You don't have Google Play installed", 1).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens ExitActivity and finishes this screen, so the home screen is not left on the
        // back stack behind it.
        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
        finish();
    }
}
