/*
 * Binds the recycler_view and order_tv children of a NewQuotationInfoView to its fields.
 * findRequiredViewAsType fails if either view is missing or has another type. unbind nulls both
 * fields and throws if called again.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewQuotationInfoView_ViewBinding implements Unbinder {
    private NewQuotationInfoView target;

    @UiThread
    public NewQuotationInfoView_ViewBinding(NewQuotationInfoView target) {
        this(target, target);
    }

    @UiThread
    public NewQuotationInfoView_ViewBinding(NewQuotationInfoView target, View source) {
        this.target = target;

        // source is the target itself when the one-argument constructor is used.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQuotationInfoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.orderTv = null;
    }
}
