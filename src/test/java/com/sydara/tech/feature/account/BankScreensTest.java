/*
 * Drives the account's bank card screens in Robolectric against BankStandIn on the shared
 * BackendServer. Before each test the router restarts, a fresh user logs in and submits the
 * real-name form, because the card screens show and send that name. host() places each screen's
 * fragment in a bare AppCompatActivity. A bind goes through codePage(), which taps bind, builds
 * the started VerificationCodeActivity and sends a code. It then goes through returnCode(), which
 * confirms the code and hands the result back to the host. The tests then check the card the
 * server stored.
 */
package com.sydara.tech.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.feature.account.bank.binding.AccountBindingFragment;
import com.sydara.tech.feature.account.bank.binding.BankCardListFragment;
import com.sydara.tech.feature.account.card.AccountCardFragment;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.sydara.tech.modules.account.security.verificationCode.VerificationCodeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.server.BankStandIn;

/** The account's bank card and payee screens of AppComponent, each in a plain host activity, against BankStandIn. */
@RunWith(RobolectricTestRunner.class)
public class BankScreensTest {

    /**
     * BankStandIn treats this card number as belonging to a supported bank. On screen it is masked
     * to its first and last four digits, 6222****4567.
     */
    private static final String CARD = "6222020000001234567";

    /**
     * Set anew by each test's login, so the code and card are read from BankStandIn for this
     * user's id only.
     */
    private BackendServer.User user;

    private BankStandIn bank;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /** Each test logs in as a new user, who verifies a real name on its form. */
    @Before
    public void loginWithRealName() throws Exception {
        TestServers.startRouter();
        user = TestServers.logInNewUser("Bank Tester");
        bank = BankStandIn.of(TestServers.server);
        RealNameAuthenticationActivity realName = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        ((EditText) realName.findViewById(R.id.real_name_et)).setText("张三");
        ((EditText) realName.findViewById(R.id.id_card_et)).setText("11010519491231002X");
        realName.findViewById(R.id.submit_btn).performClick();
        // Waiting here for the form to finish keeps the card screens from asking for the real name
        // before the submission has finished.
        assertTrue(TestServers.await(realName::isFinishing));
    }

    /**
     * The account card's tabs: the real name without a card; a new card bound with the SMS code,
     * then shown; the Alipay payee saved. The supported banks list by route.
     */
    @Test
    public void accountCardBindsACardAndSavesThePayee() throws Exception {
        AppCompatActivity host = host(new AccountCardFragment());
        TextView info = host.findViewById(R.id.bank_info_tv);
        // The ID number shows with only its first and last four characters, 1101****002X, and both
        // bank lines read as unbound until a card is bound.
        assertTrue(TestServers.await(() -> info.getText().toString()
                .equals("姓名：张三\n身份证号：1101****002X\n开户银行：未绑定\n银行卡号：未绑定")));

        ViewPager pager = host.findViewById(R.id.base_view_pager);
        // Page 1 holds the binding form, page 0 the info and page 2 the payee form; the view
        // lookups after each setCurrentItem rely on that order.
        pager.setCurrentItem(1);
        VerificationCodeActivity codePage = codePage(host, CARD);
        ((EditText) codePage.findViewById(R.id.code_et)).setText(bank.code(user.id()));
        returnCode(host, codePage);
        assertTrue(TestServers.await(() -> "银行卡已更换".equals(ShadowToast.getTextOfLatestToast())));
        // The card the server stored proves the bind, not only the toast; the bank name then shows
        // for that card.
        assertEquals(CARD, bank.card(user.id()));
        assertEquals("中国工商银行", ((TextView) host.findViewById(R.id.bank_name_tv)).getText().toString());

        pager.setCurrentItem(0);
        // Back on page 0 the info reloads with the bound bank and the card masked to its first and
        // last four digits.
        assertTrue(TestServers.await(() -> info.getText().toString().endsWith("开户银行：中国工商银行\n银行卡号：6222****4567")));

        pager.setCurrentItem(2);
        TextView payee = host.findViewById(R.id.payee_name_tv);
        assertTrue(TestServers.await(() -> payee.getText().toString().equals("收款人：张三")));
        ((EditText) host.findViewById(R.id.alipay_account_et)).setText("zhangsan@example.com");
        host.findViewById(R.id.payee_save_btn).performClick();
        assertTrue(TestServers.await(() -> "zhangsan@example.com".equals(bank.alipayAccount(user.id()))));

        AppCompatActivity banks = host(new BankCardListFragment());
        RecyclerView list = banks.findViewById(R.id.base_recycler_view);
        // BankStandIn serves five supported banks, so the list's adapter reaches five rows.
        assertTrue(TestServers.await(() -> list.getAdapter().getItemCount() == 5));
    }

