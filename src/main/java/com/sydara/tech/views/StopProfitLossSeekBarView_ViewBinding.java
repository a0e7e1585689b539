/*
 * Finds the views of a StopProfitLossSeekBarView, stores them in its fields, and routes the plus
 * and minus button clicks to its onViewClicked. unbind reverses all of this.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class StopProfitLossSeekBarView_ViewBinding implements Unbinder {
    private StopProfitLossSeekBarView target;

    private View minusBtnView;
    private View addBtnView;

    @UiThread
    public StopProfitLossSeekBarView_ViewBinding(StopProfitLossSeekBarView target) {
        // The view itself is the search root for its own child views.
        this(target, target);
    }

    @UiThread
    public StopProfitLossSeekBarView_ViewBinding(StopProfitLossSeekBarView target, View source) {
        this.target = target;

        target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'percentTv'", TextView.class);
        target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);

        View minusBtnView = Utils.findRequiredView(source, R.id.minus_btn, "field 'minusBtn' and method 'onViewClicked'");
        target.minusBtn = minusBtnView;
        // The button is kept here as well as in the target, so unbind can still remove its
        // listener after the target's fields are nulled.
        this.minusBtnView = minusBtnView;
        // The debouncing listener forwards clicks to onViewClicked, which then switches on the
        // view id.
        minusBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View addBtnView = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = addBtnView;
        this.addBtnView = addBtnView;
        addBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // monkeyTv is bound last, after the button listeners are set.
        target.monkeyTv = Utils.findRequiredViewAsType(source, R.id.monkey_tv, "field 'monkeyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StopProfitLossSeekBarView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so a second unbind fails at the null check
        // instead of running twice.
        this.target = null;

        target.percentTv = null;
        target.defaultTv = null;
        target.pointTv = null;
        target.seekBar = null;
        target.minusBtn = null;
        target.addBtn = null;
        target.monkeyTv = null;

        // Removing the listeners stops the buttons from calling back into the released view.
        minusBtnView.setOnClickListener(null);
        minusBtnView = null;

        addBtnView.setOnClickListener(null);
        addBtnView = null;
    }
}
