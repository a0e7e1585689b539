/*
 * Tests the withdrawal and capital record screens reached from UserAccountCardView. Before each
 * test a new user gets 1000.00 on the server and the card view is set in a plain activity. Its
 * withdraw button then opens WithdrawActivity, whose balance and two channels must load first. The
 * tests fill the form and answer the code dialog with the code BankStandIn sent. They compare the
 * screen, the toasts and the server's balance, finding each dialog by its class-name tag and
 * reading record rows by laying the list out. After each test the host is destroyed.
 */
package com.sydara.tech.modules.account.capital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.account.capital.record.CapitalRecordActivity;
import com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity;
import com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawCheckCodeDialog;
import com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawRetainDialog;
import com.sydara.tech.views.UserAccountCardView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.BankStandIn;

/** The capital screens, opened from the account card: the withdrawal form with its code and stay dialogs, and the capital record. */
@RunWith(RobolectricTestRunner.class)
public class CapitalScreensTest {

    private BackendServer.User user;

    /**
     * The controller is kept, not only its activity, so tearDown can pause, stop and destroy the
     * host.
     */
    private ActivityController<AppCompatActivity> host;

    private UserAccountCardView card;

    private WithdrawActivity withdraw;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /** A user with 1000.00, the account card on a screen, and the withdrawal form opened from it with its balance and channels. */
    @Before
    public void openWithdrawal() throws Exception {
        TestServers.startRouter();
        user = TestServers.logInNewUser("Capital Tester");
        user.credit(new BigDecimal("1000.00"));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        card = new UserAccountCardView(host.get());
        host.get().setContentView(card);
        // Runs the queued main-thread work so the card view has loaded before its withdraw button
        // is tapped.
        ShadowLooper.idleMainLooper();
        withdraw = ForumTests.open(() -> card.findViewById(R.id.withdraw_btn).performClick());
        RadioGroup channels = withdraw.findViewById(R.id.withdraw_channel_group);
        // The balance text and both channel buttons come from the server, so the wait covers both.
        // The first channel is Alipay, with per-withdrawal limits of 10.00 to 50000.00.
        assertTrue(TestServers.await(() -> "可提现余额：1000.00元".equals(text(R.id.withdraw_balance_tv)) && channels.getChildCount() == 2));
        assertEquals("支付宝（单笔10.00-50000.00元）", ((TextView) channels.getChildAt(0)).getText().toString());
    }

