/*
 * Robolectric tests that host quotation fragments, each in its own plain AppCompatActivity made by
 * show(), with every controller kept in hosts so closeHosts can destroy them, clear the user
 * state, drain the main looper and undo RxJava scheduler hooks. page() finds a child fragment by
 * class, and rows, webPage and orderSheet build on it to read a navigation page's list texts, its
 * web view's last URL and the order parameters a row tap starts. The first test gives
 * NewQuotationFragment one commodity, then picks another in its strip and checks that every
 * navigation page follows. The second checks the tab titles, and the container's notice strip,
 * including the notice id stored when the strip is closed.
 */
package com.sydara.tech.modules.main.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.MarketChannel;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.feature.order.follow.recommend.RecommendFragment;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.analysis.AnalysisFragment;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.browser.NewQuotationWebFragment;
import com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment;
import com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment;
import com.sydara.tech.modules.square.ProfitOrderFragment;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams.Option;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.sydara.tech.utils.PreferenceKeys;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.server.NavStandIn;

/**
 * The navigation pages of the quotation tab's contract (NewQuotationFragment's child); the
 * quotation tabs and the container with its notice strip. Each fragment is started in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationNavigationTest {

    private static final String SILVER = "100200018";
    private static final String COPPER = "100200019";

    /**
     * The servers start once for the class; the router is started only by the test that taps rows
     * into other screens.
     */
    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /**
     * One controller per show() call, so the container test leaves four hosts here (the tabs and
     * three containers).
     */
    private final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    @After
    public void closeHosts() {
        // Hosts are destroyed before the looper is drained, so what their fragments post while
        // stopping runs here and not in the next test.
        for (ActivityController<AppCompatActivity> host : hosts) {
            host.pause().stop().destroy();
        }
        // Drops the user logged in by the first test so the next test does not start logged in.
        UserManager.getInstance().clearState();
        ShadowLooper.idleMainLooper();
        // Undoes the trampoline IO scheduler set in the container test, so later tests get the
        // usual schedulers back.
        RxJavaPlugins.reset();
    }

    /**
     * commitNow attaches the fragment at once, so its view and child fragments can be read as soon
     * as this returns; the same instance is returned typed as F.
     */
    private <F extends Fragment> F show(F fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The unchecked cast is guarded by the isInstance check just before it.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(Fragment host, Class<F> type) {
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return (F) page;
            }
        }
        // Null while no child of that type has been added yet; callers inside await conditions
        // read this as "not loaded yet".
        return null;
    }

    /** The text of the given view in each row a navigation page shows (none before the page has its view). */
    private static List<String> rows(Fragment navigation, Class<? extends Fragment> type, int textViewId) {
        // Returns an empty list rather than null, so contains() in an await condition is simply
        // false until the page has a view.
        Fragment page = page(navigation, type);
        return page == null || page.getView() == null ? new ArrayList<>() : ForumTests.rowTexts(ForumTests.list(page.getView()), textViewId);
    }

    /** The URL the navigation's web page loaded last. */
    private static String webPage(Fragment navigation) {
        NewQuotationWebFragment web = page(navigation, NewQuotationWebFragment.class);
        // Null while the web page or its web view is missing; equals(null) then keeps the await
        // condition false.
        return web == null || web.getWebView() == null ? null : shadowOf(web.getWebView()).getLastLoadedUrl();
    }

    /** The parameters of the order sheet the tap in the page's row showing the text opens. */
    private static CreateOrderDefaultParams orderSheet(Fragment navigation, Class<? extends Fragment> type, String text) throws Exception {
        // Taps the to_buy_tv view in the row whose user_name_tv shows the text, and takes the
        // intent that tap starts.
        Intent sheet = ForumTests.started(() -> ForumTests.clickInRow(ForumTests.list(page(navigation, type).getView()), R.id.user_name_tv, text, R.id.to_buy_tv));
        assertEquals(CreateOrderDialog.class.getName(), sheet.getComponent().getClassName());
        // The default parameters travel in the intent under the "key_default_params" key.
        return sheet.getParcelableExtra("key_default_params");
    }

    /**
     * The quotation tab hands the contract it shows, then the one picked, to its navigation
     * pages; a row of each page opens what the app opens for it elsewhere.
     */
    @Test
    public void navigationPagesOfTheShownContract() throws Exception {
        // The router is started before any tap in this test starts a screen.
        TestServers.startRouter();
        TestServers.logInNewUser("Nav");
        NavStandIn nav = NavStandIn.of(TestServers.server);
        // One analysis per commodity, so the analysis list shows which contract the pages were
        // handed.
        nav.addAnalysis(SILVER, "白银周评");
        nav.addAnalysis(COPPER, "铜价展望");
        // The follow and profit orders exist only for silver; the test reads them before the pick
        // in the strip.
        nav.addFollowOrder(SILVER, "银牛");
        nav.addGainOrder(SILVER, "赢家", new BigDecimal("120.50"));

        NewQuotationFragment quote = NewQuotationFragment.newInstance();
        // The commodity is set before show(), so the first load of every page is for silver.
        quote.setCommodityId(SILVER);
        Fragment navigation = show(quote).getChildFragmentManager().findFragmentById(R.id.quotation_navigation_fragment);
        assertEquals(Arrays.asList("商品信息", "专家解读", "推荐跟买", "盈利订单"), Arrays.asList(((QuotationNavigationFragment) navigation).getTitles()));
        // The page indicator of the navigation is hidden in this view.
        assertEquals(View.GONE, navigation.getView().findViewById(R.id.base_magic_indicator).getVisibility());
        // The pages load independently, so one await covers all of them; requiring that the copper
        // title is absent shows the analysis list is filtered by contract, and the open market is
        // awaited before any order tap.
        assertTrue(TestServers.await(() -> String.format(ApiConfig.AppLinks.QUOTATION_WEB_URL, SILVER).equals(webPage(navigation))
                && rows(navigation, AnalysisFragment.class, R.id.analysis_title_tv).contains("白银周评")
                && !rows(navigation, AnalysisFragment.class, R.id.analysis_title_tv).contains("铜价展望")
                && rows(navigation, RecommendFragment.class, R.id.user_name_tv).contains("银牛")
                && rows(navigation, ProfitOrderFragment.class, R.id.user_name_tv).contains("赢家")
                && TradingStatusManager.getInstance().isMarketOpen(SILVER)));

        // The analysis opens its page; the recommended order is followed; the profit order is ordered alike.
        Intent analysis = ForumTests.started(() -> ForumTests.clickInRow(ForumTests.list(page(navigation, AnalysisFragment.class).getView()),
                R.id.analysis_title_tv, "白银周评", 0));
        // The analysis page URL carries the contract as its last query parameter.
        assertTrue(analysis.getStringExtra(BrowserActivity.EXTRA_URL).endsWith("&commodityId=" + SILVER));
        CreateOrderDefaultParams follow = orderSheet(navigation, RecommendFragment.class, "银牛");
        assertEquals(Option.FOLLOW_ORDER, follow.getOption());
        assertEquals(SILVER, follow.getCommodityId());
        CreateOrderDefaultParams again = orderSheet(navigation, ProfitOrderFragment.class, "赢家");
        assertEquals(Option.NORMAL, again.getOption());
        // The profit order reorders the first silver SKU.
        assertEquals(SILVER + "-1", again.getSkuId());

        // A pick in the contract strip hands that contract over.
        ForumTests.clickInRow(quote.getView().findViewById(R.id.recycler_view), R.id.name_tv, "Copper", 0);
        // After the pick, the silver title must be gone, which shows the analysis list was
        // replaced rather than added to.
        assertTrue(TestServers.await(() -> String.format(ApiConfig.AppLinks.QUOTATION_WEB_URL, COPPER).equals(webPage(navigation))
                && rows(navigation, AnalysisFragment.class, R.id.analysis_title_tv).contains("铜价展望")
                && !rows(navigation, AnalysisFragment.class, R.id.analysis_title_tv).contains("白银周评")));
    }

    @Test
    public void tabsAndContainerWithNoticeStrip() throws Exception {
        // The tabs: the hot list, then one page per market channel given to it.
        QuotationTabsFragment tabs = show(new QuotationTabsFragment());
        assertEquals("行情", ((TextView) tabs.getView().findViewById(R.id.title_tv)).getText().toString());
        List<MarketChannel> channels = new Gson().fromJson(
                "[{\"channelCode\":\"SHFE\",\"channelName\":\"上期所\"},{\"channelCode\":\"DCE\",\"channelName\":\"大商所\"}]",
                new TypeToken<List<MarketChannel>>() { }.getType());
        // The channels are parsed from server-shaped JSON and handed over directly, with no
        // request.
        tabs.showMarketChannels(channels);
        // The hot list comes first, then the channels in the order given.
        assertEquals(Arrays.asList("热门", "上期所", "大商所"), Arrays.asList(tabs.getTitles()));
        assertTrue(TestServers.await(() -> page(tabs, QuotationListFragment.class) != null
                && page(tabs, ContractListFragment.class) != null));

        // The container shows the server's notices, newest first.
        NavStandIn nav = NavStandIn.of(TestServers.server);
        nav.addNotice("白银夜盘时间调整", ApiConfig.AppLinks.MARKET_TIME_URL);
        int newest = nav.addNotice("系统维护公告", ApiConfig.AppLinks.MARKET_TIME_URL);
        QuotationContainerFragment container = show(new QuotationContainerFragment());
        assertEquals(Arrays.asList("商品原料行情"), Arrays.asList(container.getTitles()));
        assertTrue(TestServers.await(() -> container.quotationNotifyLayout.getVisibility() == View.VISIBLE));
        AdapterViewFlipper strip = container.sysNoticeView;
        // Both notices added above are in the strip.
        assertEquals(2, strip.getAdapter().getCount());
        // Position 0 holds the notice added last, which is the newest.
        assertEquals("系统维护公告", ((TextView) strip.getAdapter().getView(0, null, strip).findViewById(R.id.name_tv)).getText().toString());
        assertTrue(strip.isFlipping());
        assertTrue(TestServers.await(() -> page(container, QuotationListFragment.class) != null));

        // Closing the strip writes the newest notice's id; the next container reads it back and
        // keeps the strip hidden (its request is answered at once here).
        container.closeNotifyBtn.performClick();
        assertEquals(View.GONE, container.quotationNotifyLayout.getVisibility());
        // The stored value is the id that addNotice returned for the newest notice.
        assertEquals(newest, PreferenceStore.getInt(PreferenceKeys.quotationNotifyShow));
        // With a trampoline IO scheduler the next container's notice request runs on the calling
        // thread; closeHosts resets it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        QuotationContainerFragment again = show(new QuotationContainerFragment());
        TestServers.await(() -> true);
        assertEquals(View.GONE, again.quotationNotifyLayout.getVisibility());
        // A newer notice shows the strip again.
        nav.addNotice("新品上线", null);
        // This notice is newer than the stored id, so the strip shows again.
        QuotationContainerFragment later = show(new QuotationContainerFragment());
        TestServers.await(() -> true);
        assertEquals(View.VISIBLE, later.quotationNotifyLayout.getVisibility());
        // All three notices are listed, including the one added without a link.
        assertEquals(3, later.sysNoticeView.getAdapter().getCount());
    }
}
