/*
 * View binding for QuotationView: after the base binding runs, the constructor looks up each
 * annotated view in the source view and assigns it to the target's fields. unbind clears those
 * fields and then lets the base binding clear its own.
 */
package com.sydara.tech.modules.main.quotation.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.views.BasePriceView_ViewBinding;

public class QuotationView_ViewBinding extends BasePriceView_ViewBinding {
    private QuotationView target;

    @UiThread
    public QuotationView_ViewBinding(QuotationView target) {
        // Uses the view itself as the source for the lookups.
        this(target, target);
    }

    @UiThread
    public QuotationView_ViewBinding(QuotationView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is missing or the view is not the expected type, so a
        // layout without one of these ids fails at bind time.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
        target.changeAmountTv = Utils.findRequiredViewAsType(source, R.id.change_amount_tv, "field 'changeAmountTv'", TextView.class);
        target.changeRateTv = Utils.findRequiredViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
        target.noTradeIv = Utils.findRequiredViewAsType(source, R.id.no_trade_iv, "field 'noTradeIv'", ImageView.class);
        target.couponIv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'couponIv'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        // animBgView is typed as plain View, so only its presence is checked.
        target.animBgView = Utils.findRequiredView(source, R.id.anim_bg_view, "field 'animBgView'");
    }

    @Override
    public void unbind() {
        QuotationView target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.latestPriceTv = null;
        target.changeAmountTv = null;
        target.changeRateTv = null;
        target.noTradeIv = null;
        target.couponIv = null;
        target.rootView = null;
        target.animBgView = null;

        // The base fields are cleared last, after this class's own.
        super.unbind();
    }
}
