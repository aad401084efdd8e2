/*
 * Turns gestures seen over the grid into item callbacks. Returning true from onSingleTapUp makes
 * the detector report a finished tap back to RecyclerTouchListener, which fires the click itself.
 * Long presses are handled here: the child under the press point and its adapter position go to
 * onItemLongClick.
 */
package com.valsavo.grid;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    final ItemClickListener listener;
    final RecyclerView recyclerView;
    final RecyclerTouchListener owner;

    GestureTapListener(RecyclerTouchListener owner, RecyclerView recyclerView, ItemClickListener listener) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    /**
     * True here is what makes GestureDetector.onTouchEvent return true on a tap's up event.
     */
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    public final void onLongPress(MotionEvent motionEvent) {
        View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Presses over empty space or with no listener are dropped.
        if (!(child == null || this.listener == null)) {
            this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
