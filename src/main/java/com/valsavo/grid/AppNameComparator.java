/*
 * Orders AppInfo entries by appName with case-sensitive String.compareTo; used to sort the list
 * built by loadInstalledApps.
 */
package com.valsavo.grid;

import java.util.Comparator;

final class AppNameComparator implements Comparator {

    final AppListDatabase manager;

    AppNameComparator(AppListDatabase manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        AppInfo app1 = (AppInfo) obj1;
        AppInfo app2 = (AppInfo) obj2;
        return app1.appName.compareTo(app2.appName);
    }
}
