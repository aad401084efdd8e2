/*
 * Runs when an earlier animation ends: it sets the search hint for the current mode, then plays a
 * circular reveal of the search bar from the stored center point. The new animator is stored on
 * the activity.
 */
package com.valsavo.grid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.valsavo.gridfree.R;

final class SearchRevealListener extends AnimatorListenerAdapter {

    final MainActivity activity;
    final int centerY;
    final int centerX;

    SearchRevealListener(MainActivity activity, int centerX, int centerY) {
        this.activity = activity;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.searchBox.setHint(activity.searchWeb ? R.string.googleSearch : R.string.appsSearch);
        // The bar is hidden before the reveal is built and shown just before it starts, so it
        // appears growing from radius 0.
        activity.searchBar.setVisibility(View.INVISIBLE);
        // Example: a bar 1000 wide and 120 high gives a final radius of 500.
        int radius = Math.max(activity.searchBar.getWidth(), activity.searchBar.getHeight()) / 2;
        activity.animator = ViewAnimationUtils.createCircularReveal(activity.searchBar, centerX, centerY, 0, radius);
        activity.searchBar.setVisibility(View.VISIBLE);
        activity.animator.start();
    }
}
