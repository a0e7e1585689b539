/*
 * Connects VipSkuExplainDialog to its layout. The constructor looks up content_tv into contentTv
 * and makes a tap on ok_btn call onViewClicked through a debouncing listener. unbind clears the
 * dialog field, detaches the click listener and drops both references. A second call to unbind
 * throws IllegalStateException.
 */
package com.sydara.tech.modules.trade.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class VipSkuExplainDialog_ViewBinding implements Unbinder {
    private VipSkuExplainDialog target;

    /**
     * Holds the ok button so unbind can remove its click listener.
     */
    private View viewSource;

    @UiThread
    public VipSkuExplainDialog_ViewBinding(final VipSkuExplainDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
        viewSource = view;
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
        VipSkuExplainDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind hits the null check above
        // rather than touching the views again.
        this.target = null;

        target.contentTv = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
