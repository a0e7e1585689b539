/*
 * Shows a bottom-anchored, full-width popup about a coupon profit, started by start() with a
 * PopTypeInfo and a coupon type string. onCreate reads both extras before the base setup. initView
 * fills award and coupon text from UserManager2, switches views on the feature flag and the user's
 * first-pay state, and starts a one-hour countdown when needed; initData shows the profit from
 * popInfo. The close and recharge buttons finish, finish tells the injected presenter the coupon
 * type, and onDestroy stops the countdown.
 */
package com.sydara.tech.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.PopTypeInfo;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.beans.ThreeRechargeAwardsBean;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.date.DateUtils;
import com.sydara.tech.utils.FeatureUtils;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.util.rx.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NewCouponGainDialog extends BaseActivity {

    private static final String couponGainKey = "key_coupon_gain";
    private static final String couponTypeKey = "key_coupon_type";

    /**
     * Null when started without the gain extra; initData then leaves profitTv unchanged.
     */
    @Nullable
    private PopTypeInfo popInfo;
    private String couponType;
    /**
     * Kept so startCountDown runs at most one live timer and onDestroy can stop it.
     */
    private Disposable countDownDisposable;

    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.now_recharge_tv)
    TextView nowRechargeTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.recharge_monkey_tv)
    TextView rechargeMonkeyTv;
    @BindView(R.id.recharge_monkey_tag_tv)
    TextView rechargeMonkeyTagTv;
    @BindView(R.id.recharge_iv)
    ImageView rechargeIv;
    @BindView(R.id.coupon_order_desc)
    TextView couponOrderDesc;
    @BindView(R.id.coupon_order_desc_two)
    TextView couponOrderDescTwo;
    @BindView(R.id.recharge_monkey_one_tv)
    TextView rechargeMonkeyOneTv;
    @BindView(R.id.recharge_monkey_one_tag_tv)
    TextView rechargeMonkeyOneTagTv;
    @BindView(R.id.point_iv)
    ImageView pointIv;
    @BindView(R.id.coupon_order_one_desc)
    TextView couponOrderOneDesc;
    @BindView(R.id.coupon_order_one_desc_two)
    TextView couponOrderOneDescTwo;


    /**
     * Given the coupon type each time the dialog finishes.
     */
    @Inject
    NewCouponGainPresenter injector;

    /**
     * Awards are bound first. The first-pay block at the end then hides the amount views and
     * overwrites both description lines for users who have paid.
     */
    private void updateViews() {
        bindRechargeAwards();
        // With the feature off, both the close icon and the countdown are hidden.
        if (FeatureUtils.isEnabled()) {
            closeIv.setVisibility(View.VISIBLE);
            boolean hasPay = UserManager.getInstance().getUser().isFirstPay();
            if (hasPay) {
                countDownTv.setVisibility(View.GONE);
                nowRechargeTv.setText("");
            } else {
                // Only users without a first payment see and run the countdown.
                countDownTv.setVisibility(View.VISIBLE);
                nowRechargeTv.setText("");
                startCountDown();
            }
        } else {
            closeIv.setVisibility(View.GONE);
            countDownTv.setVisibility(View.GONE);
            nowRechargeTv.setText("");
        }

        if (UserManager.getInstance().getUser().isFirstPay()) {
            tipsTv.setText("");
            rechargeMonkeyTv.setVisibility(View.GONE);
            rechargeMonkeyTagTv.setVisibility(View.GONE);
            rechargeIv.setVisibility(View.VISIBLE);
            couponOrderDesc.setText("");
            couponOrderDescTwo.setText("");

            rechargeMonkeyOneTv.setVisibility(View.GONE);
            rechargeMonkeyOneTagTv.setVisibility(View.GONE);
            pointIv.setVisibility(View.VISIBLE);
            couponOrderOneDesc.setText("");
            couponOrderOneDescTwo.setText("\u6bcf\u65e5\u6bcf\u5468\u4efb\u52a1\u7b49\u4f60\u5b8c\u6210");
        }
    }

    public static void start(Context context, PopTypeInfo gain, String couponType) {
        Intent intent = new Intent(context, NewCouponGainDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(couponGainKey, gain);
        intent.putExtra(couponTypeKey, couponType);
        context.startActivity(intent);
    }

    /**
     * Each missing level (no awards, no first award, no value) falls back to "--". For example,
     * with no award data couponOrderDesc reads "----".
     */
    private void bindRechargeAwards() {
        // recharge awards
        ThreeRechargeAwardsBean rechargeAwardsBean = UserManager2.getInstance().getRechargeAwards();
        ThreeRechargeAwardsBean.AwardBean awardBean = rechargeAwardsBean == null ? null : rechargeAwardsBean.getFirstAward();
        String pay = textOrDash(awardBean == null ? null : awardBean.getPay());
        String gift = textOrDash(awardBean == null ? null : awardBean.getGift());
        rechargeMonkeyTv.setText(gift);
        // The separators are empty, so pay "100" and gift "20" join to "10020".
        String orderDetailStr = pay + "" + gift + "";
        couponOrderDesc.setText(orderDetailStr);

        // new coupon
        ThreeNewRegisterCouponBean newRegisterCouponBean = UserManager2.getInstance().getNewRegisterCoupon();
        ThreeNewRegisterCouponBean.CouponInfo couponInfo = newRegisterCouponBean == null ? null : newRegisterCouponBean.getThirdCoupon();
        rechargeMonkeyOneTv.setText(textOrDash((couponInfo == null ? null : couponInfo.getShowAmount())));
    }

    /**
     * Maps null and "" to the "--" placeholder and returns anything else unchanged.
     */
    private String textOrDash(@Nullable String str) {
        if (str == null || str.length() == 0) {
            return "--";
        }
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_coupon_gain;
    }

    @Override
    protected void initView() {
        updateViews();
    }

    private void loadArguments(Intent intent) {
        popInfo = intent.getParcelableExtra(couponGainKey);
        couponType = intent.getStringExtra(couponTypeKey);
    }

    /**
     * time counts elapsed seconds, so the remaining milliseconds fall from 3,600,000 at tick 0 to
     * 1,000 at tick 3599. DateUtils formats that value into the coupon_stop_time string.
     */
    private void updateCountDown(Long time) throws Exception {
        long t = 60 * 60 * 1000;
        long s = t - time * 1000;
        String str = DateUtils.formatCountDown(s);
        countDownTv.setText(getString(R.string.coupon_stop_time, str));
    }

    private void startCountDown() {
        // A timer that is still running is kept, so repeated updateViews calls do not stack
        // timers.
        if (countDownDisposable != null) {
            if (!countDownDisposable.isDisposed()) {
                return;
            }
        }
        // Emits 0 to 3599 one second apart, the first at once; errors are only printed.
        countDownDisposable = Observable.intervalRange(0, 60 * 60, 0, 1, TimeUnit.SECONDS)
                .compose(SchedulerUtils.mainThread())
                .subscribe(aLong -> {
                    updateCountDown(aLong);
                }, Throwable::printStackTrace);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish with the couponType last loaded, which is null if the extra was
        // absent.
        injector.onDialogFinished(couponType);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {
        if (popInfo != null) {
            // For example, 100.00 strips to 1E+2 and toPlainString gives "100", so the text reads
            // "+100". A null amount leaves the layout's text.
            BigDecimal decimal = popInfo.getCloseGainAndLoss();
            if (decimal != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("+");
                builder.append(decimal.stripTrailingZeros().toPlainString());
                builder.append("");
                profitTv.setText(builder);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate so popInfo and couponType are set for any base
        // setup inside that call.
        loadArguments(getIntent());
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Anchors the window to the bottom at full width, with its height taken from the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against a destroyed activity.
        if (countDownDisposable != null) {
            if (!countDownDisposable.isDisposed()) {
                countDownDisposable.dispose();
                countDownDisposable = null;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields change; views keep the content from the first launch, while finish
        // reports the new couponType.
        loadArguments(intent);
    }

    @OnClick({R.id.close_iv, R.id.now_recharge_tv})
    public void onViewClicked(View view) {
        // Both branches finish the dialog, which also notifies the presenter.
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.now_recharge_tv:
                // Paid users go to the coupon page link and others to the recharge screen.
                if (UserManager.getInstance().getUser().isFirstPay()) {
                    RouteNavigator.navigatePath(ApiConfig.AppLinks.COUPON_PAGE);
                } else {
                    RechargeActivity.launch();
                }
                finish();
                break;
        }
    }
}
