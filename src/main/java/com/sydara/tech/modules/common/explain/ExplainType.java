/*
 * Pairs each explanation kind with a title string and a content string. ExplainDialog reads them
 * through these package-private fields.
 */
package com.sydara.tech.modules.common.explain;

import androidx.annotation.StringRes;

import com.sydara.tech.R;

/** What an ExplainDialog explains: its title and text. */
public enum ExplainType {
    COUPON(R.string.explain_coupon_title, R.string.explain_coupon_content),
    RESTING_ORDER_STATEMENT(R.string.explain_resting_order_title, R.string.explain_resting_order_content);

    @StringRes
    final int titleResId;
    @StringRes
    final int contentResId;

    /**
     * Both resource ids are stored as given, so a new kind must supply a title and a content
     * string.
     */
    ExplainType(@StringRes int titleResId, @StringRes int contentResId) {
        this.titleResId = titleResId;
        this.contentResId = contentResId;
    }
}
