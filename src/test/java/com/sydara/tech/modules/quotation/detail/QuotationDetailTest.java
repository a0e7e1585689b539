package com.sydara.tech.modules.quotation.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.app.App;
import com.sydara.tech.enums.LineType;
import com.sydara.tech.modules.quotation.beans.TLineInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import stubs.server.MarketStandIn;

/** The quotation detail of a commodity, on the prices and bars the test gives the backend. */
@RunWith(RobolectricTestRunner.class)
public class QuotationDetailTest {

    private static final String TIN = "100200077";

    private MarketStandIn market;

    /**
     * Null until a test builds the page, so release skips teardown when a test failed before that.
     */
    private ActivityController<QuotationDetailActivity> controller;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market = MarketStandIn.of(TestServers.server);
        market.hold(true);
    }

    /** The page goes, so that its price views stop taking the price posts before the next test. */
    @After
    public void release() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        market.hold(false);
    }

    /** The starter opens the commodity: its price, its SKUs with the one at the position picked, the time line, and the K-line of the tab tapped. */
    @Test
    public void detailShowsPriceSkusAndCharts() throws Exception {
        // The first call sets the name, the latest price and a second price that the change is
        // measured from: +13.40 is 213.40 − 200.00, and 13.40 / 200.00 is the +6.70% asserted
        // below.
        market.setPrice(TIN, "Tin", new BigDecimal("210.00"), new BigDecimal("200.00"));
        market.setPrice(TIN, new BigDecimal("212.50"));
        market.setPrice(TIN, new BigDecimal("211.00"));
        // The price given last, 213.40, is what the header and the last minute of the time line
        // must show.
        market.setPrice(TIN, new BigDecimal("213.40"));
        Application app = RuntimeEnvironment.getApplication();
        // Drops intents started earlier so the next one read is the one startWithPosition
        // produces.
        shadowOf(app).clearNextStartedActivities();
        QuotationDetailActivity.startWithPosition(TIN, 1);
        // A one-element array lets the lambda store the intent it found while await polls.
        Intent[] intent = new Intent[1];
        // The start can happen asynchronously, so this polls until an intent appears.
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        controller = Robolectric.buildActivity(QuotationDetailActivity.class, intent[0]).setup();
        QuotationDetailActivity page = controller.get();

        TextView price = page.findViewById(R.id.latest_price_tv);
        assertTrue(TestServers.await(() -> "213.40".equals(price.getText().toString())));
        assertEquals("+13.40", ((TextView) page.findViewById(R.id.change_amount_tv)).getText().toString());
        assertEquals("+6.70%", ((TextView) page.findViewById(R.id.change_rate_tv)).getText().toString());
        assertEquals("Tin", ((TextView) page.findViewById(R.id.contract_name_tv)).getText().toString());

        RadioGroup skus = page.findViewById(R.id.sku_group);
        // Three SKUs are expected. Because the page was started with position 1, the second button
        // ("10kg") must be the checked one.
        assertTrue(TestServers.await(() -> skus.getChildCount() == 3));
        assertEquals("1kg", ((RadioButton) skus.getChildAt(0)).getText().toString());
        assertEquals("10kg", ((RadioButton) skus.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) skus.getChildAt(1)).isChecked());

        // The time line: the backend's minutes of the day, ending at the price given last.
        CombinedChart timeLine = page.findViewById(R.id.time_line_chart);
        assertTrue(TestServers.await(() -> timeLine.getData() != null));
        // blockingFirst waits for the API's first emission, so the chart is checked against
        // exactly what the backend serves for the day.
        List<TLineInfo> minutes = App.getAppComponent().getMarketApi().getTLines(TIN).blockingFirst().getData();
        IDataSet<?> line = timeLine.getData().getLineData().getDataSets().get(0);
        assertEquals(minutes.size(), line.getEntryCount());
        for (int i = 0; i < minutes.size(); i++) {
            // A float tolerance of 1e-3 absorbs the BigDecimal-to-float conversion of each price.
            assertEquals(minutes.get(i).getPrice().floatValue(), line.getEntryForIndex(i).getVal(), 1e-3f);
        }
        assertEquals(213.40f, line.getEntryForIndex(line.getEntryCount() - 1).getVal(), 1e-3f);

        // The 1-minute tab: the K-line chart takes the place of the time line, with the backend's bars.
        RadioGroup tabs = page.findViewById(R.id.line_type_group);
        // The tab is picked by LineType's ordinal, so the radio buttons must stay in the enum's
        // order.
        tabs.getChildAt(LineType.MINUTE_1.ordinal()).performClick();
        // Idles the looper so the tab switch and the chart swap it posts are run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        CombinedChart kLine = page.findViewById(R.id.k_line_chart);
        assertTrue(TestServers.await(() -> kLine.getData() != null));
        assertEquals(View.VISIBLE, kLine.getVisibility());
        assertEquals(View.GONE, timeLine.getVisibility());
        List<Map<String, Object>> bars = market.bars(TIN);
        IDataSet<?> candles = kLine.getData().getCandleData().getDataSets().get(0);
        assertEquals(4, bars.size());
        assertEquals(bars.size(), candles.getEntryCount());
        for (int i = 0; i < bars.size(); i++) {
            CandleEntry candle = (CandleEntry) candles.getEntryForIndex(i);
            // Each bar's BigDecimal open, high, low and close are compared with the candle's
            // floats using the same tolerance.
            assertEquals(((BigDecimal) bars.get(i).get("openPrice")).floatValue(), candle.getOpen(), 1e-3f);
            assertEquals(((BigDecimal) bars.get(i).get("highPrice")).floatValue(), candle.getHigh(), 1e-3f);
            assertEquals(((BigDecimal) bars.get(i).get("lowPrice")).floatValue(), candle.getLow(), 1e-3f);
            assertEquals(((BigDecimal) bars.get(i).get("closePrice")).floatValue(), candle.getClose(), 1e-3f);
        }
    }
}