    /** A card of no supported bank asks for no code; a wrong code leaves the card unbound. */
    @Test
    public void unsupportedCardOrWrongCodeBindsNothing() throws Exception {
        AppCompatActivity host = host(new AccountBindingFragment());
        ((EditText) host.findViewById(R.id.bank_card_et)).setText("1234567890123456");
        host.findViewById(R.id.bank_bind_btn).performClick();
        assertTrue(TestServers.await(() -> "card of no supported bank".equals(ShadowToast.getTextOfLatestToast())));
        // The bank check refuses this number, so no code page is started; peek leaves the queue of
        // started activities as it is.
        assertNull(shadowOf(host).peekNextStartedActivityForResult());

        // The supported CARD opens the code page, and the code typed next is chosen to differ from
        // the one sent: if the server sent 000000, 000001 is typed, otherwise 000000.
        VerificationCodeActivity codePage = codePage(host, CARD);
        ((EditText) codePage.findViewById(R.id.code_et)).setText("000000".equals(bank.code(user.id())) ? "000001" : "000000");
        returnCode(host, codePage);
        assertTrue(TestServers.await(() -> "wrong check code".equals(ShadowToast.getTextOfLatestToast())));
        // After a wrong code the server holds no card for the user.
        assertNull(bank.card(user.id()));
    }

    /** Types the card number and taps next: the code page it opens, once the code is sent. */
    private VerificationCodeActivity codePage(AppCompatActivity host, String card) throws Exception {
        ((EditText) host.findViewById(R.id.bank_card_et)).setText(card);
        host.findViewById(R.id.bank_bind_btn).performClick();
        // The code page starts only after the bind check has answered, hence the wait. Robolectric
        // records the start but does not create the activity, so it is built here from the
        // recorded intent.
        assertTrue(TestServers.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null));
        VerificationCodeActivity page = Robolectric.buildActivity(VerificationCodeActivity.class,
                shadowOf(host).peekNextStartedActivityForResult().intent).setup().get();
        // Sending the code changes the tip to the masked phone. For 13500000001 it reads
        // 135****0001: the first three digits, four stars, then the digits from index 7.
        page.findViewById(R.id.code_send_view).performClick();
        TextView tip = page.findViewById(R.id.code_tip_tv);
        String phone = user.phone();
        assertTrue(TestServers.await(() -> tip.getText().toString()
                .equals("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7))));
        return page;
    }

    /** Confirms the code page and hands its result to the page that asked for it. */
    private static void returnCode(AppCompatActivity host, VerificationCodeActivity codePage) throws Exception {
        codePage.findViewById(R.id.code_confirm_btn).performClick();
        // Confirming finishes the page with RESULT_OK and a result intent that holds the code.
        assertTrue(codePage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(codePage).getResultCode());
        // Unlike peek, getNextStartedActivityForResult removes the recorded start. receiveResult
        // then delivers the code page's result intent for that request to the host, which
        // Robolectric does not do on its own between separately built activities.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(codePage).getResultIntent());
    }

    /** Places a screen's fragment in a plain activity, as its host does, laid out on a phone-sized area. */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View screen = host.getWindow().getDecorView();
        // Measures the whole window at 1080 by 1920 pixels and lays it out, so the pager and lists
        // have a size and create their pages and rows.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return host;
    }
}
