package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

public class SmoothDismissListener implements DialogInterface.OnDismissListener {
    final Activity_PhotoSmooth activity;
    final Bitmap[] bitmaps;

    public SmoothDismissListener(Activity_PhotoSmooth activity, Bitmap[] bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    /**
     * bitmaps[0] is the picture shown before when composing failed. It is published as mainBitmap
     * and shown.
     */
    public void onDismiss(DialogInterface dialog) {
        Bitmap bitmap = this.bitmaps[0];
        Activity_PhotoSmooth.mainBitmap = bitmap;
        this.activity.mainImage.setImageBitmap(bitmap);
    }
}
