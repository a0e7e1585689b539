/*
 * Looks up each child of a NewFollowOrderView by id, stores it in the matching package-visible
 * field, and attaches click listeners that forward to onViewClicked. The views that carry
 * listeners are also kept in private fields so unbind can detach them. unbind nulls the target's
 * fields and the kept views and can succeed only once. A second call throws IllegalStateException.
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

public class NewFollowOrderView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private NewFollowOrderView target;

    /**
     * These references are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View headPortraitView;
    private View userNameView;
    private View dealView;
    private View commodityNameView;
    private View priceNumView;
    private View toBuyView;
    private View quotationView;

    @UiThread
    public NewFollowOrderView_ViewBinding(NewFollowOrderView target) {
        // Uses the target itself as the lookup root, because the card inflates its layout into
        // itself.
        this(target, target);
    }

    @UiThread
    public NewFollowOrderView_ViewBinding(final NewFollowOrderView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description text goes into the
        // error message. castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.head_portrait_iv, "field 'headPortrait' and method 'onViewClicked'");
        target.headPortrait = Utils.castView(view, R.id.head_portrait_iv, "field 'headPortrait'", ImageView.class);
        headPortraitView = view;
        // ButterKnife's debouncing listener ignores a click that follows another before the main
        // thread re-enables it, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.user_name_tv, "field 'userName'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deal_tv, "field 'deal' and method 'onViewClicked'");
        target.deal = Utils.castView(view, R.id.deal_tv, "field 'deal'", TextView.class);
        dealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only children are found and type-checked in one step and get no listener.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commodity_name_tv, "field 'commodityName' and method 'onViewClicked'");
        target.commodityName = Utils.castView(view, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
        commodityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_num_tv, "field 'priceNumTv' and method 'onViewClicked'");
        target.priceNumTv = Utils.castView(view, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
        priceNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_buy_tv, "field 'toBuy' and method 'onViewClicked'");
        target.toBuy = Utils.castView(view, R.id.to_buy_tv, "field 'toBuy'", TextView.class);
        toBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.earnings = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'earnings'", TextView.class);
        target.customProfitLossProgressView = Utils.findRequiredViewAsType(
                source, R.id.custom_progress, "field 'customProfitLossProgressView'", CustomProfitLossProgressView.class);
        target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'ivSkuImage'", ImageView.class);
        target.userLevelIv = Utils.findRequiredViewAsType(source, R.id.user_leave_iv, "field 'userLevelIv'", ImageView.class);
        target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.followUserTv = Utils.findRequiredViewAsType(source, R.id.follow_user_tv, "field 'followUserTv'", TextView.class);
        target.tvStreak = Utils.findRequiredViewAsType(source, R.id.tv_streak, "field 'tvStreak'", TextView.class);

        // quotation_tv must exist in the layout but fills no field. Only its listener is attached
        // and kept.
        view = Utils.findRequiredView(source, R.id.quotation_tv, "method 'onViewClicked'");
        quotationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then set to null first, so a repeated call fails at once.
        NewFollowOrderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headPortrait = null;
        target.userName = null;
        target.deal = null;
        target.timeTv = null;
        target.commodityName = null;
        target.priceNumTv = null;
        target.toBuy = null;
        target.earnings = null;
        target.customProfitLossProgressView = null;
        target.ivSkuImage = null;
        target.userLevelIv = null;
        target.skuNameTv = null;
        target.tvNumber = null;
        target.followUserTv = null;
        target.tvStreak = null;

        // Removing the listeners stops the kept views from holding callbacks into the target.
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        dealView.setOnClickListener(null);
        dealView = null;
        commodityNameView.setOnClickListener(null);
        commodityNameView = null;
        priceNumView.setOnClickListener(null);
        priceNumView = null;
        toBuyView.setOnClickListener(null);
        toBuyView = null;
        quotationView.setOnClickListener(null);
        quotationView = null;
    }
}
