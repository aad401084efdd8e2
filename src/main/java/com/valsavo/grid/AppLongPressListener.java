package com.valsavo.grid;

import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valsavo.gridfree.R;

final class AppLongPressListener implements ItemClickListener {

    final MainActivity activity;

    AppLongPressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view) {
        // Delay application launch in AppLaunch thread
        // To make fading animation of widget more pleasant
        new AppLaunchTimer(this, view).start();
    }

    @Override
    public final void onItemLongClick(View v, int position) {
        // detect app package from the clicked grid view holder
        activity.selectedRow = (RelativeLayout) v.findViewById(R.id.rl);
        activity.selectedIcon = (ImageView) v.findViewById(R.id.appIcon);
        // The hide toggle removes the item at this adapter position.
        activity.selectedPosition = position;
        // Show context menu on long click
        int[] containerLocation = new int[2];
        activity.selectedRow.getLocationOnScreen(containerLocation);
        Point xy = new Point();
        xy.x = containerLocation[0];
        xy.y = containerLocation[1];
        // Gravity 0 places the popup at the row's absolute screen position.
        activity.popupWindow.showAtLocation(activity.selectedRow, Gravity.NO_GRAVITY, xy.x, xy.y);
        // Fetch actual app info object from holder view tag
        activity.selectedApp = (AppInfo) activity.selectedRow.getTag();
        activity.selectedIconDrawable = activity.selectedApp.icon;
        // Generate vibro on long click
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Colorize icons in the popup window
        ImageView sheetIconEdit = (ImageView) activity.popupView.findViewById(R.id.sheetIconEdit);
        ImageView sheetIconInfo = (ImageView) activity.popupView.findViewById(R.id.sheetIconInfo);
        activity.sheetText.setText(activity.selectedApp.appName);
        // Reset to the "hide" state first, because the views are reused between long presses.
        activity.sheetIconVis.setBackground(ContextCompat.getDrawable(activity, R.drawable.hide));
        activity.sheetTextVis.setText(R.string.sheetHide);
        // contains("1") treats any value containing 1 as hidden.
        if (activity.selectedApp.hidden.contains("1")) {
            activity.sheetIconVis.setBackground(ContextCompat.getDrawable(activity, R.drawable.show));
            activity.sheetTextVis.setText(R.string.show);
            activity.sheetVisible = false;
        } else {
            activity.sheetVisible = true;
        }
        // dominantColor can be 0, which multiplies the icon to transparent black.
        sheetIconEdit.setBackground(ThemeColors.tintBackground(activity.selectedApp.dominantColor, sheetIconEdit));
        activity.sheetIconVis.setBackground(ThemeColors.tintBackground(activity.selectedApp.dominantColor, activity.sheetIconVis));
        sheetIconInfo.setBackground(ThemeColors.tintBackground(activity.selectedApp.dominantColor, sheetIconInfo));
    }

}
