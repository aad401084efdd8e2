/*
 * Keeps a local SQLite table of launchable apps and turns its rows into AppInfo objects with icons
 * and a color taken from each icon. The constructor opens the database and creates the table.
 * loadInstalledApps fills the table from the package manager, and queryApps reads back a filtered,
 * sorted view. Both list methods fill and return the same apps list, so a list returned earlier is
 * changed by the next call. The iconFailed flag carries a failed color extraction from
 * dominantColor back to the caller.
 */
package com.valsavo.grid;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppListDatabase {

    Context context;
    SQLiteDatabase db;
    /**
     * Shared result list; loadInstalledApps appends to it and queryApps clears and refills it, and
     * both return this same instance.
     */
    ArrayList apps;
    AppInfo currentApp;
    PackageManager packageManager;
    AppPrefs prefs;
    /**
     * Set by dominantColor when color extraction throws; queryApps reads it to skip a row and then
     * resets it.
     */
    boolean iconFailed;

    public AppListDatabase() {
        db = null;
        iconFailed = false;
        context = App.getContext();
        apps = new ArrayList();
        packageManager = context.getPackageManager();
        prefs = App.getPrefs();
        // Mode 0 is Context.MODE_PRIVATE; the CREATE TABLE IF NOT EXISTS below keeps existing
        // rows, so running it on each construction is harmless.
        db = context.openOrCreateDatabase("Apps.db", 0, null);
        // Create table for apps
        db.execSQL("CREATE TABLE IF NOT EXISTS applist(id INTEGER PRIMARY KEY AUTOINCREMENT,appname TEXT,originalname TEXT,package TEXT,folder TEXT,icon BLOB,hidden TEXT,isfolder TEXT,isshortcut TEXT,shortcutdata1 TEXT,shortcutdata2 TEXT,shortcutdata3 TEXT,launchcount INT);");
    }

    public final ArrayList loadInstalledApps() {
        // query package manager for installed apps
        List installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        // Only packages with a launch intent get a row; each kept package inserts a new row on
        // every call, in folder home, visible and with zero launches.
        for (int i = 0; (i < installedApps.size()); i++) {

            currentApp = new AppInfo();

            ApplicationInfo pi = (ApplicationInfo) installedApps.get(i);

            // filter apps launchable by user
            if (packageManager.getLaunchIntentForPackage(pi.packageName) != null) {

                // System app check; the result is not used
                if (((pi.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                        || ((pi.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {}

                // Extract names
                currentApp.appName = packageManager.getApplicationLabel(pi).toString();
                currentApp.label = currentApp.appName;
                currentApp.hidden = "0";
                // Extract icon
                try {
                    // On NameNotFoundException the icon stays null, and dominantColor then fails
                    // and returns 0 for this app.
                    currentApp.icon = packageManager.getApplicationIcon(pi.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Set dominant color after extracting it from the bitmap
                currentApp.dominantColor = dominantColor(currentApp.icon);

                // Extract package name
                currentApp.packageName = pi.packageName;

                // Adding app to base
                ContentValues cv = new ContentValues();
                cv.put("appname", currentApp.appName);
                cv.put("originalname", currentApp.label);
                cv.put("package", currentApp.packageName);
                cv.put("folder", "home");
                cv.put("hidden", "0");
                cv.put("launchcount", "0");
                db.insert("applist", null, cv);
                apps.add(currentApp);
            }
        }
        // String.compareTo is case-sensitive, so "Zed" sorts before "apple" here but after it
        // under the COLLATE NOCASE order that queryApps uses.
        Collections.sort(apps, new AppNameComparator(this));
        // A failed icon here must not drop the first app of the next queryApps
        iconFailed = false;
        return apps;
    }

    // Quantizes the icon's colors and picks a target swatch color,
    // falling back to the main theme color
    private int dominantColor(Drawable drawable) {
        ThemeColors tc = new ThemeColors();
        int dominantColor;
        try {
            // The cast throws for icons that are not a BitmapDrawable, such as adaptive icons, and
            // a null icon throws too; both cases land in the catch.
            Palette palette = Palette.from(((BitmapDrawable) drawable).getBitmap()).generate();
            int fallbackColor = tc.main500Color;
            // Fallback chain: the vibrant swatch if found, else the muted swatch, else
            // main500Color from the preferences.
            int targetColor = palette.getMutedColor(fallbackColor);
            dominantColor = palette.getVibrantColor(targetColor);
        } catch (Exception e) {
            // The returned color is 0 in this case; only queryApps uses the flag to drop the row.
            iconFailed = true;
            dominantColor = 0;
        }
        return dominantColor;
    }

    public final ArrayList queryApps(String folderNameToQuery, boolean showHidden) {
        apps.clear();
        String query = "";
        String[] queryArgs = new String[]{folderNameToQuery};
        // Example: queryApps("home", false) runs SELECT * FROM applist WHERE folder=? AND hidden=0
        // ORDER BY appname COLLATE NOCASE ASC with the argument home.
        if (showHidden) {
            query = "WHERE folder=?";
        } else {
            query = "WHERE folder=? AND hidden=0";
        }
        // Reserved names override the folder filter and ignore showHidden: nofilter returns every
        // row, filtersearch returns visible rows from all folders; queryArgs must become null
        // because no placeholder is left.
        if (folderNameToQuery.equals("nofilter")) {
            query = "";
            queryArgs = null;
        }
        if (folderNameToQuery.equals("filtersearch")) {
            query = "WHERE hidden=0";
            queryArgs = null;
        }
        // With the launches preference on, the most-launched apps come first; otherwise names sort
        // alphabetically ignoring case.
        String orderBy = prefs.readBoolean("launches", false) ? "launchcount" : "appname";
        String orderDirection = prefs.readBoolean("launches", false) ? "DESC" : "ASC";
        Cursor cursor = db.rawQuery("SELECT * FROM applist " + query + " ORDER BY " + orderBy + " COLLATE NOCASE " + orderDirection, queryArgs);
        while (cursor.moveToNext()) {
            String packageNameToGetIcon = cursor.getString(cursor.getColumnIndex("package"));
            currentApp = new AppInfo();
            currentApp.hidden = cursor.getString(cursor.getColumnIndex("hidden"));
            currentApp.appName = cursor.getString(cursor.getColumnIndex("appname"));
            currentApp.label = cursor.getString(cursor.getColumnIndex("originalname"));
            currentApp.packageName = packageNameToGetIcon;
            // Fetching icons
            try {
                // A package uninstalled since its row was stored throws here, leaving icon null,
                // so the color step below flags it and the row is skipped.
                currentApp.icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageNameToGetIcon, 0));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Set dominant color after extracting it from the bitmap
            currentApp.dominantColor = dominantColor(currentApp.icon);

            // Rows whose color extraction failed and the row for the package named here are left
            // out; resetting the flag keeps one failure from dropping the next row.
            if (iconFailed || currentApp.packageName.equals("com.valsavo.grid")) {
                iconFailed = false;
            } else {
                apps.add(currentApp);
            }
        }
        cursor.close();
        return apps;
    }

    public final void renameApp(String newName, String packageName) {
        // Updates every row with this package; appname is the shown name, while originalname keeps
        // the label stored at install.
        db.execSQL("UPDATE applist SET appname = ? WHERE package = ?", new Object[]{newName, packageName});
    }

    public final void hideApp(String hideValue, String packageName) {
        // Callers pass "1" to hide and "0" to show; the hidden=0 filter in queryApps depends on
        // those values.
        db.execSQL("UPDATE applist SET hidden = ? WHERE package = ?", new Object[]{hideValue, packageName});
    }
}
