/*
 * Filters the app grid as the user types, but only while searchWeb is false; in web mode
 * keystrokes leave the grid alone. Each change either matches the query against folderApps or
 * restores the full folderApps list. The chosen list becomes the activity's apps and is pushed to
 * appListAdapter.
 */
package com.valsavo.grid;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Iterator;

final class SearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        try {
            // Any exception during filtering is swallowed below, leaving the grid as it was.
            if (!this.activity.searchWeb) {
                boolean hasQuery = charSequence.length() != 0;
                if (hasQuery) {
                    // searchResults is reused for every keystroke, so it must be cleared first or
                    // earlier matches would stay in the list.
                    this.activity.searchResults.clear();
                    // Both query and names are lowercased, so matching ignores case: "ma" matches
                    // both "Maps" and "Gmail" as a substring.
                    String query = charSequence.toString().toLowerCase();
                    Iterator it = this.activity.folderApps.iterator();
                    while (it.hasNext()) {
                        AppInfo appInfo = (AppInfo) it.next();
                        if (appInfo.appName.toLowerCase().contains(query)) {
                            this.activity.searchResults.add(appInfo);
                        }
                    }
                    // apps now refers to the shared searchResults list itself, which the next
                    // keystroke clears and refills.
                    this.activity.apps = this.activity.searchResults;
                } else {
                    // Emptying the box restores the full folder list with no matching at all.
                    this.activity.apps = this.activity.folderApps;
                }
                this.activity.appListAdapter.updateApps(this.activity.apps);
            }
        } catch (Exception ignored) {
        }
    }

    public final void afterTextChanged(Editable editable) {
    }
}
