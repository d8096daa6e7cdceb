/*
 * Handles a click on an exit list card by asking, in a themed AppCompat dialog, whether to open
 * that app in the Play Store. On each click it reads the app's name from the adapter's list at the
 * stored position; Yes goes to PlayStoreDialogClickListener and No just dismisses.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import black.orange.passport.size.photo.maker.corner.R;

public class ExitItemClickListener implements View.OnClickListener {
	public final ExitActivity.ExitPageAdapter adapter;
	public final int position;

	public ExitItemClickListener(final ExitActivity.ExitPageAdapter adapter2, int position2) {
		this.adapter=adapter2;
		this.position=position2;
	}

	@Override
	public void onClick(View view)
	{
		String title;
		String message;
		AlertDialog.Builder builder=new AlertDialog.Builder(adapter.context, R.style.CustomDialogTheme);
		title=adapter.exitPageLists.get(position).name;
		// The builder's shared params object is written directly, so the title, the message and
		// both buttons all land on the same P.
		AlertController.AlertParams titleParams= builder.P;
		titleParams.mTitle =title;
		message= new StringBuilder("Do you want to open ")
				.append(adapter.exitPageLists.get(position).name)
				.append(" in Google Play Store?")
				.toString();
		AlertController.AlertParams messageParams= builder.P;
		messageParams.mMessage =message;
		// The listener keeps this object and reads the adapter and position from it when Yes is
		// pressed.
		PlayStoreDialogClickListener listener=new PlayStoreDialogClickListener(this);
		AlertController.AlertParams positiveParams= builder.P;
		positiveParams.mPositiveButtonText ="Yes";
		positiveParams.mPositiveButtonListener = listener;
		DialogInterface.OnClickListener onClickListener=new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		};
		AlertController.AlertParams negativeParams= builder.P;
		negativeParams.mNegativeButtonText ="No";
		negativeParams.mNegativeButtonListener = onClickListener;
		builder.show();
	}
}
