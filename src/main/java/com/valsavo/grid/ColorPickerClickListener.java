/*
 * Handles a tap on a chooser cell by reading the ColorItem tagged on its spot. In wall mode it
 * applies that color as a solid wallpaper and closes the picker. Otherwise it saves the color and
 * theme name to preferences and starts MainActivity.
 */
package com.valsavo.grid;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valsavo.gridfree.R;

final class ColorPickerClickListener implements ItemClickListener {

    final ColorPicker picker;

    ColorPickerClickListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemClick(View clickedView) {
        ImageView colorSpot = (ImageView) clickedView.findViewById(R.id.ColorSpot);
        ColorItem selectedColor = (ColorItem) colorSpot.getTag();

        if (picker.wallMode) {
            new SolidColorWallpaper(selectedColor.color);
            picker.finish();
            Toast.makeText(picker, R.string.wallChanged, Toast.LENGTH_SHORT).show();
        } else {
            // ThemeColors reads accent with its own default, so this overrides it for every
            // ThemeColors created afterwards.
            picker.prefs.writeInt("accent", selectedColor.color);
            // AppPrefs has no string writer, so the theme name goes straight through the wrapped
            // SharedPreferences.
            picker.prefs.prefs.edit().putString("theme", selectedColor.theme).apply();
            Toast.makeText(picker, R.string.accentColorChanged, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(picker.getApplicationContext(), MainActivity.class);

            intent.putExtra("key", "");
            picker.startActivity(intent);
        }
    }

    @Override
    public final void onItemLongClick(View view, int position) {
    }
}
