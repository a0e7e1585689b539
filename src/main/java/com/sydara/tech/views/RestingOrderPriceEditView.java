/*
 * A compound view where the user edits a price and an offset while two labels show price plus
 * offset and price minus offset. The constructor inflates the layout and binds the views, so the
 * fields are usable once construction returns. setPrecision stores the scale used to round every
 * shown value, so it should run before setPrice and setOffset; until then the scale is 0 and
 * values round to whole numbers. setPrice and setOffset each attach a text watcher, so later edits
 * to either field recompute both labels through refreshPrices.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.landavo.base.common.filter.DecimalInputFilter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RestingOrderPriceEditView extends ConstraintLayout {

    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.offset_et)
    EditText offsetEt;
    @BindView(R.id.top_price_tv)
    TextView topPriceTv;
    @BindView(R.id.minimum_price_tv)
    TextView minimumPriceTv;
    /**
     * Decimal places used for rounding the field texts and labels and for the input filters; only
     * setPrecision changes it.
     */
    private int scale;

    public RestingOrderPriceEditView(Context context) {
        this(context, null);
    }

    public RestingOrderPriceEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestingOrderPriceEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_resting_order_price_edit, this);
        ButterKnife.bind(this);
    }


    /**
     * setFilters replaces any filters already on each field, so the last call decides the allowed
     * decimal places; priceUnit is not read here.
     */
    public void setPrecision(BigDecimal priceUnit, int scale) {
        this.scale = scale;
        priceEt.setFilters(new InputFilter[]{new DecimalInputFilter(6, scale)});
        offsetEt.setFilters(new InputFilter[]{new DecimalInputFilter(6, scale)});
    }

    @Nullable
    public BigDecimal getPrice() {
        // Any text BigDecimal cannot parse, such as an empty field, yields null, which
        // refreshPrices treats as no price.
        try {
            String priceStr = priceEt.getText().toString();
            return new BigDecimal(priceStr);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public BigDecimal getPriceOffset() {
        // Same parsing rule as getPrice: an empty or malformed offset gives null.
        try {
            String offsetStr = offsetEt.getText().toString();
            return new BigDecimal(offsetStr);
        } catch (Exception e) {
            return null;
        }
    }

    public void setOffset(BigDecimal minPriceUnit) {

        // Null or negative input is shown as zero, e.g. with scale 2 an offset of -1 becomes
        // "0.00".
        if (minPriceUnit == null || minPriceUnit.compareTo(BigDecimal.ZERO) < 0) {
            minPriceUnit = BigDecimal.ZERO;
        }
        offsetEt.setText(minPriceUnit.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        // Puts the cursor after the new text so typing continues at the end.
        offsetEt.setSelection(offsetEt.getText().length());
        offsetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so both labels follow the field as it is edited.
                refreshPrices();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is attached after setText, so the labels are refreshed here explicitly for
        // the initial value.
        refreshPrices();
    }

    public void setPrice(BigDecimal price) {
        if (price == null || price.compareTo(BigDecimal.ZERO) < 0) {
            price = BigDecimal.ZERO;
        }
        // HALF_UP rounding to the stored scale, e.g. scale 2 turns 12.345 into "12.35".
        priceEt.setText(price.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        priceEt.setSelection(priceEt.getText().length());
        priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshPrices();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Explicit refresh, since the new watcher missed the setText above.
        refreshPrices();
    }

    /**
     * With scale 2, price 100.5 and offset 0.25 the top label shows "100.75" and the minimum
     * "100.25"; an unparsable offset shows the price in both; an unparsable price shows "--" in
     * both whatever the offset holds.
     */
    private void refreshPrices() {
        BigDecimal priceBigDecimal = getPrice();
        BigDecimal offsetBigDecimal = getPriceOffset();
        if (priceBigDecimal != null && offsetBigDecimal != null) {
            topPriceTv.setText(priceBigDecimal.add(offsetBigDecimal).setScale(scale, RoundingMode.HALF_UP).toPlainString());
            minimumPriceTv.setText(priceBigDecimal.subtract(offsetBigDecimal).setScale(scale, RoundingMode.HALF_UP).toPlainString());
        } else if (priceBigDecimal != null && offsetBigDecimal == null) {
            topPriceTv.setText(priceBigDecimal.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            minimumPriceTv.setText(priceBigDecimal.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        } else {
            topPriceTv.setText("--");
            minimumPriceTv.setText("--");
        }
    }


}
