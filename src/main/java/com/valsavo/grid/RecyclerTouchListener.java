/*
 * Watches touches on the grid and reports item clicks, handing each event over a child to a
 * GestureDetector whose GestureTapListener also reports long presses itself. It never takes over
 * the touch stream, so the RecyclerView keeps scrolling normally.
 */
package com.valsavo.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    GestureDetector gestureDetector;
    private ItemClickListener listener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureTapListener(this, recyclerView, listener));
    }

    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The detector is fed only after a child is found and a listener is set, because the checks
     * short-circuit. It returns true on a single tap's up event, which becomes an item click.
     */
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            this.listener.onItemClick(child);
        }
        // False leaves the events with the RecyclerView and its children.
        return false;
    }
}
