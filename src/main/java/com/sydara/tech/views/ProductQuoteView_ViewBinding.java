/*
 * Binds the name label and market-closed tag of ProductQuoteView after BasePriceView_ViewBinding
 * has bound the shared price views, and clears both in unbind before delegating to the base
 * unbind.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sydara.tech.R;

public class ProductQuoteView_ViewBinding extends BasePriceView_ViewBinding {
  private ProductQuoteView target;

  @UiThread
  public ProductQuoteView_ViewBinding(ProductQuoteView target) {
    this(target, target);
  }

  @UiThread
  public ProductQuoteView_ViewBinding(ProductQuoteView target, View source) {
    super(target, source);

    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The tag is looked up as a plain View, since only its visibility and click listener are used.
    target.marketClosedTag = Utils.findRequiredView(source, R.id.market_closed_tag, "field 'marketClosedTag'");
  }

  @Override
  public void unbind() {
    ProductQuoteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.nameTv = null;
    target.marketClosedTag = null;

    super.unbind();
  }
}
