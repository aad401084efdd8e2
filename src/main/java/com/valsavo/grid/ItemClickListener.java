package com.valsavo.grid;

import android.view.View;

// Tap and long press on an item of a RecyclerView
interface ItemClickListener {

    void onItemClick(View view);

    /**
     * Only the long press also receives the item's position.
     */
    void onItemLongClick(View view, int position);
}
