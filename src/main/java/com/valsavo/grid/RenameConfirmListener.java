/*
 * Neutral-button handler that writes the app's label back as its stored name, announces the change
 * and reloads the grid.
 */
package com.valsavo.grid;

import android.content.DialogInterface;
import android.widget.Toast;

import com.valsavo.gridfree.R;

final class RenameConfirmListener implements DialogInterface.OnClickListener {
    final RenameClickListener owner;

    RenameConfirmListener(RenameClickListener owner) { this.owner = owner; }

    /** Store the app's label as its name again, update UI */
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Stores the label under the package name, so the app shows its label again once
        // refreshApps runs.
        this.owner.activity.appDatabase.renameApp(this.owner.activity.selectedApp.label, this.owner.activity.selectedApp.packageName);
        Toast.makeText(this.owner.activity, R.string.nameChanged, Toast.LENGTH_SHORT).show();
        this.owner.activity.refreshApps();
    }
}
