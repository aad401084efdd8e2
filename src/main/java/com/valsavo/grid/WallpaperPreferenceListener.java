/*
 * Opens a dialog offering a bitmap or solid-color wallpaper when the wallpaper preference is
 * clicked. Each option gets a listener that holds the dialog, so the chosen path can dismiss it
 * after its delayed start.
 */
package com.valsavo.grid;

import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.valsavo.gridfree.R;

final class WallpaperPreferenceListener implements Preference.OnPreferenceClickListener {

    final Settings settings;

    WallpaperPreferenceListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // Inflate dialog view to select wallpaper type
        View dialogView = LayoutInflater.from(settings).inflate(R.layout.wall_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(settings, R.style.AlertDialog);

        // Find user interface
        RelativeLayout bitmapWallLayout = (RelativeLayout) dialogView.findViewById(R.id.wallBitmap);
        RelativeLayout solidColorLayout = (RelativeLayout) dialogView.findViewById(R.id.wallColor);

        // Create dialog
        builder.setView(dialogView);
        // The views found above come from the inflated layout, so listeners can be attached even
        // after the dialog is shown.
        AlertDialog wallPickerDialog = builder.create();

        // Show dialog
        wallPickerDialog.show();

        // Set listeners to views
        bitmapWallLayout.setOnClickListener(new WallpaperBitmapClickListener(this, wallPickerDialog));
        solidColorLayout.setOnClickListener(new WallpaperColorClickListener(this, wallPickerDialog));

        // Returning false tells the preference framework the click was not consumed, so any
        // default preference action still runs.
        return false;
    }
}
