/*
 * Plain mutable record for one grid entry, filled by AppListDatabase and attached to row views as
 * their tag.
 */
package com.valsavo.grid;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    String appName;
    String label;
    String packageName;
    String hidden;
    Drawable icon;
    Integer dominantColor;

    public AppInfo() {
        appName = "";
    }
}
