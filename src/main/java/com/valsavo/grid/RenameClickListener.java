package com.valsavo.grid;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsavo.gridfree.R;

/**
 * Opens the rename dialog for the app held in launchCount and closes the popup menu that launched
 * it.
 */
final class RenameClickListener implements View.OnClickListener {
    final MainActivity activity;

    RenameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.popupContainer = this.activity.inflater.inflate(R.layout.dialog_rename, null);
        android.support.v7.a.r builder = new android.support.v7.a.r(this.activity, R.style.AlertDialog);
        builder.a(this.activity.popupContainer);
        EditText editText = (EditText) this.activity.popupContainer.findViewById(R.id.newName);
        ((TextView) this.activity.popupContainer.findViewById(R.id.newNameTitle)).setText(this.activity.launchCount.label);
        // Spaces are blocked at the start of the name only; see NoSpaceInputFilter.
        editText.setFilters(new InputFilter[]{new NoSpaceInputFilter()});
        editText.setHint(R.string.rename);
        ((RelativeLayout) this.activity.popupContainer.findViewById(R.id.dialogColorBar)).setBackgroundColor(this.activity.launchCount.dominantColor);
        builder.a.o = true;
        // The positive button's own listener does nothing, so the dialog can stay open when
        // validation fails. The real handler is attached after show().
        DialogInterface.OnClickListener buttonListener = new RenameNoOpListener(this);
        builder.a.i = builder.a.a.getText(R.string.changeName);
        builder.a.j = buttonListener;
        buttonListener = new RenameCancelListener(this);
        builder.a.k = builder.a.a.getText(R.string.cancel);
        builder.a.l = buttonListener;
        // The third button resets the name to the app's label.
        buttonListener = new RenameConfirmListener(this);
        builder.a.m = builder.a.a.getText(R.string.revert);
        builder.a.n = buttonListener;
        android.support.v7.a.q dialog = builder.a();
        dialog.show();
        // The button only exists after show(), so the validating listener can only be set here.
        dialog.a.n.setOnClickListener(new RenameValidateListener(this, editText, dialog));
        this.activity.popupWindow.dismiss();
    }
}
