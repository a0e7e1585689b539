/*
 * Butter Knife binding that assigns BasePriceView's price text fields from the inflated view tree
 * and clears them on unbind.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class BasePriceView_ViewBinding implements Unbinder {
    private BasePriceView target;

    @UiThread
    public BasePriceView_ViewBinding(BasePriceView target) {
        this(target, target);
    }

    @UiThread
    public BasePriceView_ViewBinding(BasePriceView target, View source) {
        this.target = target;

        // The latest price view is required, and the lookup throws if it is missing. The change
        // amount and rate views are optional and become null when the layout lacks them.
        target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
        target.changeAmountTv = Utils.findOptionalViewAsType(source, R.id.change_amount_tv, "field 'changeAmountTv'", TextView.class);
        target.changeRateTv = Utils.findOptionalViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
    }

    /**
     * Subclass bindings such as BarProductView_ViewBinding clear their own fields first and must
     * then call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        BasePriceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.latestPriceTv = null;
        target.changeAmountTv = null;
        target.changeRateTv = null;
    }
}
