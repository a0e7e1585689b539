package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractPriceInfo;

/**
 * One product card of the home price strips: the contract's name, its latest price and its change
 * rate, the price and rate in the rise or fall colour.
 */
public class HomeProductView extends LinearLayout {

    private final TextView nameTv;
    private final TextView priceTv;
    private final TextView rateTv;

    public HomeProductView(Context context) {
        this(context, null);
    }

    public HomeProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_home_product, this, true);
        nameTv = findViewById(R.id.home_product_name_tv);
        priceTv = findViewById(R.id.home_product_price_tv);
        rateTv = findViewById(R.id.home_product_rate_tv);
    }

    /** Shows the contract; position is its place in the strip. */
    public void setData(ContractPriceInfo info, int position) {
        nameTv.setText(info.getContractName());
        priceTv.setText(info.getLatestPriceDisplay());
        rateTv.setText(info.getChangeRateDisplay());
        int color = ContextCompat.getColor(getContext(), info.isRise() ? R.color.color_rise : R.color.color_fall);
        priceTv.setTextColor(color);
        rateTv.setTextColor(color);
    }
}
