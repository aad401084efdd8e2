package com.valsavo.grid;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

// Hide / show App Toggle. Also handles small popup UI
final class HiddenToggleClickListener implements View.OnClickListener {

    final MainActivity activity;

    HiddenToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * sheetVisible true means the app is visible, so this click hides it; false means it is shown
     * again.
     */
    @Override
    public final void onClick(View v) {
        // Hide app
        if (activity.sheetVisible) {
            activity.appDatabase.hideApp("1", activity.selectedApp.packageName);
            // Keep icon on grid if hidden apps are set to be shown
            if (activity.prefs.readBoolean("showHidden", false)) {
                // dim app icon on grid to indicate it is hidden
                ImageView dimmedImageView = activity.selectedIcon;
                Drawable dimedDrawable = activity.selectedIconDrawable;
                // Changing the icon drawable's alpha also affects other views that share the same
                // drawable.
                dimedDrawable.setAlpha(100);
                dimmedImageView.setBackground(dimedDrawable);
                activity.selectedApp.hidden = "1";
            } else {
                // remove app icon from the grid if hidden apps toggle set to invisible
                activity.appListAdapter.items.remove(activity.selectedPosition);
                activity.appListAdapter.notifyItemRemoved(activity.selectedPosition);
            }
        } else {
            activity.appDatabase.hideApp("0", activity.selectedApp.packageName);
            // Restore app icon and show it on grid
            ImageView undimedImageView = activity.selectedIcon;
            Drawable undimedDrawable = activity.selectedIconDrawable;
            undimedDrawable.setAlpha(255);
            undimedImageView.setBackground(undimedDrawable);
            activity.selectedApp.hidden = "0";
        }
        // Set actual app info object to rl tag for fast access
        activity.selectedRow.setTag(activity.selectedApp);
        // Dismiss popup window
        activity.popupWindow.dismiss();
    }
}
