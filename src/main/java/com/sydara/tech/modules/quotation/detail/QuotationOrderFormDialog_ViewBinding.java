/*
 * Binds QuotationOrderFormDialog's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each required view and assigns it to the target's field. For the
 * select-all, quick-close and close views, it also installs debounced listeners that call the
 * target's handler methods. unbind reverses all of this: it nulls the target's fields, detaches
 * the listeners and may run only once.
 */
package com.sydara.tech.modules.quotation.detail;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationOrderFormDialog_ViewBinding implements Unbinder {
    private QuotationOrderFormDialog target;

    /**
     * The click-bound views, kept so that unbind can remove their listeners.
     */
    private View view2131362067;
    private View view2131363068;
    private View view2131362896;

    @UiThread
    public QuotationOrderFormDialog_ViewBinding(QuotationOrderFormDialog target) {
        // Views are looked up under the window's decor view, so the activity's content must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotationOrderFormDialog_ViewBinding(final QuotationOrderFormDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the view is missing or of
        // another type, so the layout and the fields must stay in step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
        target.floatingProfitTv = Utils.findRequiredViewAsType(source, R.id.floating_profit_tv, "field 'floatingProfitTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'OnClick'");
        target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", RadioButton.class);
        view2131363068 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not toggle
        // select-all twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rapid_unsubscribe_btn, "field 'rapidUnsubscribeBtn' and method 'onViewClicked'");
        target.rapidUnsubscribeBtn = Utils.castView(view, R.id.rapid_unsubscribe_btn, "field 'rapidUnsubscribeBtn'", TextView.class);
        view2131362896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'OnCloseClick'");
        view2131362067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationOrderFormDialog target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.productNameTv = null;
        target.latestPriceTv = null;
        target.floatingProfitTv = null;
        target.selectAllBtn = null;
        target.rapidUnsubscribeBtn = null;

        // Listeners are removed so that these views no longer call into the activity after
        // unbinding.
        view2131363068.setOnClickListener(null);
        view2131363068 = null;
        view2131362896.setOnClickListener(null);
        view2131362896 = null;
        view2131362067.setOnClickListener(null);
        view2131362067 = null;
    }
}
