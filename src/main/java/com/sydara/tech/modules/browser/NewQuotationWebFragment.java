package com.sydara.tech.modules.browser;

import com.sydara.tech.R;
import com.landavo.base.app.BaseWebFragment;

/**
 * The reference-quotation page (first tab of a symbol's page): a web page that loads nothing until
 * its host gives it the symbol's URL (loadUrl).
 */
public class NewQuotationWebFragment extends BaseWebFragment {

    public static NewQuotationWebFragment newInstance() {
        return new NewQuotationWebFragment();
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }
}
