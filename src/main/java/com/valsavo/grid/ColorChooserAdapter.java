/*
 * Binds a list of theme color entries to chooser cells. Each bind parses its entry into a
 * ColorItem, gives the cell a ripple and a tinted spot in that color, and stores the item as the
 * spot's tag, where ColorPickerClickListener reads it on tap.
 */
package com.valsavo.grid;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsavo.gridfree.R;

import java.util.List;

public class ColorChooserAdapter extends RecyclerView.Adapter {

    private static final String TAG = ColorChooserAdapter.class.getSimpleName();

    List colorStrings;
    Integer count;
    ThemeColors theme;

    public ColorChooserAdapter(List colorStrings) {
        this.colorStrings = colorStrings;
        // The item count is fixed here, so entries added to the list later are not shown.
        count = colorStrings.size();
        theme = new ThemeColors();
    }

    @Override
    public final int getItemCount() {
        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inFlater = LayoutInflater.from(viewGroup.getContext());
        View view = inFlater.inflate(R.layout.color_chooser_item, viewGroup, false);
        return new ColorChooserHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorChooserHolder colorsViewHolder = (ColorChooserHolder) holder;

        ColorItem item = new ColorItem();

        // Entries look like "theme=RRGGBB"; the color is made fully opaque
        String[] splittedString = ((String) colorStrings.get(position)).split("=");
        // Example: "00BFA5" parses to 0x00BFA5, plus 0xFF shifted left 24 gives 0xFF00BFA5; an
        // entry without "=" throws ArrayIndexOutOfBoundsException.
        item.color = Integer.parseInt(splittedString[1], 16) + (Integer.parseInt("ff", 16) << 24);
        item.theme = splittedString[0];

        colorsViewHolder.colorsLayout.setBackground(ThemeColors.createRipple(item.color));
        colorsViewHolder.colorSpot.setBackground(ThemeColors.tintBackground(item.color, colorsViewHolder.colorSpot));
        colorsViewHolder.colorSpot.setTag(item);
    }

}
