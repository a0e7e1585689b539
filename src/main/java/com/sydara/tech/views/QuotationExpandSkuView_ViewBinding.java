/*
 * Looks up the three TextViews of QuotationExpandSkuView by id, assigns them to its
 * package-visible fields, and nulls them again on unbind.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationExpandSkuView_ViewBinding implements Unbinder {
  private QuotationExpandSkuView target;

  @UiThread
  public QuotationExpandSkuView_ViewBinding(QuotationExpandSkuView target) {
    // The single-argument form searches the view itself for the ids.
    this(target, target);
  }

  @UiThread
  public QuotationExpandSkuView_ViewBinding(QuotationExpandSkuView target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the quoted field when the id is absent from
    // source or the view is not a TextView.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvShopName'", TextView.class);
    target.tvSkuWight = Utils.findRequiredViewAsType(source, R.id.tv_sku_wight, "field 'tvSkuWight'", TextView.class);
    target.tvequalsMonkey = Utils.findRequiredViewAsType(source, R.id.tv_sku_equals_monkey, "field 'tvequalsMonkey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationExpandSkuView target = this.target;
    // A second unbind throws IllegalStateException because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvSkuWight = null;
    target.tvequalsMonkey = null;
  }
}
