/*
 * Writes the given bitmap to a file in the ConnectivityChecker.folderName folder under external
 * storage, as PNG or JPEG depending on saveAsPng, then asks the media scanner to index it. The new
 * path and File are stored on the activity in photoPath and photoFile. Every path through run()
 * dismisses the progress dialog, and error toasts are posted through runOnUiThread.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PrintPhoto;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import java.io.File;
import java.io.FileOutputStream;

public class SavePhotoTask implements Runnable {
    final Activity_PrintPhoto activity;
    final boolean saveAsPng;
    final Bitmap bitmap;
    final ProgressDialog dialog;

    public SavePhotoTask(Activity_PrintPhoto activity, boolean saveAsPng, Bitmap bitmap, ProgressDialog dialog) {
        this.activity = activity;
        this.saveAsPng = saveAsPng;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    public void run() {
        try {
            File photoDir = new File(Environment.getExternalStorageDirectory().getPath(), "/" + ConnectivityChecker.folderName + "/");
            // If the folder is missing and cannot be created, a toast (on the UI thread) is shown
            // and the dialog closes with no photo file, so the share options stay hidden.
            if (!photoDir.exists() && !photoDir.mkdirs()) {
                this.activity.runOnUiThread(() -> Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.create_dir_err), 1).show());
                this.dialog.dismiss();
            } else {
                // A file name is "Photo_" plus the current time in milliseconds plus the
                // extension, for example Photo_123.png, so saves made in different milliseconds
                // get different names.
                StringBuilder append = new StringBuilder().append("Photo_").append(System.currentTimeMillis());
                String str = this.saveAsPng ? ".png" : ".jpg";
                String photoFileName = append.append(str).toString();
                this.activity.photoPath = photoDir.getPath() + File.separator + photoFileName;
                this.activity.photoFile = new File(this.activity.photoPath);
                try {
                    if (!this.activity.photoFile.exists()) {
                        this.activity.photoFile.createNewFile();
                    }
                    try (FileOutputStream outputStream = new FileOutputStream(this.activity.photoFile)) {
                        // Quality 100 is the highest JPEG quality; PNG is lossless and ignores
                        // this value.
                        this.bitmap.compress(this.saveAsPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    }
                    // The scan broadcast lets apps that read the media store see the new file.
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.activity.photoFile)));
                } catch (Exception e) {
                    // A write failure deletes and drops the photo file, and the catch below tells
                    // the user and closes the dialog.
                    e.printStackTrace();
                    this.activity.photoFile.delete();
                    this.activity.photoFile = null;
                    throw e;
                }
                // The one-second pause keeps the progress dialog on screen briefly after a quick
                // save, before it is dismissed.
                Thread.sleep(1000);
                this.dialog.dismiss();
            }
        } catch (Exception e2) {
            // Toasts are posted to the UI thread because run() may execute on a worker thread.
            this.activity.runOnUiThread(() -> Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.save_error), 1).show());
            this.dialog.dismiss();
        }
    }
}
