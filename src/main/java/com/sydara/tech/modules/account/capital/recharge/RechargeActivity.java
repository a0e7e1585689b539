/*
 * Runs the recharge screen: the injected presenter fills banners, pay channels, preset amounts and
 * text settings through the RechargeView callbacks, and the user picks a channel and an amount,
 * either preset or typed, then submits. Picking a channel swaps the preset list and selects its
 * default, which flows through the amount adapter's listener into setAmount and the text watcher,
 * so the amount field, edit text, button label and channel adapter stay in step. submitRecharge
 * checks the amount against the chosen channel's limits, optionally asks for payee confirmation,
 * then calls presenter.recharge. handleRechargeResult opens the payment target, shows a "have you
 * paid" dialog whose paths each ask the presenter to check the flow, and flags a refresh for the
 * next onResume. EventBus account events keep the available-money label current, and a retain
 * overlay can intercept leaving.
 */
package com.sydara.tech.modules.account.capital.recharge;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.MiniProgramInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.MiniProgramLauncher;
import com.sydara.tech.data.PaymentStatusReporter;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.UpdateAccountInfoEvent;
import com.sydara.tech.modules.account.capital.recharge.adapter.AmountAdapter;
import com.sydara.tech.modules.account.capital.recharge.adapter.BannerAdapter;
import com.sydara.tech.modules.account.capital.recharge.adapter.PayWayAdapter;
import com.sydara.tech.modules.account.capital.recharge.beans.AmountInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.PayChannelInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.RechargeResultInfo;
import com.sydara.tech.modules.account.capital.recharge.dialog.BankUnavailableDialog;
import com.sydara.tech.modules.account.capital.recharge.dialog.GoToAlipayDialog;
import com.sydara.tech.modules.account.capital.recharge.dialog.RechargePayeeDialog;
import com.sydara.tech.modules.account.capital.recharge.type.PayResultType;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.sydara.tech.modules.account.realname.dialog.ShowRealNameDialog;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.service.AiCustomerActivity;
import com.sydara.tech.modules.service.ServiceActivity;
import com.sydara.tech.route.RouteNavigator;
import com.sydara.tech.utils.MoneyFormatter;
import com.sydara.tech.utils.PageLoadTimer;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.utils.json.JsonParser;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.statusbar.StatusBarUtils;
import com.landavo.base.utils.text.SimpleTextWatcher;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.CommonDialog;
import com.landavo.base.widgets.selection.decoration.GridSpacingItemDecoration;
import com.tmall.ultraviewpager.UltraViewPager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter pushes data and payment outcomes back through RechargeContract.RechargeView, and
 * the static launch() reaches the screen through the same "/account/recharge" route path.
 */
@Route(path = "/account/recharge", extras = 1)
public class RechargeActivity extends BaseActivity implements RechargeContract.RechargeView {

    private static final int AUTO_SCROLL_INTERVAL = 3000; //轮播自动切换时间 ms
    /**
     * Every network action goes through this presenter: loading in loadRechargeData, charging in
     * submitRecharge, and result checks from the payment dialog and onResume.
     */
    @Inject
    RechargePresenter presenter;
    
    @BindView(R.id.amount_et)
    EditText amountEt;
    @BindView(R.id.amount_rv)
    RecyclerView amountRv;
    @BindView(R.id.pay_way_rv)
    RecyclerView payChannelRv;
    @BindView(R.id.recharge_btn)
    TextView rechargeBtn;
    @BindView(R.id.available_money_tv)
    TextView availableMoneyTv;
    @BindView(R.id.tips_title_tv)
    TextView tipsTitleTv;
    @BindView(R.id.tips_content_tv)
    TextView tipsContentTv;
    @BindView(R.id.banner)
    UltraViewPager mBanner;
    @BindView(R.id.recharge_activity_tips)
    RelativeLayout mRechargeActivityTips;
    @BindView(R.id.recharge_rule_tv)
    TextView mRechargeRuleTv;
    @BindView(R.id.csl_rule_float)
    ConstraintLayout mRechargeRuleFloatCsl;
    @BindView(R.id.recharge_float_iv)
    RechargeFloatView rechargeFloatIv;
    @BindView(R.id.recharge_rule_view)
    RechargeRuleView rechargeRuleView;
    @BindView(R.id.recharge_float_layout)
    ConstraintLayout rechargeFloatLayout;
    @BindView(R.id.service_tips_iv)
    ImageView serviceTipsIv;

