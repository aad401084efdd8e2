/*
 * When the keyboard's search action fires, sends a WEB_SEARCH intent with the box text as the
 * query extra and returns true to consume the event. Any other action returns false, leaving
 * default handling in place.
 */
package com.valsavo.grid;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchActionListener implements TextView.OnEditorActionListener {

    final MainActivity activity;

    SearchActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // SearchFocusListener sets this action only in web search mode; filter mode uses DONE,
        // which falls through to false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent = new Intent("android.intent.action.WEB_SEARCH");
            intent.putExtra("query", activity.searchBox.getText().toString());
            activity.startActivity(intent);
            return true;
        }
        return false;
    }
}
