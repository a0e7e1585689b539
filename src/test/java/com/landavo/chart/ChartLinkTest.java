/*
 * Robolectric tests of charts set up through ChartStyler and IndicatorFactory on the five test
 * bars and laid out by hand. One test links an MA chart to a KDJ chart and checks that drags,
 * taps, long presses and highlight clears on the first reach the second. It checks this through
 * the order in which the shared listeners record events, and checks that the KDJ marker shows the
 * linked axis value. The other test checks that ChartTabView's picker reports a clicked tag and
 * recolours it.
 */
package com.landavo.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.landavo.chart.callback.ChartActionListener;
import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator2.IndicatorType;
import com.landavo.chart.marker.IndicatorMarkerView;
import com.landavo.chart.util.ChartStyler;
import com.landavo.chart.util.ChartUtils;
import com.landavo.chart.util.IndicatorFactory;
import com.landavo.chart.views.ChartTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Styled, linked charts (gestures, highlights, marker) and the indicator picker. */
@RunWith(RobolectricTestRunner.class)
public class ChartLinkTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh set-up activity and an empty
     * events list that the listeners append to in call order.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    /**
     * Styles the chart, fills it with the chosen indicator's data and gives it a 400 by 300
     * layout, so touches and view-port values have real sizes.
     */
    private CombinedChart chart(IndicatorType type, KLineData data) {
        CombinedChart chart = new CombinedChart(activity);
        ChartStyler.setupChart(activity, chart, true, false);
        chart.setData(IndicatorFactory.create(activity, type, data).build());
        layout(chart, 400, 300);
        return chart;
    }

    /**
     * Measuring with EXACTLY specs and laying out at 0,0 sizes the view without attaching it to a
     * window.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both the down time and the event time are the current uptime, so time between events
        // passes only when the main looper is moved on, as idleFor does below.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void gesturesAndHighlightsReachTheLinkedChart() {
        KLineData data = new KLineData();
        data.setKLines(Bars.five());
        CombinedChart main = chart(IndicatorType.MA, data);
        CombinedChart kdj = chart(IndicatorType.KDJ, data);
        ChartStyler.linkCharts(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                events.add("selected " + h.getXIndex());
            }

            @Override
            public void onNothingSelected() {
                events.add("nothing");
            }
        }, new ChartActionListener() {
            @Override
            public void onTouchEnd() {
                events.add("touchEnd");
            }

            @Override
            public void onSingleTap() {
                events.add("singleTap");
            }

            @Override
            public void onLongPress() {
                events.add("longPress");
            }
        }, main, kdj);
        IndicatorMarkerView marker = new IndicatorMarkerView(activity, kdj.getViewPortHandler(), kdj.getAxisLeft());
        kdj.setMarkerView(marker);

        // A drag on the zoomed main chart scrolls the KDJ chart the same way.
        ChartUtils.zoomX(main, 2, 1);
        touch(main, MotionEvent.ACTION_DOWN, 300, 150);
        touch(main, MotionEvent.ACTION_MOVE, 200, 150);
        touch(main, MotionEvent.ACTION_UP, 200, 150);
        float[] mainValues = new float[9];
        float[] kdjValues = new float[9];
        main.getViewPortHandler().getMatrixTouch().getValues(mainValues);
        kdj.getViewPortHandler().getMatrixTouch().getValues(kdjValues);
        // Value 0 of the touch matrix is the x scale, so 2 means the zoom reached the KDJ chart.
        assertEquals(2f, kdjValues[0], 0f);
        assertArrayEquals(mainValues, kdjValues, 0f);
        // A drag ends with touchEnd alone: no tap and no selection.
        assertEquals(Arrays.asList("touchEnd"), events);

        // A tap on the main chart highlights its bar on the KDJ chart too, with the touch moved one chart down;
        // the KDJ marker shows the KDJ axis value there.
        events.clear();
        float x = main.getViewPortHandler().contentLeft() + 100;
        touch(main, MotionEvent.ACTION_DOWN, x, 100);
        touch(main, MotionEvent.ACTION_UP, x, 100);
        // x 100 is 100 on the chart zoomed 2x and moved 100 px left: (100 + 100) / 2 = 100 unzoomed, in slot 3 of
        // the 13 labels (400 / 13 = 30.8 px each).
        int xIndex = main.getHighlighted()[0].getXIndex();
        assertEquals(3, xIndex);
        assertEquals(Arrays.asList("singleTap", "selected " + xIndex, "touchEnd"), events);
        Highlight linked = kdj.getHighlighted()[0];
        assertEquals(xIndex, linked.getXIndex());
        // The linked touch y is main's y less main's height, 100 - 300 = -200, as if the KDJ chart
        // sat just below main.
        assertEquals(100f - main.getHeight(), linked.getTouchY(), 0f);
        // Drawing into a bitmap makes the KDJ chart refresh its marker for the highlight, which
        // fills marker_tv.
        kdj.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        assertEquals(kdj.getAxisLeft().getValueFormatter().getFormattedValue(linked.getValue(), kdj.getAxisLeft()),
                ((TextView) marker.findViewById(R.id.marker_tv)).getText().toString());

        // A long press ends in touchEnd; a tap on the highlighted bar clears both charts.
        events.clear();
        touch(main, MotionEvent.ACTION_DOWN, x, 100);
        // One second of looper time passes the long-press timeout, so this press is a long press
        // that also selects the bar before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(main, MotionEvent.ACTION_UP, x, 100);
        touch(main, MotionEvent.ACTION_DOWN, x, 100);
        touch(main, MotionEvent.ACTION_UP, x, 100);
        assertEquals(Arrays.asList("longPress", "selected " + xIndex, "touchEnd", "singleTap", "nothing", "touchEnd"),
                events);
        // Cleared highlights read back as null rather than an empty array.
        assertNull(main.getHighlighted());
        assertNull(kdj.getHighlighted());
    }

    @Test
    public void pickerTellsItsListenerAndMarksTheChosenTag() {
        ChartTabView tabs = new ChartTabView(activity);
        // The first list, first_rv, shows MA then BOLL; MACD goes to the second list.
        tabs.setData(Arrays.asList(IndicatorType.MA, IndicatorType.BOLL), Arrays.asList(IndicatorType.MACD), 0, 0);
        tabs.setOnItemClickListener((position, type) -> events.add(position + " " + type));
        // Layout creates the RecyclerView's row views so getChildAt can reach them.
        layout(tabs, 200, 400);
        RecyclerView first = tabs.findViewById(R.id.first_rv);

        first.getChildAt(1).performClick();
        // A second layout lets the list rebind after the click, so the new colours are in place.
        layout(tabs, 200, 400);

        // The listener gets the row position and tag: 1 and BOLL.
        assertEquals(Arrays.asList("1 BOLL"), events);
        // The clicked tag takes the selected colour while MA, at row 0, shows the normal one.
        assertEquals(ContextCompat.getColor(activity, R.color.chart_tab_color_selected),
                ((TextView) first.getChildAt(1)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.chart_tab_color_normal),
                ((TextView) first.getChildAt(0)).getCurrentTextColor());
    }
}
