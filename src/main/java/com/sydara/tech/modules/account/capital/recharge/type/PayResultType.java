package com.sydara.tech.modules.account.capital.recharge.type;

/**
 * How a created recharge order is paid.
 */
public enum PayResultType {
    /** result is a pay page, opened in the app's browser. */
    REDIRECT_URL,
    /** result is a pay page, opened in the system browser. */
    EXT_BROWSER,
    /** result names a local page under recharge_html/. */
    RICH_TEXT,
    /** result is the JSON of a WeChat mini program. */
    WECHAT_APPLET
}
