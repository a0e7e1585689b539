/*
 * Connects GainSquareView's annotated fields to the views under a source view and gives each
 * clickable one a debouncing listener that calls target.onViewClicked. It keeps its own references
 * to the six clickable views only so that unbind can detach their listeners. unbind nulls the
 * target's view fields and those references, and it can succeed only once per binding.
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

public class GainSquareView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private GainSquareView target;
    /**
     * These six references exist only so unbind can remove the click listeners it added.
     */
    private View userAvatarView;
    private View userNameView;
    private View productNameView;
    private View prepayView;
    private View numView;
    private View toBuyView;

    @UiThread
    public GainSquareView_ViewBinding(GainSquareView target) {
        // The view inflates its layout into itself, so the target also serves as the root that ids
        // are searched in.
        this(target, target);
    }

    @UiThread
    public GainSquareView_ViewBinding(GainSquareView target, View source) {
        this.target = target;

        // Finds the id under source and casts it to TextView. A missing id or a different type
        // throws, and the quoted text names the field in that error.
        target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
        View view;
        // Lookup and cast are split because this view is both a field and a click target, and the
        // raw view is also kept for unbind.
        view = Utils.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv' and method 'onViewClicked'");
        target.userAvatarIv = Utils.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
        userAvatarView = view;
        // The debouncing listener drops any click that arrives before the previous click's
        // re-enable step runs on the main thread, so a double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onViewClicked'");
        target.userNameTv = Utils.castView(view, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_name_tv, "field 'productNameTv' and method 'onViewClicked'");
        target.productNameTv = Utils.castView(view, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        productNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.prepay_tv, "field 'prepayTv' and method 'onViewClicked'");
        target.prepayTv = Utils.castView(view, R.id.prepay_tv, "field 'prepayTv'", TextView.class);
        prepayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.num_tv, "field 'numTv' and method 'onViewClicked'");
        target.numTv = Utils.castView(view, R.id.num_tv, "field 'numTv'", TextView.class);
        numView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yieldTv = Utils.findRequiredViewAsType(source, R.id.yield_tv, "field 'yieldTv'", TextView.class);
        target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
        target.skuImageIv = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'skuImageIv'", ImageView.class);
        target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
        target.userLeaveIv = Utils.findRequiredViewAsType(source, R.id.user_leave_iv, "field 'userLeaveIv'", TextView.class);
        // to_buy_tv has no field on the target; it is found only to attach the order click
        // listener.
        view = Utils.findRequiredView(source, R.id.to_buy_tv, "method 'onViewClicked'");
        toBuyView = view;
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
        GainSquareView target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call reaches the exception above.
        this.target = null;

        target.sideTv = null;
        target.userAvatarIv = null;
        target.userNameTv = null;
        target.productNameTv = null;
        target.timeTv = null;
        target.prepayTv = null;
        target.numTv = null;
        target.yieldTv = null;
        target.profitTv = null;
        target.skuImageIv = null;
        target.skuNameTv = null;
        target.userLeaveIv = null;

        // Removing the listeners drops the anonymous classes that refer to target, so the views no
        // longer keep it reachable after unbind.
        userAvatarView.setOnClickListener(null);
        userAvatarView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        productNameView.setOnClickListener(null);
        productNameView = null;
        prepayView.setOnClickListener(null);
        prepayView = null;
        numView.setOnClickListener(null);
        numView = null;
        toBuyView.setOnClickListener(null);
        toBuyView = null;
    }
}
