/*
 * Connects the ok_btn click in ShowAliPayErrorDialog's view to its onViewClicked method, and keeps
 * the button so unbind can detach the listener.
 */
package com.sydara.tech.modules.trade.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class ShowAliPayErrorDialog_ViewBinding implements Unbinder {
    private ShowAliPayErrorDialog target;

    private View okBtn;

    @UiThread
    public ShowAliPayErrorDialog_ViewBinding(ShowAliPayErrorDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
        okBtn = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // One unbind per binding; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        okBtn.setOnClickListener(null);
        okBtn = null;
    }
}
