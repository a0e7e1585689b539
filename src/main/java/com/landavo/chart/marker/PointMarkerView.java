/*
 * Centres a fixed layout on the given point by subtracting half its width and height from each
 * coordinate. refreshContent is empty, so the marker's content never changes with the entry.
 */
package com.landavo.chart.marker;

import android.content.Context;

import com.landavo.chart.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker centred on the highlighted point.
 */
public class PointMarkerView extends MarkerView {

    public PointMarkerView(Context context) {
        super(context, R.layout.layout_point_markerview);
    }

    @Override
    public float getXOffset(float posX) {
        return posX - getWidth() / 2.0f;
    }

    @Override
    public float getYOffset(float posY) {
        return posY - getHeight() / 2.0f;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

    }
}
