/*
 * Tests the main screen's cards and panels by building each view in a plain AppCompatActivity
 * host, binding it with data from the managers or from JSON parsed with Gson, and checking texts,
 * listener calls and started activities. setUp opens the silver market, calls hold(true), saves
 * the current silver price and sets it to 5810.00, then waits until the contract, the first SKU,
 * the price and the open status have all reached the managers, so each test starts from known
 * values. tearDown detaches the views first, destroys the host, restores the saved price, calls
 * hold(false), clears the user and runs the main looper for about a second, so late events land
 * there rather than in the next test. The helpers click(), clearStarted(), nextStarted() and
 * awaitStarted() each run the main looper before they act on the views or on the shadow
 * application's queue of started activities.
 */
package com.sydara.tech.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.quotation.QuotationActivity;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.modules.trade.dialog.OrderQuotationDialog;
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
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.MarketStandIn;
import stubs.server.TradeStandIn;

/** The views of the main screen's cycle (follow and gain-square cards, holding cards, quotation info and header, product panel, resting order), inflated in a screen and given data. */
@RunWith(RobolectricTestRunner.class)
public class QViewsTest {

    /**
     * Contract code of silver; its SKUs add a suffix such as -1.
     */
    private static final String SILVER = "100200018";

    /**
     * One Gson per test instance, used only to build beans from JSON text.
     */
    private final Gson gson = new Gson();
    private MarketStandIn market;
    /**
     * Price seen before setUp changed it; tearDown writes it back so later tests find it
     * unchanged.
     */
    private BigDecimal silverBefore;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market = MarketStandIn.of(TestServers.server);
        // The market must be open here: the product panel test expects the closed tag to be
        // hidden.
        market.setMarketOpen(SILVER, true);
        market.hold(true);
        // Read before the setPrice call below, otherwise the restore in tearDown would only write
        // 5810.00 back.
        silverBefore = market.price(SILVER);
        market.setPrice(SILVER, new BigDecimal("5810.00"));
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        // Every later assertion relies on these managers being filled; compareTo lets 5810.00
        // match whatever scale the polled price has.
        assertTrue(TestServers.await(() -> ContractManager.getInstance().getContract(SILVER) != null
                && SkuManager.getInstance().getSkuInfo(SILVER + "-1") != null
                && PriceManager.getInstance().getPriceInfo(SILVER) != null
                && new BigDecimal("5810.00").compareTo(PriceManager.getInstance().getPriceInfo(SILVER).getLatestPrice()) == 0
                && TradingStatusManager.getInstance().isMarketOpen(SILVER)));
    }

    /** The host goes first, and with it the views' price subscriptions. */
    @After
    public void tearDown() throws Exception {
        // the views leave the window, and so the bus, before the screen goes
        host.setContentView(new View(host));
        // The host is destroyed before the price and market are reset, so no view is still
        // subscribed when they change.
        controller.pause().stop().destroy();
        market.setPrice(SILVER, silverBefore);
        market.hold(false);
        // Logs out whichever user a test logged in, so the next test starts as a guest.
        UserManager.getInstance().clearState();
        // what is still on its way (a price poll, the logout's events) is delivered here, not in the next test
        for (int i = 0; i < 10; i++) {
            // Ten rounds of idling with 100 ms sleeps between them give background work time to
            // post back to the main looper.
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /** The four follow cards show the master's order and hand "follow" to their listener; "quotation" opens the order quotation sheet. */
    @Test
    public void followCardsShowTheOrderAndHandOnTheFollow() throws Exception {
        // openDate is the current time; the JSON carries 2 shares, 3 wins in a row, 5 followers
        // and 2 points back, which the assertions below read back.
        FollowOrderInfo order = gson.fromJson("{\"userId\":\"7\",\"nickname\":\"银牛\",\"level\":3,\"commodityId\":\"" + SILVER
                + "\",\"skuId\":\"" + SILVER + "-1\",\"openDirector\":1,\"openPrice\":5800.00,\"num\":2,\"openDate\":"
                + System.currentTimeMillis() + ",\"slPrice\":5790.00,\"tpPrice\":5830.00,\"winStreak\":3,\"weekGainRate\":12.5,"
                + "\"followList\":[{\"profilePhoto\":\"\"}],\"followCount\":5,\"pointBack\":2}", FollowOrderInfo.class);
        List<FollowOrderInfo> followed = new ArrayList<>();
        FollowOrderPageView page = new FollowOrderPageView(host);
        FollowQuotationPageView quotation = new FollowQuotationPageView(host);
        NewFollowOrderView card = new NewFollowOrderView(host);
        FollowOrderView grid = new FollowOrderView(host);
        // All four listeners add to one list, so the count of 4 below shows each card handed on
        // exactly one follow.
        page.setOnActionListener(followed::add);
        quotation.setOnActionListener(followed::add);
        card.setOnActionListener(followed::add);
        grid.setOnActionListener(followed::add);
        host.setContentView(column(page, quotation, card, grid));
        page.bind(order);
        quotation.bindOrder(order);
        card.bindOrder(order);
        grid.bind(order);

        // The deposit comes from the SKU held by SkuManager, not from the order, with trailing
        // zeros stripped; a prePay of 100.00, for example, shows as 定金100元.
        String deposit = "定金" + SkuManager.getInstance().getSkuInfo(SILVER + "-1").getPrePay().stripTrailingZeros().toPlainString() + "元";
        // The three cards with a user header share these view ids and formats; the grid card is
        // checked for the product name instead.
        for (View view : new View[]{page, quotation, card}) {
            assertEquals("银牛", text(view, R.id.user_name_tv));
            assertEquals(deposit, text(view, R.id.price_num_tv));
            assertEquals("共2份", text(view, R.id.tv_number));
            assertEquals(host.getString(R.string.master_wins_value, 3), text(view, R.id.tv_streak));
        }
        assertEquals("5人跟买", text(page, R.id.follow_user_tv));
        // The same follow count is worded differently on the two cards, and only this card
        // mentions the points back.
        assertEquals("等5人跟买，跟买返2积分", text(card, R.id.follow_user_tv));
        assertEquals(ContractManager.getInstance().getContract(SILVER).getContractName(), text(grid, R.id.product_name_tv));

        click(page, R.id.to_buy_tv);
        click(quotation, R.id.to_buy_tv);
        click(card, R.id.to_buy_tv);
        click(grid, R.id.follow_btn);
        assertEquals(4, followed.size());
        // The fourth entry comes from the grid card, which is clicked last, and carries the
        // order's user id.
        assertEquals("7", followed.get(3).getUserId());

        // The queue is cleared before the click, so nextStarted returns the sheet and not an
        // earlier screen.
        clearStarted();
        click(page, R.id.quotation_tv);
        Intent sheet = nextStarted();
        assertEquals(OrderQuotationDialog.class.getName(), sheet.getComponent().getClassName());
    }

    /** The gain-square card shows the closed order with its yield; "order" asks a guest to log in and opens the create-order sheet with the same lots and SKU for a user. */
    @Test
    public void gainSquareCardOrdersTheSameOrAsksToLogIn() throws Exception {
        // The expected yield agrees with 251.2 over a deposit of 100 × 20 = 2000, which is 12.56%.
        GainSquareInfo gain = gson.fromJson("{\"userId\":\"9\",\"nickname\":\"赢家\",\"cattle\":false,\"commodityId\":\"" + SILVER
                + "\",\"commodityName\":\"白银\",\"skuId\":\"" + SILVER + "-1\",\"prepay\":100,\"num\":20,\"openDirector\":2,"
                + "\"level\":4,\"closeDate\":" + System.currentTimeMillis() + ",\"closeGainAndLoss\":251.2}", GainSquareInfo.class);
        GainSquareView view = new GainSquareView(host);
        host.setContentView(view);
        view.setGainSquareInfo(gain);
        assertEquals("赢家", text(view, R.id.user_name_tv));
        assertEquals("定金100元", text(view, R.id.prepay_tv));
        assertEquals("共20份", text(view, R.id.num_tv));
        assertEquals("12.56%", text(view, R.id.yield_tv));
        // The profit is shown with an explicit plus sign.
        assertEquals("+251.2", text(view, R.id.profit_tv));

        clearStarted();
        // No user is logged in yet, so the tap leads to login; the start comes through the router,
        // so it is awaited rather than read at once.
        click(view, R.id.to_buy_tv);
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // Once logged in, the same tap opens the create-order sheet, read straight after the
        // click.
        TestServers.logInNewUser("Gain");
        clearStarted();
        click(view, R.id.to_buy_tv);
        Intent order = nextStarted();
        assertEquals(CreateOrderDialog.class.getName(), order.getComponent().getClassName());
        // The sheet's defaults travel as a parcelable under key_default_params and must match the
        // closed order's commodity, 20 lots and SKU.
        CreateOrderDefaultParams params = order.getParcelableExtra("key_default_params");
        assertEquals(SILVER, params.getCommodityId());
        assertEquals(Integer.valueOf(20), params.getLots());
        assertEquals(SILVER + "-1", params.getSkuId());
    }

    /** The holding cards and title show a silver position live and hand close / modify to their listeners; "看行情" opens the commodity's quotation screen. */
    @Test
    public void holdingCardsShowThePositionAndHandOnTheirActions() throws Exception {
        BackendServer.User user = TestServers.server.addUser("13630000512", BackendServer.TEST_PASSWORD, "Holder");
        // Two lots opened at 5800.00 with two further prices; after the login loads it,
        // HoldPositionManager holds this one position.
        TradeStandIn.of(TestServers.server).givePosition(user, SILVER + "-1", 1, 2, new BigDecimal("5800.00"),
                new BigDecimal("5830.00"), new BigDecimal("5790.00"));
        TestServers.logIn(user.phone());
        assertTrue(TestServers.await(() -> HoldPositionManager.getInstance().getHoldPositions().size() == 1));
        HoldPositionInfo position = HoldPositionManager.getInstance().getHoldPositions().get(0);

        NewTradeHoldPositionView newCard = new NewTradeHoldPositionView(host);
        TradeHoldPositionView card = new TradeHoldPositionView(host);
        HoldPositionTitleView title = new HoldPositionTitleView(host);
        host.setContentView(column(title, newCard, card));
        List<String> actions = new ArrayList<>();
        // Each listener records a tag, with the position id for close, so the order of calls and
        // the object passed can be checked.
        newCard.setOnActionListener(new NewTradeHoldPositionView.HoldPositionActionListener() {
            @Override
            public void onHoldAction(HoldPositionInfo info) {
                actions.add("hold");
            }

            @Override
            public void modifyTp(HoldPositionInfo info) {
                actions.add("modify");
            }

            @Override
            public void closePosition(HoldPositionInfo info) {
                actions.add("close " + info.getHoldPositionId());
            }
        });
        card.setOnActionListener(new TradeHoldPositionView.PositionActionListener() {
            @Override
            public void onClosePosition(HoldPositionInfo info) {
                actions.add("close " + info.getHoldPositionId());
            }

            @Override
            public void onModifyOrder(HoldPositionInfo info) {
                actions.add("modify");
            }

            @Override
            public void onDelayRequested(HoldPositionInfo info) {
                actions.add("delay");
            }
        });
        newCard.bindData(position);
        card.bindHoldPosition(position);
        title.setContractCode(SILVER);

        // rise, 2 lots of 1 kg opened at 5800.00, now 5810.00: +20
        assertEquals(ContractManager.getInstance().getContract(SILVER).getContractName(), text(title, R.id.product_name_tv));
        assertEquals("5810.00", text(title, R.id.latest_price_tv));
        assertEquals("共2份", text(card, R.id.tv_number));
        // Only the presence of 20 is checked on these two cards, leaving their sign and format
        // open.
        assertTrue(text(newCard, R.id.float_profit_tv).contains("20"));
        assertTrue(text(card, R.id.float_profit_tv).contains("20"));

        // Three clicks on two cards: the new card's close, then the older card's modify and close;
        // the first two entries show the order and the position id handed on.
        click(newCard, R.id.close_position_btn);
        click(card, R.id.modify_order_btn);
        click(card, R.id.close_position_btn);
        assertEquals(3, actions.size());
        assertEquals("close " + position.getHoldPositionId(), actions.get(0));
        assertEquals("modify", actions.get(1));

        clearStarted();
        // to_view_tv opens the quotation screen with the position's commodity id as an extra.
        click(newCard, R.id.to_view_tv);
        Intent quotation = nextStarted();
        assertEquals(QuotationActivity.class.getName(), quotation.getComponent().getClassName());
        assertEquals(SILVER, quotation.getStringExtra(QuotationActivity.EXTRA_COMMODITY_ID));
    }

    /** The quotation info views and the landscape header show the day's high, low, open and previous close; their order button opens a resting order. */
    @Test
    public void quotationInfoViewsShowTheDayAndOpenARestingOrder() throws Exception {
        NewQuotationInfoView info = new NewQuotationInfoView(host);
        QuotationInfoView plain = new QuotationInfoView(host);
        QuotationHeaderLandView header = new QuotationHeaderLandView(host);
        host.setContentView(column(info, plain, header));
        // The same price object feeds all three views, so their rows can be compared with its
        // display strings.
        com.sydara.tech.quotation.beans.IPriceInfo price = PriceManager.getInstance().getPriceInfo(SILVER);
        info.setPriceInfo(price);
        plain.setPriceInfo(price);
        header.showWithName("白银", price);

        for (View view : new View[]{info, plain, header}) {
            // A RecyclerView creates no rows until it is measured and laid out, so each list is
            // forced to 1080×400 before its children are read.
            RecyclerView rows = view.findViewById(R.id.recycler_view);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 400);
            // Four rows, with the high first and the previous close last, each value taken from
            // the price's own display text.
            assertEquals(4, rows.getAdapter().getItemCount());
            assertEquals("最高:", text(rows.getChildAt(0), R.id.key_tv));
            assertEquals(price.getHighestPriceDisplay(), text(rows.getChildAt(0), R.id.value_tv));
            assertEquals(price.getPreClosePriceDisplay(), text(rows.getChildAt(3), R.id.value_tv));
        }
        assertEquals("白银", text(header, R.id.name_tv));

        // The order button is pressed by a logged-in user; the case without a price is covered by
        // the last test.
        TestServers.logInNewUser("Resting");
        clearStarted();
        info.findViewById(R.id.order_tv).performClick();
        // The defaults ask for a resting order on silver with no side chosen.
        CreateOrderDefaultParams params = nextStarted().getParcelableExtra("key_default_params");
        assertEquals(CreateOrderDefaultParams.Option.RESTING_ORDER, params.getOption());
        assertEquals(SILVER, params.getCommodityId());
        assertNull(params.getSide());
    }

    /** The product panel shows the commodity's quote and SKUs; picking the second SKU and "buy rise" hands that SKU on. */
    @Test
    public void productPanelHandsOnThePickedSku() throws Exception {
        ProductTradeView panel = new ProductTradeView(host);
        host.setContentView(panel);
        List<SkuInfo> bought = new ArrayList<>();
        // Only buy rise is recorded; the other two callbacks stay empty, so a wrong button leaves
        // the list empty.
        panel.setOnActionListener(new ProductTradeView.OnActionListener() {
            @Override
            public void onRestingOrder(SkuInfo skuInfo) {
            }

            @Override
            public void onBuyFall(SkuInfo skuInfo) {
            }

            @Override
            public void onBuyRise(SkuInfo skuInfo) {
                bought.add(skuInfo);
            }
        });
        // The price from PriceManager is cast to CommodityPriceInfo, the type the panel takes.
        panel.updateCommodity((CommodityPriceInfo) PriceManager.getInstance().getPriceInfo(SILVER));
        assertEquals("5810.00", text(panel, R.id.latest_price_tv));
        assertEquals(ContractManager.getInstance().getContract(SILVER).getContractName(), text(panel, R.id.name_tv));
        assertEquals(View.GONE, panel.findViewById(R.id.market_closed_tag).getVisibility());

        RecyclerView skus = panel.findViewById(R.id.product_type_rv);
        // Measured and laid out so the SKU rows exist as view holders that can be clicked.
        skus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        skus.layout(0, 0, 1080, 300);
        // The panel is expected to list three SKUs for silver.
        assertEquals(3, skus.getAdapter().getItemCount());
        // Picking position 1 and then buy rise must hand on that SKU, compared by id with
        // SkuManager's silver list at the same index.
        skus.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(panel, R.id.buy_rise_btn);
        assertEquals(SkuManager.getInstance().getSkus(SILVER, null, null).get(1).getSkuId(), bought.get(0).getSkuId());
    }

    /** The resting-order card shows the pending order and hands cancel and modify on; its detail folds. */
    @Test
    public void restingOrderCardShowsTheOrderAndHandsOnItsActions() throws Exception {
        // hungId 31 shows up in both action tags; quantity, price and range give the texts
        // asserted below.
        RestingOrderInfo order = gson.fromJson("{\"hungId\":\"31\",\"commodityId\":\"" + SILVER + "\",\"skuId\":\"" + SILVER
                + "-1\",\"openDirector\":1,\"quantity\":3,\"hungPrice\":5790.00,\"hungRange\":2.00,\"tpPrice\":10,\"slPrice\":10,"
                + "\"createTime\":" + System.currentTimeMillis() + ",\"expireTime\":" + System.currentTimeMillis() + "}", RestingOrderInfo.class);
        RestingOrderView card = new RestingOrderView(host);
        host.setContentView(card);
        List<String> actions = new ArrayList<>();
        card.setOnActionListener(new RestingOrderView.OnOrderActionListener() {
            @Override
            public void onCancel(RestingOrderInfo info) {
                actions.add("cancel " + info.getHungId());
            }

            @Override
            public void onModify(RestingOrderInfo info) {
                actions.add("modify " + info.getHungId());
            }
        });
        card.bindOrder(order);
        assertEquals("共3份", text(card, R.id.tv_number));
        assertEquals("5790.00", text(card, R.id.tv_pending_price));
        // The range is shown with a ± prefix.
        assertEquals("±2.00", text(card, R.id.tv_hang_range_price));
        // The current price comes from PriceManager, set to 5810.00 in setUp, not from the order.
        assertEquals("5810.00", text(card, R.id.tv_current_price));

        View detail = card.findViewById(R.id.csl_detail);
        // Only a change of visibility is checked, so the test holds whichever state the detail
        // starts in.
        int folded = detail.getVisibility();
        click(card, R.id.unfold_tv);
        assertTrue(folded != detail.getVisibility());
        click(card, R.id.cancel_btn);
        click(card, R.id.modify_btn);
        assertEquals("cancel 31", actions.get(0));
        assertEquals("modify 31", actions.get(1));
    }

    /** Cards without their SKU, contract or price: the resting card binds an order of an unknown SKU, a user's order button
     *  does nothing before the info view has a price, and "quotation" of an order of an unknown commodity opens the sheet. */
    @Test
    public void cardsWithoutTheirSkuContractOrPriceStayUp() throws Exception {
        long now = System.currentTimeMillis();
        // The order names an SKU with suffix -99, which the test treats as unknown: the pending
        // price still shows while the share count stays empty.
        RestingOrderInfo resting = gson.fromJson("{\"hungId\":\"32\",\"commodityId\":\"" + SILVER + "\",\"skuId\":\"" + SILVER
                + "-99\",\"openDirector\":1,\"quantity\":3,\"hungPrice\":5790.00,\"hungRange\":2.00,\"tpPrice\":10,\"slPrice\":10,"
                + "\"createTime\":" + now + ",\"expireTime\":" + now + "}", RestingOrderInfo.class);
        // This order's commodity is not silver, and no contract or price for it is set up in this
        // class.
        FollowOrderInfo far = gson.fromJson("{\"userId\":\"8\",\"nickname\":\"远方牛\",\"commodityId\":\"100200090\",\"skuId\":"
                + "\"100200090-1\",\"openDirector\":1,\"openPrice\":5800.00,\"num\":2,\"openDate\":" + now + ","
                + "\"slPrice\":5790.00,\"tpPrice\":5830.00}", FollowOrderInfo.class);
        RestingOrderView card = new RestingOrderView(host);
        // info is never given a price in this test.
        NewQuotationInfoView info = new NewQuotationInfoView(host);
        FollowOrderPageView page = new FollowOrderPageView(host);
        host.setContentView(column(card, info, page));
        card.bindOrder(resting);
        page.bind(far);
        assertEquals("5790.00", text(card, R.id.tv_pending_price));
        assertEquals("", text(card, R.id.tv_number));

        TestServers.logInNewUser("NoPrice");
        clearStarted();
        click(info, R.id.order_tv);
        // Without a price on the info view, the order button starts nothing, so nextStarted
        // returns null.
        assertNull(nextStarted());
        click(page, R.id.quotation_tv);
        // The quotation sheet still opens for the order of the unknown commodity.
        assertEquals(OrderQuotationDialog.class.getName(), nextStarted().getComponent().getClassName());
    }

    private LinearLayout column(View... views) {
        // Stacks the given views vertically so several can share one content view.
        LinearLayout column = new LinearLayout(host);
        column.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) {
            column.addView(view);
        }
        return column;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View view, int id) {
        View target = view.findViewById(id);
        // Fails with a clear assertion, instead of a NullPointerException on the next line, when
        // the id is not in the view.
        assertNotNull(target);
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void clearStarted() {
        ShadowLooper.idleMainLooper();
        // Pending main-thread work runs first, so a start posted by an earlier click is cleared
        // too instead of showing up later.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        // Returns null when nothing was started, which the last test relies on.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, once the router (its interceptors run off the main thread) starts one. */
    private static Intent awaitStarted() throws Exception {
        Intent[] next = new Intent[1];
        // Each poll goes through nextStarted, so the main looper runs between checks and posted
        // starts get recorded.
        TestServers.await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }
}
