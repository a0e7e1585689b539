/*
 * Binds the six SKU-related views of QuotationHeaderView after the parent binding has run on the
 * same target. On unbind it clears them before delegating to the parent.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationHeaderView_ViewBinding extends BasePriceView_ViewBinding {
  private QuotationHeaderView target;

  @UiThread
  public QuotationHeaderView_ViewBinding(QuotationHeaderView target) {
    this(target, target);
  }

  @UiThread
  public QuotationHeaderView_ViewBinding(QuotationHeaderView target, View source) {
    // The parent binding runs first with the same target and source.
    super(target, source);

    this.target = target;

    // Each lookup searches source for the id and fails with an error naming the field if the id is
    // absent or the view is not of the requested type.
    target.ivShopName = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'ivShopName'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvShopName'", TextView.class);
    target.tvSkuWight = Utils.findRequiredViewAsType(source, R.id.tv_sku_wight, "field 'tvSkuWight'", TextView.class);
    target.tvequalsMonkey = Utils.findRequiredViewAsType(source, R.id.tv_sku_equals_monkey, "field 'tvequalsMonkey'", TextView.class);
    target.tvWeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_weight_desc, "field 'tvWeightDesc'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    QuotationHeaderView target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopName = null;
    target.tvShopName = null;
    target.tvSkuWight = null;
    target.tvequalsMonkey = null;
    target.tvWeightDesc = null;
    target.tvUnitPrice = null;

    // The parent's unbind comes last, after this class's fields are released.
    super.unbind();
  }
}
