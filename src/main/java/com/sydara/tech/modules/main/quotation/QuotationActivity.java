/*
 * Hosts the quotation fragment as a single-fragment activity. It can pass a commodity id from the
 * starting intent, so the fragment selects that contract when prices arrive.
 */
package com.sydara.tech.modules.main.quotation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;

/**
 * 描述：行情详情页
 */

public class QuotationActivity extends SingleFragActivity {

    /**
     * Intent key read in createFragment. It is absent when the activity is launched through start.
     */
    public static final String EXTRA_COMMODITY_ID = "key_commodity_id";
    private String commodityId;
    public static void start(Context context) {
        context.startActivity(new Intent(context, QuotationActivity.class));
    }

    /**
     * 跳转行情并展示对应商品
     */
    public static void startWithCommodity(Context context, String commodityId) {
        Intent starter = new Intent(context, QuotationActivity.class);
        starter.putExtra(EXTRA_COMMODITY_ID, commodityId);
        context.startActivity(starter);
    }

    @Override
    protected Fragment createFragment() {
        NewQuotationFragment fragment = NewQuotationFragment.newInstance();
        // Null when the extra is missing, which leaves the fragment on the first entry of the
        // list.
        commodityId = getIntent().getStringExtra(EXTRA_COMMODITY_ID);
        fragment.setCommodityId(commodityId);
        return fragment;
    }

    @Override
    protected void initData() {
        setTitle(R.string.main_tab_quotation);
    }
}
