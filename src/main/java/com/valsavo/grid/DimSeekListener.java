/*
 * On each seek bar change, stores the progress as the activity's tint value and fills the dim
 * overlay with black at that alpha.
 */
package com.valsavo.grid;

import android.widget.SeekBar;

final class DimSeekListener implements SeekBar.OnSeekBarChangeListener {

    final WallpaperDimActivity activity;

    DimSeekListener(WallpaperDimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // set dimming value
        activity.tintValue = progress;
        // Example: progress 128 gives "80", which parseColor turns into 0x80000000,
        // half-transparent black.
        activity.dimView.setBackgroundColor(ThemeColors.parseColor(Integer.toHexString(progress)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
