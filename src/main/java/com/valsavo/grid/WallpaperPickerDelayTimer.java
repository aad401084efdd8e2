/*
 * After a 200 ms delay, starts WallpaperPicker from the settings activity and then dismisses the
 * wallpaper-type dialog, reaching both through the click listener that created the timer.
 */
package com.valsavo.grid;

import android.content.Intent;
import android.os.CountDownTimer;

// Delay switching to wallpaper picker activity
final class WallpaperPickerDelayTimer extends CountDownTimer {

    final WallpaperBitmapClickListener clickListener;

    WallpaperPickerDelayTimer(WallpaperBitmapClickListener clickListener) {
        // 200 ms total with 100 ms ticks; onTick is empty, so only onFinish matters.
        super(200, 100);
        this.clickListener = clickListener;
    }

    @Override
    public final void onFinish() {
        clickListener.preferenceListener.settings.startActivity(new Intent(clickListener.preferenceListener.settings, WallpaperPicker.class));
        clickListener.dialog.dismiss();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
