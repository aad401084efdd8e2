/*
 * Pairs a theme name with its opaque ARGB color parsed from a chooser entry.
 */
package com.valsavo.grid;

public final class ColorItem {
    String theme;
    int color;
}
