/*
 * Holds the color spot and its surrounding layout for one chooser cell; the spot's tag carries the
 * ColorItem set by the adapter.
 */
package com.valsavo.grid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valsavo.gridfree.R;

public class ColorChooserHolder extends RecyclerView.ViewHolder {

	private static final String TAG = ColorChooserHolder.class.getSimpleName();

	ImageView colorSpot;
    RelativeLayout colorsLayout;
    
	public ColorChooserHolder(View v) {
		super(v);
        colorSpot = (ImageView) v.findViewById(R.id.ColorSpot);
        colorsLayout = (RelativeLayout) v.findViewById(R.id.colorsRL);
	}
}
