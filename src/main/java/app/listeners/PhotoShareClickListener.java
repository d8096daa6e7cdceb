/*
 * Opens SharePassportActivity for the image path at items[position], passing it as the ImagePath
 * extra. Even positions while online go through a 1.5-second wait behind the progress dialog and
 * then show an ad; odd positions, or any position while offline, open at once with no ad.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.MainApp;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto.PhotoAdapter;
import black.orange.passport.size.photo.maker.corner.passport.activity.SharePassportActivity;

import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

public class PhotoShareClickListener implements View.OnClickListener {

    public final PhotoAdapter holder;
    public final int position;

    public PhotoShareClickListener(PhotoAdapter photoAdapter, int position) {
        this.holder = photoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Parity picks the path: position 0 while online waits and shows an ad, while position 1
        // opens immediately.
        if (this.position % 2 == 0) {
            if (ConnectivityChecker.isOnline(this.holder.activity)) {
                this.holder.activity.progressDialog.show();

                // Handler() with no looper argument posts to the calling thread, which here is the
                // UI thread that handled the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(holder.context, SharePassportActivity.class);
                        intent.putExtra("ImagePath", holder.items.get(position));
                        holder.context.startActivity(intent);
                        MainApp.showAd();
                        holder.activity.progressDialog.dismiss();
                    }
                }, 1500);


                // Returns so that the immediate start below does not also run.
                return;
            }
            intent = new Intent(this.holder.context, SharePassportActivity.class);
        } else {
            intent = new Intent(this.holder.context, SharePassportActivity.class);
        }

        intent.putExtra("ImagePath", this.holder.items.get(this.position));
        this.holder.context.startActivity(intent);
    }


}
