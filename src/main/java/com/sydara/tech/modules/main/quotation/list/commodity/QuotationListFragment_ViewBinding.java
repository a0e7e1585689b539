/*
 * Connects QuotationListFragment's fields to views in the inflated layout: the expandable list and
 * the two funds TextViews. It also routes clicks on the recharge button to onViewClicked. unbind
 * clears those fields and the click listener. unbind can succeed only once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.sydara.tech.modules.main.quotation.list.commodity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationListFragment_ViewBinding implements Unbinder {
    private QuotationListFragment target;

    private View viewRechargeBtn;

    @UiThread
    public QuotationListFragment_ViewBinding(final QuotationListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is of another type, and
        // the message names the field.
        target.exlist_lol= Utils.findRequiredViewAsType(source,R.id.exlist_lol,
                "field 'exlist_lol'",ExpandableListView.class);
        target.accountEquityTv = Utils.findRequiredViewAsType(source, R.id.account_equity_tv, "field 'accountEquityTv'", TextView.class);
        target.floatingPLTv = Utils.findRequiredViewAsType(source, R.id.floating_p_l_tv, "field 'floatingPLTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
        // The button is kept so that unbind can remove its listener.
        this.viewRechargeBtn = view;
        // DebouncingOnClickListener drops clicks that arrive in a quick burst, so a rapid double
        // tap calls onViewClicked once.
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
        QuotationListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a repeated unbind hits the null check above.
            this.target = null;
            target.exlist_lol = null;
            target.accountEquityTv = null;
            target.floatingPLTv = null;
            this.viewRechargeBtn.setOnClickListener(null);
            this.viewRechargeBtn = null;
        }
    }
}
