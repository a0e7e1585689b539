/*
 * Connects a NewCouponLossDialog to its layout. The constructor finds the price and name text
 * views and the go-order button under the given root, and routes button taps to onViewClicked.
 * unbind undoes all of it, once.
 */
package com.sydara.tech.modules.activites.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewCouponLossDialog_ViewBinding implements Unbinder {
    private NewCouponLossDialog target;

    private View goOrderView;

    @UiThread
    public NewCouponLossDialog_ViewBinding(NewCouponLossDialog target) {
        // With no root given, the dialog window's decor view is searched, so the layout must
        // already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCouponLossDialog_ViewBinding(final NewCouponLossDialog target, View source) {
        this.target = target;

        View view;
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_order_tv, "method 'onViewClicked'");
        goOrderView = view;
        // The listener is debounced, so a quick double tap reaches onViewClicked once; the tapped
        // view is passed through.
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
        NewCouponLossDialog target = this.target;
        // A second unbind fails here, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceTv = null;
        target.nameTv = null;

        // The listener is removed so the button no longer holds on to the dialog.
        goOrderView.setOnClickListener(null);
        goOrderView = null;
    }
}
