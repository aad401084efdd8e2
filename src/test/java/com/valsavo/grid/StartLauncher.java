package com.valsavo.grid;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Starts the launcher on Robolectric, the Android host here: installs three apps, starts the home
 * screen and prints the names the grid shows. Run with: mvn -q test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

    // Installs an app with a launcher activity, a label and a one-colour bitmap icon
    static void install(String packageName, CharSequence label, int color) {
        // Each call adds to the same shadow package manager within a test.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        // The activity is package + ".Main", the name a test removes to simulate a lost launcher
        // activity.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without this MAIN/LAUNCHER filter, the app has no launcher activity to start.
        pm.addIntentFilterForActivity(activity, filter);
        // A bitmap icon gives a dominant colour; an icon that is no bitmap leaves the app off the
        // grid.
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        pm.setApplicationIcon(packageName, new BitmapDrawable(null, icon));
    }

    @Test
    public void start() {
        install("org.example.mail", "Mail", 0xFFE53935);
        install("org.example.camera", "Camera", 0xFF1E88E5);
        install("org.example.notes", "Notes", 0xFFFDD835);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Object app : home.appListAdapter.items) {
            System.out.println(((AppInfo) app).appName);
        }
    }
}
