/*
 * Robolectric tests of the main screen's quotation tab and of QuotationActivity, from contract
 * list and detail to the started create-order sheet. Every screen is opened through open(): it
 * clears the started activities, runs the app's own start call, takes the intent that call
 * produced and builds that activity from it, keeping each controller for close(). Before each
 * test, router() starts the router, opens both markets and turns the trade flag on so the order
 * buttons show. close() destroys the screens, forgets dialogs, user state and sticky events,
 * restores the market and the flag, then drains the main looper for about a second. Taps are read
 * back as started intents: orderSheet skips intents until it finds the CreateOrderDialog one and
 * reads its default parameters.
 */
package com.sydara.tech.modules.main.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.main.quotation.list.ContractPriceAdapter;
import com.sydara.tech.modules.quotation.detail.QuotationDetailFragment;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams.Option;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;

import org.greenrobot.eventbus.EventBus;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.MarketStandIn;
import stubs.server.QuotationTabStandIn;

/** The quotation tab of the main screen into the create-order sheet; QuotationActivity on its own. */
@RunWith(RobolectricTestRunner.class)
public class QuotationTabTest {

    private static final String SILVER = "100200018";
    private static final String COPPER = "100200019";

    /**
     * Holds the screens from open() and the bare starting screens from host(), all destroyed in
     * close().
     */
    private final List<ActivityController<? extends FragmentActivity>> controllers = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
        MarketStandIn market = MarketStandIn.of(TestServers.server);
        // Both markets start each test open; the guest test closes silver, and close() opens it
        // again.
        market.setMarketOpen(SILVER, true);
        market.setMarketOpen(COPPER, true);
        // the order buttons are there when trading is on
        TestServers.setConfig(() -> UserManager2.getInstance().isTradeEnabled(), ConfigManager.KEY_TRADE_ENABLED, "true");
    }

    @After
    public void close() throws Exception {
        for (ActivityController<? extends FragmentActivity> controller : controllers) {
            // Screens are destroyed before the looper is drained below, so their last posted work
            // runs inside this test.
            controller.pause().stop().destroy();
        }
        // Forgets shown dialogs, such as the closed-market one, so shownDialogTitled in a later
        // test cannot find them.
        ShadowDialog.reset();
        UserManager.getInstance().clearState();
        // Sticky events posted here would otherwise reach screens created in the next test.
        EventBus.getDefault().removeAllStickyEvents();
        MarketStandIn market = MarketStandIn.of(TestServers.server);
        market.setMarketOpen(SILVER, true);
        // the app keeps the flag it loaded: it is turned off again for the tests after these
        TestServers.setConfig(() -> !UserManager2.getInstance().isTradeEnabled(), ConfigManager.KEY_TRADE_ENABLED, "false");
        // The key is removed only after the app has loaded "false", leaving the server config
        // without the flag.
        TestServers.server.config().remove(ConfigManager.KEY_TRADE_ENABLED);
        // what is still on its way (a price poll, the logout's events) is delivered here, not in the next test
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /**
     * The tab shows the contracts and the first one's detail; buy rise, buy rise of another contract just picked (at
     * its third SKU), and a resting order of its second SKU open the create-order sheet with them.
     */
    @Test
    public void quotationTabOrdersThroughTheCreateOrderSheet() throws Exception {
        // A logged-in user is needed; a guest's order tap goes to login instead, as the guest test
        // shows.
        TestServers.logInNewUser("Quote");
        MainActivity main = open(MainActivity.class, () -> MainActivity.startTab(MainActivity.TAB_QUOTATION));
        assertEquals(MainActivity.TAB_QUOTATION, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        NewQuotationFragment quote = (NewQuotationFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_QUOTATION);
        View root = quote.getView();
        RecyclerView strip = root.findViewById(R.id.recycler_view);
        ContractPriceAdapter contracts = (ContractPriceAdapter) strip.getAdapter();
        QuotationDetailFragment detail = detail(quote);
        // Waits for at least two contracts, the first contract's SKUs in the detail and both
        // markets open, since the order buttons depend on them.
        assertTrue(TestServers.await(() -> contracts.getItemCount() >= 2 && skusOf(detail, contracts.getItem(0).getContractCode())
                && TradingStatusManager.getInstance().isMarketOpen(contracts.getItem(0).getContractCode())
                && TradingStatusManager.getInstance().isMarketOpen(contracts.getItem(1).getContractCode())));

        assertEquals(View.VISIBLE, root.findViewById(R.id.trade_btn_layout).getVisibility());
        String first = contracts.getItem(0).getContractCode();
        root.findViewById(R.id.buy_rise_btn).performClick();
        CreateOrderDefaultParams rise = orderSheet();
        assertEquals(Option.NORMAL, rise.getOption());
        // Buy rise is side 1; buy fall is side 2 in the activity test.
        assertEquals(Integer.valueOf(1), rise.getSide());
        assertEquals(first, rise.getCommodityId());
        // The sheet gets the SKU the detail has selected at that moment.
        assertEquals(detail.skuList.get(detail.selectedSkuIndex).getSkuId(), rise.getSkuId());

        // The user picks the second contract of the strip and buys rise, then picks its second SKU and rests an order.
        layOut(strip);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        String second = contracts.getItem(1).getContractCode();
        assertTrue(TestServers.await(() -> skusOf(detail, second)));
        root.findViewById(R.id.buy_rise_btn).performClick();
        CreateOrderDefaultParams picked = orderSheet();
        assertEquals(second, picked.getCommodityId());
        // After a new contract is picked, the sheet gets its third SKU (index 2), not the first.
        assertEquals(detail.skuList.get(2).getSkuId(), picked.getSkuId());
        RadioGroup skus = detail.getView().findViewById(R.id.sku_group);
        skus.check(skus.getChildAt(1).getId());
        // The check is drained through the looper so the detail has the new SKU before the resting
        // order tap.
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.resting_order_btn).performClick();
        CreateOrderDefaultParams resting = orderSheet();
        assertEquals(Option.RESTING_ORDER, resting.getOption());
        // A resting order is opened without a side.
        assertNull(resting.getSide());
        assertEquals(second, resting.getCommodityId());
        assertEquals(detail.skuList.get(1).getSkuId(), resting.getSkuId());
    }

    /** A price list that comes shorter and without the picked contract puts the tab back on its first contract. */
    @Test
    public void shorterPriceListWithoutThePickedContractGoesBackToTheFirst() throws Exception {
        MainActivity main = open(MainActivity.class, () -> MainActivity.startTab(MainActivity.TAB_QUOTATION));
        NewQuotationFragment quote = (NewQuotationFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_QUOTATION);
        RecyclerView strip = quote.getView().findViewById(R.id.recycler_view);
        ContractPriceAdapter contracts = (ContractPriceAdapter) strip.getAdapter();
        assertTrue(TestServers.await(() -> contracts.getItemCount() >= 2));
        layOut(strip);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, contracts.getSelectedPosition());

        String first = contracts.getItem(0).getContractCode();
        // The new list holds only the first contract, so the picked position 1 no longer exists.
        quote.showContractPrices(Collections.singletonList(contracts.getItem(0)));
        // The selection is back on position 0 as soon as showContractPrices returns.
        assertEquals(0, contracts.getSelectedPosition());
        assertTrue(TestServers.await(() -> skusOf(detail(quote), first)));
    }

    /** QuotationActivity opened for a commodity shows it under the quotation title, and buy fall orders it. */
    @Test
    public void quotationActivityShowsItsCommodity() throws Exception {
        TestServers.logInNewUser("QuoteActivity");
        QuotationActivity activity = open(QuotationActivity.class,
                () -> QuotationActivity.startWithCommodity(host(), COPPER));
        assertEquals(activity.getString(R.string.main_tab_quotation), activity.getTitle().toString());
        // The activity's first fragment is the quotation fragment.
        NewQuotationFragment quote = (NewQuotationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ContractPriceAdapter contracts = (ContractPriceAdapter) ((RecyclerView) quote.getView().findViewById(R.id.recycler_view)).getAdapter();
        QuotationDetailFragment detail = detail(quote);
        assertTrue(TestServers.await(() -> contracts.getItemCount() >= 2 && skusOf(detail, COPPER)
                && TradingStatusManager.getInstance().isMarketOpen(COPPER)));
        // The selected position is the one of COPPER, so the activity does not fall back to the
        // first contract.
        assertEquals(COPPER, contracts.getItem(contracts.getSelectedPosition()).getContractCode());

        quote.getView().findViewById(R.id.buy_fall_btn).performClick();
        CreateOrderDefaultParams fall = orderSheet();
        assertEquals(Integer.valueOf(2), fall.getSide());
        assertEquals(COPPER, fall.getCommodityId());
    }

    /** Rules: a guest's order goes to login; the closed market refuses an order with the closed-market dialog. */
    @Test
    public void guestGoesToLoginAndClosedMarketRefuses() throws Exception {
        // No login in this part: close() cleared the previous user, so this is a guest.
        QuotationActivity guest = open(QuotationActivity.class,
                () -> QuotationActivity.startWithCommodity(host(), SILVER));
        NewQuotationFragment quote = (NewQuotationFragment) guest.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestServers.await(() -> skusOf(detail(quote), SILVER)));
        // Cleared after loading, so the next started screen can only come from the tap.
        clearStarted();
        quote.getView().findViewById(R.id.buy_rise_btn).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        TestServers.logInNewUser("Closed");
        MarketStandIn.of(TestServers.server).setMarketOpen(SILVER, false);
        // Waits until the app itself sees the closed market before opening the screen.
        assertTrue(TestServers.await(() -> !TradingStatusManager.getInstance().isMarketOpen(SILVER)));
        QuotationActivity activity = open(QuotationActivity.class,
                () -> QuotationActivity.startWithCommodity(host(), SILVER));
        NewQuotationFragment closed = (NewQuotationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TextView remind = detail(closed).getOpenTimeRemindView();
        // The open-time reminder shows for the closed market.
        assertTrue(TestServers.await(() -> skusOf(detail(closed), SILVER) && remind.getVisibility() == View.VISIBLE));
        clearStarted();
        closed.getView().findViewById(R.id.buy_rise_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownDialogTitled("休市提示"));
        // The refusal starts no screen, the sheet included.
        assertNull(nextStarted());
    }

    /** Rule: the guess game shows for a commodity in a round only when the front config turns it on; its button opens the game's page. */
    @Test
    public void guessGameShowsOnlyWhenTheConfigSaysSo() throws Exception {
        TestServers.logInNewUser("Guess");
        // Silver is in a round, but the config is still off, so the guess game stays hidden.
        QuotationTabStandIn.of(TestServers.server).addGuessCommodity(SILVER);
        NewQuotationFragment off = quotationOf(SILVER);
        // Lets three seconds of delayed main-thread work run before checking that the game is
        // still hidden.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, off.getView().findViewById(R.id.cl_guess_rise_fall).getVisibility());
        assertEquals(View.VISIBLE, off.getView().findViewById(R.id.resting_order_btn).getVisibility());

        // Set before the next activity is opened so it reads the option; the finally block removes
        // it for later tests.
        TestServers.server.config().put("quotationShowGuess", "true");
        try {
            NewQuotationFragment on = quotationOf(SILVER);
            View root = on.getView();
            assertTrue(TestServers.await(() -> root.findViewById(R.id.cl_guess_rise_fall).getVisibility() == View.VISIBLE));
            // With the game on, the resting order button gives way to the top pending order view.
            assertEquals(View.VISIBLE, root.findViewById(R.id.tv_top_pending_order).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.resting_order_btn).getVisibility());
            clearStarted();
            root.findViewById(R.id.tv_guess_rise_fall).performClick();
            Intent game = awaitStarted();
            assertEquals(BrowserActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(ApiConfig.AppLinks.GUESS_RISE_FALL_URL, game.getStringExtra(BrowserActivity.EXTRA_URL));
        } finally {
            TestServers.server.config().remove("quotationShowGuess");
        }
    }

    /** QuotationActivity opened for the commodity, once its detail shows it. */
    private NewQuotationFragment quotationOf(String commodityId) throws Exception {
        QuotationActivity activity = open(QuotationActivity.class, () -> QuotationActivity.startWithCommodity(host(), commodityId));
        NewQuotationFragment quote = (NewQuotationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Returns only once the detail shows this commodity's SKUs.
        assertTrue(TestServers.await(() -> skusOf(detail(quote), commodityId)));
        return quote;
    }

    /**
     * Clears started activities first, so the intent checked is the one the opener starts.
     */
    private <A extends FragmentActivity> A open(Class<A> type, Runnable opener) throws Exception {
        clearStarted();
        opener.run();
        Intent intent = awaitStarted();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the app's own intent.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** A screen to start from, as the holding card's "看行情" does. */
    private FragmentActivity host() {
        // A plain started FragmentActivity, used only as the context the start call launches from.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(host);
        return host.get();
    }

    private static boolean shownDialogTitled(String title) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, read by their title_tv view.
            TextView titleTv = dialog.isShowing() ? dialog.findViewById(R.id.title_tv) : null;
            if (titleTv != null && title.contentEquals(titleTv.getText())) {
                return true;
            }
        }
        return false;
    }

    private static QuotationDetailFragment detail(NewQuotationFragment quote) {
        // The detail is the child fragment in the new_quotation_fragment container.
        return (QuotationDetailFragment) quote.getChildFragmentManager().findFragmentById(R.id.new_quotation_fragment);
    }

    /** The detail shows the SKUs of the commodity (the stand-in's SKU ids start with its code). */
    private static boolean skusOf(QuotationDetailFragment detail, String commodityId) {
        // At least two SKUs are required, and the first one's id must start with the commodity
        // code and a dash, for example "100200018-1".
        return detail.skuList.size() >= 2 && detail.skuList.get(0).getSkuId().startsWith(commodityId + "-");
    }

    /** The parameters of the create-order sheet the last tap opened. */
    private static CreateOrderDefaultParams orderSheet() throws Exception {
        // A one-slot array lets the await lambda hand the found intent out.
        Intent[] sheet = new Intent[1];
        assertTrue(TestServers.await(() -> {
            Intent next;
            // Each poll drains every started intent and drops the ones that are not the sheet.
            while ((next = nextStarted()) != null) {
                if (CreateOrderDialog.class.getName().equals(next.getComponent().getClassName())) {
                    sheet[0] = next;
                    return true;
                }
            }
            return false;
        }));
        return sheet[0].getParcelableExtra("key_default_params");
    }

    private static void layOut(RecyclerView list) {
        // Exact 1080 by 400 measure specs give the strip a fixed size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
    }

    private static void clearStarted() {
        ShadowLooper.idleMainLooper();
        // Drains first, so starts already posted are cleared too.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The next screen started, once the router (its interceptors run off the main thread) starts one. */
    private static Intent awaitStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The await result is ignored: null is returned if nothing started in time, and open()
        // asserts that it is not null.
        TestServers.await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static Intent nextStarted() {
        // Drains the main looper first, so starts posted to it are recorded before reading.
        ShadowLooper.idleMainLooper();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
