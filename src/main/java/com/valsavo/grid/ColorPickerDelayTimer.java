/*
 * After a 200 ms delay, opens ColorPicker from the settings activity with the wall extra set to
 * true, then dismisses the wallpaper-type dialog reached through the click listener.
 */
package com.valsavo.grid;

import android.content.Intent;
import android.os.CountDownTimer;

// Delay switching to color picker activity
final class ColorPickerDelayTimer extends CountDownTimer {

    final WallpaperColorClickListener clickListener;

    ColorPickerDelayTimer(WallpaperColorClickListener clickListener) {
        // Runs 200 ms in total with 100 ms ticks; onTick does nothing, so only onFinish has an
        // effect.
        super(200, 100);
        this.clickListener = clickListener;
    }

    @Override
    public final void onFinish() {
        Intent intent = new Intent(clickListener.preferenceListener.settings, ColorPicker.class);
        intent.putExtra("wall", true);
        clickListener.preferenceListener.settings.startActivity(intent);
        clickListener.dialog.dismiss();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
