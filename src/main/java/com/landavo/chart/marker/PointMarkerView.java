package com.landavo.chart.marker;

import android.content.Context;

import com.landavo.chart.R;

import f.d.a.a.e.e_2;
import f.d.a.a.f.p;
import f.d.a.a.i.d_2;

/**
 * Marker centred on the highlighted point.
 */
public class PointMarkerView extends e_2 {

    public PointMarkerView(Context context) {
        super(context, R.layout.layout_point_markerview);
    }

    /**
     * Both offsets subtract half the size, centring the marker: 60 wide at x 90 gives 60.
     */
    @Override
    public float b(float posX) {
        return posX - getWidth() / 2.0f;
    }

    @Override
    public float c(float posY) {
        return posY - getHeight() / 2.0f;
    }

    /**
     * Nothing to update, because the layout has no text.
     */
    @Override
    public void d(p e, d_2 highlight) {

    }
}
