/*
 * Puts the recycler_view from OrderQuotationDialog's layout into its recyclerView field and clears
 * that field again on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.sydara.tech.modules.trade.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class OrderQuotationDialog_ViewBinding implements Unbinder {
    private OrderQuotationDialog target;

    @UiThread
    public OrderQuotationDialog_ViewBinding(OrderQuotationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderQuotationDialog_ViewBinding(OrderQuotationDialog target, View source) {
        this.target = target;

        // Throws, with a message that names the field, when the id is missing or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderQuotationDialog target = this.target;
        // Each binding can be unbound once; the target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
