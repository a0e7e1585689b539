/*
 * Looks up the child views of a FollowQuotationPageView by id, assigns them to its fields and
 * wires seven views to its onViewClicked method through debouncing listeners. The constructor does
 * every lookup in one pass; unbind clears the target's fields and the listeners and may be called
 * only once. The clickable views are held in this object, including to_buy_tv and quotation_tv,
 * which have no field on the target, so that unbind can remove their listeners.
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

public class FollowQuotationPageView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees that and throws.
     */
    private FollowQuotationPageView target;
    private View viewHeadPortrait;
    private View viewUserName;
    private View viewDeal;
    private View viewCommodityName;
    private View viewPriceNum;
    private View viewToBuy;
    private View viewQuotation;

    @UiThread
    public FollowQuotationPageView_ViewBinding(FollowQuotationPageView target) {
        // Uses the target as its own search root.
        this(target, target);
    }

    @UiThread
    public FollowQuotationPageView_ViewBinding(final FollowQuotationPageView target, View source) {
        this.target = target;
        View view;
        // A missing id throws an IllegalStateException quoting the description, so a layout
        // without head_portrait_iv fails at bind time.
        view = Utils.findRequiredView(source, R.id.head_portrait_iv, "field 'headPortrait' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, so a wrong type never reaches the
        // field.
        target.headPortrait = Utils.castView(view, R.id.head_portrait_iv, "field 'headPortrait'", ImageView.class);
        this.viewHeadPortrait = view;
        // Taps that arrive before clicking is re-enabled by a post to the main thread are ignored,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.user_name_tv, "field 'userName'", TextView.class);
        this.viewUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deal_tv, "field 'deal' and method 'onViewClicked'");
        target.deal = Utils.castView(view, R.id.deal_tv, "field 'deal'", TextView.class);
        this.viewDeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in a single call with no listener.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commodity_name_tv, "field 'commodityName' and method 'onViewClicked'");
        target.commodityName = Utils.castView(view, R.id.commodity_name_tv, "field 'commodityName'", TextView.class);
        this.viewCommodityName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_num_tv, "field 'priceNumTv' and method 'onViewClicked'");
        target.priceNumTv = Utils.castView(view, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
        this.viewPriceNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.earnings = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'earnings'", TextView.class);
        target.customProfitLossProgressView = Utils.findRequiredViewAsType(source, R.id.custom_progress,
                "field 'customProfitLossProgressView'", CustomProfitLossProgressView.class);
        target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'ivSkuImage'",
                ImageView.class);
        target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'",
                TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.followUserTv = Utils.findRequiredViewAsType(source, R.id.follow_user_tv, "field 'followUserTv'",
                TextView.class);
        target.tvStreak = Utils.findRequiredViewAsType(source, R.id.tv_streak, "field 'tvStreak'", TextView.class);
        // to_buy_tv and quotation_tv need only a click handler, so they are kept here and not on
        // the target.
        view = Utils.findRequiredView(source, R.id.to_buy_tv, "method 'onViewClicked'");
        this.viewToBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quotation_tv, "method 'onViewClicked'");
        this.viewQuotation = view;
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
        FollowQuotationPageView target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the target holds no child views, so target code that reads these fields after
        // unbind sees null.
        target.headPortrait = null;
        target.userName = null;
        target.deal = null;
        target.timeTv = null;
        target.commodityName = null;
        target.priceNumTv = null;
        target.earnings = null;
        target.customProfitLossProgressView = null;
        target.ivSkuImage = null;
        target.skuNameTv = null;
        target.tvNumber = null;
        target.followUserTv = null;
        target.tvStreak = null;
        // Listeners are removed before the references are dropped, since afterwards nothing here
        // can reach those views.
        this.viewHeadPortrait.setOnClickListener(null);
        this.viewHeadPortrait = null;
        this.viewUserName.setOnClickListener(null);
        this.viewUserName = null;
        this.viewDeal.setOnClickListener(null);
        this.viewDeal = null;
        this.viewCommodityName.setOnClickListener(null);
        this.viewCommodityName = null;
        this.viewPriceNum.setOnClickListener(null);
        this.viewPriceNum = null;
        this.viewToBuy.setOnClickListener(null);
        this.viewToBuy = null;
        this.viewQuotation.setOnClickListener(null);
        this.viewQuotation = null;
    }
}
