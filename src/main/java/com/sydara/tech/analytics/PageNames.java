/*
 * Holds Chinese display labels for pages, page areas and entry points as compile-time strings. The
 * values are not all unique, so mapping a label back to a single constant is not always possible.
 */
package com.sydara.tech.analytics;

public interface PageNames {
    String WITHDRAW_RETAIN = "提现挽留";
    String REAL_NAME_TIPS = "实名提示";
    String ACTIVITY_BANNER = "活动横幅";
    String FUNCTION_AREA = "功能区";
    String WITHDRAW_REAL_NAME = "提现-实名";
    String USER_INFO_REAL_NAME = "用户信息-实名";
    String REGISTER = "注册";
    String PLACE_ORDER = "下单";
    String REAL_NAME = "实名";

    String HOME_PAGE = "首页";
    String MARKET_PAGE = "行情页";
    String PERSONAL_PAGE = "个人页";
    String ORDER_PAGE = "订单页";
    String DISCOVER_PAGE = "发现页";

    String PRODUCT = "商品";
    String NEW_USER_COUPON_RECEIVE = "新人券(领取)";
    String NEW_USER_COUPON_USE = "新人券(使用)";
    String THIRD_COUPON = "第三张券";
    String BANNER  = "横幅";
    String ACTIVITY_POPUP = "活动弹窗";
    String MENU = "菜单";
    String PROFIT_SQUARE = "盈利广场";
    String EXPERT_ANALYSIS = "专家解读";
    String RETAIL_MALL = "零售商城";
    String PROFIT_BROADCAST = "盈利播报";
    String HOT_NEWS = "热点资讯";
    String FOLLOW_ORDER = "跟单";
    String COUPON = "优惠券";

    String SKU = "SKU";
    /**
     * Same text as PRODUCT, so a switch over these labels cannot use both as case labels, and a
     * reported "商品" cannot be traced to just one of them.
     */
    String COMMODITY = "商品";
    String FLUCTUATION = "波动";
    String QUOTATION = "行情";
    String DEFAULT_VALUE = "缺省";
    String HOLD_CONTINUE_ORDER = "持仓-继续订购";



    String MASTER_INFO = "牛人信息";

}
