/*
 * Passes every edit of a search field's text to the filter of the activity's countryAdapter, so
 * the country list narrows as the user types. The other two TextWatcher callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;

/**
 * Feeds the country search box's text to the country list's filter.
 */
public class CountrySearchWatcher implements TextWatcher {
    public final Activity_PhotoCrop activity;

    public CountrySearchWatcher(Activity_PhotoCrop activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The adapter is read on each change, so it must be set before typing and must implement
     * Filterable, or this cast fails.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((Filterable) activity.countryAdapter).getFilter().filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
