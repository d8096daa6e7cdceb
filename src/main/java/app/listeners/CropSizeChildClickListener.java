/*
 * Applies a size preset picked from an expandable list shown in a dialog. The chosen CropPreset
 * becomes the crop screen's current size and sets the crop aspect ratio, the sample image and the
 * head and description texts. It is also remembered in shared preferences under prevSize.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListView;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoOrientation;
import black.orange.passport.size.photo.maker.corner.passport.model.CropPreset;

public class CropSizeChildClickListener implements ExpandableListView.OnChildClickListener {
    final Activity_PhotoCrop activity;
    final Dialog dialog;

    @SuppressLint({"WrongConstant"})
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // The adapter's child at (groupPosition, childPosition) must be a CropPreset, or this cast
        // throws.
        this.activity.currentSize = (CropPreset) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
        this.activity.cropView.setAspectRatio(this.activity.currentSize.width, this.activity.currentSize.height);
        this.dialog.dismiss();
        SharedPreferences.Editor editor = this.activity.prefs.edit();
        // maxSize is a static field of Activity_PhotoOrientation, so the preset's drawable id is
        // shared with that screen as well as shown here.
        Activity_PhotoOrientation.maxSize = this.activity.currentSize.drawableId;
        this.activity.imageView.setImageResource(Activity_PhotoOrientation.maxSize);
        this.activity.descView.setText(this.activity.currentSize.descText);
        this.activity.headView.setText(this.activity.currentSize.headText);
        editor.putString("prevSize", this.activity.currentSize.toString());
        this.activity.flagLayout.setVisibility(0);
        editor.commit();
        // Returning false reports the click to the ExpandableListView as not consumed.
        return false;
    }

    public CropSizeChildClickListener(Activity_PhotoCrop activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
