// Stand-in for MPAndroidChart's CombinedChart (v2.2 API): draws the bars, candles and lines of a CombinedData with
// its axes, grid, borders, highlights and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class CombinedChart extends BarLineChartBase {
    /** Values are written next to entries only while fewer x slots than this are in view. */
    private static final int MAX_VISIBLE_VALUES = 100;

    private CombinedData mData;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every value label uses this fixed two-decimal pattern, unlike MPAndroidChart, which formats
     * each set's values with that set's own value formatter.
     */
    private final DecimalFormat mValueFormat = new DecimalFormat("0.00");

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the data (null: the no-data text) and clears the highlight. */
    public void setData(CombinedData data) {
        mData = data;
        mIndicesToHighlight = null;
        calculateOffsets();
        invalidate();
    }

    public CombinedData getData() {
        return mData;
    }

    @Override
    protected int getXValCount() {
        return mData == null ? 0 : mData.getXVals().size();
    }

    private YAxis axisOf(IDataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /** First and last x index in view. */
    private int[] visibleRange() {
        int last = Math.max(0, getXValCount() - 1);
        if (mViewPortHandler.contentWidth() <= 0f) {
            return new int[]{0, last};
        }
        int from = (int) Math.floor(toValues(mViewPortHandler.contentLeft(), 0f, mAxisLeft)[0]);
        int to = (int) Math.ceil(toValues(mViewPortHandler.contentRight(), 0f, mAxisLeft)[0]);
        return new int[]{Math.max(0, from), Math.min(last, to)};
    }

    /** Fits each y axis to its sets' entries (those in view with auto scale); an axis without sets takes the other's. */
    private void prepareAxes() {
        if (mData == null) {
            return;
        }
        int[] range = mAutoScaleMinMaxEnabled ? visibleRange() : new int[]{0, Integer.MAX_VALUE};
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ChartData<?> data : mData.getAllData()) {
            for (IDataSet<?> set : data.getDataSets()) {
                set.calcMinMax(range[0], range[1]);
                int a = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? 0 : 1;
                min[a] = Math.min(min[a], set.getYMin());
                max[a] = Math.max(max[a], set.getYMax());
            }
        }
        for (int a = 0; a < 2; a++) {
            if (min[a] > max[a]) {
                min[a] = min[1 - a];
                max[a] = max[1 - a];
            }
        }
        mAxisLeft.calculate(min[0], max[0]);
        mAxisRight.calculate(min[1], max[1]);
    }

    @Override
    protected void calculateOffsets() {
        prepareAxes();
        float left = dp(mExtraLeftOffset) + outsideLabelWidth(mAxisLeft);
        float right = dp(mExtraRightOffset) + outsideLabelWidth(mAxisRight);
        float top = dp(mExtraTopOffset);
        float bottom = dp(mExtraBottomOffset);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            float height = -mLabelPaint.ascent() + dp(4);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        // No room is added for the legend, unlike MPAndroidChart, which grows the offsets by the
        // legend's size; drawDescriptionAndLegend therefore paints the legend inside the content
        // area.
        float min = dp(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right),
                Math.max(min, bottom));
    }

    private float outsideLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.getLabelValues()) {
            width = Math.max(width, mLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + dp(10);
    }

    private IDataSet<?> dataSetOf(Highlight h) {
        List<ChartData<?>> all = mData == null ? null : mData.getAllData();
        if (all == null || h.getDataIndex() < 0 || h.getDataIndex() >= all.size()) {
            return null;
        }
        return all.get(h.getDataIndex()).getDataSetByIndex(h.getDataSetIndex());
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        IDataSet<?> set = dataSetOf(h);
        return set == null ? null : set.getEntryForXIndex(h.getXIndex());
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return getHighlightByXIndex(Math.round(toValues(x, y, mAxisLeft)[0]), y);
    }

    /**
     * The fork's highlight for an x index and a touched y (pixels of this chart): the highlightable set whose entry at
     * that index is drawn nearest to touchY, with the axis value at touchY; null if no such set has an entry there.
     */
    public Highlight getHighlightByXIndex(int xIndex, float touchY) {
        if (mData == null) {
            return null;
        }
        prepareAxes();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ChartData<?>> all = mData.getAllData();
        for (int d = 0; d < all.size(); d++) {
            List<? extends IDataSet<?>> sets = all.get(d).getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                IDataSet<?> set = sets.get(s);
                Entry e = set.isHighlightEnabled() ? set.getEntryForXIndex(xIndex) : null;
                if (e == null) {
                    continue;
                }
                float distance = Math.abs(toPixels(xIndex, e.getVal(), axisOf(set))[1] - touchY);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(xIndex, s, d, -1);
                    best.setValue(toValues(0f, touchY, axisOf(set))[1]);
                    best.setTouchY(touchY);
                }
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mLabelPaint.setColor(Color.rgb(247, 189, 51));
            mLabelPaint.setTextSize(dp(12));
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            return;
        }
        calculateOffsets();
        drawXAxis(canvas, false);
        drawYAxis(canvas, mAxisLeft, false);
        drawYAxis(canvas, mAxisRight, false);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        int[] range = visibleRange();
        if (mData.getBarData() != null) {
            drawBars(canvas, range);
        }
        if (mData.getCandleData() != null) {
            drawCandles(canvas, range);
        }
        if (mData.getLineData() != null) {
            drawLines(canvas);
        }
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        drawValues(canvas, range);
        drawXAxis(canvas, true);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, true);
        if (mDrawBorders) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(1));
            mRenderPaint.setColor(mBorderColor);
            canvas.drawRect(mViewPortHandler.getContentRect(), mRenderPaint);
        }
        drawMarkers(canvas);
        drawDescriptionAndLegend(canvas);
    }

    private void setUpGridPaint(com.github.mikephil.charting.components.AxisBase axis) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        // Grid and axis lines always get 0.5 dp here, ignoring the axis line and grid line widths
        // that MPAndroidChart reads from the axis.
        mGridPaint.setStrokeWidth(dp(0.5f));
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void setUpLabelPaint(com.github.mikephil.charting.components.AxisBase axis, Paint.Align align) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(align);
    }

    /** Grid lines and axis line, or (labels) the labels, at every n-th x index so that labels do not overlap. */
    private void drawXAxis(Canvas canvas, boolean labels) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        List<String> xVals = mData.getXVals();
        setUpGridPaint(mXAxis);
        setUpLabelPaint(mXAxis, Paint.Align.CENTER);
        float widest = 0f;
        for (String label : xVals) {
            widest = Math.max(widest, mLabelPaint.measureText(label));
        }
        widest += mXAxis.getSpaceBetweenLabels() * mLabelPaint.measureText("h");
        float slot = toPixels(1, 0, mAxisLeft)[0] - toPixels(0, 0, mAxisLeft)[0];
        int modulus = Math.max(1, (int) Math.ceil(widest / slot));
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (int i = 0; i < xVals.size(); i += modulus) {
            float x = toPixels(i, 0, mAxisLeft)[0];
            if (x < c.left || x > c.right) {
                continue;
            }
            if (!labels && mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, c.top, x, c.bottom, mGridPaint);
            }
            if (labels && mXAxis.isDrawLabelsEnabled()) {
                String label = xVals.get(i);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mLabelPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                float y = bottom ? c.bottom + dp(2) - mLabelPaint.ascent() : c.top - dp(2) - mLabelPaint.descent();
                canvas.drawText(label, x, y, mLabelPaint);
            }
        }
        if (!labels && mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            canvas.drawLine(c.left, bottom ? c.bottom : c.top, c.right, bottom ? c.bottom : c.top, mGridPaint);
        }
    }

    /** Grid lines, zero line and axis line, or (labels) the labels, of a y axis. */
    private void drawYAxis(Canvas canvas, YAxis axis, boolean labels) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        setUpGridPaint(axis);
        setUpLabelPaint(axis, left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float textX = left ? (inside ? c.left + dp(5) : c.left - dp(5)) : (inside ? c.right - dp(5) : c.right + dp(5));
        float half = -mLabelPaint.ascent() / 2f;
        for (float v : axis.getLabelValues()) {
            float y = toPixels(0, v, axis)[1];
            if (y < c.top - 1f || y > c.bottom + 1f) {
                continue;
            }
            if (!labels && axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(c.left, y, c.right, y, mGridPaint);
            }
            if (labels && axis.isDrawLabelsEnabled()) {
                float textY = Math.max(c.top - mLabelPaint.ascent(), Math.min(c.bottom - dp(2), y + half));
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), textX, textY, mLabelPaint);
            }
        }
        if (labels) {
            return;
        }
        mGridPaint.setPathEffect(null);
        float zero = toPixels(0, 0f, axis)[1];
        if (axis.isDrawZeroLineEnabled() && zero >= c.top && zero <= c.bottom) {
            canvas.drawLine(c.left, zero, c.right, zero, mGridPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left ? c.left : c.right, c.top, left ? c.left : c.right, c.bottom, mGridPaint);
        }
    }

    private void drawBars(Canvas canvas, int[] range) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Each bar set fills its slot on its own, drawn over any earlier set at the same index,
        // unlike MPAndroidChart, which places the bars of several sets side by side within a slot.
        for (BarDataSet set : mData.getBarData().getDataSets()) {
            float half = (1f - set.getBarSpace()) / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getXIndex() < range[0] - 1 || e.getXIndex() > range[1] + 1) {
                    continue;
                }
                float[] a = toPixels(e.getXIndex() - half, Math.max(e.getVal(), 0f), axisOf(set));
                float[] b = toPixels(e.getXIndex() + half, Math.min(e.getVal(), 0f), axisOf(set));
                mRenderPaint.setColor(set.getBarColor(e.getVal()));
                canvas.drawRect(a[0], a[1], b[0], b[1], mRenderPaint);
            }
        }
    }

    /** Shadow from high to low, body from open to close over 0.8 of the slot. */
    private void drawCandles(Canvas canvas, int[] range) {
        for (CandleDataSet set : mData.getCandleData().getDataSets()) {
            YAxis axis = axisOf(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                int x = e.getXIndex();
                if (x < range[0] - 1 || x > range[1] + 1) {
                    continue;
                }
                float[] high = toPixels(x, e.getHigh(), axis);
                float[] low = toPixels(x, e.getLow(), axis);
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(set.getShadowWidth()));
                mRenderPaint.setColor(set.getShadowColor(e));
                canvas.drawLine(high[0], high[1], low[0], low[1], mRenderPaint);

                // The body always spans 0.8 of a slot (x ± 0.4) and ignores the set's bar space,
                // unlike MPAndroidChart, which sizes candle bodies from that bar space.
                float[] open = toPixels(x - 0.4f, e.getOpen(), axis);
                float[] close = toPixels(x + 0.4f, e.getClose(), axis);
                mRenderPaint.setStrokeWidth(dp(1));
                mRenderPaint.setColor(set.getCandleColor(e));
                mRenderPaint.setStyle(set.getCandleStyle(e));
                if (open[1] == close[1]) {
                    canvas.drawLine(open[0], open[1], close[0], close[1], mRenderPaint);
                } else {
                    canvas.drawRect(open[0], Math.min(open[1], close[1]), close[0], Math.max(open[1], close[1]),
                            mRenderPaint);
                }
            }
        }
    }

    /** A line through the entries (broken where a value is NaN), with dots when circles are on. */
    private void drawLines(Canvas canvas) {
        for (ILineDataSet set : mData.getLineData().getDataSets()) {
            Path path = new Path();
            boolean started = false;
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getVal())) {
                    started = false;
                    continue;
                }
                float[] p = toPixels(e.getXIndex(), e.getVal(), axisOf(set));
                if (started) {
                    path.lineTo(p[0], p[1]);
                } else {
                    path.moveTo(p[0], p[1]);
                    started = true;
                }
                // Dots use a fixed 3 dp radius and the line's colour and are painted before the
                // path, so the line lies over them; MPAndroidChart takes the set's circle radius
                // and circle colours and draws the circles over the line.
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(p[0], p[1], dp(3), mRenderPaint);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mRenderPaint);
        }
    }

    /** Each value above its entry (a candle's high) for sets that draw values, while few slots are in view. */
    private void drawValues(Canvas canvas, int[] range) {
        // The cut-off counts x slots in view, unlike MPAndroidChart, which compares the data's
        // entry count with the maximum visible count times the horizontal zoom.
        if (range[1] - range[0] + 1 >= MAX_VISIBLE_VALUES) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        for (ChartData<?> data : mData.getAllData()) {
            for (IDataSet<?> set : data.getDataSets()) {
                if (!set.isDrawValuesEnabled()) {
                    continue;
                }
                mLabelPaint.setTextSize(dp(set.getValueTextSize()));
                mLabelPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float value = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getVal();
                    float[] p = toPixels(e.getXIndex(), value, axisOf(set));
                    if (c.contains(p[0], p[1])) {
                        canvas.drawText(mValueFormat.format(value), p[0], p[1] - dp(4), mLabelPaint);
                    }
                }
            }
        }
    }

    /** Vertical line at the x index, horizontal line at the touched y, and the fork's dot if set. */
    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<?> set = dataSetOf(h);
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            float x = toPixels(h.getXIndex(), 0f, axisOf(set))[0];
            mRenderPaint.setColor(set.getHighLightColor());
            mRenderPaint.setStrokeWidth(dp(1));
            mRenderPaint.setStyle(Paint.Style.STROKE);
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, c.top, x, c.bottom, mRenderPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(c.left, h.getTouchY(), c.right, h.getTouchY(), mRenderPaint);
            }
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (set.isDrawHighlightCircleEnabled() && e != null) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, toPixels(h.getXIndex(), e.getVal(), axisOf(set))[1], dp(3), mRenderPaint);
            }
        }
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarkerView == null || mIndicesToHighlight == null) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] p = toPixels(e.getXIndex(), e.getVal(), axisOf(dataSetOf(h)));
            if (p[0] >= c.left && p[0] <= c.right) {
                mMarkerView.refreshContent(e, h);
                mMarkerView.draw(canvas, p[0], p[1]);
            }
        }
    }

    /** The description at the bottom right; the legend (each labelled set's colour and label) at the bottom left. */
    private void drawDescriptionAndLegend(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mDescription != null && !mDescription.isEmpty()) {
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            mLabelPaint.setTextSize(dp(mDescriptionTextSize));
            mLabelPaint.setColor(mDescriptionColor);
            canvas.drawText(mDescription, c.right - dp(4), c.bottom - dp(4), mLabelPaint);
        }
        if (!mLegend.isEnabled()) {
            return;
        }
        // The legend is one row of 8 dp filled squares with labels, with no wrapping or position
        // setting, unlike MPAndroidChart's legend, which by default sits below the chart and
        // follows its position, form and wrapping settings.
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        mLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        float x = c.left + dp(4);
        float y = c.bottom - dp(4);
        for (ChartData<?> data : mData.getAllData()) {
            for (IDataSet<?> set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                canvas.drawRect(x, y - dp(8), x + dp(8), y, mRenderPaint);
                mLabelPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x + dp(11), y, mLabelPaint);
                x += dp(19) + mLabelPaint.measureText(set.getLabel());
            }
        }
    }
}
