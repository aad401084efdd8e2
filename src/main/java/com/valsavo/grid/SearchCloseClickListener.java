/*
 * Closes the search UI: drops focus from the search box so focus listeners can react, fades out
 * and hides the close button, and hides the soft keyboard.
 */
package com.valsavo.grid;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

final class SearchCloseClickListener implements View.OnClickListener {

    final MainActivity activity;

    SearchCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        // Clear focus from the edit box
        activity.searchBox.clearFocus();
        // Hide button smoothly
        Animation animation = new AlphaAnimation(1.0f, 0f);
        animation.setDuration(200);
        // The visibility change follows right after attaching the fade, so the button leaves
        // layout without waiting for the animation.
        activity.closeButton.setAnimation(animation);
        activity.closeButton.setVisibility(View.GONE);
        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search box's window token identifies which window's keyboard to hide; flag 0
        // requests no special behavior.
        imm.hideSoftInputFromWindow(activity.searchBox.getWindowToken(), 0);
    }
}
