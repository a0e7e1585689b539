// Stand-in for MPAndroidChart's BarLineChartBase (with the Chart base, v2.2 API): a chart view with a content area,
// x axis, two y axes, legend, touch matrix, gestures, highlights and a marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Entries sit in equal slots, one per x label: x index i is drawn at the middle of slot i. The touch matrix then
 * zooms and scrolls that picture inside the content area.
 */
public abstract class BarLineChartBase extends View {
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    private final ChartTouchListener mChartTouchListener;
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected MarkerView mMarkerView;

    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mDrawBorders = false;
    protected int mBorderColor = Color.BLACK;
    protected String mDescription = "Description";
    protected int mDescriptionColor = Color.BLACK;
    protected float mDescriptionTextSize = 9f;
    protected String mNoDataText = "No chart data available.";
    /** In dp. */
    protected float mMinOffset = 15f;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mChartTouchListener = new ChartTouchListener(this);
    }

    /** Number of x slots. */
    protected abstract int getXValCount();

    /** Sets the content area from the chart's size, axes and offsets. */
    protected abstract void calculateOffsets();

    /** Highlight for a touch at (x, y) in pixels, or null where there is nothing to highlight. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight points at, or null. */
    public abstract Entry getEntryForHighlight(Highlight h);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Pixel position of x index xIndex and a value on the axis. */
    protected float[] toPixels(float xIndex, float value, YAxis axis) {
        float slot = mViewPortHandler.contentWidth() / Math.max(1, getXValCount());
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float[] pts = {(xIndex + 0.5f) * slot, (axis.mAxisMaximum - value) / range * mViewPortHandler.contentHeight()};
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        pts[0] += mViewPortHandler.contentLeft();
        pts[1] += mViewPortHandler.contentTop();
        return pts;
    }

    /** x index (not rounded) and axis value at a pixel position; the inverse of toPixels. */
    protected float[] toValues(float x, float y, YAxis axis) {
        float slot = mViewPortHandler.contentWidth() / Math.max(1, getXValCount());
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        Matrix inverse = new Matrix();
        mViewPortHandler.getMatrixTouch().invert(inverse);
        float[] pts = {x - mViewPortHandler.contentLeft(), y - mViewPortHandler.contentTop()};
        inverse.mapPoints(pts);
        return new float[]{pts[0] / slot - 0.5f, axis.mAxisMaximum - pts[1] / mViewPortHandler.contentHeight() * range};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
        mViewPortHandler.refresh(new Matrix(mViewPortHandler.getMatrixTouch()), this, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    public void computeScroll() {
        mChartTouchListener.computeScroll();
    }

    /** Highlights without telling the value-selected listener; null clears. */
    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    /** Highlights without telling the value-selected listener; null clears. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights what a touch found and tells the value-selected listener. */
    public void highlightTouch(Highlight high) {
        Entry e = high == null ? null : getEntryForHighlight(high);
        highlightValue(e == null ? null : high);
        if (mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high.getDataSetIndex(), high);
            }
        }
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    /** Share of the slide speed kept from one frame to the next, between 0 and 0.999. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** Fits the y range to the entries in view rather than to all entries. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
    }

    /** Size in dp, kept between 6 and 16. */
    public void setDescriptionTextSize(float size) {
        mDescriptionTextSize = Math.max(6f, Math.min(16f, size));
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Least room on each side of the content area, in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** Room added on each side of the content area, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }
}
