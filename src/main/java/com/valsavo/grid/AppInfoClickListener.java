/*
 * Reads the app of the last long press from the shared MainActivity fields, starts the details
 * intent for it, then dismisses the popup.
 */
package com.valsavo.grid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Opens the system's details page of the app in the popup
final class AppInfoClickListener implements View.OnClickListener {

    final MainActivity activity;

    AppInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The URI is "package:" plus the package name, e.g. package:org.example.camera for Camera.
        activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.selectedApp.packageName)));
        activity.popupWindow.dismiss();
    }
}
