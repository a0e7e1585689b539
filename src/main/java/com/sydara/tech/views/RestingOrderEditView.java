/*
 * Edits a resting order: a price editor for price and offset, a statement checkbox, and a
 * statement text that opens an explanation dialog when tapped. bindRestingPrice sets precision
 * first and then seeds the price from the latest cached quote. validateOrder checks price, offset
 * and the checkbox in that order and shows a toast for the first one that fails.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.modules.common.explain.ExplainDialog;
import com.sydara.tech.modules.common.explain.ExplainType;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.landavo.base.common.toast.ToastUtils;

import java.math.BigDecimal;

public class RestingOrderEditView extends ConstraintLayout {

    @BindView(R.id.resting_order_price_edit_view)
    RestingOrderPriceEditView restingOrderPriceEditView;
    @BindView(R.id.resting_order_statement_cb)
    CheckBox restingOrderStatementCb;
    @BindView(R.id.resting_order_statement_tv)
    TextView restingOrderStatementTv;

    public RestingOrderEditView(Context context) {
        this(context, null);
    }

    public RestingOrderEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestingOrderEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The statement text must have at least six characters, because its last six are colored.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_resting_order_edit, this);
        ButterKnife.bind(this);

        SpannableString spannableString = new SpannableString(getResources().getString(R.string.resting_order_statement));
        ForegroundColorSpan tradeProtocol = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.tab_text));
        // Colors only the last six characters; the whole text view, not the span, handles the tap.
        spannableString.setSpan(tradeProtocol,
                spannableString.length()-6,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        restingOrderStatementTv.setText(spannableString);
        restingOrderStatementTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Any tap on the statement text opens the explanation dialog.
        restingOrderStatementTv.setOnClickListener(view -> ExplainDialog.show(ExplainType.RESTING_ORDER_STATEMENT));
    }

    /**
     * Both getters pass straight through to the price editor and may return null when nothing is
     * entered.
     */
    public BigDecimal getRestingPrice(){
        return restingOrderPriceEditView.getPrice();
    }

    public BigDecimal getRestingPriceOffset(){
        return restingOrderPriceEditView.getPriceOffset();
    }

    /**
     * Precision is set before the price so the seeded price uses the given unit and decimals; with
     * no cached quote the price is set to null.
     */
    public void bindRestingPrice(String commodityCode, BigDecimal minPriceUnit, int quoteDecimalPlace){
        restingOrderPriceEditView.setPrecision(minPriceUnit, quoteDecimalPlace);
        IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(commodityCode);

        restingOrderPriceEditView.setPrice(priceInfo != null ? priceInfo.getLatestPrice() : null);
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows.
     */
    public boolean validateOrder(){
        BigDecimal restingPrice = restingOrderPriceEditView.getPrice();
        BigDecimal restingPriceOffset = restingOrderPriceEditView.getPriceOffset();

        // Uses compareTo, so 0, 0.0 and 0.00 all count as a missing price.
        if (restingPrice == null || restingPrice.compareTo(BigDecimal.ZERO) == 0){
            ToastUtils.show(R.string.resting_order_price_missing);
            return false;
        }

        if (restingPriceOffset == null){
            ToastUtils.show(R.string.resting_order_offset_missing);
            return false;
        }

        // A valid price and offset still fail unless the statement box is checked.
        if (restingOrderStatementCb.isChecked()){
            return true;
        } else {
            ToastUtils.show(R.string.resting_order_statement_unchecked);
            return false;
        }
    }

    /**
     * @param restingPrice 挂单价格
     */
    public void setRestingPrice(BigDecimal restingPrice) {
        restingOrderPriceEditView.setPrice(restingPrice);
    }

    /**
     * @param restingPriceOffset 挂单偏移
     */
    public void setRestingPriceOffset(BigDecimal restingPriceOffset) {
        // Sent to the editor's setOffset; the price is set separately by setRestingPrice.
        restingOrderPriceEditView.setOffset(restingPriceOffset);
    }
}