    private BannerAdapter bannerAdapter;
    private AmountAdapter amountAdapter;
    private PayWayAdapter payWayAdapter;

    List<AmountInfo> amountList;
    //用户输入的金额
    private BigDecimal amount = new BigDecimal(0);
    private BigDecimal amountStep = new BigDecimal(10);
    private BigDecimal minAmount = new BigDecimal(0);
    private BigDecimal maxAmount = new BigDecimal(10);
    private String orderTitle;
    private String orderNote;
    private String orderExtra;
    private String pendingNotice;
    private String realNameHint;
    private String payeeName;
    /**
     * Set from the server's string flag; when true, submitRecharge shows RechargePayeeDialog and
     * charges only on confirm.
     */
    private boolean payeeConfirmRequired = false;
    /**
     * Passed to BrowserActivity.launchHtml for rich-text payment results only.
     */
    private boolean browserFlag = false;
    /**
     * Set when a payment target is opened and consumed exactly once in onResume, so returning from
     * the payment page triggers one refresh.
     */
    private boolean pendingRefresh = false;

    /**
     * Captured on each submit; the payee dialog's confirm reads it at confirm time, so it reflects
     * the latest submit.
     */
    private PayChannelInfo selectedChannel;
    /**
     * Defaults to 0 until a channel is picked; setChannelAmountList writes into the channel at
     * this index.
     */
    private int selectedChannelIndex;

    /**
     * Created lazily by whichever of initData and onResume runs first, so later markCheckpoint
     * calls never see null.
     */
    private PageLoadTimer loadTimer;

