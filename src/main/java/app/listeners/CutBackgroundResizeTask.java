/*
 * Prepares the preview bitmap for the cut-background screen and publishes it through fields of the
 * activity. In tutorial mode the splash drawable is used; otherwise a mutable copy of the static
 * Activity_PhotoEdit.editedBitmap is taken, and either one is resized to the screenWidth by
 * availableHeight box. A copy of that unpadded result becomes the static originalBitmap, with its
 * size in outWidth and outHeight. Then previewBitmap is replaced by a version framed in a
 * transparent 42dp border and is resized again if the frame no longer fits. A null bitmap or any
 * Throwable sets importPending instead, and the progress dialog is dismissed at the end.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoEdit;

import black.orange.passport.size.photo.maker.corner.passport.util.BitmapUtils;

public class CutBackgroundResizeTask implements Runnable {

    public final Activity_PhotoCutBackground activity;
    public final ProgressDialog progressDialog;

    public CutBackgroundResizeTask(Activity_PhotoCutBackground activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        Canvas canvas;
        Bitmap b;
        try {
            // Static flag shared across instances; it decides between the splash drawable and the
            // edited photo.
            if (Activity_PhotoCutBackground.tutorialNeeded) {
                this.activity.previewBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.splash);
                this.activity.previewBitmap = BitmapUtils.resize(this.activity.previewBitmap, this.activity.screenWidth, this.activity.availableHeight);
            } else {
                // Copying with isMutable true leaves the shared editedBitmap untouched by later
                // changes to previewBitmap.
                this.activity.previewBitmap = Activity_PhotoEdit.editedBitmap.copy(Activity_PhotoEdit.editedBitmap.getConfig(), true);
                StringBuilder builder = new StringBuilder();
                builder.append(this.activity.previewBitmap.getWidth());
                builder.append(" ");
                builder.append(this.activity.screenWidth);
                builder.append(" Resizing Image ");
                // This block is entered only when the copy already fits inside the box, so the
                // inner test can pass only when the copy is smaller on both axes: 300x400 against
                // 720x1000 is resized, while 720x500 is not. The resize after this block runs in
                // either case.
                if (this.activity.previewBitmap.getWidth() <= this.activity.screenWidth && this.activity.previewBitmap.getHeight() <= this.activity.availableHeight) {
                    builder.append(false);
                    builder.append(" ");
                    builder.append(this.activity.previewBitmap.getHeight());
                    builder.append(" ");
                    builder.append(this.activity.availableHeight);
                    Log.i("texting", builder.toString());
                    if (this.activity.previewBitmap.getWidth() > this.activity.screenWidth || this.activity.previewBitmap.getHeight() > this.activity.availableHeight || (this.activity.previewBitmap.getWidth() < this.activity.screenWidth && this.activity.previewBitmap.getHeight() < this.activity.availableHeight)) {
                        this.activity.previewBitmap = BitmapUtils.resize(this.activity.previewBitmap, this.activity.screenWidth, this.activity.availableHeight);
                    }
                }
                // Appended on both paths; when the copy already fit, the same builder is logged a
                // second time with both false and true in it.
                builder.append(true);
                builder.append(" ");
                builder.append(this.activity.previewBitmap.getHeight());
                builder.append(" ");
                builder.append(this.activity.availableHeight);
                Log.i("texting", builder.toString());
                this.activity.previewBitmap = BitmapUtils.resize(this.activity.previewBitmap, this.activity.screenWidth, this.activity.availableHeight);
            }
            // A null preview skips all of the padding and only raises importPending.
            if (this.activity.previewBitmap == null) {
                this.activity.importPending = true;
            } else {
                // The snapshot is taken before padding, so originalBitmap, outWidth and outHeight
                // all describe the unframed image.
                Activity_PhotoCutBackground.originalBitmap = this.activity.previewBitmap.copy(this.activity.previewBitmap.getConfig(), true);
                // Border width in pixels for 42dp; at a density of 2 this is 84.
                int thick = BitmapUtils.dpToPx(this.activity.getApplicationContext(), 42);
                Activity_PhotoCutBackground.outWidth = this.activity.previewBitmap.getWidth();
                Activity_PhotoCutBackground.outHeight = this.activity.previewBitmap.getHeight();
                // Pad the bitmap with a transparent border on every side
                b = Bitmap.createBitmap(this.activity.previewBitmap.getWidth() + (thick + thick), this.activity.previewBitmap.getHeight() + (thick + thick), this.activity.previewBitmap.getConfig());
                canvas = new Canvas(b);
                // Color 0 is fully transparent ARGB, so the border stays see-through.
                canvas.drawColor(0);
                // Drawing at (thick, thick) centres the image in the frame: a 600x800 preview with
                // thick 84 gives a 768x968 bitmap.
                canvas.drawBitmap(this.activity.previewBitmap, thick, thick, null);
                this.activity.previewBitmap = b;
                // The frame can push the size past the box, as a width of 768 would against a
                // screenWidth of 720, or the result may be smaller on both axes; in either case it
                // is resized once more.
                if (this.activity.previewBitmap.getWidth() > this.activity.screenWidth || this.activity.previewBitmap.getHeight() > this.activity.availableHeight || (this.activity.previewBitmap.getWidth() < this.activity.screenWidth && this.activity.previewBitmap.getHeight() < this.activity.availableHeight)) {
                    this.activity.previewBitmap = BitmapUtils.resize(this.activity.previewBitmap, this.activity.screenWidth, this.activity.availableHeight);
                }
            }
            // Keeps the progress dialog on screen for at least a second after the work.
            Thread.sleep(1000);
        } catch (Throwable th) {
            // Any Throwable, including an out-of-memory error from the bitmap copies, marks
            // importPending and dismisses the dialog.
            th.printStackTrace();
            this.activity.importPending = true;
            progressDialog.dismiss();
        }
        // Reached on both paths, so after a failure dismiss is called a second time.
        progressDialog.dismiss();
    }
}
