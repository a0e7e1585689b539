/*
 * Connects QuotationDetailFragment's bound fields and back-button click to views found under a
 * root view, and undoes that in unbind. The constructor looks up each id, checking its type, and
 * keeps the back view so unbind can detach its click listener. unbind sets every field to null and
 * can succeed only once per binding.
 */
package com.sydara.tech.modules.quotation.detail;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.sydara.tech.R;

public class QuotationDetailFragment_ViewBinding implements Unbinder {
    private QuotationDetailFragment target;

    /**
     * Kept only so unbind can remove the click listener, since the fragment has no field for the
     * back view.
     */
    private View backView;

    @UiThread
    public QuotationDetailFragment_ViewBinding(final QuotationDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field when the id is missing
        // under source. The AsType variant also fails when the view is of a different class.
        target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.contractNameTv = Utils.findRequiredViewAsType(source, R.id.contract_name_tv, "field 'contractNameTv'", TextView.class);
        target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
        target.changeAmountTv = Utils.findRequiredViewAsType(source, R.id.change_amount_tv, "field 'changeAmountTv'", TextView.class);
        target.changeRateTv = Utils.findRequiredViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
        target.openPriceTv = Utils.findRequiredViewAsType(source, R.id.open_price_tv, "field 'openPriceTv'", TextView.class);
        target.highPriceTv = Utils.findRequiredViewAsType(source, R.id.high_price_tv, "field 'highPriceTv'", TextView.class);
        target.lowPriceTv = Utils.findRequiredViewAsType(source, R.id.low_price_tv, "field 'lowPriceTv'", TextView.class);
        target.preClosePriceTv = Utils.findRequiredViewAsType(source, R.id.pre_close_price_tv, "field 'preClosePriceTv'", TextView.class);
        target.skuGroup = Utils.findRequiredViewAsType(source, R.id.sku_group, "field 'skuGroup'", RadioGroup.class);
        target.openTimeRemindTv = Utils.findRequiredViewAsType(source, R.id.open_time_remind_tv, "field 'openTimeRemindTv'", TextView.class);
        target.lineTypeGroup = Utils.findRequiredViewAsType(source, R.id.line_type_group, "field 'lineTypeGroup'", RadioGroup.class);
        target.timeLineChart = Utils.findRequiredViewAsType(source, R.id.time_line_chart, "field 'timeLineChart'", CombinedChart.class);
        target.kLineChart = Utils.findRequiredViewAsType(source, R.id.k_line_chart, "field 'kLineChart'", CombinedChart.class);
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'onBackClick'");
        backView = view;
        // The debouncing listener ignores clicks that follow the first one before it re-enables
        // itself, so a quick double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationDetailFragment target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail fast.
        this.target = null;

        target.topBar = null;
        target.contractNameTv = null;
        target.latestPriceTv = null;
        target.changeAmountTv = null;
        target.changeRateTv = null;
        target.openPriceTv = null;
        target.highPriceTv = null;
        target.lowPriceTv = null;
        target.preClosePriceTv = null;
        target.skuGroup = null;
        target.openTimeRemindTv = null;
        target.lineTypeGroup = null;
        target.timeLineChart = null;
        target.kLineChart = null;

        // Removing the listener drops the anonymous class's hold on target, so the back view no
        // longer reaches the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
