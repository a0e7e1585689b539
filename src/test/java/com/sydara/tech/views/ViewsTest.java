/*
 * Robolectric tests of the app's shared views, each inflated in a plain AppCompatActivity host and
 * fed by the test server. The server is started once per class with points switched on. setUp
 * holds the silver quote at 5810.00 and waits until PriceManager and SkuManager have it, so every
 * view reads that fixed price. Each test then binds views and checks their text, visibility or
 * layout, while tearDown destroys the host before emptying the looper and then reopens and
 * releases the market.
 */
package com.sydara.tech.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.browser.WebViewFragment;
import com.sydara.tech.modules.trade.coupon.CouponActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.CouponStandIn;
import stubs.server.MarketStandIn;
import stubs.server.PointsStandIn;
import stubs.server.TradeStandIn;

/** The shared views inflated and bound with what they show (account cards, price rows, resting-order entry, P/L bar, pile layout, code box, urgent notice). */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * The contract every test prices against; its SKU is looked up as SILVER + "-10", and setUp
     * waits for that SKU because the header test binds it.
     */
    private static final String SILVER = "100200018";

    /**
     * The server's market for this test, held in setUp so that ticks do not move the price away
     * from 5810.00.
     */
    private MarketStandIn market;

    /**
     * Built and set up in setUp and torn down in tearDown; host is the activity that show() swaps
     * content into.
     */
    private ActivityController<AppCompatActivity> controller;

    private AppCompatActivity host;

    /**
     * Runs once for the whole class, so every test shares one server and its config.
     */
    @BeforeClass
    public static void servers() {
        TestServers.start();
        // Lets UserManager2 report points as enabled, which the account card test waits for before
        // reading the points figure.
        TestServers.server.config().put("pointsEnabled", "true");
    }

    @AfterClass
    public static void config() {
        // Removes the flag so that other test classes using the same static server do not see
        // points switched on.
        TestServers.server.config().remove("pointsEnabled");
    }

    /** A started host, so that the quotes come in; prices stay where the test puts them. */
    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market = MarketStandIn.of(TestServers.server);
        // Held before the price is set so that no tick replaces 5810.00 while a test runs.
        market.hold(true);
        market.setPrice(SILVER, "Silver", new BigDecimal("5810.00"), new BigDecimal("5750.00"));
        market.setMarketOpen(SILVER, true);
        // setup() takes the activity through create, start and resume; per the doc comment above,
        // quotes only come in to a started host.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        // compareTo is used so that a scale difference such as 5810.0 against 5810.00 still counts
        // as the same price.
        assertTrue(TestServers.await(() -> PriceManager.getInstance().getPriceInfo(SILVER) != null
                && new BigDecimal("5810.00").compareTo(PriceManager.getInstance().getPriceInfo(SILVER).getLatestPrice()) == 0));
        assertTrue(TestServers.await(() -> SkuManager.getInstance().getSkuInfo(SILVER + "-10") != null));
    }

    /** The host and the views' price subscriptions go before the main looper is emptied (see QuotationListsTest). */
    @After
    public void tearDown() {
        // The activity goes first so that its views drop their price subscriptions before the
        // looper runs whatever they posted.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Undoes the market close in priceViewsShowTheQuote so that the next test starts with an
        // open market.
        market.setMarketOpen(SILVER, true);
        market.hold(false);
    }

    /**
     * Uses the full width and wrapped height, then idles the main looper so that posted attach and
     * binding work finishes before the caller asserts; the same view is returned for chaining.
     */
    private <V extends View> V show(V view) {
        host.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ShadowLooper.idleMainLooper();
        return view;
    }

    /**
     * Throws if the id is absent or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The trade/mine account card: funds with the floating P/L, coupons, points; the eye masks them; the coupon figure opens the coupon centre. */
    @Test
    public void accountCardsShowTheAccount() throws Exception {
        // Builds an 11-digit phone, "1362" plus the last seven digits of nanoTime, zero-padded
        // (for example, 42 gives 13620000042), so that repeated runs against the shared server
        // rarely hit an existing user.
        BackendServer.User user = TestServers.server.addUser(String.format("1362%07d", System.nanoTime() % 10_000_000),
                BackendServer.TEST_PASSWORD, "Card Tester");
        user.credit(new BigDecimal("1000.00"));
        TradeStandIn.of(TestServers.server).givePosition(user, SILVER + "-10", 1, 2, new BigDecimal("5800.00"), null, null);
        long now = System.currentTimeMillis();
        // Both coupons are valid from a minute ago until 86,400,000 ms (one day) ahead; 20 + 30
        // gives the 50 checked on the coupon figure.
        CouponStandIn.of(TestServers.server).give(user, SILVER, "银代金券", null, new BigDecimal("20"), now - 60_000, now + 86_400_000);
        CouponStandIn.of(TestServers.server).give(user, SILVER, "银代金券", null, new BigDecimal("30"), now - 60_000, now + 86_400_000);
        PointsStandIn.of(TestServers.server).setPoints(user, new BigDecimal("120"));
        TestServers.logIn(user.phone());
        // The card reads from the managers, so the test waits until the account, the one position,
        // both coupons and the points flag have all arrived.
        UserManager.getInstance().refreshAccountInfo();
        assertTrue(TestServers.await(() -> UserManager.getInstance().getAccountInfo() != null
                && new BigDecimal("1000.00").compareTo(UserManager.getInstance().getAccountInfo().getAmount()) == 0
                && UserManager.getInstance().getExperienceInfo() != null
                && HoldPositionManager.getInstance().getHoldPositions().size() == 1
                && CouponManager.getInstance().getCoupons().size() == 2
                && UserManager2.getInstance().isPointsEnabled()));

        TradeAccountCardView card = show(new TradeAccountCardView(host));
        card.refreshAll();
        // rise 2 lots of 10 kg opened at 5800.00, now 5810.00: +200.00 on a balance of 1000.00
        assertEquals("1200.00", text(card, R.id.total_funds_tv));
        // Compared as numbers because only the value matters here, not whether the text reads 200
        // or 200.00: (5810 - 5800) × 2 × 10 = 200.
        assertEquals(0, new BigDecimal("200").compareTo(new BigDecimal(text(card, R.id.holding_funds_tv))));
        assertEquals("1000.00", text(card, R.id.available_funds_tv));
        assertEquals(0, new BigDecimal("50").compareTo(new BigDecimal(text(card, R.id.coupon_tv))));
        assertEquals("120", text(card, R.id.integral_tv));

        card.findViewById(R.id.assets_show_hide).performClick();
        // Masking changes only the transformation method; getText still returns the plain figure,
        // which the next line checks.
        assertTrue(((TextView) card.findViewById(R.id.total_funds_tv)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("1200.00", text(card, R.id.total_funds_tv));

        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts so that the next started activity can only come from this click.
        shadowOf(app).clearNextStartedActivities();
        ShadowLooper.idleMainLooper(); // the bindings' clicks are debounced until the looper runs
        card.findViewById(R.id.coupon_tv).performClick();
        Intent[] started = new Intent[1];
        // A one-element array carries the intent out of the lambda, which may only capture
        // effectively final locals.
        assertTrue(TestServers.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(CouponActivity.class.getName(), started[0].getComponent().getClassName());

        // The smaller card shares the eye's choice: still masked.
        NewUserAccountCardView small = show(new NewUserAccountCardView(host));
        small.refresh();
        assertEquals("1000.00", text(small, R.id.available_funds_tv));
        assertTrue(((TextView) small.findViewById(R.id.available_funds_tv)).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** Price rows and headers follow the quote; the P/L bar draws its ranges. */
    @Test
    public void priceViewsShowTheQuote() throws Exception {
        TestServers.logInNewUser("Price Tester");
        LinearHost rows = show(new LinearHost(host));

        OrderDialogProductQuoteView quote = rows.add(new OrderDialogProductQuoteView(host));
        quote.updateQuote(PriceManager.getInstance().getPriceInfo(SILVER), "Silver");
        assertEquals("Silver", text(quote, R.id.name_tv));
        assertEquals("5810.00", text(quote, R.id.latest_price_tv));

        // The tick pushes the closed status to the app; the simple row is bound only after
        // TradingStatusManager sees it, so that it shows the closed tag.
        market.setMarketOpen(SILVER, false);
        market.tick();
        assertTrue(TestServers.await(() -> !TradingStatusManager.getInstance().isMarketOpen(SILVER)));
        SimpleContractPriceView simple = rows.add(new SimpleContractPriceView(host));
        // The cast is needed because bindCommodity takes CommodityPriceInfo, and the price stored
        // for SILVER is expected to be one.
        simple.bindCommodity((CommodityPriceInfo) PriceManager.getInstance().getPriceInfo(SILVER));
        assertEquals("Silver", text(simple, R.id.name_tv));
        assertEquals("5810.00", text(simple, R.id.latest_price_tv));
        assertEquals(View.VISIBLE, simple.findViewById(R.id.market_closed_tag).getVisibility());

        QuotationHeaderView header = rows.add(new QuotationHeaderView(host));
        header.setContractCode(SILVER);
        header.setSkuInfo(SkuManager.getInstance().getSkuInfo(SILVER + "-10"));
        assertEquals("5810.00", text(header, R.id.latest_price_tv));
        // The SKU figure is 5810.00 × 10 = 58100.00, formatted with two decimals in the default
        // locale.
        assertEquals(String.format("%.2f", new BigDecimal("58100.00")), text(header, R.id.tv_sku_equals_monkey));
        assertEquals(host.getString(R.string.sku_weight_kg), text(header, R.id.tv_weight_desc));
        // After a reset the price field falls back to "--" rather than keeping the last quote.
        header.resetPrice();
        assertEquals("--", text(header, R.id.latest_price_tv));

        CustomProfitLossProgressView bar = rows.add(new CustomProfitLossProgressView(host));
        // Stop loss at 5770 and take profit at 5890 span 120 around the order price of 5800; the
        // order sits 30 into that span, so its ratio is 30 / 120 = 0.25.
        bar.setOpenDirector(1);
        bar.setOrderPrice(new BigDecimal("5800.00"));
        bar.setSlPoint(30);
        bar.setTpPoint(90);
        bar.setSlPrice(new BigDecimal("5770.00"));
        bar.setTpPrice(new BigDecimal("5890.00"));
        bar.updatePrice(new BigDecimal("5810.00"), 10);
        // Lays out and draws at 400 × 80 on a bitmap canvas so that the bar has a real size before
        // the ratio is read.
        bar.layout(0, 0, 400, 80);
        bar.draw(new Canvas(Bitmap.createBitmap(400, 80, Bitmap.Config.ARGB_8888)));
        assertEquals(0.25f, bar.getOrderRatio(), 0.0001f);
    }

    /** The resting-order entry starts at the latest price; the offset sets the top and minimum prices. */
    @Test
    public void restingOrderEntryShowsItsBounds() throws Exception {
        RestingOrderEditView entry = show(new RestingOrderEditView(host));
        // Binds with two decimals, so the field starts at the latest quote written as 5810.00.
        entry.bindRestingPrice(SILVER, new BigDecimal("1"), 2);
        assertEquals("5810.00", ((EditText) entry.findViewById(R.id.price_et)).getText().toString());
        // With an offset of 5 the bounds are 5810 ± 5, that is 5815.00 and 5805.00.
        entry.setRestingPriceOffset(new BigDecimal("5"));
        assertEquals("5815.00", text(entry, R.id.top_price_tv));
        assertEquals("5805.00", text(entry, R.id.minimum_price_tv));
        ((EditText) entry.findViewById(R.id.price_et)).setText("5790.5");
        assertEquals("5795.50", text(entry, R.id.top_price_tv));
        assertEquals("5785.50", text(entry, R.id.minimum_price_tv));
        // BigDecimal.equals also compares scale, so the price must come back with scale 1 exactly
        // as typed, and the offset with scale 2.
        assertEquals(new BigDecimal("5790.5"), entry.getRestingPrice());
        assertEquals(new BigDecimal("5.00"), entry.getRestingPriceOffset());
    }

    /** Rule: an order needs a non-zero price, an offset and the statement ticked, each refusal saying why; entries keep to 6 digits and the quote's decimals. */
    @Test
    public void restingOrderBoundsAreChecked() throws Exception {
        RestingOrderEditView entry = show(new RestingOrderEditView(host));
        entry.bindRestingPrice(SILVER, new BigDecimal("1"), 2);
        EditText price = entry.findViewById(R.id.price_et);
        EditText offset = entry.findViewById(R.id.offset_et);
        CheckBox statement = entry.findViewById(R.id.resting_order_statement_cb);
        entry.setRestingPriceOffset(new BigDecimal("5"));

        // An empty price is refused first and also blanks the top bound to "--".
        price.setText("");
        assertFalse(entry.validateOrder());
        assertEquals(host.getString(R.string.resting_order_price_missing), ShadowToast.getTextOfLatestToast());
        assertEquals("--", text(entry, R.id.top_price_tv));
        price.setText("0");
        // Reset so that the next assertion sees a fresh toast; the refusal text is the same as
        // before and would otherwise pass unseen.
        ShadowToast.reset();
        assertFalse(entry.validateOrder());
        assertEquals(host.getString(R.string.resting_order_price_missing), ShadowToast.getTextOfLatestToast());
        price.setText("5810");
        offset.setText("");
        assertFalse(entry.validateOrder());
        assertEquals(host.getString(R.string.resting_order_offset_missing), ShadowToast.getTextOfLatestToast());
        assertEquals("5810.00", text(entry, R.id.top_price_tv));
        // With price and offset both set, the unticked statement is the only check left to fail.
        offset.setText("2");
        assertFalse(entry.validateOrder());
        assertEquals(host.getString(R.string.resting_order_statement_unchecked), ShadowToast.getTextOfLatestToast());
        statement.setChecked(true);
        assertTrue(entry.validateOrder());

        // A third decimal and a seventh integer digit are refused; the text stays as it was.
        price.getText().append("1");
        price.getText().append(".123");
        assertEquals("58101", price.getText().toString());
        price.getText().append("1");
        assertEquals("581011", price.getText().toString());
        // 581011 already has six integer digits, so a seventh is refused.
        price.getText().append("9");
        assertEquals("581011", price.getText().toString());
        price.setText("12.34");
        // 12.34 already has the two decimals the entry was bound with, so a third is refused.
        price.getText().append("5");
        assertEquals("12.34", price.getText().toString());
    }

    /** The pile overlaps its children by the overlap (10dp) and wraps them to a new row; the code box shows one character a box. */
    @Test
    public void pileAndCodeBoxLayOutTheirInput() throws Exception {
        PileLayout pile = new PileLayout(host);
        for (int i = 0; i < 3; i++) {
            // Three 40 × 40 children; with a 10 overlap each one after the first steps right by
            // 30.
            pile.addView(new View(host), new ViewGroup.MarginLayoutParams(40, 40));
        }
        FrameLayout frame = show(new FrameLayout(host));
        frame.addView(pile, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An exact 400 width leaves room for all three on one row, since 100 < 400, so no wrap
        // occurs; the pixel checks assume 10dp is 10px, as at density 1.
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 400, 400);
        // 40 + 30 + 30 on one row
        assertEquals(100, pile.getMeasuredWidth());
        assertEquals(40, pile.getMeasuredHeight());
        assertEquals(30, pile.getChildAt(1).getLeft());
        assertEquals(60, pile.getChildAt(2).getLeft());

        VerifyCodeView code = show(new VerifyCodeView(host));
        List<Boolean> complete = new ArrayList<>();
        code.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                complete.add(true);
            }

            @Override
            public void onInputIncomplete() {
                complete.add(false);
            }
        });
        // Before any input there is no content at all: null, not an empty string.
        assertNull(code.getEditContent());
        EditText input = code.findViewById(R.id.edit_text_view);
        // Boxes are indexed from zero, so three digits fill tv_0 to tv_2 and tv_3 stays empty.
        input.setText("123");
        assertEquals("3", text(code, R.id.tv_2));
        assertEquals("", text(code, R.id.tv_3));
        input.setText("123456");
        assertEquals("6", text(code, R.id.tv_5));
        assertEquals("123456", code.getEditContent());
        // The listener first reported the partial "123" as incomplete, then reported complete once
        // six characters were in.
        assertEquals(false, complete.get(0));
        assertEquals(true, complete.get(1));
    }

    /** The urgent notice opens alone with its page and title; without a page it closes quietly. */
    @Test
    public void urgentNoticeShowsItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        String url = TestServers.server.baseUrl() + "h5/notice";
        // The notice is started through its static launcher; the flag check below masks out every
        // flag except CLEAR_TASK and NEW_TASK.
        UrgentNoticeActivity.launch(url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        // Builds the notice from the captured intent so that it receives the same url the launcher
        // put in.
        ActivityController<UrgentNoticeActivity> notice = Robolectric.buildActivity(UrgentNoticeActivity.class, intent).setup();
        assertEquals("重要通知", notice.get().getSupportActionBar().getTitle().toString());
        // The page is the first fragment, and its WebView's last loaded url must be the one passed
        // in.
        WebViewFragment page = (WebViewFragment) notice.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(url, shadowOf(page.getWebView()).getLastLoadedUrl());
        notice.pause().stop().destroy();

        // Without a url only create() runs, and the activity must already be finishing by the end
        // of it.
        ActivityController<UrgentNoticeActivity> empty = Robolectric.buildActivity(UrgentNoticeActivity.class,
                new Intent(app, UrgentNoticeActivity.class)).create();
        assertTrue(empty.get().isFinishing());
        empty.destroy();
    }

    /** A vertical holder for several rows at once. */
    private static final class LinearHost extends android.widget.LinearLayout {
        LinearHost(android.content.Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        <V extends View> V add(V view) {
            // Like show(), it idles the main looper so that each row is attached and bound before
            // the test reads it.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ShadowLooper.idleMainLooper();
            return view;
        }
    }
}
