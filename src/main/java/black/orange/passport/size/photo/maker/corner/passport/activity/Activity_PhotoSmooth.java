/*
 * Shows the cut-out photo from the background-removal screen over a chosen backdrop, and lets the
 * user set a solid color behind it and a smoothing level before moving on. onCreate takes the
 * original and cropped bitmaps from Activity_PhotoCutBackground's static fields. The static
 * mainBitmap holds the image shown in mainImage, and it is reset to the cropped bitmap whenever
 * the smoothing level returns to zero. onClick switches between the button bar and the smoothing
 * or color panels, and the done button runs PhotoSmoothTask behind a blocking progress dialog.
 * openBorderActivity renders the colored frame and photo into one bitmap, hands it over through
 * Activity_PhotoEdit.editedBitmap and opens the border screen.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PhotoSmoothClickListener;
import app.listeners.PhotoSmoothDismissListener;
import app.listeners.PhotoSmoothColorSelectedListener;
import app.listeners.PhotoSmoothTask;
import app.listeners.SmoothColorPickListener;
import app.listeners.SmoothComposeTask;
import app.listeners.SmoothDismissListener;
import black.orange.passport.size.photo.maker.corner.passport.util.BitmapUtils;
import black.orange.passport.size.photo.maker.corner.passport.utils.ZoomTouchListener;

import black.orange.passport.size.photo.maker.corner.R;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public class Activity_PhotoSmooth extends AppCompatActivity implements View.OnClickListener {
    public ImageView backgroundImage, mainImage;
    public RelativeLayout mainLayout, smoothLayout, colorLayout, mainImageBgLayout;
    public LinearLayout buttonsLayout;
    public SeekBar seekBar;
    /**
     * Static, so it outlives this instance and other classes can read or replace it. It starts as
     * the cropped bitmap and is swapped back to it when smoothing is set to zero.
     */
    public static Bitmap mainBitmap;
    /**
     * initialColor seeds the color picker, and selectedColor records the last swatch color. As an
     * Android ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
     */
    public int backgroundResId, screenWidth, initialColor = -1, selectedColor = -1;
    public Bitmap sourceBitmap;
    public boolean hasChanges = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_smooth);

        this.backgroundImage = (ImageView) findViewById(R.id.tbg_img);
        this.mainImage = (ImageView) findViewById(R.id.main_img);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        this.buttonsLayout = (LinearLayout) findViewById(R.id.buttons_lay);
        this.smoothLayout = (RelativeLayout) findViewById(R.id.smooth_rel);
        this.colorLayout = (RelativeLayout) findViewById(R.id.color_rel);
        this.mainImageBgLayout = (RelativeLayout) findViewById(R.id.main_img_bg_rel);

        try {
            // Both images come from static fields left by the background-cutting screen:
            // sourceBitmap is the uncut original and mainBitmap is the cutout.
            this.sourceBitmap = Activity_PhotoCutBackground.originalBitmap;
            mainBitmap = Activity_PhotoCutBackground.croppedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final int screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;

        BitmapUtils.dpToPx(this, 105);
        
        // Resolve Background Resource
        int bgIndex = Activity_PhotoCutBackground.backgroundIndex;
        // Index 2 to 6 picks tbg1 to tbg5, and 1 or any other value keeps tbg, so index 4 gives
        // tbg3.
        this.backgroundResId = R.drawable.tbg;
        if (bgIndex != 1) {
            if (bgIndex == 2) this.backgroundResId = R.drawable.tbg1;
            else if (bgIndex == 3) this.backgroundResId = R.drawable.tbg2;
            else if (bgIndex == 4) this.backgroundResId = R.drawable.tbg3;
            else if (bgIndex == 5) this.backgroundResId = R.drawable.tbg4;
            else if (bgIndex == 6) this.backgroundResId = R.drawable.tbg5;
        }

        // Runs later on the UI thread, once the view is attached. The backdrop is decoded at
        // screen size, and the color frame is sized to the bitmap's pixel dimensions and then
        // drawn at 90% scale, so a 500x600 bitmap appears as 450x540.
        this.mainLayout.post(new Runnable() {
            public void run() {
                Bitmap scaledBg = BitmapUtils.loadScaledDrawable(Activity_PhotoSmooth.this, backgroundResId, screenWidth, screenHeight);
                backgroundImage.setImageBitmap(scaledBg);
                mainImage.setImageBitmap(mainBitmap);

                mainImageBgLayout.getLayoutParams().width = mainBitmap.getWidth();
                mainImageBgLayout.getLayoutParams().height = mainBitmap.getHeight();
                mainImageBgLayout.setScaleX(0.9f);
                mainImageBgLayout.setScaleY(0.9f);
            }
        });

        // The zoom listener is attached to the image's parent container, with its enabled flag
        // set, rather than to the image view itself.
        RelativeLayout mainImgContainer = (RelativeLayout) this.mainImage.getParent();
        ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
        zoomTouchListener.enabled = true;
        mainImgContainer.setOnTouchListener(zoomTouchListener);
        
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.seekBar.setProgress(0);

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Work starts only when the thumb is released, not on every progress step, so each
            // drag starts at most one background job.
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A level of zero restores the unprocessed cutout without starting a job or
                // showing a dialog.
                if (seekBar.getProgress() == 0) {
                    mainBitmap = Activity_PhotoCutBackground.croppedBitmap;
                    mainImage.setImageBitmap(mainBitmap);
                } else {
                    // The job is handed the cropped bitmap rather than mainBitmap each time, so a
                    // new level is applied to the unmodified cutout instead of to a previous
                    // result.
                    Bitmap sourceBitmap = Activity_PhotoCutBackground.croppedBitmap;
                    int progresValue = seekBar.getProgress();
                    ProgressDialog pd = ProgressDialog.show(Activity_PhotoSmooth.this, "", Activity_PhotoSmooth.this.getString(R.string.processing_image), true);
                    pd.setCancelable(false);
                    // This one-element array is handed to both the worker thread and the dismiss
                    // listener, giving them a shared slot that the listener can read once the
                    // non-cancelable dialog closes.
                    final Bitmap[] resultBitmap = new Bitmap[1];
                    new Thread(new SmoothComposeTask(Activity_PhotoSmooth.this, resultBitmap, sourceBitmap, progresValue, pd)).start();
                    pd.setOnDismissListener(new SmoothDismissListener(Activity_PhotoSmooth.this, resultBitmap));
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
        });
    }

    public void onBackPressed() {
        // Back first closes whichever panel is open and restores the button bar. It leaves the
        // screen only when both panels are hidden.
        if (this.colorLayout.getVisibility() == View.VISIBLE || this.smoothLayout.getVisibility() == View.VISIBLE) {
            if (this.colorLayout.getVisibility() == View.VISIBLE) showButtons();
            if (this.smoothLayout.getVisibility() == View.VISIBLE) showButtons();
        } else {
            super.onBackPressed();
        }
    }
    
    public final void showButtons() {
        this.smoothLayout.setVisibility(View.GONE);
        this.colorLayout.setVisibility(View.GONE);
        this.buttonsLayout.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        // Ids are checked in a nested chain. Back finishes the screen; color OK and seek OK fall
        // through to showButtons; the two close buttons each hide one panel; color_lay and
        // smooth_lay open their panels; done starts processing; the palette button opens the
        // picker; swatches b1 to b15 set the frame color; any other id is ignored.
        int vid = view.getId();
        if (vid != R.id.btn_back) {
            if (vid != R.id.btn_color_ok) {
                if (vid != R.id.btn_color_plate) {
                    if (vid != R.id.btn_seek_ok) {
                        if (vid != R.id.btn_close_1) {
                            if (vid != R.id.btn_close_2) {
                                if (vid != R.id.color_lay) {
                                    if (vid != R.id.done) {
                                        if (vid != R.id.smooth_lay) {
                                            switch (vid) {
                                                case R.id.b1:
                                                case R.id.b10:
                                                case R.id.b11:
                                                case R.id.b12:
                                                case R.id.b13:
                                                case R.id.b14:
                                                case R.id.b15:
                                                case R.id.b2:
                                                case R.id.b3:
                                                case R.id.b4:
                                                case R.id.b5:
                                                case R.id.b6:
                                                case R.id.b7:
                                                case R.id.b8:
                                                case R.id.b9:
                                                    // Each swatch stores its color as a string tag that
                                                    // Color.parseColor reads, so a tag of "#FF0000"
                                                    // gives opaque red. A missing tag or an unparseable
                                                    // string throws.
                                                    this.selectedColor = Color.parseColor(view.getTag().toString());
                                                    mainImageBgLayout.setBackgroundColor(this.selectedColor);
                                                    return;
                                            }
                                            return;
                                        }
                                        this.smoothLayout.setVisibility(View.VISIBLE);
                                        this.buttonsLayout.setVisibility(View.GONE);
                                        return;
                                    }
                                    // The dialog cannot be cancelled, which blocks input while
                                    // PhotoSmoothTask runs on its own thread.
                                    // PhotoSmoothDismissListener is attached to act when the
                                    // dialog closes.
                                    this.hasChanges = false;
                                    ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.processing_image), true);
                                    pd.setCancelable(false);
                                    new Thread(new PhotoSmoothTask(this, pd)).start();
                                    pd.setOnDismissListener(new PhotoSmoothDismissListener(this));
                                    return;
                                }
                                this.colorLayout.setVisibility(View.VISIBLE);
                                this.buttonsLayout.setVisibility(View.GONE);
                                return;
                            }
                            this.colorLayout.setVisibility(View.GONE);
                            this.buttonsLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        this.smoothLayout.setVisibility(View.GONE);
                        this.buttonsLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    // Builds the picker by setting library fields directly: a circular wheel at
                    // density 12, seeded with initialColor, and PhotoSmoothColorSelectedListener
                    // added to the picker's listeners. SmoothColorPickListener sits behind OK,
                    // wrapped together with the builder in the library's b listener, and
                    // PhotoSmoothClickListener sits behind cancel.
                    ColorPickerDialogBuilder ad = new ColorPickerDialogBuilder(this);
                    ad.initialColor[0] = this.initialColor;
                    ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.CIRCLE);
                    ad.colorPickerView.setRenderer(renderer);
                    ad.colorPickerView.setDensity(12);
                    PhotoSmoothColorSelectedListener listener = new PhotoSmoothColorSelectedListener(this);
                    ad.colorPickerView.listeners.add(listener);
                    SmoothColorPickListener smoothColorPickListener = new SmoothColorPickListener(this);
                    AlertDialog.Builder dialogBuilder = ad.builder;
                    com.flask.colorpicker.builder.b positiveListener = new com.flask.colorpicker.builder.b(ad, smoothColorPickListener);
                    AlertController.AlertParams positiveParams = dialogBuilder.P;
                    positiveParams.mPositiveButtonText = "ok";
                    positiveParams.mPositiveButtonListener = positiveListener;
                    PhotoSmoothClickListener photoSmoothClickListener = new PhotoSmoothClickListener(this);
                    AlertController.AlertParams negativeParams = ad.builder.P;
                    negativeParams.mNegativeButtonText = "cancel";
                    negativeParams.mNegativeButtonListener = photoSmoothClickListener;
                    // Turns on the picker's color text entry and tints its text with the app's
                    // primary color.
                    ad.isColorEditEnabled = true;
                    int color = getResources().getColor(R.color.colorPrimary);
                    ad.colorPickerView.setColorEditTextColor(color);
                    ad.build().show();
                    return;
                }
            }
            // Reached by color OK and seek OK, which leave the chosen color or smoothing in place
            // and just return to the button bar.
            showButtons();
            return;
        }
        finish();
    }

    public Bitmap createInnerCutout(Bitmap original, int borderSize) {
        // Copies the bitmap and erases its interior, leaving a frame 2*borderSize wide. For a
        // 100x80 image with borderSize 5, the rectangle from 10,10 to 90,70 is cleared; the input
        // bitmap is only read.
        Bitmap copy = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        Canvas canvas = new Canvas();
        canvas.setBitmap(copy);
        canvas.drawBitmap(original, 0.0f, 0.0f, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque paint
        // clears every pixel the rectangle covers.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        int offset = borderSize * 2;
        canvas.drawRect(offset, offset, original.getWidth() - offset, original.getHeight() - offset, paint);
        paint.setXfermode(null);
        return copy;
    }

    public Bitmap[] createOutlineBitmaps(Bitmap original, int borderSize) {
        // Blurs the alpha mask by borderSize into a soft silhouette, then returns two versions at
        // the original size. Index 0 is shrunk by 2*borderSize and centered; index 1 is grown by
        // 2*borderSize and centered, with its rim cropped. For 200x300 with borderSize 10, the
        // inner copy is 180x280 drawn at 10,10 and the outer copy is 220x320 drawn at -10,-10. A
        // width or height not above 2*borderSize makes the shrinking step throw.
        Bitmap outline = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        Bitmap alpha = original.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(outline);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(borderSize, BlurMaskFilter.Blur.NORMAL));
        // An alpha-only bitmap is drawn in the paint's color, which is black by default, so the
        // outline is a blurred black shape.
        canvas.drawBitmap(alpha, 0.0f, 0.0f, paint);
        Bitmap[] result = new Bitmap[2];
        
        // Extracts Inner Edge
        Bitmap innerScaled = Bitmap.createBitmap(outline.getWidth(), outline.getHeight(), outline.getConfig());
        int scaleAdjust = borderSize * 2;
        Bitmap tempOutline = Bitmap.createScaledBitmap(outline, outline.getWidth() - scaleAdjust, outline.getHeight() - scaleAdjust, true);
        Canvas innerCanvas = new Canvas();
        innerCanvas.setBitmap(innerScaled);
        innerCanvas.drawBitmap(tempOutline, borderSize, borderSize, null);
        result[0] = innerScaled;

        // Extracts Outer Edge
        Bitmap outerScaled = Bitmap.createBitmap(outline.getWidth(), outline.getHeight(), outline.getConfig());
        tempOutline = Bitmap.createScaledBitmap(outline, outline.getWidth() + scaleAdjust, outline.getHeight() + scaleAdjust, true);
        Canvas outerCanvas = new Canvas();
        outerCanvas.setBitmap(outerScaled);
        outerCanvas.drawBitmap(tempOutline, -borderSize, -borderSize, null);
        result[1] = outerScaled;
        
        return result;
    }

    public void openBorderActivity() {
        // View.draw renders the frame at its laid-out size, without the 0.9 scale set on the view
        // itself, and includes the background color behind the photo. The layout must already have
        // a nonzero size, or createBitmap throws.
        Bitmap bit = Bitmap.createBitmap(this.mainImageBgLayout.getWidth(), this.mainImageBgLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bit);
        this.mainImageBgLayout.draw(canvas);
        // The result is passed through a static field rather than the Intent, so the border screen
        // reads it from Activity_PhotoEdit.
        Activity_PhotoEdit.editedBitmap = bit;
        try {
            startActivity(new Intent(this, Activity_PhotoBorder.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
