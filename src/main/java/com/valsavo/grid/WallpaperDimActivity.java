package com.valsavo.grid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.valsavo.gridfree.R;

/**
 * Previews a black overlay over the wallpaper; its alpha is saved as "tint" when the screen is left.
 */
public class WallpaperDimActivity extends Activity {

    /**
     * Alpha of the black overlay; 128 gives 0x80000000.
     */
    int tintValue;
    View dimView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dim);
        dimView = findViewById(R.id.dimView);
        SeekBar seekBar = (SeekBar) findViewById(R.id.dimSeek);
        seekBar.setOnSeekBarChangeListener(new DimSeekListener(this));
        // The listener takes the saved value into tintValue and the preview
        seekBar.setProgress(new ThemeColors().tint);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, so leaving by back or home both keep the last position.
        App.getPrefs().writeInt("tint", tintValue);
    }
}
