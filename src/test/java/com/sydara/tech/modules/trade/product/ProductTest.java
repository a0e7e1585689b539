/*
 * Hosts the product fragment for silver in a bare AppCompatActivity and checks that tapping
 * buy-rise starts the order sheet. The sheet's default params must name the normal option, the
 * commodity, its first SKU and side 1. Before the fragment is added, the test waits until the app
 * has silver's price, a non-empty SKU list and an open market, because the button's result depends
 * on all three. The host activity is built fresh before each test and destroyed after it.
 */
package com.sydara.tech.modules.trade.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The product page (ProductFragment): a commodity's SKUs and its order buttons into the order sheet. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Commodity id for silver; its first SKU's id is this value followed by "-1".
     */
    private static final String SILVER = "100200018";

    /**
     * Created in the router step and destroyed after each test, so no fragment carries over.
     */
    private ActivityController<AppCompatActivity> controller;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
        // setup takes the host through create, start and resume so a fragment can be committed to
        // it.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        // Work posted while the host is destroyed is run before the next test.
        ShadowLooper.idleMainLooper();
    }

    /** Buy rise on the first SKU opens the order sheet on that SKU and side while the market is open. */
    @Test
    public void buyRiseOpensTheSheetOnThePickedSku() throws Exception {
        // All three conditions come from asynchronous loads and must hold together before the page
        // is built.
        assertTrue(ForumTests.await(() -> PriceManager.getInstance().getPriceInfo(SILVER) != null
                && !SkuManager.getInstance().getSkus(SILVER, null, null).isEmpty()
                && TradingStatusManager.getInstance().isMarketOpen(SILVER)));
        AppCompatActivity host = controller.get();
        // commitNow adds the fragment synchronously into the content view, so its buttons exist
        // when the main looper is idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProductFragment.newInstance(SILVER)).commitNow();
        ShadowLooper.idleMainLooper();

        host.findViewById(R.id.buy_rise_btn).performClick();
        // The sheet is started from the host activity, so its intent is read from the host's
        // shadow.
        Intent sheet = shadowOf(host).getNextStartedActivity();
        assertEquals(CreateOrderDialog.class.getName(), sheet.getComponent().getClassName());
        // The sheet's defaults travel as one parcelable under this key.
        CreateOrderDefaultParams params = sheet.getParcelableExtra("key_default_params");
        // With SILVER "100200018" the expected SKU is "100200018-1", and side 1 is the one the
        // buy-rise button passes.
        assertEquals(Arrays.asList(CreateOrderDefaultParams.Option.NORMAL, SILVER, SILVER + "-1", 1),
                Arrays.asList(params.getOption(), params.getCommodityId(), params.getSkuId(), params.getSide()));
    }
}
