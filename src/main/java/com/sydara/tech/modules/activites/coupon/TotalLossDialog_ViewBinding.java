/*
 * Connects a TotalLossDialog to its layout. The loss amount text and the I-know button are found
 * under the given root, and taps go to onIKnowClick. unbind clears both, once.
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

public class TotalLossDialog_ViewBinding implements Unbinder {
    private TotalLossDialog target;

    private View iKnowView;

    @UiThread
    public TotalLossDialog_ViewBinding(TotalLossDialog target) {
        // The decor view is searched, so the layout must already be on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TotalLossDialog_ViewBinding(final TotalLossDialog target, View source) {
        this.target = target;

        View view;
        target.lossAmountTv = Utils.findRequiredViewAsType(source, R.id.loss_amount_tv, "field 'lossAmountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.i_know_tv, "method 'onIKnowClick'");
        iKnowView = view;
        // Debounced, so a rapid double tap finishes the popup once and reports its alert once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIKnowClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalLossDialog target = this.target;
        // A second unbind throws, since the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lossAmountTv = null;

        iKnowView.setOnClickListener(null);
        iKnowView = null;
    }
}
