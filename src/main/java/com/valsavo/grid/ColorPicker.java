/*
 * Builds its whole view in code: a four-column RecyclerView of the swatches from the colors string
 * array, set directly as the content view. The click handler behind the touch listener receives
 * this activity, where wallMode and prefs are kept.
 */
package com.valsavo.grid;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valsavo.gridfree.R;

import java.util.Arrays;

/**
 * Grid of colour swatches: picks the accent colour, or in wall mode a solid colour wallpaper.
 */
public class ColorPicker extends Activity {

    boolean wallMode;
    AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "wall" extra the picker runs in accent mode.
        wallMode = getIntent().getBooleanExtra("wall", false);
        prefs = App.getPrefs();
        RecyclerView colors = new RecyclerView(this);
        colors.setLayoutManager(new GridLayoutManager(this, 4));
        colors.setAdapter(new ColorChooserAdapter(Arrays.asList(getResources().getStringArray(R.array.colors))));
        colors.addOnItemTouchListener(new RecyclerTouchListener(this, colors, new ColorPickerClickListener(this)));
        setContentView(colors);
    }
}
