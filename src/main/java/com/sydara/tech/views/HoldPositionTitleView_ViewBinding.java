/*
 * Links HoldPositionTitleView's three view fields to views under a source by id; a missing id or a
 * view of the wrong type throws during construction. There are no click listeners here, because
 * the row's tap is set up in the view itself. unbind nulls the three fields, and a second unbind
 * call throws.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class HoldPositionTitleView_ViewBinding implements Unbinder {
    private HoldPositionTitleView target;

    @UiThread
    public HoldPositionTitleView_ViewBinding(HoldPositionTitleView target) {
        // The view inflates its layout into itself, so it also serves as the lookup root.
        this(target, target);
    }

    @UiThread
    public HoldPositionTitleView_ViewBinding(HoldPositionTitleView target, View source) {
        this.target = target;

        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
        target.quoteIv = Utils.findRequiredViewAsType(source, R.id.quote_iv, "field 'quoteIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoldPositionTitleView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind call fails at the check
        // above.
        this.target = null;

        target.productNameTv = null;
        target.latestPriceTv = null;
        target.quoteIv = null;
    }
}
