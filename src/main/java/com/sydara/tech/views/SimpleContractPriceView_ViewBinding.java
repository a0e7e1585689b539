/*
 * Binds the two views that SimpleContractPriceView adds on top of the base price-view bindings,
 * and clears them again on unbind.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sydara.tech.R;

public class SimpleContractPriceView_ViewBinding extends BasePriceView_ViewBinding {
    private SimpleContractPriceView target9;

    @UiThread
    public SimpleContractPriceView_ViewBinding(SimpleContractPriceView target9) {
        this(target9, target9);
    }

    @Override
    public void unbind() {
        SimpleContractPriceView target9 = this.target9;
        if (target9 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target9 = null;

        target9.nameTv = null;
        target9.marketClosedTag = null;

        // This class's fields are nulled before the base bindings are released. A second unbind
        // stops at the null check above.
        super.unbind();
    }

    @UiThread
    public SimpleContractPriceView_ViewBinding(SimpleContractPriceView target9, View source) {
        // The base constructor runs first, so the inherited fields are bound before these two. A
        // required view missing from source makes the Utils lookup throw.
        super(target9, source);
        this.target9 = target9;

        target9.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target9.marketClosedTag = Utils.findRequiredView(source, R.id.market_closed_tag, "field 'marketClosedTag'");
    }
}
