package com.valsavo.grid;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valsavo.gridfree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the home grid: one row per AppInfo, whose tag holds that AppInfo.
 */
public class AppListAdapter extends RecyclerView.Adapter {

    List items = new ArrayList();

    /**
     * Keeps the given list itself, not a copy, and redraws every row; a null list would fail in
     * getItemCount.
     */
    public final void updateApps(List apps) {
        items = apps;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;
        // Every element must be an AppInfo, or this cast throws.
        AppInfo app = (AppInfo) items.get(position);
        appHolder.title.setText(app.appName);
        // Hidden apps kept on the grid are dimmed, as the hide toggle does
        app.icon.setAlpha(app.hidden.contains("1") ? 100 : 255);
        // Alpha 100 of 255 shows the icon at about 39% opacity; 255 is fully opaque.
        appHolder.appIcon.setBackground(app.icon);
        appHolder.row.setTag(app);
    }
}
