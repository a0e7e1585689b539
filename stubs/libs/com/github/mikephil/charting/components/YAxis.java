// Stand-in for MPAndroidChart's YAxis (v2.2 API): the value range of the sets that depend on it, with room above
// and below, and its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {
    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine = false;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private final YAxisValueFormatter mValueFormatter = new YAxisValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("0.00");

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return format.format(value);
        }
    };
    /** The range drawn, set by {@link #calculate(float, float)}. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 1f;

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /** With force, exactly count labels from the bottom to the top; else about count at round steps. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    /** Room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Sets the drawn range from the data's lowest and highest value (min above max: no data). */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 0f;
        }
        if (dataMin == dataMax) {
            dataMin -= 1f;
            dataMax += 1f;
        }
        float range = dataMax - dataMin;
        mAxisMinimum = dataMin - range * mSpacePercentBottom / 100f;
        mAxisMaximum = dataMax + range * mSpacePercentTop / 100f;
    }

    /** Values to label, from the bottom up. */
    public float[] getLabelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = mAxisMinimum + range * i / (mLabelCount - 1);
            }
            return values;
        }
        // A round step (1, 2, 5 or 10 times a power of ten) near range / count.
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude * 10;
        for (double f : new double[]{1, 2, 5}) {
            if (raw <= f * magnitude) {
                step = f * magnitude;
                break;
            }
        }
        double first = Math.ceil(mAxisMinimum / step) * step;
        int n = (int) Math.floor((mAxisMaximum - first) / step) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }
}
