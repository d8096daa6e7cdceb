/*
 * Runs the crop screen: the aligned photo from Activity_PhotoAlignFace is loaded into a
 * CropImageView, the user picks a free, fixed-ratio, country or custom crop size, and Done crops,
 * optionally rescales, and opens Activity_PhotoEdit. onCreate must run first, because it measures
 * the screen into the per-unit size limits and restores the last CropPreset from shared
 * preferences. onClick handles every button and also builds the dialogs whose listener objects
 * receive this activity and read or change its public fields. checkWidth and checkHeight validate
 * custom sizes against those limits.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.MainApp;
import app.ui.adapter.CountryListAdapter;
import app.listeners.CountrySearchWatcher;
import app.listeners.CropDialogDismissListener;
import app.listeners.CropGroupCollapseListener;
import app.listeners.CropSizeChildClickListener;
import app.listeners.CropSizeConfirmListener;
import app.listeners.CropSizeTextWatcher;
import app.listeners.CropSpinnerSelectedListener;
import app.listeners.CropTextWatcher;
import black.orange.passport.size.photo.maker.corner.passport.model.CropPreset;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The many public fields are shared state, because the listener classes built in onClick get this
 * activity and work on it directly.
 */
public class Activity_PhotoCrop extends AppCompatActivity implements View.OnClickListener {
    
    public SharedPreferences prefs;

    /**
     * Static, so the cropped result outlives this activity instance after finish() is called.
     */
    public static Bitmap resultBitmap;
    /**
     * Stays null until the ratio button builds it; the free and ratio1 to ratio4 buttons are only
     * wired inside that dialog, so it exists whenever they are tapped.
     */
    public Dialog ratioDialog = null;
    public CropImageView cropView;
    public EditText widthEdit, heightEdit;

    public ExpandableListView countryList;
    public ExpandableListAdapter countryAdapter;
    public LinkedHashMap countryMap;
    public List countryNames;

    public ImageView imageView,changeImage;
    public TextView headView, descView;
    public LinearLayout buttonsLayout;
    public RelativeLayout flagLayout;
    public ProgressDialog progressDialog;

