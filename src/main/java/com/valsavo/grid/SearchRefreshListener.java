/*
 * The swipe-to-refresh pull switches the search box between web search and app filtering. It plays
 * a shrinking circular reveal on the search bar, flips and saves the searchWeb flag, and clears
 * focus and hides the keyboard. It then ends the refresh spinner at once, because nothing is
 * loaded.
 */
package com.valsavo.grid;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;
    final SwipeRefreshLayout refreshLayout;

    SearchRefreshListener(MainActivity activity, SwipeRefreshLayout layout) {
        this.activity = activity;
        this.refreshLayout = layout;
    }

    public final void onRefresh() {
        MainActivity mainActivity = this.activity;
        // The circle's center is horizontally mid-bar and twice the bar's height down. For a 600
        // by 50 bar that gives center (300, 100), with the radius going from 300 to 0.
        int measuredWidth = this.activity.searchBar.getMeasuredWidth() / 2;
        int measuredHeight = this.activity.searchBar.getMeasuredHeight() * 2;
        int width = this.activity.searchBar.getWidth() / 2;
        mainActivity.animator = ViewAnimationUtils.createCircularReveal(this.activity.searchBar, measuredWidth, measuredHeight, (float) width, 0.0f);
        this.activity.animator.setDuration(200);
        this.activity.animator.setInterpolator(new DecelerateInterpolator());
        // SearchRevealListener is given the same center coordinates used for the reveal.
        this.activity.animator.addListener(new SearchRevealListener(this.activity, measuredWidth, measuredHeight));
        this.activity.animator.start();
        this.activity.searchBox.clearFocus();
        this.activity.searchWeb = !this.activity.searchWeb;
        // Saved under "searchWeb" so the chosen mode persists.
        this.activity.prefs.writeBoolean("searchWeb", this.activity.searchWeb);
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.searchBox.getWindowToken(), 0);
        // Stops the spinner right away, since toggling the mode needs no background work.
        this.refreshLayout.setRefreshing(false);
    }
}
