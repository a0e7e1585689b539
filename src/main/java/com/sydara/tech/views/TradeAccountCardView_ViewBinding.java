/*
 * Connects a TradeAccountCardView's fields and click handlers to views found under a source view,
 * and later disconnects them. The two-argument constructor looks up each required view by id.
 * Where the card has a field for that view, it casts the view and stores it there. Each clickable
 * view is also kept in a field here and gets a DebouncingOnClickListener that forwards to the
 * card's onViewClick(View) or onRechargeClicked(). unbind() clears the card's fields and detaches
 * every listener, and it may run only once per binding.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class TradeAccountCardView_ViewBinding implements Unbinder{
    /**
     * Set by the constructor and nulled by unbind(); a null value means the bindings were already
     * cleared.
     */
    private TradeAccountCardView target;

    /**
     * The clickable views are held here so unbind() can remove their listeners; integral_tag,
     * refresh_iv and recharge_btn have no field on the card, so these fields are the only
     * references to them.
     */
    private View couponView;

    private View couponTagView;

    private View integralView;

    private View assetsShowHideView;

    private View integralTagView;

    private View refreshView;

    private View rechargeBtnView;


    @UiThread
    public TradeAccountCardView_ViewBinding(TradeAccountCardView target) {
        // The card itself is used as the search root, so every id must be found among the card's
        // own descendants.
        this(target, target);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is read into a local and nulled before anything else, so a second unbind()
        // call reaches the exception instead of clearing twice.
        TradeAccountCardView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalFundsTv = null;
        target.holdFundsTv = null;
        target.availableFundsTv = null;
        target.couponTv = null;
        target.couponTag = null;
        target.integralTv = null;
        target.assetsShowHide = null;
        target.mRechargeTipsIv = null;

        // Removing the listener drops the anonymous listener, which captures the card, from each
        // view.
        couponView.setOnClickListener(null);
        couponView = null;

        couponTagView.setOnClickListener(null);
        couponTagView = null;

        integralView.setOnClickListener(null);
        integralView = null;

        assetsShowHideView.setOnClickListener(null);
        assetsShowHideView = null;

        integralTagView.setOnClickListener(null);
        integralTagView = null;

        refreshView.setOnClickListener(null);
        refreshView = null;

        rechargeBtnView.setOnClickListener(null);
        rechargeBtnView = null;
    }

    @UiThread
    public TradeAccountCardView_ViewBinding(final TradeAccountCardView target, View source) {
        this.target = target;

        View view;
        target.totalFundsTv = Utils.findRequiredViewAsType(source, R.id.total_funds_tv, "field 'totalFundsTv'", TextView.class);
        target.holdFundsTv = Utils.findRequiredViewAsType(source, R.id.holding_funds_tv, "field 'holdFundsTv'", TextView.class);
        target.availableFundsTv = Utils.findRequiredViewAsType(source, R.id.available_funds_tv, "field 'availableFundsTv'", TextView.class);

        // A single lookup serves both the field cast and the click listener; the description
        // string names both, for the error Butterknife raises when the id is missing.
        view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv' and method 'onViewClick'");
        target.couponTv = Utils.castView(view, R.id.coupon_tv, "field 'couponTv'", TextView.class);
        this.couponView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.coupon_tag, "field 'couponTag' and method 'onViewClick'");
        target.couponTag = Utils.castView(view, R.id.coupon_tag, "field 'couponTag'", TextView.class);
        this.couponTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.integral_tv, "field 'integralTv' and method 'onViewClick'");
        target.integralTv = Utils.castView(view, R.id.integral_tv, "field 'integralTv'", TextView.class);
        this.integralView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.assets_show_hide, "field 'assetsShowHide' and method 'onViewClick'");
        target.assetsShowHide = Utils.castView(view, R.id.assets_show_hide, "field 'assetsShowHide'", ImageView.class);
        this.assetsShowHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mRechargeTipsIv = Utils.findRequiredViewAsType(source, R.id.iv_recharge_tips, "field 'mRechargeTipsIv'", TextView.class);

        // No field on the card is bound to this view; it only receives the click handler.
        view = Utils.findRequiredView(source, R.id.integral_tag, "method 'onViewClick'");
        this.integralTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.refresh_iv, "method 'onViewClick'");
        this.refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Unlike the other views, this handler calls onRechargeClicked() without passing the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onRechargeClicked'");
        this.rechargeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRechargeClicked();
            }
        });
    }
}
