/*
 * onCreate loads the preference screen from XML and attaches click handlers to the "wallpaper" and
 * "about" entries and to the back view; the activity itself is the handler for "about".
 */
package com.valsavo.grid;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.valsavo.gridfree.R;

/**
 * Settings list; "accent" and "dim" open their screens through the intents in the preferences file.
 */
public class Settings extends PreferenceActivity implements Preference.OnPreferenceClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("wallpaper").setOnPreferenceClickListener(new WallpaperPreferenceListener(this));
        findPreference("about").setOnPreferenceClickListener(this);
        findViewById(R.id.settingsBack).setOnClickListener(new SettingsFinishClickListener(this));
    }

    // Shows the about dialog
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Reached only from "about", the one preference given this listener; returning true marks
        // the click as handled.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.about);
        // The close listener gets both the activity and the dialog it has to dismiss.
        dialog.findViewById(R.id.aboutClose).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
        return true;
    }
}
