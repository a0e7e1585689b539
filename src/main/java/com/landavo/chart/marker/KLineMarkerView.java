package com.landavo.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.landavo.chart.R;

import f.d.a.a.e.e_2;
import f.d.a.a.f.p;
import f.d.a.a.h.k_2;
import f.d.a.a.i.d_2;
import f.d.a.a.o.j_2;

/**
 * Marker showing the formatted x value of the highlighted entry.
 */
public class KLineMarkerView extends e_2 {

    private TextView markerText;
    private k_2 formatter;

    public KLineMarkerView(Context context, j_2 mViewPortHandler, k_2 formatter) {
        super(context, R.layout.layout_value_markerview);
        this.markerText = findViewById(R.id.marker_tv);
        this.formatter = formatter;
        setViewPortHandler(mViewPortHandler);
    }

    /**
     * Centres the marker horizontally on the point: with a width of 80 and posX 200, it starts at
     * 160.
     */
    @Override
    public float b(float posX) {
        return posX - getWidth() / 2.0f;
    }

    @Override
    public float c(float posY) {
        return a.f();
    }

    /**
     * The text comes from the formatter given at construction, not from entry e.
     */
    @Override
    public void d(p e, d_2 highlight) {
        markerText.setText(formatter.E(null, highlight.i(), a));
    }
}
