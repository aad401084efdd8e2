/*
 * Positive-button placeholder whose callback does nothing; its click handling is later replaced by
 * RenameValidateListener.
 */
package com.valsavo.grid;

import android.content.DialogInterface;

final class RenameNoOpListener implements DialogInterface.OnClickListener {
    final RenameClickListener owner;

    RenameNoOpListener(RenameClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
