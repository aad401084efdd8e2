/*
 * All work happens in the constructor: it fills a bitmap the size of the display with one colour
 * and hands it to WallpaperManager.
 */
package com.valsavo.grid;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * Sets a screen-sized bitmap of one colour as the wallpaper.
 */
final class SolidColorWallpaper {

    SolidColorWallpaper(int color) {
        DisplayMetrics metrics = App.getContext().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try {
            WallpaperManager.getInstance(App.getContext()).setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
