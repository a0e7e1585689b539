/*
 * Attaches ProductTradeView to its layout. It fills the quote view and SKU list fields and routes
 * clicks on the buy-rise, buy-fall and resting-order buttons to the single onViewClicked handler,
 * passing the clicked view so the handler can switch on its id. Each button is kept in its own
 * field so unbind can remove its debouncing listener. A missing view makes the constructor throw,
 * and a second unbind throws instead of clearing twice.
 */
package com.sydara.tech.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class ProductTradeView_ViewBinding implements Unbinder {
  private ProductTradeView target;

  private View buyRiseView;

  private View buyFallView;

  private View restingOrderView;

  @UiThread
  public ProductTradeView_ViewBinding(ProductTradeView target) {
    this(target, target);
  }

  @UiThread
  public ProductTradeView_ViewBinding(final ProductTradeView target, View source) {
    this.target = target;

    target.productQuoteView = Utils.findRequiredViewAsType(source, R.id.product_quote_view, "field 'productQuoteView'", ProductQuoteView.class);
    target.productTypeRv = Utils.findRequiredViewAsType(source, R.id.product_type_rv, "field 'productTypeRv'", RecyclerView.class);
    // view is reused for each button lookup, so its value is copied into a dedicated field before
    // being replaced.
    View view;
    view = Utils.findRequiredView(source, R.id.buy_rise_btn, "method 'onViewClicked'");
    buyRiseView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, which the handler needs to tell the three actions apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_fall_btn, "method 'onViewClicked'");
    buyFallView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resting_order_btn, "method 'onViewClicked'");
    restingOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTradeView target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.productQuoteView = null;
    target.productTypeRv = null;

    // Listeners are removed so the buttons no longer hold a reference to the panel after
    // unbinding.
    buyRiseView.setOnClickListener(null);
    buyRiseView = null;
    buyFallView.setOnClickListener(null);
    buyFallView = null;
    restingOrderView.setOnClickListener(null);
    restingOrderView = null;
  }
}
