/*
 * Tests two quotation-side views inside a plain AppCompatActivity host: the hold-position card
 * with the floating button, which show a position's profit and follow later price changes, and the
 * stop profit/loss slider, which keeps its stop price on whole ticks inside a range. Each test
 * starts the router, calls market.hold(true) and builds a fresh host; tearDown destroys the host
 * before hold(false), so the views drop their price subscriptions first. The card gets its data
 * through the managers after a login, while the slider is fed beans parsed from JSON with Gson.
 */
package com.sydara.tech.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.MarketStandIn;
import stubs.server.TradeStandIn;

/** The position views of the quotation side, inflated in a screen and shown a position or a SKU. */
@RunWith(RobolectricTestRunner.class)
public class PositionViewsTest {

    /**
     * Contract code of silver; its SKU ids add a suffix, such as -1 for the first one.
     */
    private static final String SILVER = "100200018";

    private MarketStandIn market;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;

    @BeforeClass
    public static void servers() {
        // Started once for the whole class; the router and market setup run before each test.
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market = MarketStandIn.of(TestServers.server);
        // Undone by hold(false) at the end of tearDown.
        market.hold(true);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
    }

    /** The host goes first, and with it the views' price subscriptions (see QuotationListsTest). */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Runs the work that destroying the host posted to the main looper before the market is
        // released.
        ShadowLooper.idleMainLooper();
        market.hold(false);
    }

    /** A silver position's card and the floating button of silver: deposit × lots, open price, P/L, live. */
    @Test
    public void holdPositionCardAndAttachButtonShowThePositionsProfit() throws Exception {
        market.setPrice(SILVER, "Silver", new BigDecimal("5810.00"), new BigDecimal("5750.00"));
        BackendServer.User user = TestServers.server.addUser("13630000001", BackendServer.TEST_PASSWORD, "Views Tester");
        TradeStandIn.of(TestServers.server).givePosition(user, SILVER + "-1", 1, 2, new BigDecimal("5800.00"), null, null);
        TestServers.logIn(user.phone());
        // Waits until the position, contract, SKU and a price of exactly 5810.00 have reached the
        // managers, so the card binds against fixed values; compareTo ignores the scale of the
        // number.
        assertTrue(TestServers.await(() -> HoldPositionManager.getInstance().getHoldPositions().size() == 1
                && ContractManager.getInstance().getContract(SILVER) != null
                && SkuManager.getInstance().getSkuInfo(SILVER + "-1") != null
                && PriceManager.getInstance().getPriceInfo(SILVER) != null
                && new BigDecimal("5810.00").compareTo(PriceManager.getInstance().getPriceInfo(SILVER).getLatestPrice()) == 0));
        HoldPositionInfo position = HoldPositionManager.getInstance().getHoldPositions().get(0);

        LinearLayout screen = new LinearLayout(host);
        QuotationHoldPositionView card = new QuotationHoldPositionView(host);
        AttachButton button = new AttachButton(host);
        screen.addView(card);
        screen.addView(button);
        host.setContentView(screen);
        // The card is bound to the loaded position and the button to the contract code; both read
        // the current price themselves.
        card.bind(position);
        button.setContractCode(SILVER);

        // rise, 2 lots of 1 kg (580.00 each) opened at 5800.00, now 5810.00: +20
        assertEquals(host.getString(R.string.buy_rise), text(card, R.id.side_tv));
        assertEquals("580元×2手", text(card, R.id.price_num_tv));
        assertEquals("开仓价:5800.00", text(card, R.id.open_position_price_tv));
        // (5810.00 − 5800.00) per kg × 1 kg × 2 lots = 20, shown with its plus sign.
        assertEquals("+20", text(card, R.id.float_profit_tv));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("+20", button.getText().toString());

        // A price change with no new bind must update both views: (5790.00 − 5800.00) × 2 = −20,
        // polled because the update arrives later.
        market.setPrice(SILVER, new BigDecimal("5790.00"));
        assertTrue(TestServers.await(() -> "-20".equals(text(card, R.id.float_profit_tv)) && "-20".equals(button.getText().toString())));

        // A contract code without a position hides the button.
        button.setContractCode("100200019");
        assertEquals(View.GONE, button.getVisibility());
    }

    /**
     * Rule: the slider moves in whole ticks between its minimum and its limit; a price outside is
     * brought in, the buttons stop at the ends, and no ticks means no stop price.
     */
    @Test
    public void stopProfitLossSliderKeepsWithinItsLimits() {
        Gson gson = new Gson();
        StopProfitLossSeekBarView slider = new StopProfitLossSeekBarView(host);
        host.setContentView(slider);
        // Only minPriceUnit is set, giving ticks of 0.01; the other contract fields keep Gson's
        // defaults.
        slider.setContractInfo(gson.fromJson("{\"minPriceUnit\": 0.01}", ContractInfo.class));
        slider.setLots(2);
        slider.setSkuInfo(gson.fromJson("{\"weight\": 10, \"prePay\": 100, \"profitLimit\": 1.00}", SkuInfo.class));

        // none set: the limit's 100 ticks of 0.01 × 10 kg = 10 yuan a lot, 10% of the deposit
        assertNull(slider.getStopPrice());
        assertEquals("(10%)", text(slider, R.id.percent_tv));
        assertEquals("100点", text(slider, R.id.point_tv));
        // The money text is for both lots: 10 yuan a lot × 2 = 20元.
        assertEquals("20元", text(slider, R.id.monkey_tv));
        // With no range applied, minus still leaves the stop price null.
        tap(slider, R.id.minus_btn);
        assertNull(slider.getStopPrice());

        // Read as limit, minimum and current stop: 2.00 is above the limit 1.00, so the stop is
        // brought down to 1.00 and plus cannot raise it.
        slider.applyStopRange(new BigDecimal("1.00"), new BigDecimal("0.05"), new BigDecimal("2.00"));
        assertEquals(0, new BigDecimal("1.00").compareTo(slider.getStopPrice()));
        tap(slider, R.id.add_btn);
        assertEquals(0, new BigDecimal("1.00").compareTo(slider.getStopPrice()));
        tap(slider, R.id.minus_btn);
        // One tick down: 1.00 − 0.01 = 0.99, shown as 99点 (0.99 / 0.01).
        assertEquals(0, new BigDecimal("0.99").compareTo(slider.getStopPrice()));
        assertEquals("99点", text(slider, R.id.point_tv));

        // 0.01 is below the minimum 0.05 and is raised to it; 5 ticks × 0.01 × 10 kg = 0.5 yuan
        // over a deposit of 100 gives 0.5%.
        slider.applyStopRange(new BigDecimal("1.00"), new BigDecimal("0.05"), new BigDecimal("0.01"));
        assertEquals(0, new BigDecimal("0.05").compareTo(slider.getStopPrice()));
        assertEquals("(0.5%)", text(slider, R.id.percent_tv));
        // Minus at the minimum keeps the stop there.
        tap(slider, R.id.minus_btn);
        assertEquals(0, new BigDecimal("0.05").compareTo(slider.getStopPrice()));

        // a limit under the minimum: the minimum is the only stop
        slider.applyStopRange(new BigDecimal("0.02"), new BigDecimal("0.05"), null);
        assertEquals(0, new BigDecimal("0.05").compareTo(slider.getStopPrice()));
        // Plus cannot lift the stop above a limit that lies below the minimum.
        tap(slider, R.id.add_btn);
        assertEquals(0, new BigDecimal("0.05").compareTo(slider.getStopPrice()));
    }

    /** A tap on the slider's minus or plus button, as its binding hands it on. */
    private static void tap(StopProfitLossSeekBarView slider, int id) {
        // Calls the click handler directly with the found button, so the handler can branch on the
        // view's id.
        slider.onViewClicked(slider.findViewById(id));
    }

    private static String text(View view, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
