/*
 * Calls finish on the Settings activity it was built with, once per click.
 */
package com.valsavo.grid;

import android.view.View;

// Closes the settings activity
final class SettingsFinishClickListener implements View.OnClickListener {

    final Settings settings;

    SettingsFinishClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.finish();
    }

}
