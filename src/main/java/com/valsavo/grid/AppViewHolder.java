/*
 * Caches the title, icon and row views of one grid cell; the row view is where other code stores
 * and reads the AppInfo tag.
 */
package com.valsavo.grid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsavo.gridfree.R;

public class AppViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = AppViewHolder.class.getSimpleName();

    TextView title;
    ImageView appIcon;
    RelativeLayout row;

    public AppViewHolder(View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.title);
        appIcon = (ImageView) v.findViewById(R.id.appIcon);
        row = (RelativeLayout) v.findViewById(R.id.rl);
    }
}