    @Override
    protected void initData() {
        if (loadTimer == null) {
            loadTimer = new PageLoadTimer("recharge_load_time");
        }
        refreshAvailableMoney();
        // Paired with the unregister in onDestroy; both @Subscribe handlers below just redraw the
        // available money.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Sets up the view layer here: status bar style, the amount watcher, both lists, the banner
     * and the rule and tips visibility.
     */
    @Override
    protected void requestPermissions() {
        StatusBarUtils.setLightStatusBar(this, true);
        // Fires on every edit, including setText from setAmount and onPayChannelSelected, so
        // amount always equals the parsed text; empty or unparsable text becomes zero.
        amountEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                BigDecimal amount = parseAmountInput();
                RechargeActivity.this.amount = amount;
                payWayAdapter.setAmount(amount);
                rechargeBtn.setText(getString(R.string.recharge_now_text, MoneyFormatter.format(RechargeActivity.this.amount)));
                // compareTo ignores scale, so typing "100.00" while the 100 preset is selected
                // keeps it, while typing "1000" clears the selection to -1.
                if(amountAdapter.getSelectedPosition() != -1 && RechargeActivity.this.amount.compareTo(amountAdapter.getItem(amountAdapter.getSelectedPosition())) != 0) {
                    amountAdapter.setSelectedPosition(-1);
                }
            }
        });

        // The watcher above reads payWayAdapter and amountAdapter, so the adapters must exist
        // before any text change reaches it.
        bindAdapters();

        //轮播框
        mBanner.initIndicator();
        mBanner.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setGravity(Gravity.CENTER | Gravity.BOTTOM)
                .setFocusColor(ContextCompat.getColor(this, R.color.color_A3AAB3))
                .setNormalColor(ContextCompat.getColor(this, R.color.color_D3D6DA))
                .setMargin(0, 0, 20, 14)
                .setRadius(6)
                .build();

        bannerAdapter = new BannerAdapter();
        mBanner.setAdapter(bannerAdapter);

        // A banner tap routes by the banner's own link through RouteNavigator.
        bannerAdapter.setOnBannerClickListener(info -> {
            RouteNavigator.navigatePath(info.getLinkUrl());
        });

        // Users with no cached user, or still on their first payment, see neither the rule link
        // nor the activity tips.
        if (!hasPaidBefore()){
            mRechargeRuleTv.setVisibility(View.GONE);
            mRechargeActivityTips.setVisibility(View.GONE);
        } else {
            mRechargeRuleTv.setVisibility(View.VISIBLE);
            updateActivityTipsVisibility();
        }
        UmengEventReporter.reportEvent(this, "recharge_visit_event");
    }

    private void bindAdapters() {
        // Three-column grid of preset amounts; the spacing decoration is given the same span count
        // of 3.
        amountRv.setLayoutManager(new GridLayoutManager(this, 3));
        amountRv.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(8f), false));
        amountRv.setNestedScrollingEnabled(false);
        amountAdapter = new AmountAdapter(this);
        amountRv.setAdapter(amountAdapter);
        // A preset tap goes through setAmount, whose setText re-enters the watcher; the amounts
        // compare equal, so the selection survives.
        amountAdapter.setOnAmountSelectedListener(amount -> {
            setAmount(amount);
        });
        amountRv.setAdapter(amountAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        payChannelRv.setLayoutManager(layoutManager);
        payChannelRv.setNestedScrollingEnabled(false);
        payWayAdapter = new PayWayAdapter(this);
        // Channel taps go to onPayChannelSelected, which replaces the preset amounts for that
        // channel.
        payWayAdapter.setOnItemSelectedListener( this::onPayChannelSelected);
        payChannelRv.setAdapter(payWayAdapter);

        // Award and special-channel data are read from UserManager2 once at bind time and not
        // refreshed later in this screen.
        rechargeFloatIv.setRechargeAwards(UserManager2.getInstance().getRechargeAwards());
        rechargeRuleView.setRechargeAwards(UserManager2.getInstance().getRechargeAwards());
        rechargeFloatIv.setSpecialChannel(UserManager2.getInstance().getSpecialChannel());

    }

    /**
     * setAmount updates the field, the channel adapter and the button label, then writes the text;
     * the watcher reparses that text into the field again, and the cursor moves to the end.
     * Example: 50 gives "50" with the cursor after the 0.
     */
    private void setAmount(BigDecimal amount) {
        this.amount = amount;
        payWayAdapter.setAmount(this.amount);
        rechargeBtn.setText(getString(R.string.recharge_now_text, MoneyFormatter.format(RechargeActivity.this.amount)));
        amountEt.setText(RechargeActivity.this.amount.toPlainString());
        amountEt.setSelection(amountEt.getText().length());
    }

    /**
     * Any parse failure, such as empty text, "abc" or a lone ".", yields zero, which
     * submitRecharge then rejects with the choose-amount toast.
     */
    private BigDecimal parseAmountInput() {
        try {
            return new BigDecimal(amountEt.getText().toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    protected void loadData() {
        loadRechargeData();
    }

    /**
     * Finds the channel's default amount in its preset list by compareTo and falls back to
     * position 0 when the list or default is null or nothing matches. Example: presets [50, 100,
     * 200] with default 100 give position 1.
     */
    private void onPayChannelSelected(int index) {
        selectedChannelIndex = index;
        PayChannelInfo channelInfo = payWayAdapter.getItem(index);
        // Channels that do not allow a changed amount lock the edit text, leaving only presets.
        setAmountInputEnabled(channelInfo.isUpdateAmount());
        List<BigDecimal> list = channelInfo.getPayAmountList();
        int position = 0;
        if (list != null && channelInfo.getDefaultAmount() != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).compareTo(channelInfo.getDefaultAmount()) == 0) {
                    position = i;
                    break;
                }
            }
        }
        // The new list must be in the adapter before the selection below so that the selected
        // position indexes the new presets.
        amountAdapter.setData(list);
        // The field is written here only when the target position is already the selected one.
        // Otherwise the adapter's selection below writes it, through setAmount.
        if (position == amountAdapter.getSelectedPosition()
                && list != null
                && list.get(position) != null) {
            amountEt.setText(list.get(position).toPlainString());
            amountEt.setSelection(amountEt.getText().length());
        }
        amountAdapter.setSelectedPosition(position);
        amountAdapter.notifyDataSetChanged();
        // Records the channel name with each channel change, for analytics.
        UmengEventReporter.reportEventWithParam(this, "recharge_channel_change", "channel", channelInfo.getName());
    }

    /**
     * Marks the network start, then fires three independent loads; onLoadFinished closes the
     * timer.
     */
    private void loadRechargeData() {
        loadTimer.markCheckpoint("网络请求开始");
        presenter.loadRechargeInfo();
        presenter.loadRechargeConfig();
        presenter.loadBanners();
    }

    public void setAmountInputEnabled(boolean enabled) {
        amountEt.setEnabled(enabled);
    }
    
    @Override
    public void setRealNameHint(String realNameHint) {
        this.realNameHint = realNameHint;
    }
    
    @Override
    public void showBanners(List<BannerInfo> bannerList) {
        // A null or empty list hides the banner; otherwise the data is set, the pager refreshed,
        // shown and set to auto-scroll.
        if(isListEmpty(bannerList)) {
            mBanner.setVisibility(View.GONE);
        } else {
            bannerAdapter.setBanners(bannerList);
            mBanner.refresh();
            mBanner.setVisibility(View.VISIBLE);
            setBannerAutoScroll(true);
        }
    }
    
    // 是否需要轮播
    public void setBannerAutoScroll(boolean needAutoScroll) {
        if (!needAutoScroll) {
            mBanner.disableAutoScroll();
            return;
        }
        // Scrolls every AUTO_SCROLL_INTERVAL ms, that is every 3000 ms.
        mBanner.setAutoScroll(AUTO_SCROLL_INTERVAL);
    }

    private boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    @Override
    public void setPendingNotice(String pendingNotice) {
        this.pendingNotice = pendingNotice;
    }

    @Override
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    /**
     * Only the channel at selectedChannelIndex is touched, and only if the index is inside the
     * list. setAmountList also clears its parsed amount list.
     */
    public void setChannelAmountList(String amountStr) {
        List<PayChannelInfo> list =payWayAdapter.getData();
        // An index past the end, such as 0 on an empty list, leaves every channel unchanged.
        if(list != null && list.size() > selectedChannelIndex) {
            PayChannelInfo channelInfo = list.get(selectedChannelIndex);
            channelInfo.setAmountList(amountStr);
        }
    }

    @Override
    public void showPayChannels(List<PayChannelInfo> list, int position) {
        // The channel list is set before the selection so that the position refers to the new
        // data.
        payWayAdapter.setData(list);
        payWayAdapter.setSelectedPosition(position);
    }

    @Override
    public void showAmountList(List<AmountInfo> list) {
        this.amountList = list;
        amountAdapter.setAmountInfoList(list);
    }

    public void setOrderInfo(String title, String note, String extraData) {
        orderTitle = title;
        orderNote = note;
        orderExtra = extraData;
    }

    /**
     * pendingRefresh is set first, so every branch, including the unsupported-type toast, triggers
     * a refresh on the next resume.
     */
    @Override
    public void handleRechargeResult(RechargeResultInfo info) {
        pendingRefresh = true;
        
        if (info.getPayResultType() == PayResultType.REDIRECT_URL) {
            // The result is treated as a URL and opened in the in-app browser, then the payment
            // confirm dialog is shown over this screen.
            BrowserActivity.launch(info.getResult(), null,true);
            showPaymentConfirmDialog(info.getFlowId());
        } else if (info.getPayResultType() == PayResultType.EXT_BROWSER) {
            // ACTION_VIEW hands the result URL to whatever app the system picks, outside this app.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(info.getResult()));
            startActivity(intent);
            showPaymentConfirmDialog(info.getFlowId());

        } else if (info.getPayResultType() == PayResultType.RICH_TEXT) {
            // Here the result is a file name appended to the "recharge_html/" path, opened with
            // browserFlag.
            BrowserActivity.launchHtml("recharge_html/" + info.getResult(), browserFlag, null, false);
            showPaymentConfirmDialog(info.getFlowId());
        } else if(info.getPayResultType() == PayResultType.WECHAT_APPLET) {
            String data = info.getResult();
            // The result is JSON describing the mini program; if it parses to null, a toast is
            // shown instead and no confirm dialog appears.
            MiniProgramInfo miniProgramInfo = JsonParser.getGson().fromJson(data, new TypeToken<MiniProgramInfo>() {}.getType());
            if(miniProgramInfo != null) {
                showPaymentConfirmDialog(info.getFlowId());
                MiniProgramLauncher.getInstance().launch(this, miniProgramInfo);
            } else {
                ToastUtils.show("暂不支持此支付方式");
            }
        } else {
            ToastUtils.show("暂不支持此支付方式");
        }
    }

    public void showRealNameDialog(BigDecimal requiredAmount, String title) {
        // Uses realNameHint as last set by the presenter, which stays null if the presenter never
        // set it.
        ShowRealNameDialog.show(getSupportFragmentManager(), realNameHint, requiredAmount.toPlainString(), title);
    }

    @Override
    public void showRealNameRequired() {
        // "去认证" opens real-name authentication via onGoRealNameAuth; cancel only closes the
        // dialog.
        new CommonDialog.Builder(this)
                .setTitle("请先完成实名认证")
                .setMessage("为了保证你的资金账户安全，请先完成实名认证")
                .setPositiveButton("去认证", (dialog, which) -> onGoRealNameAuth(dialog, which)).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()
                ).show();
    }

    @Override
    public void showBankUnavailable(BigDecimal maxAmount, String payToken) {
        BankUnavailableDialog.show(getSupportFragmentManager(), maxAmount.toPlainString(), payToken);
    }

    @Override
    public void showAlipayGuide() {
        GoToAlipayDialog.show(getSupportFragmentManager());
    }

    /**
     * Launches authentication and records the event before dismissing the dialog.
     */
    private void onGoRealNameAuth(DialogInterface dialog, int which) {
        RealNameAuthenticationActivity.launch();
        UmengEventReporter.reportEvent(this, "realname_go_event");
        dialog.dismiss();
    }

    @OnClick({R.id.recharge_btn, R.id.back_iv, R.id.rule_tips_tv, R.id.rule_tips_btn_iv, R.id.rule_tips_close_iv, 
            R.id.csl_rule_float, R.id.recharge_rule_tv, R.id.rule_close_iv, R.id.recharge_close_iv, R.id.service_iv,
            R.id.recharge_continue_iv, R.id.recharge_no_iv, R.id.service_tips_iv})
    public void onViewClicked(View view) {
        // A fresh map per click, so retain-overlay events carry only their own "btn" value.
        Map<String, String> eventMap = new HashMap<String, String>() {};
        switch (view.getId()) {
            case R.id.recharge_btn:
                submitRecharge();
                UmengEventReporter.reportEventWithParam(this, "recharge_now_click", "amount", amount.toString());
                break;
            case R.id.back_iv:
                // Same rule as onBackPressed: the retain overlay appears only when the feature is
                // enabled and the user has paid before; otherwise the screen closes.
                if (UserManager2.getInstance().isRechargeRetainEnabled()){
                    if (hasPaidBefore()){
                        rechargeFloatLayout.setVisibility(View.VISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                UmengEventReporter.reportEvent(this, "recharge_back_click");
                break;
            // Any of the three tips controls just hides the activity tips banner.
            case R.id.rule_tips_btn_iv:
            case R.id.rule_tips_tv:
            case R.id.rule_tips_close_iv:
                mRechargeActivityTips.setVisibility(View.GONE);
                break;
            case R.id.recharge_rule_tv:
                mRechargeRuleFloatCsl.setVisibility(View.VISIBLE);
                UmengEventReporter.reportEventWithParam(this, "recharge_rule_click", "type", "open");
                break;
            case R.id.csl_rule_float:
            case R.id.rule_close_iv:
                mRechargeRuleFloatCsl.setVisibility(View.GONE);
                UmengEventReporter.reportEventWithParam(this, "recharge_rule_click", "type", "close");
                break;
            // Closing the overlay keeps the user on this screen, while "recharge_no_iv" leaves it.
            case R.id.recharge_close_iv:
                eventMap.put("btn", "close");
                UmengEventReporter.reportEventWithParams(this, "recharge_retain_click", eventMap);
                rechargeFloatLayout.setVisibility(View.GONE);
                break;
            case R.id.recharge_no_iv:
                eventMap.put("btn", "giveup");
                UmengEventReporter.reportEventWithParams(this, "recharge_retain_click", eventMap);
                finish();
                break;
            // Continue hides the overlay and submits with the current amount and channel;
            // validation may still stop with a toast.
            case R.id.recharge_continue_iv:
                rechargeFloatLayout.setVisibility(View.GONE);
                submitRecharge();
                eventMap.put("btn", "continue");
                UmengEventReporter.reportEventWithParams(this, "recharge_retain_click", eventMap);
                break;
            case R.id.service_iv:
                AiCustomerActivity.launch();
                UmengEventReporter.reportEvent(this, "recharge_service_click");
                break;
            case R.id.service_tips_iv:
                ServiceActivity.launch();
                UmengEventReporter.reportEvent(this, "recharge_service_pop_click");
                break;
            default:
                break;
        }
    }

    @Override
    public void setPayeeConfirmRequired(String payeeConfirmRequired) {
        // Only the exact string "true" enables it; null, "TRUE" or anything else disables it.
        if (payeeConfirmRequired != null && payeeConfirmRequired.equals("true")) {
            this.payeeConfirmRequired = true;
        } else {
            this.payeeConfirmRequired = false;
        }
    }

    @Override
    public void setBrowserFlag(String browserFlag) {
        // As with the payee flag, only an exact "true" turns it on, and empty or null gives false.
        if (!TextUtils.isEmpty(browserFlag) && browserFlag.equals("true")) {
            this.browserFlag = true;
        } else {
            this.browserFlag = false;
        }
    }

    /**
     * Checks run in order: non-zero amount, a selected channel, the lower limit, the upper limit,
     * then payee confirmation. Example: limits 100 to 5000 and amount 50 stop at the lower-limit
     * toast, naming the channel or "该通道" when it has no name.
     */
    private void submitRecharge() {
        if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.show("请选择充值金额");
            return;
        }
        // Position -1 means no channel is selected; getItem below is reached only with a real
        // position.
        if (payWayAdapter.getSelectedPosition() == -1) {
            ToastUtils.show("请选择支付方式");
            return;
        }

        selectedChannel = payWayAdapter.getItem(payWayAdapter.getSelectedPosition());
        // A null limit means no bound on that side.
        if (selectedChannel.getLowerLimit() != null) {
            if (amount.compareTo(selectedChannel.getLowerLimit()) < 0) {
                ToastUtils.show(getString(R.string.recharge_amount_lower_limit,
                        !TextUtils.isEmpty(selectedChannel.getName()) ? selectedChannel.getName() : "该通道",
                        selectedChannel.getLowerLimit().toPlainString()));
                return;
            }
        }

        if (selectedChannel.getUpperLimit() != null) {
            if (amount.compareTo(selectedChannel.getUpperLimit()) > 0) {
                ToastUtils.show(getString(R.string.recharge_amount_upper_limit,
                        !TextUtils.isEmpty(selectedChannel.getName()) ? selectedChannel.getName() : "该通道",
                        selectedChannel.getUpperLimit().toPlainString()));
                return;
            }
        }

        // The confirm callback reads amount and selectedChannel when tapped, not when the dialog
        // opened.
        if (payeeConfirmRequired) {
            RechargePayeeDialog.show(getSupportFragmentManager(), amount.toPlainString(), selectedChannel.getPayee(), payeeName, new RechargePayeeDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.recharge(amount, selectedChannel.getPayWayType());
                }
            });
        } else {
            presenter.recharge(amount, selectedChannel.getPayWayType());
        }
    }

    //刷新可用金额
    private void refreshAvailableMoney() {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        // With no cached account info the label keeps whatever it showed before.
        if (accountInfo != null) {
            availableMoneyTv.setText(MoneyFormatter.format(accountInfo.getTradeMargin()));
        }
    }
    
    private boolean hasPaidBefore() {
        // No cached user counts as not having paid before.
        User user = UserManager.getInstance().getUser();
        if (user != null && !user.isFirstPay()) {
            return true;
        }
        return false;
    }

    /**
     * Every path calls checkRechargeResult with the same flow id: either button, or the dismiss
     * listener when the dialog closes without one.
     */
    private void showPaymentConfirmDialog(long flowId) {
        new CommonDialog.Builder(this)
                .setTitle("充值提示")
                .setMessage("您是否已经完成支付？")
                .setPositiveButton("已完成支付", (dialog, which) -> onPaymentCompleted(flowId, dialog, which))
                .setNegativeButton("未完成支付", (dialog, which) -> onPaymentNotCompleted(flowId, dialog, which))
                .show()
                .setOnDismissListener(dialog -> onPaymentDialogDismissed(flowId, dialog));
    }

    public static void launch() {
        // Navigates by the same path as the @Route annotation on this class.
        ARouter.getInstance().build("/account/recharge").navigation();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow; the system back is swallowed while the overlay is shown
        // instead.
        if (UserManager2.getInstance().isRechargeRetainEnabled()){
            if (hasPaidBefore()){
                rechargeFloatLayout.setVisibility(View.VISIBLE);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        if (loadTimer == null) {
            loadTimer = new PageLoadTimer("recharge_load_time");
        }
        loadTimer.markCheckpoint("onResume");
        // Called before the checks below so the activity is resumed when the presenter refreshes.
        super.onResume();
        // 从支付页面返回后刷新
        if (pendingRefresh) {
            // The flag is cleared right after, so later resumes without a new payment do not
            // refresh again.
            presenter.refreshAfterRecharge();
            pendingRefresh = false;
        }
        // Runs on every resume, not only after a payment.
        UserManager.getInstance().refreshAccountInfo();
    }

    /**
     * MAIN thread delivery keeps the TextView update on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshAvailableMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        refreshAvailableMoney();
    }

    private void onPaymentCompleted(long flowId, DialogInterface dialog, int which) {
        // Reports a payment status code, then asks the presenter to verify the flow.
        PaymentStatusReporter.getInstance().report(6);
        dialog.dismiss();
        presenter.checkRechargeResult(flowId);
    }

    private void onPaymentNotCompleted(long flowId, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The presenter checks the flow here too, so the result is confirmed whichever button is
        // pressed.
        presenter.checkRechargeResult(flowId);
    }

    private void onPaymentDialogDismissed(long flowId, DialogInterface dialog) {
        presenter.checkRechargeResult(flowId);
    }

    @Override
    public void onLoadFinished() {
        // Both checkpoints and stop run together when the presenter signals loading has finished.
        loadTimer.markCheckpoint("网络请求完成");
        loadTimer.markCheckpoint("数据加载完成");
        loadTimer.stop();
    }

    // 活动提示每天只自动显示一次
    private void updateActivityTipsVisibility(){
        // The day key in yyyyMMdd form is compared with the stored one; the first call on a new
        // day shows the tips and stores the key, and later calls that day hide them.
        String date =  new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!date.equals(PreferenceStore.getString("key_recharge_dialog_show_time", ""))){
            mRechargeActivityTips.setVisibility(View.VISIBLE);
            PreferenceStore.putString("key_recharge_dialog_show_time", date);
        }else {
            mRechargeActivityTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void setServiceTipsVisible(Boolean visible) {
        // Showing the service tip records an analytics event; hiding it records nothing.
        if (visible){
            serviceTipsIv.setVisibility(View.VISIBLE);
            UmengEventReporter.reportEvent(this, "recharge_service_pop_show_event");
        } else {
            serviceTipsIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTips(String tips) {
        // Null or empty tips hide both the title and the content.
        if (TextUtils.isEmpty(tips)) {
            tipsTitleTv.setVisibility(View.GONE);
            tipsContentTv.setVisibility(View.GONE);
        } else {
            tipsTitleTv.setVisibility(View.VISIBLE);
            tipsContentTv.setVisibility(View.VISIBLE);
            tipsContentTv.setText(tips);
        }
    }
}
