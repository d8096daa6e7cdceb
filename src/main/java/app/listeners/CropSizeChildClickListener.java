package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListView;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoOrientation;
import app.common.CropPreset;

public class CropSizeChildClickListener implements ExpandableListView.OnChildClickListener {
    final Activity_PhotoCrop activity;
    final Dialog dialog;

    @SuppressLint({"WrongConstant"})
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        this.activity.selectedPreset = (CropPreset) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
        this.activity.cropImageView.a(this.activity.selectedPreset.aspectX, this.activity.selectedPreset.aspectY);
        this.dialog.dismiss();
        SharedPreferences.Editor editor = this.activity.preferences.edit();
        // The static maxSize receives the preset's icon resource id, and that id is also shown
        // here.
        Activity_PhotoOrientation.maxSize = this.activity.selectedPreset.iconRes;
        this.activity.sizeIcon.setImageResource(Activity_PhotoOrientation.maxSize);
        this.activity.presetDescriptionText.setText(this.activity.selectedPreset.description);
        this.activity.presetLabelText.setText(this.activity.selectedPreset.label);
        // The preset is saved by its toString() under "prevSize". commit() writes synchronously.
        editor.putString("prevSize", this.activity.selectedPreset.toString());
        this.activity.resultLayout.setVisibility(0);
        editor.commit();
        // Returning false reports the click as unhandled to the list.
        return false;
    }

    public CropSizeChildClickListener(Activity_PhotoCrop activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
