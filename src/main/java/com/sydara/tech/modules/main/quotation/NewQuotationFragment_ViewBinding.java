/*
 * Binds the fragment's views and click handlers by id, and releases them again. The constructor
 * looks up each required view in the inflated source and assigns it to the fragment's fields. It
 * attaches a debouncing click listener that forwards to onViewClicked for six clickable ids. The
 * clickable views are also kept here so that unbind can detach their listeners. unbind nulls the
 * target, the fragment's view fields and the listeners, and a second call throws.
 */
package com.sydara.tech.modules.main.quotation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sydara.tech.R;
import com.sydara.tech.views.AttachButton;

public class NewQuotationFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind. A null value marks bindings that were already released.
     */
    private NewQuotationFragment target;
    /**
     * Clickable views are kept only so unbind can remove their listeners. The buy buttons and the
     * guess link have no field on the fragment.
     */
    private View attachBtnView;
    private View tvTopPendingOrderView;
    private View restingOrderBtnView;
    private View buyRiseBtnView;
    private View buyFallBtnView;
    private View guessRiseFallBtnView;
    @UiThread
    public NewQuotationFragment_ViewBinding(NewQuotationFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is missing from the layout, and the
        // description string names the field in that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", FrameLayout.class);
        target.tradeBtnLayout = Utils.findRequiredViewAsType(source, R.id.trade_btn_layout, "field 'tradeBtnLayout'", LinearLayout.class);
        target.orderRiseFallLayout = Utils.findRequiredViewAsType(source, R.id.order_rise_fall_layout, "field 'orderRiseFallLayout'", LinearLayout.class);
        target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
        view = Utils.findRequiredView(source, R.id.attach_btn, "field 'attachBtn' and method 'onViewClicked'");
        target.attachBtn = Utils.castView(view, R.id.attach_btn, "field 'attachBtn'", AttachButton.class);
        this.attachBtnView = view;
        // Rapid repeat taps are dropped before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_pending_order, "field 'tvTopPendingOrder' and method 'onViewClicked'");
        target.tvTopPendingOrder = Utils.castView(view, R.id.tv_top_pending_order, "field 'tvTopPendingOrder'", TextView.class);
        this.tvTopPendingOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clGuessRiseFall = Utils.findRequiredViewAsType(source, R.id.cl_guess_rise_fall, "field 'clGuessRiseFall'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.resting_order_btn, "field 'restingOrderBtn' and method 'onViewClicked'");
        target.restingOrderBtn = Utils.castView(view, R.id.resting_order_btn, "field 'restingOrderBtn'", TextView.class);
        this.restingOrderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the listener is needed here, so the view is neither cast nor stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.buy_rise_btn, "method 'onViewClicked'");
        this.buyRiseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_fall_btn, "method 'onViewClicked'");
        this.buyFallBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guess_rise_fall, "method 'onViewClicked'");
        this.guessRiseFallBtnView = view;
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
        NewQuotationFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so this binding no longer refers to the fragment even
        // though the field clearing below still uses the local copy.
        this.target = null;
        target.recyclerView = null;
        target.coordinatorLayout = null;
        target.appbar = null;
        target.detailLayout = null;
        target.tradeBtnLayout = null;
        target.orderRiseFallLayout = null;
        target.stateVew = null;
        target.attachBtn = null;
        target.tvTopPendingOrder = null;
        target.clGuessRiseFall = null;
        target.restingOrderBtn = null;
        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are now null.
        this.attachBtnView.setOnClickListener(null);
        this.attachBtnView = null;
        this.tvTopPendingOrderView.setOnClickListener(null);
        this.tvTopPendingOrderView = null;
        this.restingOrderBtnView.setOnClickListener(null);
        this.restingOrderBtnView = null;
        this.buyRiseBtnView.setOnClickListener(null);
        this.buyRiseBtnView = null;
        this.buyFallBtnView.setOnClickListener(null);
        this.buyFallBtnView = null;
        this.guessRiseFallBtnView.setOnClickListener(null);
        this.guessRiseFallBtnView = null;
    }
}
