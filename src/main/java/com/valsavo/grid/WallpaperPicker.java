/*
 * onCreate at once asks for any image through ACTION_GET_CONTENT; onActivityResult streams the
 * chosen content into WallpaperManager, shows a toast on success, and finishes in every case, so
 * the activity has no screen of its own.
 */
package com.valsavo.grid;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valsavo.gridfree.R;

import java.io.IOException;

/**
 * Asks the system for an image and sets it as the wallpaper.
 */
public class WallpaperPicker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 0; onActivityResult does not check it.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled, the wallpaper stays as it is
        if (resultCode == RESULT_OK && data != null) {
            try {
                WallpaperManager.getInstance(this).setStream(getContentResolver().openInputStream(data.getData()));
                // The toast shows only if setStream returned without an IOException.
                Toast.makeText(this, R.string.wallChanged, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
