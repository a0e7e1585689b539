/*
 * Butter Knife binding for BarProductView. The superclass binding fills the shared price views
 * first, then this one finds the bar's own views by id and assigns them to the target's fields.
 * unbind clears these fields before handing over to the base unbind.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sydara.tech.R;

public class BarProductView_ViewBinding extends BasePriceView_ViewBinding {
    private BarProductView target;

    @UiThread
    public BarProductView_ViewBinding(BarProductView target) {
        this(target, target);
    }

    @UiThread
    public BarProductView_ViewBinding(BarProductView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup here is required and throws if the inflated layout lacks the id, so all six
        // views must exist in it.
        target.animBgView = Utils.findRequiredView(source, R.id.anim_bg_view, "field 'animBgView'");
        target.animTransView = Utils.findRequiredView(source, R.id.anim_trans_view, "field 'animTransView'");
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.changeAmountLayout = Utils.findRequiredViewAsType(source, R.id.change_amount_layout, "field 'changeAmountLayout'", ConstraintLayout.class);
        target.changeRateLayout = Utils.findRequiredViewAsType(source, R.id.change_rate_layout, "field 'changeRateLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BarProductView target = this.target;
        // target also serves as the bound flag; clearing it first makes a second unbind throw at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animBgView = null;
        target.animTransView = null;
        target.nameTv = null;
        target.iconIv = null;
        target.changeAmountLayout = null;
        target.changeRateLayout = null;

        // The base fields are cleared last, after the subclass fields.
        super.unbind();
    }
}
