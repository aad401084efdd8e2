/*
 * Builds and shows the rename dialog for the app in the activity's selectedApp and closes the
 * popup menu that opened it. The dialog offers a new name, a cancel, and a revert that stores the
 * app's label again. The positive button's default handler is replaced after show(), so an empty
 * name keeps the dialog open rather than letting it close by itself.
 */
package com.valsavo.grid;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsavo.gridfree.R;

/**
 * Opens the rename dialog for the app held in selectedApp and closes the popup menu that launched
 * it.
 */
final class RenameClickListener implements View.OnClickListener {
    final MainActivity activity;

    RenameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The inflated layout is kept on the activity as popupContainer, so later lookups of
        // newName and the other views resolve against this dialog.
        this.activity.popupContainer = this.activity.inflater.inflate(R.layout.dialog_rename, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AlertDialog);
        builder.setView(this.activity.popupContainer);
        EditText editText = (EditText) this.activity.popupContainer.findViewById(R.id.newName);
        ((TextView) this.activity.popupContainer.findViewById(R.id.newNameTitle)).setText(this.activity.selectedApp.label);
        // Names with spaces are refused while typing; the empty case is caught later on confirm.
        editText.setFilters(new InputFilter[]{new NoSpaceInputFilter()});
        editText.setHint(R.string.rename);
        ((RelativeLayout) this.activity.popupContainer.findViewById(R.id.dialogColorBar)).setBackgroundColor(this.activity.selectedApp.dominantColor);
        builder.setCancelable(true);
        // A placeholder is needed so the builder creates the positive button at all.
        DialogInterface.OnClickListener buttonListener = new RenameNoOpListener(this);
        builder.setPositiveButton(R.string.changeName, buttonListener);
        buttonListener = new RenameCancelListener(this);
        builder.setNegativeButton(R.string.cancel, buttonListener);
        buttonListener = new RenameConfirmListener(this);
        builder.setNeutralButton(R.string.revert, buttonListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton only returns the button once the dialog is shown, so this must follow show().
        // Setting the view's own listener bypasses the automatic dismiss, leaving
        // RenameValidateListener to decide.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RenameValidateListener(this, editText, dialog));
        // Closes the popup only after the dialog has been built from selectedApp.
        this.activity.popupWindow.dismiss();
    }
}