    public int screenHeight = 0, screenWidth = 0, unitIndex = 0;
    /**
     * The default 600 by 800 dialog size is replaced in onCreate by 90% of the screen; the limits
     * hold the screen size converted to each custom-size unit.
     */
    public int dialogWidth = 600, dialogHeight = 800, maxWidthPixels, maxHeightPixels, widthMilliLimit, heightMilliLimit, widthCentiLimit, heightCentiLimit, widthInchLimit, heightInchLimit;
    /**
     * Text put into the custom size dialog's width and height boxes each time it opens.
     */
    public String widthText = "", heightText = "";
    /**
     * Crop preset in use: type 0 leaves the crop unscaled, 1 scales it to width by height pixels,
     * and 2 to twelve times those numbers.
     */
    public CropPreset currentSize;

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.done) {
            try {
                // Returns the bitmap inside the current crop window; a null result leads to the
                // invalid ratio alert below.
                resultBitmap = cropView.getCroppedImage();
                if (resultBitmap != null) {
                    if(currentSize.type != 0){
                        if(currentSize.type == 2){
                            // Type 2 sizes are scaled at 12 pixels per unit, e.g. a 35 by 45
                            // preset gives a 420 by 540 bitmap.
                            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, currentSize.width*12, currentSize.height*12, true);
                        } else if(currentSize.type == 1){
                            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, currentSize.width, currentSize.height, true);
                        }
                    }
                    // When online, the progress dialog stays up for 1.5 seconds, then the next
                    // screen opens and MainApp.showAd() is called; offline the next screen opens
                    // at once.
                    if (ConnectivityChecker.isOnline(this)) {
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                startActivity(new Intent(Activity_PhotoCrop.this, Activity_PhotoEdit.class));
                                finish();
                                MainApp.showAd();
                                progressDialog.dismiss();
                            }
                        }, 1500);
                    } else {
                        startActivity(new Intent(this, Activity_PhotoEdit.class));
                        finish();
                    }
                } else {
                    showAlert(getResources().getString(R.string.invalid_ratio_title),
                            getResources().getString(R.string.invalid_ratio_msg));
                }
            } catch (Throwable e) {
                e.printStackTrace();
                showAlert(getResources().getString(R.string.invalid_size_title),
                        getResources().getString(R.string.invalid_size_msg));
            }
        } else if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.change) {
            // Hides the flag panel of the saved preset and shows the row of size buttons.
            flagLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.standard) {
            Dialog dialog2 = new Dialog(this);
            dialog2.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.dialog_country_ratio);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the width and height
            // attributes set below then override this layout.
            dialog2.getWindow().setLayout(-1, -2);
            countryList = (ExpandableListView) dialog2.findViewById(R.id.expandableListView);
            // Reloaded on each opening; the fields are kept so the search watcher, collapse button
            // and child click listener can reach the list and its data.
            countryMap = CropPreset.loadGroups(this);
            countryNames = new ArrayList(countryMap.keySet());
            countryAdapter = new CountryListAdapter(this, countryNames, countryMap);
            countryList.setAdapter(countryAdapter);
            // These fixed indices need loadGroups to return at least four groups.
            countryList.expandGroup(0);
            countryList.collapseGroup(1);
            countryList.collapseGroup(2);
            countryList.expandGroup(3);
            dialog2.findViewById(R.id.btn_collapse).setOnClickListener(new CropGroupCollapseListener(this));
            dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog2.getWindow().getAttributes().width = dialogWidth;
            dialog2.getWindow().getAttributes().height = dialogHeight;
            dialog2.show();
            // Choosing a size in the list is handled by the listener, which also gets the dialog
            // so it can close it.
            countryList.setOnChildClickListener(new CropSizeChildClickListener(this, dialog2));
            ((EditText) dialog2.findViewById(R.id.etSearchCountry)).addTextChangedListener(new CountrySearchWatcher(this));
        } else if (viewId == R.id.cutom) {
            Dialog dialog3 = new Dialog(this);
            int index;
            dialog3.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog3.setContentView(R.layout.dialog_custom_ratio);
            dialog3.getWindow().setLayout(-1, -2);
            widthEdit = (EditText) dialog3.findViewById(R.id.dimen_width);
            heightEdit = (EditText) dialog3.findViewById(R.id.dimen_height);
            // Restores the last typed values so the boxes are not blank when the dialog is
            // reopened.
            widthEdit.setText(widthText);
            heightEdit.setText(heightText);
            final Spinner spinner = (Spinner) dialog3.findViewById(R.id.unit_spinner);
            // Spinner positions 0 to 3 are pixels, millimetres, centimetres and inches, the same
            // unit index that checkWidth and checkHeight take.
            String[] strArr = new String[4];
            strArr[0] = getResources().getString(R.string.pixels);
            strArr[1] = getResources().getString(R.string.milli);
            index = 2;
            strArr[index] = getResources().getString(R.string.centi);
            strArr[3] = getResources().getString(R.string.inch);
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.unit_list_item, strArr);
            arrayAdapter.setDropDownViewResource(17367049);
            spinner.setAdapter(arrayAdapter);
            // Opens on the last chosen unit, so the unit and the typed sizes stay consistent
            // between openings.
            spinner.setSelection(unitIndex);
            spinner.setOnItemSelectedListener(new CropSpinnerSelectedListener(this, spinner));
            widthEdit.addTextChangedListener(new CropTextWatcher(this, spinner));
            heightEdit.addTextChangedListener(new CropSizeTextWatcher(this, spinner));
            dialog3.findViewById(R.id.button_ok).setOnClickListener(new CropSizeConfirmListener(this, spinner, dialog3));
            dialog3.findViewById(R.id.button_cancel).setOnClickListener(new CropDialogDismissListener(this, dialog3));
            dialog3.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog3.show();
        } else if (viewId == R.id.free) {
            ratioDialog.dismiss();
            cropView.setFixedAspectRatio(false);
            // Resets to a type 0 preset so Done saves the free crop without rescaling.
            currentSize = new CropPreset(40, 40, 0, 0, "default", "default");
        } else if (viewId == R.id.ratio) {
            ratioDialog = new Dialog(this);
            ratioDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            ratioDialog.setContentView(R.layout.dialog_ratio);
            ratioDialog.getWindow().setLayout(-1, -2);
            ratioDialog.findViewById(R.id.free).setOnClickListener(this);
            ratioDialog.findViewById(R.id.ratio1).setOnClickListener(this);
            ratioDialog.findViewById(R.id.ratio2).setOnClickListener(this);
            ratioDialog.findViewById(R.id.ratio3).setOnClickListener(this);
            ratioDialog.findViewById(R.id.ratio4).setOnClickListener(this);
            ratioDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            ratioDialog.show();
        } else {
            switch (viewId) {
                case R.id.ratio1:
                    ratioDialog.dismiss();
                    // Each fixed ratio also resets the preset to type 0, so the crop keeps its own
                    // size on Done.
                    cropView.setAspectRatio(1, 1);
                    currentSize = new CropPreset(40, 40, 0, 0, "default", "default");
                    return;
                case R.id.ratio2:
                    ratioDialog.dismiss();
                    cropView.setAspectRatio(2, 3);
                    currentSize = new CropPreset(40, 40, 0, 0, "default", "default");
                    return;
                case R.id.ratio3:
                    ratioDialog.dismiss();
                    cropView.setAspectRatio(4, 3);
                    currentSize = new CropPreset(40, 40, 0, 0, "default", "default");
                    return;
                case R.id.ratio4:
                    ratioDialog.dismiss();
                    cropView.setAspectRatio(9, 16);
                    currentSize = new CropPreset(40, 40, 0, 0, "default", "default");
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop_photo);

        progressDialog = new ProgressDialog(this);
        // Built once here and reused by each Done tap that goes the online route.
        progressDialog.setMessage("Show Ads...");
    
        prefs = getSharedPreferences("MyPassportVisaMaker",MODE_PRIVATE);

        cropView = (CropImageView) findViewById(R.id.cropImageView);
        imageView = (ImageView) findViewById(R.id.image);
        changeImage = (ImageView) findViewById(R.id.change);
        headView = (TextView) findViewById(R.id.txt_head);
        descView = (TextView) findViewById(R.id.txt_desc);
        buttonsLayout = (LinearLayout) findViewById(R.id.buttons_lay);
        flagLayout = (RelativeLayout) findViewById(R.id.flag_lay);
        // Reads the static bitmap left by the face alignment screen; that screen must have set it
        // before this one starts.
        cropView.setImageBitmap(Activity_PhotoAlignFace.alignedBitmap);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // E.g. a 1080 by 2340 screen gives a 972 by 2106 dialog.
        dialogWidth = (int) (displayMetrics.widthPixels * 0.9d);
        dialogHeight = (int) (displayMetrics.heightPixels * 0.9d);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        maxWidthPixels = screenWidth;
        maxHeightPixels = screenHeight;
        // Limits assume 12 pixels per millimetre, 120 per centimetre and 304.8 (12 times 25.4) per
        // inch. On a 1080 by 2340 screen that is 90 by 195 mm, 9 by 19 cm and 3 by 7 inches, with
        // integer division or casts cutting off fractions.
        widthMilliLimit = screenWidth / 12;
        heightMilliLimit = screenHeight / 12;
        widthCentiLimit = screenWidth / 120;
        heightCentiLimit = screenHeight / 120;
        widthInchLimit = (int) (screenWidth / 304.79999999999995d);
        heightInchLimit = (int) (screenHeight / 304.79999999999995d);
        // Default type 0 preset, kept if nothing valid is stored.
        currentSize = new CropPreset(40, 40, 0, 0, "default", "default");


        try {
            // The last preset is stored as JSON under "prevSize"; if the text is missing or not
            // valid JSON, or a key is absent, a JSONException is thrown.
            JSONObject jsonObject = new JSONObject(prefs.getString("prevSize", ""));
            currentSize = new CropPreset(jsonObject.getInt("width"),jsonObject.getInt("height"),jsonObject.getInt("type"),jsonObject.getInt("drawableId"),jsonObject.getString("headText"),jsonObject.getString("descText"));
            // With a saved preset the crop window is locked to its width to height ratio and the
            // flag panel shows its image and texts.
            cropView.setAspectRatio(currentSize.width,currentSize.height);
            imageView.setImageResource(currentSize.drawableId);
            headView.setText(currentSize.headText);
            descView.setText(currentSize.descText);
        } catch (JSONException e) {
            e.printStackTrace();
            // Without a usable saved preset the size buttons are shown at once instead of the flag
            // panel.
            buttonsLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks a height against the limit for unit index i (0 pixels, 1 mm, 2 cm, 3 inches), cutting
     * the value to int first, so 7.9 inches passes a limit of 7. On failure it puts the limit into
     * the box's error text and returns false. An index outside 0 to 3 returns false with no error
     * shown.
     */
    public boolean checkHeight(float f, int i) {
        if (i == 0) {
            if (((int) f) <= maxHeightPixels) {
                return true;
            }
            heightEdit.setError(getResources().getString(R.string.size_warn) + " " + maxHeightPixels);
        }
        if (i == 1) {
            if (((int) f) <= heightMilliLimit) {
                return true;
            }
            heightEdit.setError(getResources().getString(R.string.size_warn) + " " + heightMilliLimit);
        }
        if (i == 2) {
            if (((int) f) <= heightCentiLimit) {
                return true;
            }
            heightEdit.setError(getResources().getString(R.string.size_warn) + " " + heightCentiLimit);
        }
        // A failed check for indices 0 to 2 also reaches here and returns false.
        if (i != 3) {
            return false;
        }
        if (((int) f) <= heightInchLimit) {
            return true;
        }
        heightEdit.setError(getResources().getString(R.string.size_warn) + " " + heightInchLimit);
        return false;
    }

    /**
     * Same rules as checkHeight but for width, using the width limits and showing errors on
     * widthEdit.
     */
    public boolean checkWidth(float f, int i) {
        if (i == 0) {
            if (((int) f) <= maxWidthPixels) {
                return true;
            }
            widthEdit.setError(getResources().getString(R.string.size_warn) + " " + maxWidthPixels);
        }
        if (i == 1) {
            if (((int) f) <= widthMilliLimit) {
                return true;
            }
            widthEdit.setError(getResources().getString(R.string.size_warn) + " " + widthMilliLimit);
        }
        if (i == 2) {
            if (((int) f) <= widthCentiLimit) {
                return true;
            }
            widthEdit.setError(getResources().getString(R.string.size_warn) + " " + widthCentiLimit);
        }
        if (i != 3) {
            return false;
        }
        if (((int) f) <= widthInchLimit) {
            return true;
        }
        widthEdit.setError(getResources().getString(R.string.size_warn) + " " + widthInchLimit);
        return false;
    }

    public final void showAlert(String str, String str2) {
        // Uses the device default dialog theme; the OK button only closes the alert.
        Dialog create = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog).setTitle(str).setIcon(R.drawable.icon128).setMessage(str2).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        create.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        create.show();
    }

    /**
     * Truncates toward zero, e.g. 2.55 cm gives 25 mm.
     */
    public int cmToMillimeters(float f) {
        return (int) (f * 10.0f);
    }

    /**
     * Converts inches to whole millimetres, truncating, e.g. 1.5 inches gives 38 (from 38.1).
     */
    public int toMillimeters(float f) {
        return (int) (f * 25.4d);
    }
}
