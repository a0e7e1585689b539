/*
 * Connects NewCouponGainDialog's fields to its layout views. Clicks on the recharge text and the
 * close icon are routed to onViewClicked, which switches on the view id. unbind clears each field
 * and listener once.
 */
package com.sydara.tech.modules.activites.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewCouponGainDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and so also marks whether unbind already ran.
     */
    private NewCouponGainDialog target;

    /**
     * Kept only so unbind can remove the listener set on each clickable view.
     */
    private View nowRechargeView;
    private View closeView;

    @UiThread
    public NewCouponGainDialog_ViewBinding(NewCouponGainDialog target) {
        // Searches from the decor view, so it needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCouponGainDialog_ViewBinding(final NewCouponGainDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. A missing id or a view of another
        // type throws, with the field named in the message.
        target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
        target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
        // Clickable views are first found as plain Views so the same reference can carry the
        // listener and be cast into the field.
        view = Utils.findRequiredView(source, R.id.now_recharge_tv, "field 'nowRechargeTv' and method 'onViewClicked'");
        target.nowRechargeTv = Utils.castView(view, R.id.now_recharge_tv, "field 'nowRechargeTv'", TextView.class);
        nowRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, letting onViewClicked tell the two buttons apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the recharge text; both listeners call the same method.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are display only and get no listener.
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.rechargeMonkeyTv = Utils.findRequiredViewAsType(source, R.id.recharge_monkey_tv, "field 'rechargeMonkeyTv'", TextView.class);
        target.rechargeMonkeyTagTv = Utils.findRequiredViewAsType(source, R.id.recharge_monkey_tag_tv, "field 'rechargeMonkeyTagTv'", TextView.class);
        target.rechargeIv = Utils.findRequiredViewAsType(source, R.id.recharge_iv, "field 'rechargeIv'", ImageView.class);
        target.couponOrderDesc = Utils.findRequiredViewAsType(source, R.id.coupon_order_desc, "field 'couponOrderDesc'", TextView.class);
        target.couponOrderDescTwo = Utils.findRequiredViewAsType(source, R.id.coupon_order_desc_two, "field 'couponOrderDescTwo'", TextView.class);
        target.rechargeMonkeyOneTv = Utils.findRequiredViewAsType(source, R.id.recharge_monkey_one_tv, "field 'rechargeMonkeyOneTv'", TextView.class);
        target.rechargeMonkeyOneTagTv = Utils.findRequiredViewAsType(source, R.id.recharge_monkey_one_tag_tv, "field 'rechargeMonkeyOneTagTv'", TextView.class);
        target.pointIv = Utils.findRequiredViewAsType(source, R.id.point_iv, "field 'pointIv'", ImageView.class);
        target.couponOrderOneDesc = Utils.findRequiredViewAsType(source, R.id.coupon_order_one_desc, "field 'couponOrderOneDesc'", TextView.class);
        target.couponOrderOneDescTwo = Utils.findRequiredViewAsType(source, R.id.coupon_order_one_desc_two, "field 'couponOrderOneDescTwo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCouponGainDialog target = this.target;
        // Guards against unbinding twice, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset to null, so any use after unbind sees null.
        target.profitTv = null;
        target.countDownTv = null;
        target.nowRechargeTv = null;
        target.closeIv = null;
        target.tipsTv = null;
        target.rechargeMonkeyTv = null;
        target.rechargeMonkeyTagTv = null;
        target.rechargeIv = null;
        target.couponOrderDesc = null;
        target.couponOrderDescTwo = null;
        target.rechargeMonkeyOneTv = null;
        target.rechargeMonkeyOneTagTv = null;
        target.pointIv = null;
        target.couponOrderOneDesc = null;
        target.couponOrderOneDescTwo = null;

        // Listeners are removed before the references are dropped; after this, neither click
        // target calls into the dialog.
        nowRechargeView.setOnClickListener(null);
        nowRechargeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
