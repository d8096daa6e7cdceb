package black.orange.passport.size.photo.maker.corner.passport.activity;

import a.b.k.g;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import black.orange.passport.size.photo.maker.corner.R;

/**
 * Asks before opening the tapped app in the store. Yes goes to PlayStoreDialogClickListener and No
 * just dismisses.
 */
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
		g.a_2 builder=new g.a_2(adapter.context, R.style.CustomDialogTheme);
		// position is the one captured at bind time, so exitPageLists must still hold that index
		// when tapped.
		title=adapter.exitPageLists.get(position).name;
		AlertController.b_2 titleParams= builder.a_5;
		titleParams.f =title;
		message= new StringBuilder("Do you want to open ")
				.append(adapter.exitPageLists.get(position).name)
				.append(" in Google Play Store?")
				.toString();
		AlertController.b_2 messageParams= builder.a_5;
		messageParams.h =message;
		PlayStoreDialogClickListener listener=new PlayStoreDialogClickListener(this);
		AlertController.b_2 positiveParams= builder.a_5;
		positiveParams.i ="Yes";
		positiveParams.j = listener;
		DialogInterface.OnClickListener onClickListener=new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		};
		AlertController.b_2 negativeParams= builder.a_5;
		negativeParams.k ="No";
		negativeParams.l = onClickListener;
		builder.b();
	}
}
