/*
 * Runs the screen where a user cuts the background out of a photo. One second after creation it
 * shows a background preview and loads the photo on a worker thread behind a progress dialog.
 * Every tap then goes through one onClick switch: tool buttons call selectTool, set the
 * CutImageView mode and wire touches; undo and redo move cutView's history index; done turns the
 * cut into the static croppedBitmap and opens Activity_PhotoSmooth. A tutorial flag read from
 * shared preferences decides which controls start enabled and which hints appear as each tool is
 * tried.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.OffsetSeekListener;
import app.listeners.RadiusSeekListener;
import app.listeners.ThresholdSeekListener;
import app.listeners.CutBackgroundResizeTask;
import app.listeners.CutBackgroundDismissListener;
import app.listeners.CutBackgroundButtonListener;
import app.tools.ZoomCallback;
import black.orange.passport.size.photo.maker.corner.passport.util.BitmapUtils;
import black.orange.passport.size.photo.maker.corner.passport.utils.ZoomTouchListener;
import app.tools.RedoUndoCallback;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;
import app.core.CutImageView;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.MainApp;

public class Activity_PhotoCutBackground extends AppCompatActivity implements View.OnClickListener {
    /**
     * Result of the done button: cutView's output after margin cropping, scaling to outWidth by
     * outHeight and combining with originalBitmap. Being public and static, it stays reachable
     * after this activity starts the next screen.
     */
    public static Bitmap croppedBitmap;
    /**
     * Target height in pixels that the done button scales the cut to; outWidth is its width
     * partner.
     */
    public static int outHeight;
    /**
     * Passed as the first bitmap to BitmapUtils.combineBitmaps, together with the scaled cut, when
     * done is pressed.
     */
    public static Bitmap originalBitmap;
    public static int outWidth;
    /**
     * Which preview background the next btn_bg tap loads, from 1 to 6. It is static, so onCreate
     * resets it to 1 for each new screen.
     */
    public static int backgroundIndex = 1;
    public RelativeLayout mainLayout, arrowUpLayout, autoLayout, eraseLayout, restoreLayout, zoomLayout, descLayout, lassoLayout,upButtonsLayout,downButtonsLayout;
    public SharedPreferences prefs;
    /**
     * Parallel arrays: toolLayouts holds the five *_btn_lay views and toolButtonLayouts the
     * matching *_btn_lay1 views, in the order auto, erase, restore, lasso, zoom. selectTool relies
     * on the same index in both meaning the same tool.
     */
    public View[] toolLayouts = new View[5], toolButtonLayouts = new View[5];
    /**
     * Cleared when the delayed import starts.
     */
    public boolean importPending = false;
    public TextView headerText, descText, undoText, redoText;
    public CutImageView cutView;
    public ImageView upBtn, autoBtn, eraseBtn, backBtn, doneBtn, lassoBtn, restoreBtn, zoomBtn, undoBtn, redoBtn, bgBtn, bgImage;
    public RelativeLayout restoreBtnLayout, autoBtnLayout, lassoBtnLayout, zoomBtnLayout;
    public RelativeLayout eraseBtnLayout,downLayout, insideCutLayout, outsideCutLayout;
    public SeekBar offsetSeek,offsetSeek1,offsetSeek2, radiusSeek, thresholdSeek;
    public RelativeLayout seekContainerLayout, offsetSeekLayout;
    public LinearLayout offsetLayout, lassoCutLayout, thresholdLayout;
    public ImageView restoreHint;
    public RelativeLayout instruction1Layout, instruction2Layout;
    public LinearLayout instructionLayout;
    /**
     * Mirrors the needForTut preference; static, and re-read in every onCreate.
     */
    public static boolean tutorialNeeded;
    public ProgressDialog adDialog;
    /**
     * Recycled and cleared in onDestroy whenever it has been set.
     */
    public Bitmap previewBitmap = null;
    /**
     * Display width and display height minus 120dp, in pixels; every preview background is scaled
     * to these bounds.
     */
    public int screenWidth;
    public int availableHeight;


    @Override
    public void onClick(View view) {
        // Until cutView is set, every button except back only shows a warning toast, so no case
        // below needs its own null check.
        if (cutView == null && view.getId() != R.id.btn_back) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.auto_btn:
            case R.id.auto_btn_lay1:
            case R.id.auto_btn_rel:
                // Each drawing tool repeats one pattern: highlight the tool, enable drawing on
                // cutView, drop any zoom touch listener from mainLayout so touches reach cutView,
                // set the mode and redraw.
                selectTool( R.id.auto_btn_lay);
                cutView.setDrawingEnabled(true);
                mainLayout.setOnTouchListener(null);
                cutView.setMODE(CutImageView.MODE_AUTO);
                cutView.invalidate();
                // A tap on the *_lay1 copy of a tool leaves the expanded button row open; a tap on
                // the main button or its rel layout collapses it.
                if (view.getId() != R.id.auto_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                // In the tutorial, trying a tool hides that tool's hint and fades in the next
                // instruction text in descLayout.
                if (tutorialNeeded) {
                    autoLayout.setVisibility(View.GONE);
                    autoLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.targate_drag));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(hintAnimation());
                    instructionLayout.setVisibility(View.GONE);
                    autoBtnLayout.clearAnimation();
                }

                return;
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.btn_bg:
                // cycle through the preview backgrounds
                int i = backgroundIndex;
                // Index n from 1 to 5 loads tbgn and moves on to n+1; index 6 loads tbg and wraps
                // to 1. The button always shows the image the following tap will load, e.g. at
                // index 3 the view gets tbg3 and the button tbg4.
                if (i == 1) {
                    backgroundIndex = 2;
                    // The view is cleared before each load.
                    bgImage.setImageBitmap(null);
                    bgImage.setImageBitmap(BitmapUtils.loadScaledDrawable(this, R.drawable.tbg1, screenWidth, availableHeight));
                    bgBtn.setBackgroundResource(R.drawable.tbg2);
                } else if (i == 2) {
                    backgroundIndex = 3;
                    bgImage.setImageBitmap(null);
                    bgImage.setImageBitmap(BitmapUtils.loadScaledDrawable(this, R.drawable.tbg2, screenWidth, availableHeight));
                    bgBtn.setBackgroundResource(R.drawable.tbg3);
                } else if (i == 3) {
                    backgroundIndex = 4;
                    bgImage.setImageBitmap(null);
                    bgImage.setImageBitmap(BitmapUtils.loadScaledDrawable(this, R.drawable.tbg3, screenWidth, availableHeight));
                    bgBtn.setBackgroundResource(R.drawable.tbg4);
                } else if (i == 4) {
                    backgroundIndex = 5;
                    bgImage.setImageBitmap(null);
                    bgImage.setImageBitmap(BitmapUtils.loadScaledDrawable(this, R.drawable.tbg4, screenWidth, availableHeight));
                    bgBtn.setBackgroundResource(R.drawable.tbg5);
                } else if (i == 5) {
                    backgroundIndex = 6;
                    bgImage.setImageBitmap(null);
                    bgImage.setImageBitmap(BitmapUtils.loadScaledDrawable(this, R.drawable.tbg5, screenWidth, availableHeight));
                    bgBtn.setBackgroundResource(R.drawable.tbg);
                } else if (i == 6) {
                    backgroundIndex = 1;
                    bgImage.setImageBitmap(null);
                    bgImage.setImageBitmap(BitmapUtils.loadScaledDrawable(this, R.drawable.tbg, screenWidth, availableHeight));
                    bgBtn.setBackgroundResource(R.drawable.tbg1);
                }
                return;
            case R.id.btn_redo:
                // The progress dialog cannot be cancelled, and the worker thread keeps it up about
                // half a second after posting the redo to the UI thread, where the history change
                // itself runs.
                final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                progressDialog.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Activity_PhotoCutBackground.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    CutImageView cut = Activity_PhotoCutBackground.this.cutView;
                                    cut.pendingUpdate = false;
                                    Log.i("testings", (cut.currentIndex + 1 >= cut.pathHistory.size()) + " Curindx " + cut.currentIndex + " " + cut.pathHistory.size());
                                    // Redo only runs while a later path exists. It resets the view
                                    // to baseBitmap and redraws history up to the new index, e.g.
                                    // index -1 with three paths becomes index 0: undo count 1,
                                    // redo count actionHistory.size() - 1.
                                    if (cut.currentIndex + 1 < cut.pathHistory.size()) {
                                        cut.setImageBitmap(cut.baseBitmap);
                                        cut.currentIndex = cut.currentIndex + 1;
                                        cut.redrawHistory();
                                        RedoUndoCallback w = cut.undoRedoListener;
                                        if (w != null) {
                                            ((CutBackgroundButtonListener) w).updateUndoButton(true, cut.currentIndex + 1);
                                            ((CutBackgroundButtonListener) cut.undoRedoListener).updateRedoButton(true, cut.actionHistory.size() - (cut.currentIndex + 1));
                                        }
                                        // When the new index reaches the last path, redo is turned
                                        // off, still showing the remaining count.
                                        if (cut.currentIndex + 1 >= cut.pathHistory.size()) {
                                            RedoUndoCallback w2 = cut.undoRedoListener;
                                            if (w2 != null) {
                                                ((CutBackgroundButtonListener) w2).updateRedoButton(false, cut.actionHistory.size() - (cut.currentIndex + 1));
                                            }
                                        }
                                    }
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }).start();
                return;
            case R.id.btn_undo:
                // Same dialog and half-second thread pattern as redo.
                final ProgressDialog progressDialog2 = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                progressDialog2.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Activity_PhotoCutBackground.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    CutImageView cut = Activity_PhotoCutBackground.this.cutView;
                                    cut.pendingUpdate = false;
                                    // The image is reset to baseBitmap before the index is
                                    // checked, so it is redrawn from history only when an undo
                                    // happens.
                                    cut.setImageBitmap(cut.baseBitmap);
                                    Log.i("testings", "Performing UNDO Curindx " + cut.currentIndex + "  " + cut.pathHistory.size());
                                    int i = cut.currentIndex;
                                    // Undo steps the index back by one and redraws; index -1 means
                                    // no path applied, e.g. index 0 becomes -1, leaving an undo
                                    // count of 0.
                                    if (i >= 0) {
                                        cut.currentIndex=i-1;
                                        cut.redrawHistory();
                                        Log.i("testings", " Curindx " + cut.currentIndex + "  " + cut.pathHistory.size());
                                        RedoUndoCallback w = cut.undoRedoListener;
                                        if (w != null) {
                                            ((CutBackgroundButtonListener) w).updateUndoButton(true, cut.currentIndex + 1);
                                            ((CutBackgroundButtonListener) cut.undoRedoListener).updateRedoButton(true, cut.actionHistory.size() - (cut.currentIndex + 1));
                                        }
                                        int i2 = cut.currentIndex;
                                        // Undo is disabled only when the index has fallen below
                                        // zero; otherwise the counts set above stand.
                                        if (i2 >= 0) {
                                            return;
                                        }
                                        RedoUndoCallback w2 = cut.undoRedoListener;
                                        if (w2 != null) {
                                            ((CutBackgroundButtonListener) w2).updateUndoButton(false, i2 + 1);
                                        }
                                    }
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog2.dismiss();
                    }
                }).start();
                return;
            case R.id.btn_up:
                setUpButtonsVisible(true);
                return;
            case R.id.done:
                // A null result from cutView closes the screen without output.
                croppedBitmap = cutView.getFinalBitmap();
                if (croppedBitmap != null) {
                    try {
                        // A 42dp margin in pixels is added on every side before resizing and then
                        // cut away. At density 3 the margin is 126 px, so a 600 by 800 target
                        // resizes to 852 by 1052, the crop starts at 126,126 and is 600 by 800,
                        // and the scale step then pins the exact target size.
                        int pixelsFromDps = BitmapUtils.dpToPx(this, 42);
                        croppedBitmap = BitmapUtils.resize(croppedBitmap, pixelsFromDps + outWidth + pixelsFromDps, pixelsFromDps + outHeight + pixelsFromDps);
                        // The crop size comes from the bitmap's actual size minus twice the
                        // margin, not from outWidth and outHeight. That way the crop stays inside
                        // the bitmap whatever size resize returns.
                        croppedBitmap = Bitmap.createBitmap(croppedBitmap, pixelsFromDps, pixelsFromDps, croppedBitmap.getWidth() - (pixelsFromDps + pixelsFromDps), croppedBitmap.getHeight() - (pixelsFromDps + pixelsFromDps));


                        // Forces exactly outWidth by outHeight even when the crop came out a
                        // different size.
                        croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, outWidth, outHeight, true);

                        Bitmap smoothCroppedBM = croppedBitmap;
                        croppedBitmap = BitmapUtils.combineBitmaps(originalBitmap, smoothCroppedBM);

                        // When online, the ad dialog shows for 1.5 seconds before the next screen
                        // and the ad open; offline, the next screen opens at once. Request code
                        // 224 is the one onActivityResult acts on.
                        if (ConnectivityChecker.isOnline(this)) {
                            adDialog.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    startActivityForResult(new Intent(Activity_PhotoCutBackground.this, Activity_PhotoSmooth.class), 224);
                                    MainApp.showAd();
                                    adDialog.dismiss();
                                }
                            }, 1500);
                        } else {
                            startActivityForResult(new Intent(this, Activity_PhotoSmooth.class), 224);
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
                return;
            case R.id.erase_btn:
            case R.id.erase_btn_lay1:
            case R.id.erase_btn_rel:
                selectTool(R.id.erase_btn_lay);
                cutView.setDrawingEnabled(true);
                mainLayout.setOnTouchListener(null);
                cutView.setMODE(CutImageView.MODE_ERASE);
                cutView.invalidate();

                if (view.getId() != R.id.erase_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (tutorialNeeded) {
                    eraseLayout.setVisibility(View.GONE);
                    eraseLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.drag_color));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(hintAnimation());
                    eraseBtnLayout.clearAnimation();
                }
                return;
            case R.id.inside_cut_lay:
                // Both inside and outside cut show the offset seek bar and stop the pulsing on
                // both choices, so after either one neither keeps animating.
                offsetSeekLayout.setVisibility(View.VISIBLE);
                cutView.setInsideCut(true);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                return;
            case R.id.lasso_btn:
            case R.id.lasso_btn_lay1:
            case R.id.lasso_btn_rel:
                // Lasso shows the offset seek bar before selectTool runs, unlike the other tools.
                offsetSeekLayout.setVisibility(View.VISIBLE);
                selectTool(R.id.lasso_btn_lay);
                cutView.setDrawingEnabled(true);
                mainLayout.setOnTouchListener(null);
                cutView.setMODE(CutImageView.MODE_LASSO);
                cutView.invalidate();
                if (view.getId() != R.id.lasso_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (tutorialNeeded) {
                    lassoLayout.setVisibility(View.GONE);
                    lassoLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.draw_lasso));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(hintAnimation());
                    lassoBtnLayout.clearAnimation();
                }
                return;
            case R.id.outside_cut_lay:
                offsetSeekLayout.setVisibility(View.VISIBLE);
                cutView.setInsideCut(false);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                return;
            case R.id.rel_down:
                setUpButtonsVisible(false);
                return;
            case R.id.restore_btn:
            case R.id.restore_btn_lay1:
            case R.id.restore_btn_rel:
                selectTool( R.id.restore_btn_lay);
                cutView.setDrawingEnabled(true);
                mainLayout.setOnTouchListener(null);
                cutView.setMODE(CutImageView.MODE_RESTORE);
                cutView.invalidate();
                if (view.getId() != R.id.restore_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (tutorialNeeded) {
                    restoreLayout.setVisibility(View.GONE);
                    restoreLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.drag_bw));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(hintAnimation());
                    restoreBtnLayout.clearAnimation();
                }
                return;
            case R.id.zoom_btn:
            case R.id.zoom_btn_lay1:
            case R.id.zoom_btn_rel:
                // Zoom turns drawing off and puts a fresh ZoomTouchListener on mainLayout, so
                // gestures move the whole layout rather than drawing on cutView.
                cutView.setDrawingEnabled(false);
                ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
                mainLayout.setOnTouchListener(zoomTouchListener);
                selectTool(R.id.zoom_btn_lay);
                cutView.setMODE(CutImageView.MODE_ZOOM);
                cutView.invalidate();
                if (view.getId() != R.id.zoom_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (tutorialNeeded) {
                    zoomLayout.setVisibility(View.GONE);
                    zoomLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.zoom_pinch));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(hintAnimation());
                    zoomBtnLayout.clearAnimation();
                    // In the tutorial the listener also gets a ZoomCallback for this screen, set
                    // after the listener is installed.
                    zoomTouchListener.zoomCallback = new ZoomCallback(this);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_eraser);


        // Built once and reused; the done button shows it for the 1.5 seconds before an ad.
        adDialog = new ProgressDialog(this);
        adDialog.setMessage("Show Ads...");


        arrowUpLayout = (RelativeLayout) findViewById(R.id.rel_arrow_up);
        autoLayout = (RelativeLayout) findViewById(R.id.rel_auto);
        eraseLayout = (RelativeLayout) findViewById(R.id.rel_color);
        restoreLayout = (RelativeLayout) findViewById(R.id.rel_bw);

        lassoLayout = (RelativeLayout) findViewById(R.id.rel_lasso);
        zoomLayout = (RelativeLayout) findViewById(R.id.rel_zoom);
        descLayout = (RelativeLayout) findViewById(R.id.rel_desc);
        instructionLayout = (LinearLayout) findViewById(R.id.rel_instr);
        instruction1Layout = (RelativeLayout) findViewById(R.id.rel_instr1);
        instruction2Layout = (RelativeLayout) findViewById(R.id.rel_instr2);
        offsetSeekLayout = (RelativeLayout) findViewById(R.id.offset_seekbar_lay);
        seekContainerLayout = (RelativeLayout) findViewById(R.id.rel_seek_container);
        autoBtnLayout = (RelativeLayout) findViewById(R.id.auto_btn_rel);
        eraseBtnLayout = (RelativeLayout) findViewById(R.id.erase_btn_rel);
        restoreBtnLayout = (RelativeLayout) findViewById(R.id.restore_btn_rel);
        lassoBtnLayout = (RelativeLayout) findViewById(R.id.lasso_btn_rel);
        zoomBtnLayout = (RelativeLayout) findViewById(R.id.zoom_btn_rel);
        headerText = (TextView) findViewById(R.id.headertext);
        descText = (TextView) findViewById(R.id.txt_desc);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        thresholdLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        offsetLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        lassoCutLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
        insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);

        undoBtn = (ImageView) findViewById(R.id.btn_undo);
        redoBtn = (ImageView) findViewById(R.id.btn_redo);
        upBtn = (ImageView) findViewById(R.id.btn_up);
        upButtonsLayout= (RelativeLayout) findViewById(R.id.rel_up_btns);
        downButtonsLayout= (RelativeLayout) findViewById(R.id.rel_down_btns);
        downLayout= (RelativeLayout) findViewById(R.id.rel_down);

        autoBtn = (ImageView) findViewById(R.id.auto_btn);
        eraseBtn = (ImageView) findViewById(R.id.erase_btn);
        restoreBtn = (ImageView) findViewById(R.id.restore_btn);
        lassoBtn = (ImageView) findViewById(R.id.lasso_btn);
        zoomBtn = (ImageView) findViewById(R.id.zoom_btn);
        backBtn = (ImageView) findViewById(R.id.btn_back);
        doneBtn = (ImageView) findViewById(R.id.done);
        bgBtn = (ImageView) findViewById(R.id.btn_bg);
        bgImage = (ImageView) findViewById(R.id.tbg_img);
        undoText = (TextView) findViewById(R.id.txt_undo);
        redoText = (TextView) findViewById(R.id.txt_redo);
        // The *_lay1 and *_rel tool views are not given this listener here, though onClick handles
        // their ids.
        upBtn.setOnClickListener(this);
        downLayout.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        undoBtn.setOnClickListener(this);
        redoBtn.setOnClickListener(this);
        // Undo and redo start disabled because no history exists yet; the undo and redo paths turn
        // them on as counts change.
        undoBtn.setEnabled(false);
        redoBtn.setEnabled(false);
        doneBtn.setOnClickListener(this);
        bgBtn.setOnClickListener(this);
        eraseBtn.setOnClickListener(this);
        autoBtn.setOnClickListener(this);
        lassoBtn.setOnClickListener(this);
        restoreBtn.setOnClickListener(this);
        zoomBtn.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);
        toolLayouts[0] = findViewById(R.id.auto_btn_lay);
        toolLayouts[1] = findViewById(R.id.erase_btn_lay);
        toolLayouts[2] = findViewById(R.id.restore_btn_lay);
        toolLayouts[3] = findViewById(R.id.lasso_btn_lay);
        toolLayouts[4] = findViewById(R.id.zoom_btn_lay);
        toolButtonLayouts[0] = findViewById(R.id.auto_btn_lay1);
        toolButtonLayouts[1] = findViewById(R.id.erase_btn_lay1);
        toolButtonLayouts[2] = findViewById(R.id.restore_btn_lay1);
        toolButtonLayouts[3] = findViewById(R.id.lasso_btn_lay1);
        toolButtonLayouts[4] = findViewById(R.id.zoom_btn_lay1);
        offsetSeek = (SeekBar) findViewById(R.id.offset_seekbar);
        offsetSeek1 = (SeekBar) findViewById(R.id.offset_seekbar1);
        offsetSeek2 = (SeekBar) findViewById(R.id.offset_seekbar2);

        // All three offset bars share one listener type, each with its own instance; selectTool
        // picks which bar shows the current offset.
        offsetSeek.setOnSeekBarChangeListener(new OffsetSeekListener(this));
        offsetSeek1.setOnSeekBarChangeListener(new OffsetSeekListener(this));
        offsetSeek2.setOnSeekBarChangeListener(new OffsetSeekListener(this));
        radiusSeek = (SeekBar) findViewById(R.id.radius_seekbar);
        radiusSeek.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        thresholdSeek = (SeekBar) findViewById(R.id.threshold_seekbar);
        thresholdSeek.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        prefs = getSharedPreferences("MyPassportVisaMaker", 0);
        // needForTut defaults to true, so a first launch shows the tutorial. It is cleared only by
        // the Skip button in the back dialog.
        tutorialNeeded = prefs.getBoolean("needForTut", true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The variable holds the full display height; 120dp is taken off for the available height.
        // For example 2400 px at density 3 gives 2400 - 360 = 2040.
        int difference = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        availableHeight = difference - BitmapUtils.dpToPx(this, 120);
        // Reset so the cycle in onClick starts again at tbg1 for each new screen.
        backgroundIndex = 1;
        // The background and the import start one second after creation. The import dialog cannot
        // be cancelled, and its dismiss listener takes over once the import thread closes it. A
        // screen left or destroyed by then starts neither.
        mainLayout.postDelayed(new Runnable() {
            public void run() {
                // Skips the import when the activity is finishing or already destroyed when the
                // delay runs out.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                bgImage.setImageBitmap(BitmapUtils.loadScaledDrawable(Activity_PhotoCutBackground.this, R.drawable.tbg1, screenWidth, availableHeight));
                importPending = false;
                ProgressDialog pDialog = ProgressDialog.show(Activity_PhotoCutBackground.this, "", Activity_PhotoCutBackground.this.getResources().getString(R.string.importing_image), true);
                pDialog.setCancelable(false);
                // The dismiss listener is attached after the thread starts; since the dialog
                // cannot be cancelled, it fires only when the task closes the dialog.
                new Thread(new CutBackgroundResizeTask(Activity_PhotoCutBackground.this, pDialog)).start();
                pDialog.setOnDismissListener(new CutBackgroundDismissListener(Activity_PhotoCutBackground.this));
            }
        }, 1000);
        // In the tutorial only the collapsed row and the pulsing up arrow are live: every tool
        // button, their lay1 copies, the button row and the back button start disabled, and
        // setUpButtonsVisible enables the auto button when the row opens.
        if (tutorialNeeded) {
            upButtonsLayout.setVisibility(View.GONE);
            downButtonsLayout.setVisibility(View.VISIBLE);
            arrowUpLayout.setVisibility(View.VISIBLE);
            arrowUpLayout.startAnimation(hintAnimation());
            autoBtn.setEnabled(false);
            eraseBtn.setEnabled(false);
            restoreBtn.setEnabled(false);
            lassoBtn.setEnabled(false);
            zoomBtn.setEnabled(false);
            upButtonsLayout.setEnabled(false);
            backBtn.setEnabled(false);
            findViewById(R.id.erase_btn_lay1).setEnabled(false);
            findViewById(R.id.auto_btn_lay1).setEnabled(false);
            findViewById(R.id.lasso_btn_lay1).setEnabled(false);
            findViewById(R.id.restore_btn_lay1).setEnabled(false);
            findViewById(R.id.zoom_btn_lay1).setEnabled(false);
        }
    }

    /**
     * Posts the change to the UI thread, so worker threads may call it. The icon gets a new
     * background and enabled state, and the label shows the number as text.
     */
    public void updateLabelAndIcon(final TextView TextView_Label, final int int_Value, final ImageView ivIcon, final int int_Icon, final boolean bEnableIcon) {
        // Copied into final locals for the anonymous Runnable.
        final TextView textView = TextView_Label;
        final ImageView imageView = ivIcon;
        final int i = int_Icon;
        final boolean z = bEnableIcon;
        final int i2 = int_Value;
        runOnUiThread(new Runnable() {
            public void run() {
                imageView.setBackgroundResource(i);
                imageView.setEnabled(z);
                textView.setText(String.valueOf(i2));
            }
        });
    }

    /** The fade-in with which a tutorial hint appears. */
    private static Animation hintAnimation() {
        // Fades from fully transparent to opaque over 500 ms.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        return animation;
    }

    @SuppressLint("WrongConstant")
    public final void setUpButtonsVisible(boolean isToShow) {
        if (isToShow) {
            if (upButtonsLayout.getVisibility() != View.VISIBLE) {
                upButtonsLayout.setVisibility(View.VISIBLE);
                downButtonsLayout.setVisibility(View.INVISIBLE);
                if (tutorialNeeded) {
                    arrowUpLayout.setVisibility(View.GONE);
                    autoLayout.setVisibility(View.VISIBLE);
                    autoBtn.setEnabled(true);
                    return;
                }
                return;
            }
            return;
        } else if (!tutorialNeeded && upButtonsLayout.getVisibility() == View.VISIBLE) {
            upButtonsLayout.setVisibility(View.GONE);
            downButtonsLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
    }

    @SuppressLint("WrongConstant")
    public void selectTool(int toolIndex) {
        for (int i = 0; i < toolLayouts.length; i++) {
            if (toolLayouts[i].getId() == toolIndex) {
                toolLayouts[i].setBackgroundResource(R.drawable.crop_buttons1);
                toolButtonLayouts[i].setBackgroundResource(R.drawable.crop_buttons1);
            } else {
                toolLayouts[i].setBackgroundResource(R.drawable.crop_buttons);
                toolButtonLayouts[i].setBackgroundColor(0);
            }
        }
        if (toolIndex == R.id.erase_btn_lay) {
            // Seek progress is cutView's offset plus 150, so offset 0 sits at progress 150 and
            // progress 0 means offset -150. Erase and restore share this bar.
            offsetSeek.setProgress(cutView.getOffset() + 150);
            offsetLayout.setVisibility(View.VISIBLE);
            thresholdLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.erase));

        }
        if (toolIndex == R.id.auto_btn_lay) {
            // Auto writes the offset to offsetSeek1, though its visible panel is the threshold
            // one.
            offsetSeek1.setProgress(cutView.getOffset() + 150);
            offsetLayout.setVisibility(View.GONE);
            thresholdLayout.setVisibility(View.VISIBLE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.auto));

        }
        if (toolIndex == R.id.lasso_btn_lay) {
            offsetSeek2.setProgress(cutView.getOffset() + 150);
            offsetLayout.setVisibility(View.GONE);
            thresholdLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.VISIBLE);
            headerText.setText(getResources().getString(R.string.lasso));

        }
        if (toolIndex == R.id.restore_btn_lay) {
            offsetSeek.setProgress(cutView.getOffset() + 150);
            offsetLayout.setVisibility(View.VISIBLE);
            thresholdLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.restore));

        }
        if (toolIndex == R.id.zoom_btn_lay) {
            // Zoom hides every settings panel and sets no seek bar.
            offsetLayout.setVisibility(View.GONE);
            thresholdLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.zoom));

        }
        // The restore hint shows only for the restore tool.
        if (toolIndex == R.id.restore_btn_lay) {
            restoreHint.setVisibility(View.VISIBLE);
        } else {
            restoreHint.setVisibility(View.GONE);
        }
        // Each tool except zoom hands cutView mainLayout's current horizontal scale, so drawing
        // follows the zoom set by the zoom tool.
        if (toolIndex != R.id.zoom_btn_lay) {
            cutView.updateScale(this.mainLayout.getScaleX());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the request 224 screen is passed back to this screen's
        // caller, and then this screen closes. Any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 224) {
            setResult(RESULT_OK);
            finish();
        }
    }
    public void onBackPressed() {
        Builder alertDialogBuilder;
        AlertDialog alertDialog;

        // In the tutorial, back offers Skip, which saves needForTut as false and closes so later
        // launches skip the tutorial; Continue only closes the dialog. This runs even while the
        // on-screen back button is disabled, since the system back key calls it too.
        if (tutorialNeeded) {
           alertDialogBuilder = new Builder(this, android.R.style.Theme_DeviceDefault_Dialog).setTitle(getResources().getString(R.string.tut_ext_title)).setIcon((int) R.drawable.icon128).setMessage(getResources().getString(R.string.tut_ext_msg)).setPositiveButton(getResources().getString(R.string.skip), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Editor editor = prefs.edit();
                    editor.putBoolean("needForTut", false);
                    editor.apply();
                    finish();
                }
            }).setNegativeButton("Continue", null);
        } else {
            // Outside the tutorial, Yes sits on the negative button and closes the screen, while
            // No on the positive button only cancels the dialog.
            alertDialogBuilder = new Builder(this, android.R.style.Theme_DeviceDefault_Dialog).setTitle(getResources().getString(R.string.alert)).setIcon((int) R.drawable.icon128).setMessage(getResources().getString(R.string.exit_cut_page)).setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            }).setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }

        alertDialog = alertDialogBuilder.create();
        // The window animation must be set after create and before show.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }


    public void onDestroy() {
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        // cutView's progress dialog is dismissed only when the activity is destroyed without
        // finishing, as on a configuration change, and only when it is showing.
        if (!isFinishing() && cutView != null && cutView.progressDialog != null && cutView.progressDialog.isShowing()) {
            cutView.progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
