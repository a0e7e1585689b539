/*
 * Runs the withdrawal form. On load it fetches the balance and the channels, turns each channel
 * into a radio button that carries the channel as its tag, and checks the first one. Every change
 * of channel or amount asks the server for the fee again, and a counter keeps only the newest
 * answer on screen. Submit checks channel, amount and balance locally, then hands the amount and
 * pay way type to the SMS-code dialog, which calls onWithdrawn back.
 */
package com.sydara.tech.modules.account.capital.withdraw;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.utils.text.SimpleTextWatcher;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.account.capital.withdraw.beans.BalanceInfo;
import com.sydara.tech.modules.account.capital.withdraw.beans.WithdrawChannelInfo;
import com.sydara.tech.modules.account.capital.withdraw.beans.WithdrawFeeInfo;
import com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawCheckCodeDialog;
import com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawRetainDialog;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.route.RoutePaths;
import com.sydara.tech.utils.MoneyFormatter;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The withdrawal form: the balance that may be withdrawn, the channel, the amount and its fee. Submit
 * opens the SMS-code dialog, which places the withdrawal; leaving asks the user to stay.
 */
@Route(path = RoutePaths.ACCOUNT_WITHDRAW, extras = 1)
public class WithdrawActivity extends BaseActivity {

    @Inject
    CapitalApi capitalApi;

    private TextView balanceTv;
    private RadioGroup channelGroup;
    private EditText amountEt;
    private TextView feeTv;

    /** The balance that may be withdrawn, null until loaded. */
    private BigDecimal balance;

    /** Counts fee requests, so that only the answer to the latest one is shown. */
    private int feeRequest;

    public static void start() {
        ARouter.getInstance().build(RoutePaths.ACCOUNT_WITHDRAW).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.capital_activity_withdraw;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.account_card_withdraw);
    }

    @Override
    protected void initView() {
        balanceTv = findViewById(R.id.withdraw_balance_tv);
        channelGroup = findViewById(R.id.withdraw_channel_group);
        amountEt = findViewById(R.id.withdraw_amount_et);
        feeTv = findViewById(R.id.withdraw_fee_tv);
        // Changing the channel recomputes the fee, including the automatic check of the first
        // channel.
        channelGroup.setOnCheckedChangeListener((group, checkedId) -> loadFee());
        amountEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                loadFee();
            }
        });
        findViewById(R.id.withdraw_submit_btn).setOnClickListener(v -> submit());
    }

    @Override
    protected void loadData() {
        // The balance and the channel list load in parallel, and submit refuses while the balance
        // is still null.
        loadBalance();
        call(capitalApi.getWithdrawChannels(), new ApiCallback<List<WithdrawChannelInfo>>() {
            @Override
            public void onSuccess(List<WithdrawChannelInfo> channels) {
                for (WithdrawChannelInfo channel : channels) {
                    RadioButton button = new RadioButton(WithdrawActivity.this);
                    // A generated id lets the RadioGroup check buttons by id, and the tag is how
                    // channel() gets the channel back from the checked button.
                    button.setId(View.generateViewId());
                    button.setTag(channel);
                    button.setText(getString(R.string.capital_withdraw_channel, channel.getName(),
                            MoneyFormatter.format(channel.getLowerLimit()), MoneyFormatter.format(channel.getUpperLimit())));
                    channelGroup.addView(button);
                }
                if (!channels.isEmpty()) {
                    // Checking the first button fires the group listener, so the fee loads for
                    // that channel once an amount is typed.
                    channelGroup.check(channelGroup.getChildAt(0).getId());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }

    private void loadBalance() {
        call(capitalApi.getBalance(), new ApiCallback<BalanceInfo>() {
            @Override
            public void onSuccess(BalanceInfo info) {
                balance = info.getBalance();
                balanceTv.setText(getString(R.string.capital_withdraw_balance, MoneyFormatter.format(balance)));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }

    /** The fee of the amount typed through the chosen channel; nothing while either is missing. */
    private void loadFee() {
        WithdrawChannelInfo channel = channel();
        BigDecimal amount = amount();
        // The counter rises even when the request is skipped, so clearing the field also voids
        // answers still on the way. Typing 1 then 10 makes requests 1 and 2; if request 1 answers
        // last, 1 differs from feeRequest 2 and that answer is dropped.
        int request = ++feeRequest;
        // The old fee is cleared at once, so it never stands beside a new amount.
        feeTv.setText("");
        if (channel == null || amount == null) {
            return;
        }
        call(capitalApi.calculateWithdrawFee(amount, channel.getPayWayType()), new ApiCallback<WithdrawFeeInfo>() {
            @Override
            public void onSuccess(WithdrawFeeInfo fee) {
                if (request != feeRequest) {
                    return;
                }
                feeTv.setText(getString(R.string.capital_withdraw_fee, MoneyFormatter.format(fee.getFee()),
                        MoneyFormatter.format(fee.getArrivalAmount())));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (request != feeRequest) {
                    return;
                }
                // A failure shows its message in the fee line rather than in a toast.
                feeTv.setText(errorMessage);
            }
        });
    }

    private void submit() {
        WithdrawChannelInfo channel = channel();
        BigDecimal amount = amount();
        // Checks run in the order channel, amount, balance, and only the toast of the first
        // failing check is shown.
        if (channel == null) {
            ToastUtils.show(R.string.capital_withdraw_no_channel);
        } else if (amount == null) {
            ToastUtils.show(R.string.capital_withdraw_no_amount);
        } else if (balance == null || amount.compareTo(balance) > 0) {
            ToastUtils.show(R.string.capital_withdraw_over_balance);
        } else {
            WithdrawCheckCodeDialog.show(getSupportFragmentManager(), amount.toPlainString(), channel.getPayWayType());
        }
    }

    /** The withdrawal was placed: the form empties and the balances load again. */
    public void onWithdrawn() {
        // Called by WithdrawCheckCodeDialog after the server accepts the withdrawal.
        ToastUtils.show(R.string.capital_withdraw_success);
        // Emptying the field fires the text watcher, which clears the fee line.
        amountEt.setText("");
        loadBalance();
        UserManager.getInstance().refreshAccountInfo();
    }

    @Override
    public void onBackPressed() {
        // Back opens the retain dialog instead of leaving the page here.
        WithdrawRetainDialog.show(getSupportFragmentManager());
    }

    private WithdrawChannelInfo channel() {
        // With nothing checked the id is -1, so findViewById returns null and this method returns
        // null too.
        View checked = channelGroup.findViewById(channelGroup.getCheckedRadioButtonId());
        return checked == null ? null : (WithdrawChannelInfo) checked.getTag();
    }

    /** The amount typed, or null when it is not a number above zero. */
    private BigDecimal amount() {
        try {
            // An empty or non-numeric field throws and yields null. "0" and "-5" parse but still
            // yield null, while "12.30" yields 12.30.
            BigDecimal amount = new BigDecimal(amountEt.getText().toString().trim());
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private <T> void call(Observable<Result<T>> request, ApiCallback<T> callback) {
        // bindToLifecycle ties the request to the activity's lifecycle. Work runs on the io
        // scheduler and callbacks run on the main thread, so callbacks may touch views.
        request.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