    @After
    public void tearDown() {
        // Destroying the host and draining the looper ends the card view's work, so none of it
        // runs into the next test.
        host.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    /** 100.00 through Alipay costs 1.00; the code sent places it, the balance drops, leaving asks first, and the record shows it. */
    @Test
    public void withdrawalTakesTheBalanceAndShowsInTheRecord() throws Exception {
        ((EditText) withdraw.findViewById(R.id.withdraw_amount_et)).setText("100");
        // Typing 100 shows a fee of 1.00 and 99.00 arriving: the fee comes out of the amount
        // rather than being added to it.
        assertTrue(TestServers.await(() -> "手续费：1.00元，实际到账：99.00元".equals(text(R.id.withdraw_fee_tv))));

        withdraw.findViewById(R.id.withdraw_submit_btn).performClick();
        // The submit opens the code dialog, and the server sends a code for this user.
        WithdrawCheckCodeDialog dialog = shown(WithdrawCheckCodeDialog.class);
        // The phone is masked to its first three digits and those from index 7: 13500000001 gives
        // 135****0001.
        String phone = user.phone().substring(0, 3) + "****" + user.phone().substring(7);
        assertTrue(TestServers.await(() -> ("验证码已发送至" + phone).equals(
                ((TextView) dialog.requireView().findViewById(R.id.withdraw_code_sent_tv)).getText().toString())));
        ((EditText) dialog.requireView().findViewById(R.id.withdraw_code_et)).setText(BankStandIn.of(TestServers.server).code(user.id()));
        dialog.requireView().findViewById(R.id.withdraw_code_confirm_btn).performClick();
        assertTrue(TestServers.await(() -> "可提现余额：900.00元".equals(text(R.id.withdraw_balance_tv))));
        // compareTo ignores scale, so the server's balance passes whether it is held as 900 or
        // 900.00.
        assertEquals(0, new BigDecimal("900.00").compareTo(user.balance()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The account card behind the form refreshes its available funds as well.
        assertTrue(TestServers.await(() -> "900.00".equals(((TextView) card.findViewById(R.id.available_funds_tv)).getText().toString())));

        // Back first shows WithdrawRetainDialog; its negative button keeps the form open, and its
        // positive button finishes it.
        withdraw.onBackPressed();
        shown(WithdrawRetainDialog.class).requireView().findViewById(R.id.negative_btn).performClick(); // stay
        ShadowLooper.idleMainLooper();
        assertFalse(withdraw.isFinishing());
        withdraw.onBackPressed();
        shown(WithdrawRetainDialog.class).requireView().findViewById(R.id.positive_btn).performClick(); // leave
        assertTrue(withdraw.isFinishing());

        CapitalRecordActivity record = ForumTests.open(() -> card.findViewById(R.id.capital_record_tv).performClick());
        // The record's list sits in the fragment placed in base_fragment_container.
        RecyclerView list = ForumTests.list(record.getSupportFragmentManager()
                .findFragmentById(com.landavo.base.R.id.base_fragment_container).requireView());
        List<String> rows = new ArrayList<>();
        // rows is refilled on each pass, so once the wait holds it keeps the last rows read. The
        // newest comes first: the withdrawal, then the 1000.00 credit, each ending with the
        // balance after it.
        assertTrue(TestServers.await(() -> rows(list, rows).size() == 2));
        assertTrue(rows.get(0), rows.get(0).startsWith("提现 -100.00元\n") && rows.get(0).endsWith("余额 900.00元"));
        assertTrue(rows.get(1), rows.get(1).startsWith("充值 +1000.00元\n") && rows.get(1).endsWith("余额 1000.00元"));
    }

    /** No amount, an amount above the balance and a wrong code are refused; the balance stays. */
    @Test
    public void amountAndCodeAreChecked() throws Exception {
        EditText amount = withdraw.findViewById(R.id.withdraw_amount_et);
        // With no amount, and then with 1000.01, one cent above the 1000.00 balance, the form
        // refuses at once with a toast and opens no code dialog.
        withdraw.findViewById(R.id.withdraw_submit_btn).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("1000.01");
        withdraw.findViewById(R.id.withdraw_submit_btn).performClick();
        assertEquals("提现金额超过可提现余额", ShadowToast.getTextOfLatestToast());
        assertEquals(null, withdraw.getSupportFragmentManager().findFragmentByTag(WithdrawCheckCodeDialog.class.getName()));

        // 1000, the whole balance, passes the checks and opens the code dialog.
        amount.setText("1000");
        withdraw.findViewById(R.id.withdraw_submit_btn).performClick();
        WithdrawCheckCodeDialog dialog = shown(WithdrawCheckCodeDialog.class);
        // The code is read only once the server holds one. The leading x makes the typed code
        // wrong while keeping the real digits after it.
        assertTrue(TestServers.await(() -> BankStandIn.of(TestServers.server).code(user.id()) != null));
        ((EditText) dialog.requireView().findViewById(R.id.withdraw_code_et)).setText("x" + BankStandIn.of(TestServers.server).code(user.id()));
        dialog.requireView().findViewById(R.id.withdraw_code_confirm_btn).performClick();
        assertTrue(TestServers.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The refused code leaves the server's balance at 1000.00.
        assertEquals(0, new BigDecimal("1000.00").compareTo(user.balance()));
    }

    private String text(int id) {
        return ((TextView) withdraw.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a dialog shown under its class name as tag, the tag these dialogs appear under,
     * and returns it cast to that class.
     */
    private <D extends DialogFragment> D shown(Class<D> type) throws Exception {
        assertTrue(TestServers.await(() -> withdraw.getSupportFragmentManager().findFragmentByTag(type.getName()) != null));
        return type.cast(withdraw.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /**
     * A RecyclerView creates child views only for rows that fit. The list is therefore measured
     * and laid out 4000 pixels tall before its children are read, and each child's text is one
     * row. The given list is cleared and refilled, then returned.
     */
    private static List<String> rows(RecyclerView list, List<String> rows) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        rows.clear();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
