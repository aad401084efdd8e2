/*
 * Checks the name typed into the rename dialog. An empty name shakes the field and keeps the
 * dialog open. Otherwise the name is stored for the selected package, the dialog is closed, a
 * toast is shown and the grid is refreshed.
 */
package com.valsavo.grid;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.valsavo.gridfree.R;

final class RenameValidateListener implements View.OnClickListener {
    final EditText nameInput;
    final AlertDialog dialog;
    final RenameClickListener owner;

    /** Create click listener for rename validation */
    RenameValidateListener(RenameClickListener owner, EditText nameInput, AlertDialog dialog) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    /** Validate new name and rename if applicable */
    public final void onClick(View view) {
        // Loaded on each click, even when the name passes and the shake is never played.
        Animation loadAnimation = AnimationUtils.loadAnimation(this.owner.activity, R.anim.shake);
        if (this.nameInput.getText().toString().length() == 0) {
            this.nameInput.startAnimation(loadAnimation);
            // Returning early leaves the dialog showing, which is possible because this replaced
            // the button's default dismissing handler.
            return;
        }
        // Saved under selectedApp's package name, so the activity must still hold the same app the
        // dialog was opened for.
        this.owner.activity.appDatabase.renameApp(this.nameInput.getText().toString(), this.owner.activity.selectedApp.packageName);
        this.dialog.dismiss();
        Toast.makeText(this.owner.activity, R.string.nameChanged, Toast.LENGTH_SHORT).show();
        this.owner.activity.refreshApps();
    }
}
