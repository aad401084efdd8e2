/*
 * Click handler for the solid-color option of the wallpaper dialog; it keeps the preference
 * listener and dialog so the delay timer can reach the settings activity and dismiss the dialog.
 */
package com.valsavo.grid;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class WallpaperColorClickListener implements View.OnClickListener {

    final WallpaperPreferenceListener preferenceListener;
    final AlertDialog dialog;

    WallpaperColorClickListener(WallpaperPreferenceListener preferenceListener, AlertDialog dialog) {
        this.preferenceListener = preferenceListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Delay switching to color picker activity
        new ColorPickerDelayTimer(this).start();
    }

}
