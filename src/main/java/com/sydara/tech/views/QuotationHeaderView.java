/*
 * A quotation header for one SKU showing image, shop name, weight with unit labels, and a sell
 * price of shop weight times the latest price. It extends BasePriceView and overrides its hooks
 * for the layout, price coloring and price rendering. setSkuInfo and renderPriceInfo may arrive in
 * either order. Each stores its input, and the sell price is computed only once both an SKU and a
 * non-null price have been seen, then again on every later call to either.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;

public class QuotationHeaderView extends BasePriceView {

  private @Nullable SkuInfo skuInfo;

  @BindView(R.id.iv_sku_image)
  ImageView ivShopName;
  @BindView(R.id.tv_sku_name)
  TextView tvShopName;
  @BindView(R.id.tv_sku_wight)
  TextView tvSkuWight;
  @BindView(R.id.tv_sku_equals_monkey)
  TextView tvequalsMonkey;
  @BindView(R.id.tv_weight_desc)
  TextView tvWeightDesc;
  @BindView(R.id.tv_unit_price)
  TextView tvUnitPrice;
  /**
   * Holds the last non-null price passed to renderPriceInfo, so that setSkuInfo can recompute the
   * sell price.
   */
  private IPriceInfo priceInfo2;

  public QuotationHeaderView(Context context) {
    this(context, null);
  }

  public QuotationHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QuotationHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.view_quotation_header;
  }

  @Override
  protected boolean shouldColorLatestPrice() {
    return false;
  }

  public void resetPrice(){
    // Only the latest-price text is reset here. The sell price and the SKU texts keep their last
    // values.
    latestPriceTv.setText(R.string.default_price);
  }

  public void setSkuInfo(SkuInfo skuInfo) {
    this.skuInfo =  skuInfo;
    GlideCacheHelper.with(this)
        .load(skuInfo.getIconUrl())
        .placeholder(R.drawable.default_user)
        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
        .into(ivShopName);
    tvShopName.setText(skuInfo.getShopName());
    tvSkuWight.setText(skuInfo.getShopWeight().toPlainString());
    // "kg" is tested before "t". Names containing "kg" get kilogram labels, other names containing
    // a "t" get tonne labels, and all remaining names get gram labels.
    if (skuInfo.getName().contains("kg")){
      tvWeightDesc.setText(R.string.sku_weight_kg);
      tvUnitPrice.setText(R.string.sku_unit_price_kg);
    }else if (skuInfo.getName().contains("t")){
      tvWeightDesc.setText(R.string.sku_weight_t);
      tvUnitPrice.setText(R.string.sku_unit_price_t);
    }else {
      tvWeightDesc.setText(R.string.sku_weight_g);
      tvUnitPrice.setText(R.string.sku_unit_price_g);
    }
    // 重新算一遍售价
    if (this.priceInfo2 == null){
      return;
    } else {
      // %.2f rounds the BigDecimal product half-up to two places in the default locale. Example:
      // weight 2.5 × price 401.237 = 1003.0925, shown as "1003.09".
      String sellPrice = String.format("%.2f", skuInfo.getShopWeight().multiply(this.priceInfo2.getLatestPrice()));
      tvequalsMonkey.setText(sellPrice);
    }

  }

  @Override
  protected void renderPriceInfo(@Nullable IPriceInfo priceInfo) {
    super.renderPriceInfo(priceInfo);
    // A null price leaves priceInfo2 and the sell price text unchanged once the base rendering has
    // run.
    if (priceInfo == null) {
      return;
    } else {
      this.priceInfo2 = priceInfo;
      if (skuInfo == null){
        return ;
      }
      String sellPrice = String.format("%.2f", skuInfo.getShopWeight().multiply(priceInfo.getLatestPrice()));
      tvequalsMonkey.setText(sellPrice);
    }
  }
}
