/*
 * Shows the finished passport photo, lets the user save it and shares the saved file with other
 * apps, with a banner ad at the bottom. The "Photo_Type" string extra on the launching intent
 * decides which bitmap is shown and saved: "single" reads ConnectivityChecker.finalBitmap and
 * "multiple" reads ConnectivityChecker.multiplePhotoBitmap. Saving asks for confirmation, then
 * runs SavePhotoTask on a new thread behind a progress dialog that the user cannot cancel. Each
 * share row builds a URI from photoFile and sends an ACTION_SEND intent. The saved flag decides
 * whether leaving asks the user first.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.listeners.PrintPhotoDismissListener;
import app.listeners.PrintPhotoListener;
import app.listeners.SavePhotoTask;
import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.mytouch.TouchImageView;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class Activity_PrintPhoto extends AppCompatActivity implements View.OnClickListener{

    /**
     * Built in code rather than inflated, so its ad unit and adaptive size can be set before it
     * loads.
     */
    public AdView adView;
    public FrameLayout adContainer;

    public LinearLayout shareLayout, whatsAppLayout, facebookLayout, instagramLayout, moreLayout;
    public TouchImageView photoView;
    public ImageView doneView;
    public String photoPath = "";
    /**
     * The four share rows read this file. If it is still null when a row is tapped, building the
     * URI throws and the share error toast is shown.
     */
    public File photoFile;
    /**
     * Overwritten on every share tap, so it only ever holds the URI of the latest share.
     */
    public Uri shareUri;
    public String shareText;


    /**
     * When false, back opens an "Unsaved Work" confirmation. When true, back goes straight to the
     * home screen.
     */
    public boolean saved = false;

    // to check application is install or not
    public static boolean isAppInstalled(Activity_PrintPhoto activity_printPhoto, String str, Context context) {
        boolean z;
        try {
            // Any installed package returns normally. Only a missing package throws
            // NameNotFoundException, which makes the result false. The flag 1 is
            // PackageManager.GET_ACTIVITIES.
            context.getPackageManager().getPackageInfo(str, 1);
            z = true;
        } catch (PackageManager.NameNotFoundException e) {
            z = false;
        }
        return z;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so this activity only leaves through the dialog's
        // Yes button or the saved branch.
        if (saved == false){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.P.mTitle = "Unsaved Work";
            String title = getResources().getString(R.string.exit_cut_page);
            AlertController.AlertParams alertDialogBuilder = builder.P;
            alertDialogBuilder.mMessage = title;
            DialogInterface.OnClickListener yesClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                    startActivity(intent);
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity, so back from home does not return here.
                    finishAffinity();
                    dialog.dismiss();
                }

            };
            AlertController.AlertParams alertBuilder = builder.P;
            alertBuilder.mPositiveButtonText = "Yes";
            alertBuilder.mPositiveButtonListener = yesClickListener;
            DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }

            };
            AlertController.AlertParams alertBuildere = builder.P;
            alertBuildere.mNegativeButtonText = "No";
            alertBuildere.mNegativeButtonListener = noClickListener;
            // No only dismisses the dialog, leaving the user on this screen.
            builder.show();
        }else if (saved == true){
            // After a save, home opens without a prompt and the task's stack is cleared the same
            // way as the dialog's Yes path.
            Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
            startActivity(intent);
            finishAffinity();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by their IDs. Back reuses the unsaved-work logic, and done asks
        // before saving.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.done:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.P.mTitle = "Save Passport Image";

                String title = "Do you want to save this image?";
                builder.P.mMessage = title;
                DialogInterface.OnClickListener yesClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The launching intent must carry "Photo_Type". If it is absent,
                        // getStringExtra returns null and equalsIgnoreCase throws. Any value other
                        // than "single" or "multiple" saves nothing and just closes the dialog.
                        if (getIntent().getStringExtra("Photo_Type").equalsIgnoreCase("single")){

                            photoView.setImageBitmap(ConnectivityChecker.finalBitmap);
                            // The bitmap is shown again before saving so the view matches what
                            // gets written. The save itself runs on a background thread.
                            saveImage(Activity_PrintPhoto.this, ConnectivityChecker.finalBitmap, false);

                        }else if(getIntent().getStringExtra("Photo_Type").equalsIgnoreCase("multiple")){

                            photoView.setImageBitmap(ConnectivityChecker.multiplePhotoBitmap);
                            saveImage(Activity_PrintPhoto.this, ConnectivityChecker.multiplePhotoBitmap, false);

                        }

                        dialog.dismiss();
                    }
                };

                AlertController.AlertParams alertBuilder = builder.P;
                alertBuilder.mPositiveButtonText = "Yes";
                alertBuilder.mPositiveButtonListener = yesClickListener;

                DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };

                AlertController.AlertParams alertBuildere = builder.P;
                alertBuildere.mNegativeButtonText = "No";
                alertBuildere.mNegativeButtonListener = noClickListener;

                builder.show();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_photo);

        // Starts the ads SDK. PrintPhotoListener gets the initialization callback.
        MobileAds.initialize(this, new PrintPhotoListener(this));


        // START : ADMOB
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        // The ad view goes inside the layout's container, so the container decides where the
        // banner sits.
        adContainer.addView(adView);

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // Build the com.google.android.gms.ads.AdRequest.
        AdRequest adRequest = builder.build();
        // Set adaptive ad size to the ad view. It'll automatically set the height to fit the width.
        DisplayMetrics adDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(adDisplayMetrics);
        // Converts the screen width from pixels to dp, because the adaptive size API expects dp.
        // For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adDisplayMetrics.widthPixels / adDisplayMetrics.density);
        // Picks a banner that fills this width and a height suited to the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // END : ADMOB

        shareText = getResources().getString(R.string.app_name) + " Create By Maple Pixel Studio" + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        getResources().getString(R.string.app_name);


        photoView = (TouchImageView) findViewById(R.id.image);
        shareLayout = (LinearLayout) findViewById(R.id.llShare);
        doneView = (ImageView) findViewById(R.id.done);

        whatsAppLayout = (LinearLayout) findViewById(R.id.lay_whatsApp);
        facebookLayout = (LinearLayout) findViewById(R.id.lay_facebook);
        instagramLayout = (LinearLayout) findViewById(R.id.lay_instagram);
        moreLayout = (LinearLayout) findViewById(R.id.lay_more);


        // The same "Photo_Type" check as the save handler, so the preview and the saved image come
        // from the same static bitmap.
        if (getIntent().getStringExtra("Photo_Type").equalsIgnoreCase("single")){

            photoView.setImageBitmap(ConnectivityChecker.finalBitmap);

        }else if(getIntent().getStringExtra("Photo_Type").equalsIgnoreCase("multiple")){

            photoView.setImageBitmap(ConnectivityChecker.multiplePhotoBitmap);

        }


        whatsAppLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Shares only if the target package is installed. Otherwise a toast tells the user
                // and no intent is sent.
                if (isAppInstalled(Activity_PrintPhoto.this, "com.whatsapp", Activity_PrintPhoto.this)) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On M and later the file is shared as a content URI under this
                            // FileProvider authority, which must match the provider declared for
                            // the app. Older releases get a plain file URI. With no saved file
                            // this fails, and a toast says so instead of sending the intent.
                            shareUri = FileProvider.getUriForFile(Activity_PrintPhoto.this, "black.orange.passport.size.photo.maker.corner.provider", photoFile);
                        } else {
                            shareUri = Uri.fromFile(photoFile);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.share_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    sendIntent.setPackage("com.whatsapp");
                    // setPackage sends the intent straight to that one app, without a chooser. The
                    // text extra carries shareText and the stream extra carries the image URI.
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "Whatsapp is not Installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same steps as the first share row, only with a different target
                // package.
                if (isAppInstalled(Activity_PrintPhoto.this, "com.facebook.katana", Activity_PrintPhoto.this)) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            shareUri = FileProvider.getUriForFile(Activity_PrintPhoto.this, "black.orange.passport.size.photo.maker.corner.provider", photoFile);
                        } else {
                            shareUri = Uri.fromFile(photoFile);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.share_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    sendIntent.setPackage("com.facebook.katana");
                    startActivity(sendIntent);
                    return;
                }
                // Reached only when the package is missing, because the installed path returns
                // after starting the intent. The duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(getApplicationContext(), "Facebook is not Installed", 1).show();
            }
        });
        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same steps as the other app-specific rows, with its own package
                // name.
                if (isAppInstalled(Activity_PrintPhoto.this, "com.instagram.android", Activity_PrintPhoto.this)) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            shareUri = FileProvider.getUriForFile(Activity_PrintPhoto.this, "black.orange.passport.size.photo.maker.corner.provider", photoFile);
                        } else {
                            shareUri = Uri.fromFile(photoFile);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), R.string.share_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    sendIntent.setPackage("com.instagram.android");
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "Instagram is not Installed", 1).show();
                }
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No installed-app check is needed here, because this row does not name a target
                // package.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareUri = FileProvider.getUriForFile(Activity_PrintPhoto.this, "black.orange.passport.size.photo.maker.corner.provider", photoFile);
                    } else {
                        shareUri = Uri.fromFile(photoFile);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.share_error, Toast.LENGTH_LONG).show();
                    return;
                }
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                // With no package set, the system resolves the intent to any app that handles an
                // image ACTION_SEND.
                startActivity(sendIntent);
            }
        });



    }
    public static void saveImage(Activity_PrintPhoto activity, Bitmap bitmap, boolean singlePhoto)
    {
        // An indeterminate, untitled dialog that shows the save message until SavePhotoTask
        // finishes.
        ProgressDialog progressDialog = ProgressDialog.show(
                activity, "", activity.getResources().getString(R.string.save_image_), true);
        // Back and outside taps cannot close the dialog, so the user cannot leave the screen while
        // the save is still running.
        progressDialog.setCancelable(false);

        // The activity, flag, bitmap and dialog all go to SavePhotoTask on a new thread, which
        // keeps the UI thread free while the image is written. Every call in this class passes
        // false as the flag.
        new Thread(new SavePhotoTask(activity, singlePhoto, bitmap, progressDialog)).start();
        // PrintPhotoDismissListener receives the activity and runs when the progress dialog is
        // dismissed.
        progressDialog.setOnDismissListener(new PrintPhotoDismissListener(activity));
    }


}
