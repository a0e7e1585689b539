package com.landavo.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.landavo.chart.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Marker showing the formatted y value of the highlighted entry.
 */
public class IndicatorMarkerView extends MarkerView {

    private TextView markerText;
    private YAxis data;
    private Highlight highlight;

    public IndicatorMarkerView(Context context, ViewPortHandler mViewPortHandler, YAxis data) {
        super(context, R.layout.layout_value_markerview);
        this.markerText = findViewById(R.id.marker_tv);
        this.data = data;
        setViewPortHandler(mViewPortHandler);
    }

    @Override
    public float getXOffset(float posX) {
        return mViewPortHandler.contentLeft();
    }

    /**
     * Relies on the highlight stored by refreshContent, null until that has run. Centres vertically: a
     * height of 40 at y 100 gives 80.
     */
    @Override
    public float getYOffset(float posY) {
        return highlight.getTouchY() - getHeight() / 2.0f;
    }

    /**
     * The highlight field is set only here.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        this.highlight = highlight;
        markerText.setText(data.getValueFormatter().getFormattedValue(highlight.getValue(), data));
    }
}
