// Stand-in for MPAndroidChart's CandleDataSet (v2.2 API): candles coloured by rise, fall or no change.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private float mShadowWidth = 3f;
    private int mIncreasingColor = Color.GREEN;
    private int mDecreasingColor = Color.RED;
    private int mNeutralColor = Color.GRAY;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private boolean mShadowColorSameAsCandle = false;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float low(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float high(CandleEntry e) {
        return e.getHigh();
    }

    /** Width of the shadow line in dp. */
    public void setShadowWidth(float width) {
        // The width is kept in dp as given, while the library converts it to pixels in this
        // setter.
        mShadowWidth = width;
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    /** Colour of a candle that closes where it opened. */
    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    /** When set, the shadow takes the candle's colour, else the set's colour. */
    public void setShadowColorSameAsCandle(boolean same) {
        mShadowColorSameAsCandle = same;
    }

    public int getCandleColor(CandleEntry e) {
        if (e.getClose() > e.getOpen()) {
            return mIncreasingColor;
        }
        return e.getClose() < e.getOpen() ? mDecreasingColor : mNeutralColor;
    }

    public Paint.Style getCandleStyle(CandleEntry e) {
        return e.getClose() > e.getOpen() ? mIncreasingPaintStyle : mDecreasingPaintStyle;
    }

    public int getShadowColor(CandleEntry e) {
        return mShadowColorSameAsCandle ? getCandleColor(e) : getColor();
    }
}
