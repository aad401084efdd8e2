package com.valsavo.grid;

import android.content.Intent;
import android.view.View;

// Open settings button click listener
final class SettingsOpenClickListener implements View.OnClickListener {

    final MainActivity activity;

    SettingsOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // remove focus from the search bar before switching to settings activity
        activity.searchBox.clearFocus();
        // Focus is cleared first so the focus-loss handler refreshes the list and clears the text.
        activity.startActivity(new Intent(activity, Settings.class));
    }
}
