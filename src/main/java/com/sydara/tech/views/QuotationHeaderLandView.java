/*
 * A quotation header with its own layout that adds a name label and a QuotationInfoLandView on top
 * of QuotationHeaderView. resetPrice runs the inherited reset, then hides the name and clears the
 * info panel. showWithName binds the price through the base class, then shows the name and passes
 * the same price to the info panel.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.quotation.beans.IPriceInfo;

public class QuotationHeaderLandView extends QuotationHeaderView {

  @BindView(R.id.quotation_info_view)
  QuotationInfoLandView quotationInfoLandView;

  @BindView(R.id.name_tv)
  TextView nameTv;

  public QuotationHeaderLandView(Context context) {
    this(context, null);
  }

  public QuotationHeaderLandView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QuotationHeaderLandView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.view_quotation_header_land;
  }

  @Override
  public void resetPrice(){
    super.resetPrice();
    // INVISIBLE rather than GONE keeps the name's space in the layout, so the surrounding views do
    // not shift when it is shown again.
    nameTv.setVisibility(View.INVISIBLE);
    quotationInfoLandView.resetPrices();
  }

  public void showWithName(String name,IPriceInfo priceInfo){
    super.bindPriceInfo(priceInfo);
    nameTv.setVisibility(VISIBLE);
    nameTv.setText(name);
    quotationInfoLandView.setPriceInfo(priceInfo);
  }

}
