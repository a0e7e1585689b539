/*
 * Shows the x-axis label for the highlighted index in a marker whose vertical offset is the
 * chart's content top and whose horizontal offset centres it on the given x. refreshContent sets
 * the text from the XAxisValueFormatter supplied at construction.
 */
package com.landavo.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.landavo.chart.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Marker showing the formatted x value of the highlighted entry.
 */
public class KLineMarkerView extends MarkerView {

    private TextView markerText;
    private XAxisValueFormatter formatter;

    public KLineMarkerView(Context context, ViewPortHandler mViewPortHandler, XAxisValueFormatter formatter) {
        super(context, R.layout.layout_value_markerview);
        this.markerText = findViewById(R.id.marker_tv);
        this.formatter = formatter;
        setViewPortHandler(mViewPortHandler);
    }

    @Override
    public float getXOffset(float posX) {
        // Subtracts half the width: posX 300 with width 120 gives 240.
        return posX - getWidth() / 2.0f;
    }

    @Override
    public float getYOffset(float posY) {
        // Ignores posY and always returns the content area's top edge.
        return mViewPortHandler.contentTop();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Passes null as the first argument, so the formatter must work from the x index and
        // viewport handler alone.
        markerText.setText(formatter.getXValue(null, highlight.getXIndex(), mViewPortHandler));
    }
}
