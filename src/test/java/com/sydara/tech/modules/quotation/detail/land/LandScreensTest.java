/*
 * Robolectric tests on bare AppCompatActivity hosts for four pieces: the landscape quotation
 * detail fragment with its contract list, the privacy statement dialog, dialogs added after the
 * host has stopped, and the share dialog. setUp starts the router, calls market.hold(true) and
 * opens one host through open(), which records every host it builds. release destroys those hosts,
 * idles the main looper and calls hold(false). The detail and privacy tests wait for backend
 * answers with TestServers.await and then read views or the fragment manager.
 */
package com.sydara.tech.modules.quotation.detail.land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.app.App;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.modules.about.PrivacyStatementDialog;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.modules.quotation.contractlist.ContractListDialog;
import com.sydara.tech.modules.quotation.detail.base.BaseQuotationDetailActivity;
import com.sydara.tech.modules.share.ShareDialog;
import com.sydara.tech.modules.version.VersionUpdateDialog;
import com.sydara.tech.utils.PreferenceKeys;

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
import java.util.ArrayList;
import java.util.List;

import stubs.server.MarketStandIn;

/** The landscape quotation detail with its contract list, the privacy statement and the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class LandScreensTest {

    /**
     * Contract codes; the app shows them as "Silver" and "Copper".
     */
    private static final String SILVER = "100200018";
    private static final String COPPER = "100200019";

    private MarketStandIn market;

    /**
     * Every host built by open(), destroyed together in release.
     */
    private final List<ActivityController<AppCompatActivity>> opened = new ArrayList<>();

    /**
     * The host opened in setUp, used by the tests that need only one screen.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market = MarketStandIn.of(TestServers.server);
        market.hold(true);
        host = open();
    }

    /** The screens go, so that their price views stop taking the price posts before the next test. */
    @After
    public void release() {
        for (ActivityController<AppCompatActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        market.hold(false);
    }

    /** Silver in landscape: its name and time line; tapping the header lists the contracts, and Copper replaces it. */
    @Test
    public void landDetailShowsContractAndSwitchesFromList() throws Exception {
        // One price for silver; the last minute of the time line must equal it.
        market.setPrice(SILVER, new BigDecimal("5812.00"));
        QuotationDetailLandFragment page = new QuotationDetailLandFragment();
        Bundle args = new Bundle();
        // The fragment takes its contract code from its arguments, under the detail activity's
        // extra key.
        args.putString(BaseQuotationDetailActivity.EXTRA_CONTRACT_CODE, SILVER);
        page.setArguments(args);
        // commitNow makes the fragment's view available straight away for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView name = page.getView().findViewById(R.id.name_tv);
        assertTrue(TestServers.await(() -> "Silver".equals(name.getText().toString())));
        CombinedChart timeLine = page.getView().findViewById(R.id.time_line_chart);
        assertTrue(TestServers.await(() -> timeLine.getData() != null));
        // The chart is compared with the minutes the app's own API returns, blocking on the first
        // emission.
        List<TLineInfo> minutes = App.getAppComponent().getMarketApi().getTLines(SILVER).blockingFirst().getData();
        IDataSet<?> line = timeLine.getData().getLineData().getDataSets().get(0);
        assertEquals(minutes.size(), line.getEntryCount());
        assertEquals(5812.00f, line.getEntryForIndex(line.getEntryCount() - 1).getVal(), 1e-3f);

        // The list is built from ContractManager, so Copper must be known before the header is
        // tapped.
        assertTrue(TestServers.await(() -> ContractManager.getInstance().getContract(COPPER) != null));
        page.getView().findViewById(R.id.header_view).performClick();
        // Runs the posted work so that the contract list dialog is added under the "contracts" tag
        // in the child fragment manager.
        ShadowLooper.idleMainLooper();
        ContractListDialog dialog = (ContractListDialog) page.getChildFragmentManager().findFragmentByTag("contracts");
        ListView list = dialog.getView().findViewById(R.id.contract_list);
        // Scans the adapter, whose items are the contract names, for Copper's position.
        int copper = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Copper".equals(list.getAdapter().getItem(i))) {
                copper = i;
            }
        }
        // The list has one item for each contract the manager knows.
        assertEquals(ContractManager.getInstance().getContracts().size(), list.getAdapter().getCount());
        // Clicks at Copper's position, passing the same value for the row id, with no row view.
        list.performItemClick(null, copper, copper);
        // The same name view must switch to Copper, so the page is reused rather than replaced.
        assertTrue(TestServers.await(() -> "Copper".equals(name.getText().toString())));
        assertFalse(dialog.isAdded());
    }

    /** The server asks for the statement: disagreeing closes the screen; agreeing is kept, and the statement is not asked again. */
    @Test
    public void privacyStatementUntilAgreed() throws Exception {
        // Clears the saved flag so the statement is needed again.
        PreferenceStore.putBoolean(PreferenceKeys.hasShowPrivacyStatement, false);
        PrivacyStatementDialog.showIfNeeded(host);
        assertTrue(TestServers.await(() -> statement(host) != null));
        // Disagreeing must finish the host at once.
        statement(host).getView().findViewById(R.id.base_dialog_negative_tv).performClick();
        assertTrue(host.isFinishing());

        // A fresh host, since the first one is finishing.
        AppCompatActivity next = open();
        PrivacyStatementDialog.showIfNeeded(next);
        assertTrue(TestServers.await(() -> statement(next) != null));
        statement(next).getView().findViewById(R.id.base_dialog_positive_tv).performClick();
        ShadowLooper.idleMainLooper();
        // Agreeing saves the flag as true, and the host stays open.
        assertTrue(PreferenceStore.getBoolean(PreferenceKeys.hasShowPrivacyStatement));
        assertFalse(next.isFinishing());

        AppCompatActivity third = open();
        PrivacyStatementDialog.showIfNeeded(third);
        // With the flag saved, nothing is added, so the lookup below must find no fragment.
        ShadowLooper.idleMainLooper();
        assertNull(statement(third));
    }

    /** Answers that come after the screen has stopped add the statement and the update dialog instead of throwing. */
    @Test
    public void dialogsAddedAfterScreenStopped() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The host is resumed and then paused and stopped, so the dialogs below arrive after the
        // screen has stopped.
        AppCompatActivity stopped = controller.pause().stop().get();
        PreferenceStore.putBoolean(PreferenceKeys.hasShowPrivacyStatement, false);
        PrivacyStatementDialog.showIfNeeded(stopped);
        // The statement must still be added to a stopped host.
        assertTrue(TestServers.await(() -> statement(stopped) != null));

        // The update dialog is added directly, and below it is found by its class-name tag.
        VersionUpdateDialog.show("2.0", "修复问题", false, stopped.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        assertNotNull(stopped.getSupportFragmentManager().findFragmentByTag(VersionUpdateDialog.class.getName()));
        // This host was not built through open(), so it is destroyed here rather than in release.
        controller.destroy();
    }

    /** The share button hands the text to the system share sheet. */
    @Test
    public void shareHandsTextToShareSheet() throws Exception {
        ShareDialog dialog = ShareDialog.start(host.getSupportFragmentManager(), "看看这个行情");
        // Idles the looper so the dialog's view exists before its button is tapped.
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.base_dialog_positive_tv).performClick();
        // The share must go through the host, whose shadow records the chooser it started.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent it wraps in EXTRA_INTENT; the shared text must reach that
        // intent unchanged.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("看看这个行情", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private AppCompatActivity open() {
        // A resumed host, recorded so that release destroys it.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    private static PrivacyStatementDialog statement(AppCompatActivity activity) {
        // Looks the dialog up by its class-name tag; the result is null when the dialog has not
        // been added.
        return (PrivacyStatementDialog) activity.getSupportFragmentManager().findFragmentByTag(PrivacyStatementDialog.class.getName());
    }
}
