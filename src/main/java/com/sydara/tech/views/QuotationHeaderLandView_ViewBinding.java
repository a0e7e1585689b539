/*
 * Binds the name label and info panel of QuotationHeaderLandView after the parent binding has
 * bound the inherited QuotationHeaderView fields. On unbind it clears them before handing over to
 * the parent.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationHeaderLandView_ViewBinding extends QuotationHeaderView_ViewBinding {
  private QuotationHeaderLandView target;

  @UiThread
  public QuotationHeaderLandView_ViewBinding(QuotationHeaderLandView target) {
    this(target, target);
  }

  @UiThread
  public QuotationHeaderLandView_ViewBinding(QuotationHeaderLandView target, View source) {
    // The parent constructor runs first, so the inherited fields are assigned before these. Each
    // binding keeps its own target reference.
    super(target, source);

    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.quotationInfoLandView = Utils.findRequiredViewAsType(source, R.id.quotation_info_view, "field 'quotationInfoLandView'", QuotationInfoLandView.class);
  }

  @Override
  public void unbind() {
    QuotationHeaderLandView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.quotationInfoLandView = null;

    // This class's own fields are nulled first and the parent's last, the reverse of construction.
    super.unbind();
  }
}
