/*
 * Lets the user tune a photo with one GPU filter at a time (contrast, brightness, sharpness,
 * saturation, exposure or white balance) and then pass it on. On start it takes the static bitmap
 * left by Activity_PhotoCrop and shows it in both a GPUImageView and a plain ImageView. The
 * working result lives in the static editedBitmap. Tapping a tool swaps the button row for a seek
 * bar whose listener receives this activity. OK captures the rendered image on a worker thread,
 * trims its fully transparent border and shows the result, while Cancel only resets the bar.
 * Background removal runs in another screen and comes back through onActivityResult with request
 * code 223.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import black.orange.passport.size.photo.maker.corner.R;
import app.listeners.PhotoEditSeekListener;
import black.orange.passport.size.photo.maker.corner.passport.util.FilterAdjuster;
import black.orange.passport.size.photo.maker.corner.passport.util.FilterType;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class Activity_PhotoEdit extends AppCompatActivity implements View.OnClickListener{
    public ImageView previewImage, contrastButton, brightnessButton,
            sharpnessButton, saturationButton, exposureButton, whiteBalanceButton;
    public TextView headerText;
    public ImageView doneButton;
    public SeekBar seekBar;
    public RelativeLayout seekBarLayout, buttonsLayout, relativeLayout;
    public HorizontalScrollView horizontalScrollView;
    public ImageView doneButtonView, cancelButton, okButton, backButton, removeBgButton;
    /**
     * Every level starts at 50, the same midpoint that applyFilter and cropTransparentEdges use.
     */
    public int contrastLevel = 50, sharpnessLevel = 50, saturationLevel = 50,
            exposureLevel = 50, whiteBalanceLevel = 50, brightnessLevel = 50;

    public GPUImageView gpuImage;
    /**
     * Static, so it outlives this instance. It is set from the crop result in onCreate, replaced
     * by the capture on OK, and replaced by Activity_PhotoSmooth.mainBitmap after background
     * removal.
     */
    public static Bitmap editedBitmap;
    /**
     * Rebuilt for each new filter. Its adjuster field may be null, which applyFilter checks.
     */
    public FilterAdjuster filterAdjuster;

    public GPUImageFilter currentFilter;

    /**
     * Installs the filter on the GPU view and builds a fresh FilterAdjuster for it. It then
     * adjusts to 50, so each tool starts at the midpoint rather than at the previous tool's value.
     */
    public final void applyFilter(GPUImageFilter filter) {
        currentFilter = filter;
        gpuImage.setFilter(currentFilter);
        filterAdjuster = new FilterAdjuster(currentFilter);

        // Only filters that yield an adjuster get the midpoint value.
        if (filterAdjuster.adjuster != null)
            filterAdjuster.adjuster.adjust(50);

        Log.i("testing","Filter applied");
    }

    /**
     * Each tool case runs the same steps in order: set the header, show the seek bar, install a
     * new filter of that type, then request a render. Done opens the border screen, OK and Cancel
     * leave slider mode, remove-bg opens the cut-background screen, and back finishes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contrast:
                headerText.setText(getResources().getString(R.string.contrast));
                showSeekBarControls();
                // A new filter is built on every tap, and setFilter installs just this one, so a
                // second tool replaces the first tool's effect rather than stacking on it.
                applyFilter(FilterAdjuster.createFilterForType(this, FilterType.CONTRAST));
                gpuImage.b.requestRender();
                break;
            case R.id.brightness:
                headerText.setText(getResources().getString(R.string.brightness));
                showSeekBarControls();
                applyFilter(FilterAdjuster.createFilterForType(this, FilterType.BRIGHTNESS));
                gpuImage.b.requestRender();
                break;
            case R.id.sharpness:
                headerText.setText(getResources().getString(R.string.sharpness));
                showSeekBarControls();
                applyFilter(FilterAdjuster.createFilterForType(this, FilterType.SHARPEN));
                gpuImage.b.requestRender();
                break;
            case R.id.saturation:
                headerText.setText(getResources().getString(R.string.saturation));
                showSeekBarControls();
                applyFilter(FilterAdjuster.createFilterForType(this, FilterType.SATURATION));
                gpuImage.b.requestRender();
                break;
            case R.id.exposure:
                headerText.setText(getResources().getString(R.string.exposure));
                showSeekBarControls();
                applyFilter(FilterAdjuster.createFilterForType(this, FilterType.EXPOSURE));
                gpuImage.b.requestRender();
                break;
            case R.id.whitebalance:
                headerText.setText(getResources().getString(R.string.white_balance));
                showSeekBarControls();
                applyFilter(FilterAdjuster.createFilterForType(this, FilterType.WHITE_BALANCE));
                gpuImage.b.requestRender();
                break;
            case R.id.done:
                try {
                    // No image travels in the intent; the result stays in the static editedBitmap.
                    Intent in = new Intent(Activity_PhotoEdit.this, Activity_PhotoBorder.class);
                    startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_ok:
                // OK keeps the filtered look by capturing it; Cancel only puts the slider back to
                // 50.
                cropTransparentEdges(true);
                break;
            case R.id.btn_removebg:
                try {
                    // 223 is the request code that onActivityResult checks before picking up the
                    // new bitmap.
                    startActivityForResult(new Intent(Activity_PhotoEdit.this, Activity_PhotoCutBackground.class), 223);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_cancel:
                cropTransparentEdges(false);
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * The float cast makes the ratio a float division, so a 600x800 bitmap gives 0.75 instead of
     * 0. The view's layout size is set to the bitmap's pixel size. Any exception, such as from a
     * null bitmap, is printed and the previous image stays.
     */
    public final void displayBitmap(Bitmap bitmap){
        try
        {
            gpuImage.setRatio((float) bitmap.getWidth() / bitmap.getHeight());
            gpuImage.setImage(bitmap);
            gpuImage.getLayoutParams().width = bitmap.getWidth();
            gpuImage.getLayoutParams().height = bitmap.getHeight();
            gpuImage.postInvalidate();
            gpuImage.requestLayout();
            previewImage.setImageBitmap(bitmap);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With isOk true it captures, trims and shows the image. With false it only sets the slider to
     * 50, and that change still goes through the seek listener attached at that moment. Both paths
     * then restore the button row at once; on OK this happens before the worker thread ends.
     */
    public final void cropTransparentEdges(final boolean isOk){

        if (isOk){

            // The non-cancelable spinner blocks input during the capture and scan. Its dismissal
            // is what triggers the on-dismiss listener that updates the views.
            final ProgressDialog progressDialog = ProgressDialog.show(this,
                    "",
                    getResources().getString(R.string.applying_filter),
                    true);

            progressDialog.setCancelable(false);

            // capture() declares InterruptedException, which is the only exception caught here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap myBitmap = gpuImage.capture();
                        // Assigned before the scan, so editedBitmap holds the full capture even if
                        // trimming is skipped.
                        editedBitmap = myBitmap;

                        // The bounds start inverted (max at -1, min at the size), so the first
                        // visible pixel pulls them in. If no visible pixel is found they stay
                        // inverted.
                        int maxX = -1, maxY = -1;
                        int minX = myBitmap.getWidth(), minY = myBitmap.getHeight();

                        for (int y = 0; y < myBitmap.getHeight(); y++) {
                            for (int x = 0; x< myBitmap.getWidth(); x++) {
                                // Alpha is the top byte of the ARGB int; any value above 0 counts
                                // as content, even a nearly transparent pixel.
                                if (((myBitmap.getPixel(x,y) >> 24) & 0xff) > 0) {
                                    if (x < minX)
                                        minX = x;
                                    if (x > maxX)
                                        maxX = x;
                                    if (y < minY)
                                        minY = y;
                                    if (y > maxY)
                                        maxY = y;
                                }
                            }
                        }

                        // Example: in a 100x80 capture with visible pixels only at x 10..89 and y
                        // 5..74, the crop starts at (10,5) and is 80x70, since 89-10+1 is 80.
                        if ((maxX < minX) || (maxY < minY)) {
                            editedBitmap = myBitmap; // Entirely transparent: nothing to crop, kept whole
                        }
                        else
                            editedBitmap = Bitmap.createBitmap(myBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Dismissing here is what fires the listener below, so the result is shown
                    // only after the scan.
                    progressDialog.dismiss();
                }
            }).start();

            // Repeats displayBitmap's resizing with the trimmed bitmap and adds a render request.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    float imageWidth = editedBitmap.getWidth();
                    float imageHeight = editedBitmap.getHeight();
                    Log.i("Output Size: ", String.valueOf(imageWidth) + " " + imageHeight);

                    gpuImage.setRatio(imageWidth / imageHeight);
                    gpuImage.setImage(editedBitmap);
                    gpuImage.b.requestRender();

                    gpuImage.getLayoutParams().width = (int) imageWidth;
                    gpuImage.getLayoutParams().height = (int) imageHeight;
                    gpuImage.postInvalidate();
                    gpuImage.requestLayout();

                    previewImage.setImageBitmap(editedBitmap);

                    // The listener is removed first so the reset to 50 reaches no listener.
                    // showSeekBarControls attaches a new one on the next tool tap.
                    seekBar.setOnSeekBarChangeListener(null);
                    seekBar.setProgress(50);
                }
            });
        }
        else
            seekBar.setProgress(50);

        // These steps run for both OK and Cancel.
        buttonsLayout.setVisibility(View.VISIBLE);
        headerText.setText(getResources().getString(R.string.enhance_photo));
        seekBarLayout.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the done button's space in the layout, while GONE removes the button row. A
     * new PhotoEditSeekListener is attached on every call.
     */
    public final void showSeekBarControls(){
        seekBarLayout.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.GONE);
        doneButton.setVisibility(View.INVISIBLE);

        seekBar.setOnSeekBarChangeListener(new PhotoEditSeekListener(Activity_PhotoEdit.this));
    }

    /**
     * On success with code 223, Activity_PhotoSmooth.mainBitmap becomes the working image. Any
     * result other than RESULT_OK, whatever its request code, relaunches the cut-background screen
     * while its static tutorialNeeded flag is true.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 223) {
                editedBitmap = Activity_PhotoSmooth.mainBitmap;
                displayBitmap(editedBitmap);
            }
        }
        else if (Activity_PhotoCutBackground.tutorialNeeded)
            startActivityForResult(new Intent(Activity_PhotoEdit.this, Activity_PhotoCutBackground.class), 223);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_enhance);

        // If the crop screen left this null, displayBitmap's catch absorbs the failure and nothing
        // is shown.
        editedBitmap = Activity_PhotoCrop.resultBitmap;

        headerText = findViewById(R.id.headertext);
        gpuImage =  findViewById(R.id.gpuimage);
        previewImage = findViewById(R.id.imageView);
        doneButton = findViewById(R.id.done);
        seekBar = findViewById(R.id.seekbar);
        relativeLayout = findViewById(R.id.rel);
        seekBarLayout = findViewById(R.id.seekbar_lay);
        buttonsLayout = findViewById(R.id.buttons_lay);
        contrastButton = findViewById(R.id.contrast);
        brightnessButton = findViewById(R.id.brightness);
        sharpnessButton = findViewById(R.id.sharpness);
        saturationButton = findViewById(R.id.saturation);
        exposureButton = findViewById(R.id.exposure);
        whiteBalanceButton = findViewById(R.id.whitebalance);
        // Same view id as doneButton; the click listener is attached through this reference.
        doneButtonView = findViewById(R.id.done);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        backButton = findViewById(R.id.btn_back);
        removeBgButton = findViewById(R.id.btn_removebg);

        contrastButton.setOnClickListener(this);
        brightnessButton.setOnClickListener(this);
        sharpnessButton.setOnClickListener(this);
        saturationButton.setOnClickListener(this);
        exposureButton.setOnClickListener(this);
        whiteBalanceButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        removeBgButton.setOnClickListener(this);
        doneButtonView.setOnClickListener(this);

        // Must follow the view lookups above, because displayBitmap uses gpuImage and
        // previewImage.
        displayBitmap(editedBitmap);

        horizontalScrollView = findViewById(R.id.horizontalscrollview);
        horizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.getChildAt(0);
            }
        }, 500L);
    }

}
