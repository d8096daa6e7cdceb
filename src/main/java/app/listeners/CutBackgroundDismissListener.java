/*
 * Runs when a dialog on the cut-background screen is dismissed. If an import is still flagged as
 * pending, an error toast is shown and the screen finishes. Otherwise it builds the editing views:
 * a CutImageView showing the preview bitmap, and a hidden hint image of the original under a
 * translucent overlay. Both are placed in the main layout and the seek bars are reset. The static
 * tutorialNeeded flag decides which action listener the cut view gets and whether a tutorial
 * dialog follows.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;
import black.orange.passport.size.photo.maker.corner.passport.util.BitmapUtils;
import app.core.CutImageView;

public class CutBackgroundDismissListener implements DialogInterface.OnDismissListener {
    final Activity_PhotoCutBackground activity;

    public CutBackgroundDismissListener(Activity_PhotoCutBackground activity) {
        this.activity = activity;
    }

    @SuppressLint({"WrongConstant"})
    public void onDismiss(DialogInterface dialog) {
        if (this.activity.importPending) {
            // A toast duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.import_error), 0).show();
            this.activity.finish();
        } else {
            this.activity.cutView = new CutImageView(this.activity);
            this.activity.restoreHint = new ImageView(this.activity);
            this.activity.cutView.setImageBitmap(this.activity.previewBitmap);
            // Padded hint image: the original bitmap under a translucent green overlay
            Paint paint = new Paint();
            paint.setColor(-16711936);
            // An alpha of 80 out of 255 leaves the overlay about 31% opaque, so the original shows
            // through it.
            paint.setAlpha(80);
            int padding = BitmapUtils.dpToPx(this.activity, 42);
            // The hint bitmap is the output size plus the padding on both sides. For example,
            // outWidth 600 with 100 px padding gives a width of 800, and the original is drawn at
            // offset (100, 100).
            Bitmap hintBitmap = Bitmap.createBitmap(Activity_PhotoCutBackground.outWidth + padding + padding, Activity_PhotoCutBackground.outHeight + padding + padding, this.activity.previewBitmap.getConfig());
            Canvas canvas = new Canvas(hintBitmap);
            // Colour 0 clears the canvas to fully transparent, so the padded border stays
            // see-through.
            canvas.drawColor(0);
            float offset = padding;
            canvas.drawBitmap(Activity_PhotoCutBackground.originalBitmap, offset, offset, null);
            float bottom = Activity_PhotoCutBackground.outHeight + padding;
            canvas.drawRect(offset, offset, Activity_PhotoCutBackground.outWidth + padding, bottom, paint);
            // The padded bitmap is passed through BitmapUtils.resize with the screen width and the
            // available height before it is shown.
            this.activity.restoreHint.setImageBitmap(BitmapUtils.resize(hintBitmap, this.activity.screenWidth, this.activity.availableHeight));
            CutImageView cutImageView = this.activity.cutView;
            cutImageView.setActive(false);
            this.activity.cutView.setMODE(CutImageView.MODE_ZOOM);
            this.activity.cutView.invalidate();
            this.activity.offsetSeek.setProgress(225);
            this.activity.radiusSeek.setProgress(18);
            this.activity.thresholdSeek.setProgress(20);
            RelativeLayout wrapper = (RelativeLayout) this.activity.findViewById(R.id.main_rel_parent);
            // Old children are removed and any earlier scale is reset to 1 before the new views
            // are added. The hint is added first, so the cut view draws above it.
            this.activity.mainLayout.removeAllViews();
            this.activity.mainLayout.setScaleX(1.0f);
            this.activity.mainLayout.setScaleY(1.0f);
            this.activity.mainLayout.addView(this.activity.restoreHint);
            this.activity.mainLayout.addView(this.activity.cutView);
            // Setting the wrapper's own layout params back on it requests a new layout pass.
            wrapper.setLayoutParams((RelativeLayout.LayoutParams) wrapper.getLayoutParams());
            this.activity.cutView.invalidate();
            // Visibility 8 is View.GONE, so the hint starts hidden.
            this.activity.restoreHint.setVisibility(8);
            this.activity.cutView.setUndoRedoListener(new CutBackgroundButtonListener(this.activity));
            this.activity.previewBitmap.recycle();
            if (Activity_PhotoCutBackground.tutorialNeeded) {
                this.activity.cutView.setActionListener(new CutBackgroundProgressListener(this.activity));
            } else {
                this.activity.cutView.setActionListener(new BackgroundActivityCallback(this.activity));
            }
        }
        // This check sits outside the if/else, so the tutorial dialog is also built on the branch
        // where the import failed and the screen is finishing.
        if (Activity_PhotoCutBackground.tutorialNeeded) {
            AlertDialog dialogNew = new AlertDialog.Builder(this.activity, android.R.style.Theme_DeviceDefault_Dialog).setTitle(this.activity.getResources().getString(R.string.tut_title)).setMessage(this.activity.getResources().getString(R.string.tut_msg)).setCancelable(false).setPositiveButton(this.activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            dialogNew.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogNew.show();
        }
    }
}
