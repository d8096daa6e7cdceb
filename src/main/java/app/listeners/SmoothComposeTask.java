/*
 * Builds the smoothed cut-out for the smooth screen. The activity's source bitmap is masked twice
 * by the outline bitmaps from createOutlineBitmaps, and an inner cutout from the cropped bitmap is
 * drawn on top. The result is written to bitmaps[0] before the progress dialog is dismissed.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

public class SmoothComposeTask implements Runnable {
    final Activity_PhotoSmooth activity;
    final Bitmap[] bitmaps;
    final Bitmap bitmap;
    final int mode;
    final ProgressDialog dialog;

    public void run() {
        Bitmap[] bitmapArr = this.bitmaps;
        // If composing fails, the picture shown now stays.
        Bitmap bm = Activity_PhotoSmooth.mainBitmap;
        try {
            Bitmap cutImage = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
            // The source is rescaled without filtering to the target bitmap's size so it lines up
            // pixel for pixel with the masks drawn at (0, 0). The activity keeps this scaled copy.
            this.activity.sourceBitmap = Bitmap.createScaledBitmap(this.activity.sourceBitmap, this.bitmap.getWidth(), this.bitmap.getHeight(), false);
            Bitmap[] smoothingBitmap = this.activity.createOutlineBitmaps(this.bitmap, this.mode);
            Canvas canvas = new Canvas();
            canvas.setBitmap(cutImage);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(smoothingBitmap[1], 0.0f, 0.0f, paint);
            // SRC_IN keeps the source only where the mask already drawn has alpha. A mask pixel
            // with alpha 0 gives a transparent result, alpha 255 gives the full source pixel, and
            // alpha 128 gives the source at half strength.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(this.activity.sourceBitmap, 0.0f, 0.0f, paint);
            Bitmap composed = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
            canvas = new Canvas();
            canvas.setBitmap(composed);
            paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(smoothingBitmap[0], 0.0f, 0.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Masking cutImage by outline 0 leaves pixels only where both outlines have alpha.
            canvas.drawBitmap(cutImage, 0.0f, 0.0f, paint);
            Bitmap croppedImage = this.activity.createInnerCutout(Activity_PhotoCutBackground.croppedBitmap, this.mode);
            if (croppedImage != null) {
                canvas.drawBitmap(croppedImage, 0.0f, 0.0f, null);
            }
            smoothingBitmap[0].recycle();
            smoothingBitmap[1].recycle();
            bm = composed;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The result goes back through the shared array before the dialog is dismissed, so a
        // dismiss listener holding the same array can read it.
        bitmapArr[0] = bm;
        this.dialog.dismiss();
    }

    public SmoothComposeTask(Activity_PhotoSmooth activity, Bitmap[] bitmaps, Bitmap bitmap, int mode, ProgressDialog dialog) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.bitmap = bitmap;
        this.mode = mode;
        this.dialog = dialog;
    }
}
