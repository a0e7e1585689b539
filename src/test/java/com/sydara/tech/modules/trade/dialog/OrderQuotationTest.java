package com.sydara.tech.modules.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.MarketStandIn;

/** The order quotation sheet, opened as the follow-order and resting-order views open it. */
@RunWith(RobolectricTestRunner.class)
public class OrderQuotationTest {

    private static final String SILVER = "100200018";
    private static final String COPPER = "100200019";

    private final MarketStandIn market = MarketStandIn.of(TestServers.server);
    /**
     * Every sheet opened by open is added here, so closeSheets can run each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<OrderQuotationDialog>> sheets = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
    }

    @After
    public void closeSheets() {
        for (ActivityController<OrderQuotationDialog> sheet : sheets) {
            sheet.pause().stop().destroy();
        }
        // Runs even when an assertion has failed, so copper is open again for whichever test comes
        // next.
        market.setMarketOpen(COPPER, true);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The strip lists the commodities with the asked one selected and shown below; tapping
     * another shows that one; a closed commodity shows when its market opens again.
     */
    @Test
    public void showsTheAskedContractAndTheTappedOne() throws Exception {
        // Closed before the sheet opens, so the first status the sheet reads already shows copper
        // as closed.
        market.setMarketOpen(COPPER, false);
        OrderQuotationDialog sheet = open(COPPER);
        RecyclerView strip = sheet.findViewById(R.id.recycler_view);
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(strip, R.id.name_tv).containsAll(Arrays.asList("Silver", "Copper"))));
        TextView shown = sheet.findViewById(R.id.contract_name_tv);
        assertTrue(ForumTests.await(() -> "Copper".equals(shown.getText().toString())));
        // Both states are awaited, so the reminder checks below run only once TradingStatusManager
        // knows copper is closed and silver is open.
        assertTrue(ForumTests.await(() -> !TradingStatusManager.getInstance().isMarketOpen(COPPER)
                && TradingStatusManager.getInstance().isMarketOpen(SILVER)));

        TextView remind = sheet.findViewById(R.id.open_time_remind_tv);
        ForumTests.clickInRow(strip, R.id.name_tv, "Silver", 0);
        assertTrue(ForumTests.await(() -> "Silver".equals(shown.getText().toString())));
        assertEquals(View.GONE, remind.getVisibility());
        ForumTests.clickInRow(strip, R.id.name_tv, "Copper", 0);
        assertTrue(ForumTests.await(() -> "Copper".equals(shown.getText().toString())));
        assertEquals(View.VISIBLE, remind.getVisibility());
        // Only the prefix is compared, because the text goes on with the next opening time.
        assertTrue(remind.getText().toString().startsWith("休市中，下次开市时间："));
    }

    /** An order action on a closed market gives the closed-market notice and no order sheet; on an open one the sheet opens. */
    @Test
    public void closedMarketRefusesAnOrder() throws Exception {
        market.setMarketOpen(COPPER, false);
        OrderQuotationDialog sheet = open(COPPER);
        assertTrue(ForumTests.await(() -> !TradingStatusManager.getInstance().isMarketOpen(COPPER)));
        // Clears the intents left over from opening the sheet, so the later null check sees only
        // what this dispatch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The order goes through the sheet's own presenter with a NORMAL option for copper, and it
        // must show the notice dialog instead of starting a sheet.
        sheet.orderPresenter.dispatchEvent(COPPER, CreateOrderListener.ActionEvent.CREATE_ORDER,
                CreateOrderDefaultParams.builder().option(CreateOrderDefaultParams.Option.NORMAL).commodityId(COPPER).build());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("休市提示", ((TextView) notice.findViewById(R.id.title_tv)).getText().toString());
        assertNull(shadowOf(sheet).getNextStartedActivity());

        // Silver is awaited open first, so this dispatch takes the open-market path.
        assertTrue(ForumTests.await(() -> TradingStatusManager.getInstance().isMarketOpen(SILVER)));
        sheet.orderPresenter.dispatchEvent(SILVER, CreateOrderListener.ActionEvent.CREATE_ORDER,
                CreateOrderDefaultParams.builder().option(CreateOrderDefaultParams.Option.NORMAL).commodityId(SILVER).side(2).build());
        Intent order = shadowOf(sheet).getNextStartedActivity();
        assertEquals(CreateOrderDialog.class.getName(), order.getComponent().getClassName());
        // The parameters travel as a Parcelable extra under "key_default_params"; side 2 shows
        // they reach the order sheet as they were built.
        CreateOrderDefaultParams params = order.getParcelableExtra("key_default_params");
        assertEquals(Arrays.asList(SILVER, 2), Arrays.asList(params.getCommodityId(), params.getSide()));
    }

    private OrderQuotationDialog open(String code) throws Exception {
        // Starting the sheet only records an intent under Robolectric, so the captured intent is
        // used to build the activity itself.
        Intent intent = ForumTests.started(() -> OrderQuotationDialog.start(RuntimeEnvironment.getApplication(), code));
        ActivityController<OrderQuotationDialog> controller = Robolectric.buildActivity(OrderQuotationDialog.class, intent).setup();
        sheets.add(controller);
        return controller.get();
    }
}
