/*
 * Each instance reads the theme name and colors from preferences when constructed, using built-in
 * defaults when a key is absent. The static helpers tint an ImageView's existing background, build
 * a ripple in a given color, and turn a hex alpha into a black color.
 */
package com.valsavo.grid;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.ImageView;

import com.valsavo.gridfree.R;

public final class ThemeColors {

    /**
     * Field initializers run in declaration order, so prefs must stay first because every later
     * preference read uses it.
     */
    AppPrefs prefs = App.getPrefs();

    String themeName = prefs.prefs.getString("theme", "themeDefault");
    int main500Color = prefs.readInt("main500", 0xFF455A64);
    int main700Color = prefs.readInt("main700", 0xFF37474F);
    int accentColor = prefs.readInt("accent", 0xFF00BFA5);
    int overlayColor = 0x22FFFFFF;
    int tint = prefs.readInt("tint", 0x0);

    // Builds a black color whose alpha is the given hex value
    public static int parseColor(String colorString) {
        // Example: "80" becomes 0x80 shifted left 24, which is 0x80000000; the RGB part is always
        // 0.
        return Integer.valueOf(Integer.parseInt("000000", 16) + (Integer.parseInt(colorString, 16) << 24));
    }

    public static Drawable tintBackground(int color, ImageView imageView) {
        Drawable oval = imageView.getBackground();
        oval.clearColorFilter();
        // MULTIPLY blends the color with the drawable's own pixels; the same drawable that is
        // already the view's background is changed and returned.
        oval.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return oval;
    }

    public static android.graphics.drawable.RippleDrawable createRipple(int color) {
        ColorStateList colorList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}},
                new int[]{
                        color
                }
        );
        // mutate gives this ripple its own state, so setting its color does not change other
        // drawables loaded from the same resource.
        RippleDrawable ripple = (RippleDrawable) App.getContext().getDrawable(R.drawable.ripple).mutate();
        ripple.setColor(colorList);
        return ripple;
    }


}
