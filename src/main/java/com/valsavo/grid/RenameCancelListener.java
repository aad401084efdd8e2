/*
 * Negative-button handler for the rename dialog; the dialog closes by itself when the button is
 * pressed.
 */
package com.valsavo.grid;

import android.content.DialogInterface;

final class RenameCancelListener implements DialogInterface.OnClickListener {
    final RenameClickListener owner;

    RenameCancelListener(RenameClickListener owner) { this.owner = owner; }

    /** Cancel rename, do nothing */
    public final void onClick(DialogInterface dialogInterface, int i) {}
}
