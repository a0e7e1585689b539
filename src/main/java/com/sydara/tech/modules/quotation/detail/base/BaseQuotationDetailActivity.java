/*
 * A base screen that reads a contract code, channel, line type and position from its launching
 * intent and hands them to a quotation fragment supplied by the subclass. Extras are read before
 * super.onCreate, so they are already set if the base setup calls initView, which creates the
 * fragment, and initData, which loads it. A new intent re-reads the extras and reloads the same
 * fragment instance.
 */
package com.sydara.tech.modules.quotation.detail.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.enums.LineType;
import com.landavo.base.app.BaseActivity;

public abstract class BaseQuotationDetailActivity extends BaseActivity {

    public static final String EXTRA_CONTRACT_CODE = "contractCode";
    public static final String EXTRA_LINE_TYPE = "lineType";
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_POSITION = "position";

    protected String contractCode;
    protected String channel;
    protected boolean channelEmpty;

    protected int position;

    @Nullable
    protected ContractInfo contractInfo;

    @Nullable
    protected LineType lineType;

    private BaseQuotationFragment fragment;

    @Override
    protected void initView() {
        fragment = createFragment();
    }

    @Override
    protected void initData() {
        loadFragmentData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        readExtras(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);
        loadFragmentData();
    }

    private void readExtras(Intent intent) {
        // A null intent leaves the values from the previous intent in place.
        if (intent == null) return;
        contractCode = intent.getStringExtra(EXTRA_CONTRACT_CODE);
        channel = intent.getStringExtra(EXTRA_CHANNEL);
        lineType = (LineType) intent.getSerializableExtra(EXTRA_LINE_TYPE);
        // A missing position extra defaults to 0.
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        // The contract is looked up again on every read, so contractInfo follows the current code
        // and may be null.
        contractInfo = ContractManager.getInstance().getContract(contractCode);
    }

    private void loadFragmentData() {
        // A null or empty channel sets channelEmpty and loads the contract alone; otherwise the
        // channel-specific load is used. fragment is assigned only in initView, so calling this
        // before initView fails on a null field.
        if (TextUtils.isEmpty(channel)) {
            channelEmpty = true;
            fragment.loadContract(contractCode, lineType);
        } else {
            channelEmpty = false;
            fragment.loadChannelContract(contractCode, channel, lineType);
        }
    }

    protected abstract BaseQuotationFragment createFragment();
}
