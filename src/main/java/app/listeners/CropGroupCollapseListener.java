/*
 * Click handler on the crop screen that collapses the first four groups of the activity's country
 * list, positions 0 to 3, folding back any preset section that was expanded.
 */
package app.listeners;

import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;

public class CropGroupCollapseListener implements View.OnClickListener {
    final Activity_PhotoCrop activity;

    public CropGroupCollapseListener(Activity_PhotoCrop activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.countryList.collapseGroup(0);
        this.activity.countryList.collapseGroup(1);
        this.activity.countryList.collapseGroup(2);
        this.activity.countryList.collapseGroup(3);
    }
}
