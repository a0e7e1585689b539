package com.landavo.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.landavo.chart.R;

import f.d.a.a.e.e_2;
import f.d.a.a.e.g_2;
import f.d.a.a.f.p;
import f.d.a.a.i.d_2;
import f.d.a.a.o.j_2;

/**
 * Marker showing the formatted y value of the highlighted entry.
 */
public class IndicatorMarkerView extends e_2 {

    private TextView markerText;
    private g_2 data;
    private d_2 highlight;

    public IndicatorMarkerView(Context context, j_2 mViewPortHandler, g_2 data) {
        super(context, R.layout.layout_value_markerview);
        this.markerText = findViewById(R.id.marker_tv);
        this.data = data;
        setViewPortHandler(mViewPortHandler);
    }

    @Override
    public float b(float posX) {
        return a.h();
    }

    /**
     * Relies on the highlight stored by d, which is null until d has run. Centres vertically: a
     * height of 40 at y 100 gives 80.
     */
    @Override
    public float c(float posY) {
        return highlight.f() - getHeight() / 2.0f;
    }

    /**
     * The highlight field is set only here.
     */
    @Override
    public void d(p e, d_2 highlight) {
        this.highlight = highlight;
        markerText.setText(data.f0().a(highlight.g(), data));
    }
}
