package com.valsavo.grid;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;

final class SearchFocusListener implements View.OnFocusChangeListener {

    final MainActivity activity;

    SearchFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // handle search bar focus gain
        if (hasFocus) {
            // Change action button text depending on search mode
            activity.searchBox.setImeOptions(activity.searchWeb ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_DONE);
            activity.closeButton.setVisibility(View.VISIBLE);
            // Smooth show the close button
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(200);
            activity.closeButton.startAnimation(animation);
            // Refresh applist for filter search, unless web flavour is enabled
            if (!activity.searchWeb) {
                activity.loading = true;
                // Loads apps for filtering; loading marks search mode until focus is lost.
                activity.folderApps = activity.appDatabase.queryApps(activity.prefs.readBoolean("filterHidden", true) ? "filtersearch" : "nofilter", true);
            }
        } else {
            // handle focus loss from the search bar
            if (!activity.searchWeb) {
                activity.loading = false;
                // Focus loss restores the normal folder list.
                activity.refreshApps();
            }
            // Clear search text
            activity.searchBox.setText("");
        }
    }
}
