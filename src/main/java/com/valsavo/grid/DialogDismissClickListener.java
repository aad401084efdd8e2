/*
 * Each click calls dismiss on the dialog captured at construction, so one instance can serve any
 * button of that dialog.
 */
package com.valsavo.grid;

import android.app.Dialog;
import android.view.View;

// Dismisses the given dialog
final class DialogDismissClickListener implements View.OnClickListener {

    final Settings settings;
    final Dialog dialog;

    DialogDismissClickListener(Settings settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
