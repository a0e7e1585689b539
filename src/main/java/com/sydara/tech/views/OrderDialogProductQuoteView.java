/*
 * Quote row for an order dialog. BasePriceView supplies the price display and inflates the layout
 * named by getLayoutResId, and this subclass adds a product-name label. updateQuote passes the
 * price data to the base class first and then sets the name. A finish listener and a fragment
 * manager can be handed in and are kept in fields.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.quotation.beans.IPriceInfo;

public class OrderDialogProductQuoteView extends BasePriceView {
    @BindView(R.id.name_tv)
    TextView nameTv;

    private FinishListener finishListener;
    private androidx.fragment.app.FragmentManager fragmentManager;

    public OrderDialogProductQuoteView(Context context) {
        this(context,null);
    }

    public OrderDialogProductQuoteView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderDialogProductQuoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_order_dialog_product_quote;
    }

    public void setVipShow(boolean isShowVip) {

    }

    /**
     * productName is shown exactly as passed, separately from the price info; nameTv must already
     * be bound.
     */
    public void updateQuote(IPriceInfo priceInfo,String productName) {
        super.bindPriceInfo(priceInfo);
        nameTv.setText(productName);
    }    

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setFragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.fragmentManager = manager;
    }

    public interface FinishListener {
        void onFinish();
    }
}
