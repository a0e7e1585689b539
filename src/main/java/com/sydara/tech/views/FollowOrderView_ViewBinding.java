/*
 * Looks up the child views of a FollowOrderView by id, stores them in the view's fields and sends
 * clicks on the user info view, the product name text and the follow button to its onViewClicked
 * method. All lookups run once in the constructor, and unbind reverses them. The three clickable
 * views are also kept in this object so their listeners can be removed later; the follow button
 * has no field on the target, so this object is the only place it is kept.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.modules.trade.follow.views.FollowOrderUserInfoView;

public class FollowOrderView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FollowOrderView target;
    private View viewUserInfo;
    private View viewProductName;
    private View viewFollowBtn;

    @UiThread
    public FollowOrderView_ViewBinding(FollowOrderView target) {
        // Uses the target itself as the root that the ids are searched under.
        this(target, target);
    }

    @UiThread
    public FollowOrderView_ViewBinding(final FollowOrderView target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an IllegalStateException quoting the description string when the
        // id is absent, so a layout missing any of these ids fails here rather than later with a
        // null field.
        view = Utils.findRequiredView(source, R.id.user_info_view, "field 'userInfoView' and method 'onViewClicked'");
        target.userInfoView = Utils.castView(view, R.id.user_info_view, "field 'userInfoView'",
                FollowOrderUserInfoView.class);
        this.viewUserInfo = view;
        // The debouncing listener ignores taps that arrive before clicking is re-enabled by a post
        // to the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_name_tv, "field 'productNameTv' and method 'onViewClicked'");
        target.productNameTv = Utils.castView(view, R.id.product_name_tv, "field 'productNameTv'",
                TextView.class);
        this.viewProductName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call; a view of another type
        // throws instead of being assigned.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
        target.skuInfoLayout = Utils.findRequiredView(source, R.id.sku_info_layout, "field 'skuInfoLayout'");
        target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
        target.skuPriceTv = Utils.findRequiredViewAsType(source, R.id.sku_price_tv, "field 'skuPriceTv'", TextView.class);
        target.skuVipTag = Utils.findRequiredViewAsType(source, R.id.sku_vip_tag, "field 'skuVipTag'", TextView.class);
        target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
        target.followUserLayout = Utils.findRequiredView(source, R.id.follow_user_layout, "field 'followUserLayout'");
        target.followUserPileLayout = Utils.findRequiredViewAsType(source, R.id.follow_user_pile_layout,
                "field 'followUserPileLayout'", PileLayout.class);
        target.followUserTv = Utils.findRequiredViewAsType(source, R.id.follow_user_tv, "field 'followUserTv'",
                TextView.class);
        // Only the listener is needed for the follow button, so the view is stored here and not on
        // the target.
        view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onViewClicked'");
        this.viewFollowBtn = view;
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
        FollowOrderView target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.userInfoView = null;
        target.productNameTv = null;
        target.timeTv = null;
        target.sideTv = null;
        target.skuInfoLayout = null;
        target.skuNameTv = null;
        target.skuPriceTv = null;
        target.skuVipTag = null;
        target.infoRv = null;
        target.followUserLayout = null;
        target.followUserPileLayout = null;
        target.followUserTv = null;
        // Removing the listeners drops the anonymous classes, each of which holds a reference to
        // the target.
        this.viewUserInfo.setOnClickListener(null);
        this.viewUserInfo = null;
        this.viewProductName.setOnClickListener(null);
        this.viewProductName = null;
        this.viewFollowBtn.setOnClickListener(null);
        this.viewFollowBtn = null;
    }
}
