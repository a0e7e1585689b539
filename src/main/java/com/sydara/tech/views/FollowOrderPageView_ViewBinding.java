/*
 * Connects FollowOrderPageView's annotated fields to views in its inflated layout and routes taps
 * to onViewClicked. ButterKnife.bind(this) finds this class from the target's class name and calls
 * its constructor. The constructor looks up each id, checks its type and stores it in the target,
 * and keeps the five tappable views so unbind can detach their listeners. unbind undoes this once,
 * and a second call throws.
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

public class FollowOrderPageView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private FollowOrderPageView target;

    /**
     * Kept only so unbind can remove the click listener set on each view.
     */
    private View headPortraitView;
    private View userNameView;
    private View commodityNameView;
    private View toBuyView;
    private View quotationView;

    @UiThread
    public FollowOrderPageView_ViewBinding(FollowOrderPageView target) {
        // The view is both the target and the root searched for ids, since the layout was inflated
        // into it.
        this(target, target);
    }

    @UiThread
    public FollowOrderPageView_ViewBinding(FollowOrderPageView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.head_portrait_iv, "field 'headPortrait' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is assigned.
        target.headPortrait = Utils.castView(view, R.id.head_portrait_iv, "field 'headPortrait'", ImageView.class);
        headPortraitView = view;
        // DebouncingOnClickListener ignores further taps until the pending one is handled, so a
        // quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.user_name_tv, "field 'userName'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Views with no click handler are looked up and type-checked in one call.
        target.deal = Utils.findRequiredViewAsType(source, R.id.deal_tv, "field 'deal'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.commodity_name_tv, "field 'commodityName' and method 'onViewClicked'");
        target.commodityName = Utils.castView(view, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
        commodityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.to_buy_tv, "field 'toBuy' and method 'onViewClicked'");
        target.toBuy = Utils.castView(view, R.id.to_buy_tv, "field 'toBuy'", TextView.class);
        toBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.earnings = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'earnings'", TextView.class);
        target.customProfitLossProgressView = Utils.findRequiredViewAsType(source, R.id.custom_progress, "field 'customProfitLossProgressView'", CustomProfitLossProgressView.class);
        target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'ivSkuImage'", ImageView.class);
        target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.followUserTv = Utils.findRequiredViewAsType(source, R.id.follow_user_tv, "field 'followUserTv'", TextView.class);
        target.tvStreak = Utils.findRequiredViewAsType(source, R.id.tv_streak, "field 'tvStreak'", TextView.class);
        target.userLevelIv = Utils.findRequiredViewAsType(source, R.id.user_leave_tv, "field 'userLevelIv'", TextView.class);

        // quotation_tv has no field in the target: only its listener is set, and the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.quotation_tv, "method 'onViewClicked'");
        quotationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowOrderPageView target = this.target;
        if (target == null) {
            // Guards against a second unbind, when target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the target's references to the layout's views.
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
        target.skuNameTv = null;
        target.tvNumber = null;
        target.followUserTv = null;
        target.tvStreak = null;
        target.userLevelIv = null;

        // Removing each listener cuts the link from the view back to the target through its
        // onViewClicked callback.
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;

        userNameView.setOnClickListener(null);
        userNameView = null;

        commodityNameView.setOnClickListener(null);
        commodityNameView = null;

        toBuyView.setOnClickListener(null);
        toBuyView = null;

        quotationView.setOnClickListener(null);
        quotationView = null;
    }
}
