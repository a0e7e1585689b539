/*
 * Holds the analytics event names as string constants grouped by screen. Each value joins two or
 * three segments with hyphens, running from the screen to the area or action. Fields of an
 * interface are implicitly public static final, so these are compile-time constants copied into
 * each class that reads them.
 */
package com.sydara.tech.analytics;

/**
 * There are no methods here, so code either references the constants through the interface name or
 * implements the interface to use them unqualified.
 */
public interface EventNameConstants {


    String HOME_TOP_NOT_LOGGED_IN = "首页-顶部-未登录";
    String HOME_TOP_USER_INFO = "首页-顶部-用户信息";
    String HOME_PROFIT_BROADCAST = "首页-盈利播报";
    String COUPON_NEWCOMER_COMPENSATION = "优惠券-新人券-赔补";
    String COUPON_PLACE_ORDER = "优惠券-下单";
    String COUPON_NEWCOMER_GIFT_PACK = "优惠券-新人大礼包";

    String FOLLOW_ORDER_PLACE_ORDER = "跟单-下单";
    String PROFIT_SQUARE_PLACE_ORDER = "盈利广场-下单";

    String MARKET_NAVIGATION = "行情-导航";
    String MARKET_PLACE_ORDER = "行情-下单";
    String MARKET_DETAIL_GO_ORDER = "行情-详情-去下单";
    String MARKET_QUICK_ORDER = "行情-快速下单";

    String ORDER_PAGE_SELECT = "订单-页面选择";
    String ORDER_EARN_NOW = "订单-马上赚钱";

    String WELFARE_TASK_CENTER_EXCHANGE = "福利-任务中心-兑换";
    String WELFARE_TASK_CENTER_SIGN_IN = "福利-任务中心-签到";

    String MINE_USER_INFO = "我的-用户信息";
    String MINE_SIGN_IN = "我的-签到";
    String MINE_BANNER = "我的-横幅";
    String MINE_REAL_NAME = "我的-实名";
    String MINE_LEVEL_MEMBER_WELFARE = "我的-等级-会员福利";
    String MINE_FUNCTION_POINTS_MALL = "我的-功能-积分商城";
    String MINE_MENU_MEMBER_WELFARE = "我的-菜单-会员福利";
    String MINE_MENU_PICKUP_AVAILABLE = "我的-菜单-可提货单";
    String MINE_MENU_PICKUP_ORDER = "我的-菜单-提货单";
    String MINE_MENU_MY_ORDER = "我的-菜单-我的订单";
    String MINE_SETTING_FOLLOW_ORDER = "我的-设置-跟单";
    String MINE_SETTING_STOP_PROFIT_LOSS = "我的-设置-止盈止损";
    String MINE_SETTING_CHANGE_PASSWORD = "我的-设置-修改密码";
    String MINE_WALLET_CARD = "我的-钱包卡片";

    String NEWS_EXPERT_ANALYSIS = "资讯-专家解读";
    String NEWS_SOCIAL_MENU = "资讯-社交菜单";
    String WEB_PLACE_ORDER = "网页-下单";
    String WEB_EXPERT_ANALYSIS_DETAIL = "网页-专家解读-详情";

}
