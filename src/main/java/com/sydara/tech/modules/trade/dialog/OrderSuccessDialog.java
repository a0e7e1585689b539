/*
 * Activity shown after a successful order. It inflates at most one of four ViewStub layouts,
 * chosen from the order type and coupon use, and fills it from OrderSuccessInfo and user data.
 * Three static starters put the order info and optional points or profit extras into the intent,
 * onCreate copies those into fields before base setup, and initData picks the layout. Each
 * layout's buttons either just close the screen or switch the main screen to the transaction tab
 * and post a sticky tab event before closing. finish stops the experience-bar animation and
 * removes the exit transition.
 */
package com.sydara.tech.modules.trade.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.beans.UserExperienceInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.TabSwitchEvent;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.utils.MoneyFormatter;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.common.span.SpanUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class OrderSuccessDialog extends BaseActivity {
    @BindView(R.id.coupon_stub)
    ViewStub couponStub;
    @BindView(R.id.cash_stub)
    ViewStub cashStub;
    @BindView(R.id.new_coupon_stub)
    ViewStub newCouponStub;
    @BindView(R.id.integral_stub)
    ViewStub integralStub;

    private static final String KEY_ORDER_SUCCESS_INFO = "key_order_success_info";
    private static final String KEY_ORDER_TYPE = "key_order_type";
    private static final String KEY_ORDER_COST = "key_order_cost";
    private static final String KEY_ORDER_REMAIN = "key_order_remain";
    private static final String KEY_PROFIT_MONEY = "key_profit_money";

    private OrderSuccessInfo orderSuccessInfo;
    /**
     * A value of 3 selects the points layout; it is 0 when the intent carries no type, as with
     * start and startWithProfit.
     */
    private int orderType;
    /**
     * Points spent on the order; shown as a deduction and subtracted from remainIntegral for
     * display.
     */
    private int orderCost;
    /**
     * Balance before the cost is taken off; 5000 with orderCost 1200 is displayed as 3800.
     */
    private long remainIntegral;
    /**
     * Set only by startWithProfit; when non-empty, it replaces the coupon layout's title.
     */
    private String profitMoney;
    /**
     * Created only by showCashLayout; finish cancels it.
     */
    private ValueAnimator progressAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // With no order info, no stub is inflated and only the base layout shows.
        if (orderSuccessInfo == null) return;

        // The points type is checked first, whatever the coupon state. Otherwise no coupon gives
        // the cash layout, coupon type NEW_REGISTER gives the new-coupon layout, and any other
        // coupon gives the coupon layout.
        if (orderType == 3) {
            showIntegralLayout();
        } else if (!orderSuccessInfo.isUseCoupon()) {
            showCashLayout();
        } else if ("NEW_REGISTER".equals(orderSuccessInfo.getCouponType())) {
            showNewCouponLayout();
        } else {
            showCouponLayout();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are set before base-class
        // creation work.
        readIntentExtras(getIntent());
        super.onCreate(savedInstanceState);
    }

    private void readIntentExtras(Intent intent) {
        orderSuccessInfo = intent.getParcelableExtra(KEY_ORDER_SUCCESS_INFO);
        // Missing numeric extras default to 0.
        orderType = intent.getIntExtra(KEY_ORDER_TYPE, 0);
        orderCost = intent.getIntExtra(KEY_ORDER_COST, 0);
        remainIntegral = intent.getLongExtra(KEY_ORDER_REMAIN, 0);
        profitMoney = intent.getStringExtra(KEY_PROFIT_MONEY);
    }

    public static void start(Context context, OrderSuccessInfo orderSuccessInfo) {
        Intent intent = new Intent(context, OrderSuccessDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ORDER_SUCCESS_INFO, orderSuccessInfo);
        context.startActivity(intent);
    }

    public static void startWithIntegral(Context context, OrderSuccessInfo orderSuccessInfo, int orderType, int orderCost, long remainIntegral) {
        Intent intent = new Intent(context, OrderSuccessDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ORDER_SUCCESS_INFO, orderSuccessInfo);
        intent.putExtra(KEY_ORDER_TYPE, orderType);
        intent.putExtra(KEY_ORDER_COST, orderCost);
        intent.putExtra(KEY_ORDER_REMAIN, remainIntegral);

        context.startActivity(intent);
    }

    public static void startWithProfit(Context context, OrderSuccessInfo orderSuccessInfo, String profitMoney) {
        Intent intent = new Intent(context, OrderSuccessDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ORDER_SUCCESS_INFO, orderSuccessInfo);
        intent.putExtra(KEY_PROFIT_MONEY, profitMoney);

        context.startActivity(intent);
    }

    private void showCouponLayout() {
        // A ViewStub can be inflated only once, and initData calls exactly one show method per
        // run.
        View layout = couponStub.inflate();
        TextView orderFormTv = layout.findViewById(R.id.order_form);
        TextView continueOrderTv = layout.findViewById(R.id.continue_order);
        TextView titleTv = layout.findViewById(R.id.title_tv);
        ImageView closeBtn = layout.findViewById(R.id.close_btn);

        // The layout's own title is kept unless a profit amount was passed; then the title is
        // rebuilt with two pieces in the rise colour at size 18, the second being profitMoney plus
        // a unit suffix.
        if (!TextUtils.isEmpty(profitMoney)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("行情");
            SpanUtils.appendColored(this, builder, "1点", ContextCompat.getColor(this, R.color.color_rise), 18);
            builder.append("可赚");
            SpanUtils.appendColored(this, builder, profitMoney + "元", ContextCompat.getColor(this, R.color.color_rise), 18);
            titleTv.setText(builder);
        }

        orderFormTv.setOnClickListener(this::onCouponOrderClick);
        continueOrderTv.setOnClickListener(this::onCouponContinueClick);
        closeBtn.setOnClickListener(this::onCouponCloseClick);
    }

    private void onCouponOrderClick(View v) {
        // The tab event is posted sticky, so a subscriber that registers after this screen closes
        // still receives TabSwitchEvent(0).
        MainActivity.startTab("tab_transaction");
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        finish();
    }

    private void onCouponContinueClick(View v) {
        finish();
    }

    private void onCouponCloseClick(View v) {
        finish();
    }

    private void showCashLayout() {
        View layout = cashStub.inflate();
        View focusView = layout.findViewById(R.id.current_exp_bg);
        ImageView avatarIv = layout.findViewById(R.id.avatar_iv);
        TextView levelIv = layout.findViewById(R.id.level_iv);
        TextView totalExperienceTv = layout.findViewById(R.id.total_experience_tv);
        TextView integralTv = layout.findViewById(R.id.integral_tv);
        TextView experienceTv = layout.findViewById(R.id.experience_tv);
        ImageView bannerIv = layout.findViewById(R.id.banner_iv);
        TextView orderFrom = layout.findViewById(R.id.order_form);
        TextView continueOrder = layout.findViewById(R.id.continue_order);

        // The banner is loaded and made clickable only when an activity image URL is present.
        if (!TextUtils.isEmpty(orderSuccessInfo.getActImg())) {
            GlideCacheHelper.with(this).load(orderSuccessInfo.getActImg()).into(bannerIv);
            bannerIv.setOnClickListener(this::onBannerClick);
        }

        UserExperienceInfo experienceInfo = UserManager.getInstance().getExperienceInfo();
        User user = UserManager.getInstance().getUser();
        // Without experience info, the rest of the layout keeps its inflated defaults.
        if (experienceInfo == null) {
            return;
        }

        if (user != null) {
            GlideCacheHelper.with(this).load(user.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
        }

        levelIv.setText(getString(R.string.order_level, experienceInfo.getLevel()));
        // Shown experience is the previous value plus what this order added.
        int currentExperience = orderSuccessInfo.getPreExper() + orderSuccessInfo.getAddExper();
        int nextLevelExper = orderSuccessInfo.getNextLevelExper();

        // Bar width is the share of the next level times 140 dp in pixels, capped at 140 dp. For
        // example, 300 plus 50 out of 500 at 3x density gives 0.7 × 420 = 294 pixels. A next level
        // of 0 makes the quotient infinite, which casts to Integer.MAX_VALUE and is then capped.
        int back = (int) (currentExperience / (double) nextLevelExper * DisplayUtils.dpToPx(140.0F));
        progressAnimator = ValueAnimator.ofFloat(0, back > DisplayUtils.dpToPx(140.0F) ? DisplayUtils.dpToPx(140.0F) : back);

        ViewGroup.LayoutParams layoutParams = focusView.getLayoutParams();
        // Each animation frame sets the bar's width, and a value of 0 is raised to 1 pixel.
        progressAnimator.addUpdateListener(animation -> {
            int value = (int) ((float)animation.getAnimatedValue());
            layoutParams.width = value == 0 ? 1 : value;
            focusView.setLayoutParams(layoutParams);
        });
        // The bar grows from zero to its final width over 2000 ms.
        progressAnimator.setDuration(2000);
        progressAnimator.start();

        // Shows the numbers as a plain ratio, for example "350/500".
        totalExperienceTv.setText(currentExperience + "/" + nextLevelExper);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("成长值：");
        SpanUtils.appendColored(this, builder, "+" + orderSuccessInfo.getAddExper(), R.color.color_order_success_text);
        experienceTv.setText(builder);

        builder.clear();
        builder.append("积分：");
        SpanUtils.appendColored(this, builder, "+" + orderSuccessInfo.getAddPoint(), R.color.color_order_success_text);
        integralTv.setText(builder);

        orderFrom.setOnClickListener(this::onCashOrderClick);
        continueOrder.setOnClickListener(this::onCashContinueClick);
    }

    private void onBannerClick(View v) {
        // Opens the activity link from the order info in the in-app browser.
        BrowserActivity.open(orderSuccessInfo.getActLinkUrl(), "", false);
    }

    private void onCashOrderClick(View v) {
        MainActivity.startTab("tab_transaction");
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        finish();
    }

    private void onCashContinueClick(View v) {
        finish();
    }

    private void showIntegralLayout() {
        View layout = integralStub.inflate();
        TextView costIntegralTv = layout.findViewById(R.id.cost_integral_tv);
        TextView remainIntegralTv = layout.findViewById(R.id.remain_integral_tv);
        TextView orderFormTv = layout.findViewById(R.id.order_form);
        TextView continueOrderTv = layout.findViewById(R.id.continue_order);
        ImageView bannerIv = layout.findViewById(R.id.banner_iv);

        if (!TextUtils.isEmpty(orderSuccessInfo.getActImg())) {
            GlideCacheHelper.with(this).load(orderSuccessInfo.getActImg()).into(bannerIv);
            bannerIv.setOnClickListener(this::onIntegralBannerClick);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("花费积分：");
        // The cost is shown with a leading minus sign, and the remaining balance is remainIntegral
        // minus orderCost, both formatted as points.
        SpanUtils.appendColored(this, builder, "-" + MoneyFormatter.formatPoint(BigDecimal.valueOf(orderCost)), R.color.color_order_success_text);
        costIntegralTv.setText(builder);

        builder.clear();
        builder.append("剩余积分：");
        SpanUtils.appendColored(this, builder, MoneyFormatter.formatPoint(BigDecimal.valueOf(remainIntegral - orderCost)), R.color.color_order_success_text);
        remainIntegralTv.setText(builder);

        orderFormTv.setOnClickListener(this::onIntegralOrderClick);
        continueOrderTv.setOnClickListener(this::onIntegralContinueClick);
    }

    private void onIntegralOrderClick(View v) {
        MainActivity.startTab("tab_transaction");
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        finish();
    }

    private void onIntegralContinueClick(View v) {
        finish();
    }

    private void onIntegralBannerClick(View v) {
        BrowserActivity.open(orderSuccessInfo.getActLinkUrl(), "", false);
    }

    private void showNewCouponLayout() {
        View layout = newCouponStub.inflate();
        TextView orderFormBtn = layout.findViewById(R.id.order_form_btn);
        ImageView closeBtn = layout.findViewById(R.id.iv_close);

        closeBtn.setOnClickListener(this::onNewCouponCloseClick);
        orderFormBtn.setOnClickListener(this::onNewCouponOrderClick);
    }

    private void onNewCouponOrderClick(View v) {
        MainActivity.startTab("tab_transaction");
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        finish();
    }

    private void onNewCouponCloseClick(View v) {
        finish();
    }

    @Override
    public void finish() {
        // Cancelling stops frame updates to the bar after closing, and nulling the field makes a
        // repeated finish skip this step.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // The no-animation transition is requested before super.finish here.
        overridePendingTransition(0, 0);
        super.finish();
    }
}
