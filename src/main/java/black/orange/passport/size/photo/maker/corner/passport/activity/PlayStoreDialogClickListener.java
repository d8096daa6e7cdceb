/*
 * Opens the Play Store page for the app at the click listener's stored position, trying the market
 * scheme first.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PlayStoreDialogClickListener implements DialogInterface.OnClickListener {

	public final ExitItemClickListener itemListener;

	public PlayStoreDialogClickListener(ExitItemClickListener itemListener) {
		this.itemListener=itemListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        try{
            // When no app handles market URIs, the web store page opens instead and the dialog is
            // dismissed; when the first intent succeeds, the dialog is not dismissed here.
            itemListener.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + itemListener.adapter.exitPageLists.get(itemListener.position).packageName)));
        }catch (ActivityNotFoundException e){
            itemListener.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                    .append(itemListener.adapter.exitPageLists.get(itemListener.position).packageName)
                    .toString())));
            dialog.dismiss();
        }
	}


}
