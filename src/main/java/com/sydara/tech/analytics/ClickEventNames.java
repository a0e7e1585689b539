/*
 * Holds the fixed event-name strings for taps, page views and first-time milestones, grouped by
 * screen or flow in numbered sections. Apart from CHANGE_TAB_CLICK_ALIAS, every value is its
 * constant name in lower case, so no two other constants share a string. The values are plain
 * Strings, so any of them fits the eventName argument of EventReporter or UmengEventReporter, and
 * it is the string, not the Java name, that those methods pass on.
 */
package com.sydara.tech.analytics;

/**
 * Interface fields are implicitly public static final, and these are compile-time string
 * constants, so they can be used as switch case labels. Their text is copied into each calling
 * class when that class is built, so after changing a value, rebuild every class that uses it.
 */
public interface ClickEventNames {
    // ==========================================================
    // 1. 通用 / 全局事件 (Global & Common)
    // ==========================================================
    String TOP_TAB_CLICK = "top_tab_click";                     // 顶部导航点击
    /**
     * Like every entry here except CHANGE_TAB_CLICK_ALIAS, this value is the constant name in
     * lower case. Keep that pattern when adding names so that a reported string leads straight
     * back to its constant.
     */
    String JUMP_TO_HUMAN_CUSTOMER_SERVICE = "jump_to_human_customer_service"; // 呼叫/跳转人工客服
    String AI_SERVICE = "ai_service";                           // AI 客服
    String ANALYSIS_TRADE_BTN_CLICK = "analysis_trade_btn_click"; // 解析交易按钮
    String CHANGE_TAB_CLICK = "change_tab_click";               // 切换Tab
    /**
     * Both constants hold the same string, so an event sent under either name cannot be told apart
     * from the other once it is reported.
     */
    String CHANGE_TAB_CLICK_ALIAS = "change_tab_click";         // 与 CHANGE_TAB_CLICK 取值相同
    String WEB_OPEN = "web_open";                               // Web页打开
    /**
     * The two upgrade answers are separate event names rather than one name with a parameter, so
     * each choice is counted under its own string.
     */
    String VERSION_UPGRADE_POSITIVE = "version_upgrade_positive"; // 版本升级-确定
    String VERSION_UPGRADE_NEGATIVE = "version_upgrade_negative"; // 版本升级-取消

    // ==========================================================
    // 2. 启动 / 隐私 / 权限
    // ==========================================================
    String SPLASH_ENTER_EVENT = "splash_enter_event";           // 进入启动页
    String SPLASH_JUMP_CLICK = "splash_jump_click";             // 点击跳过
    /**
     * Each dialog has one bounce_event name and one click name, for both the privacy and the
     * permission dialogs. Only the shared prefix ties the two together; nothing here links them.
     */
    String PRIVACY_BOUNCE_EVENT = "privacy_bounce_event";       // 隐私协议弹窗弹出
    String PRIVACY_STATEMENT_CLICK = "privacy_statement_click"; // 隐私协议声明
    String PERMISSION_BOUNCE_EVENT = "permission_bounce_event"; // 权限申请弹窗弹出
    String PERMISSION_TIPS_CLICK = "permission_tips_click";     // 权限申请弹窗点击

    // ==========================================================
    // 3. 引导页
    // ==========================================================
    String GUIDE_SLIDE_EVENT = "guide_slide_event";             // 引导页滑动
    /**
     * Entering and skipping the guide are two distinct strings. GUIDE_SLIDE_EVENT carries no page
     * index in its name, so a slide position, if needed, has to go in the params map of
     * reportEventWithParam or reportEventWithParams.
     */
    String GUIDE_ENTER_CLICK = "guide_enter_click";             // 立即进入点击
    String GUIDE_SKIP_CLICK = "guide_skip_click";               // 引导页跳过点击

    // ==========================================================
    // 4. RR 首页
    // ==========================================================
    String RR_HOME_LOADED_EVENT = "rr_home_loaded_event";       // 首页加载
    /**
     * All RR home names start with rr_, which keeps them apart from the index_ home names in
     * section 10 and from TOP_TAB_CLICK. No value is shared between these screens, so choose by
     * prefix.
     */
    String RR_TAB_COUNT_CLICK = "rr_tab_count_click";           // Tab点击
    String RR_HOME_SCROLL_SLIDE = "rr_home_scroll_slide";       // 首页滑动
    String RR_HOME_PULL_REFRESH = "rr_home_pull_refresh";       // 首页下拉刷新

    // ==========================================================
    // 5. 登录 / 注册
    // ==========================================================
    // --- 登录 ---
    String LOGIN_SHOW_EVENT = "login_show_event";               // 登录页显示
    String LOGIN_BTN_CLICK = "login_btn_click";                 // 登录按钮点击
    /**
     * One-tap login has its own string, separate from LOGIN_BTN_CLICK, so a count of
     * LOGIN_BTN_CLICK alone leaves out one-tap logins.
     */
    String ONELOGIN_BTN_CLICK = "onelogin_btn_click";           // onelogin 按钮点击
    String LOGIN_WAY_CHANGE_CLICK = "login_way_change_click";   // 切换登录方式
    String LOGIN_GIVE_UP_CLICK = "login_give_up_click";         // 登录放弃点击
    String LOGIN_CONTINUE_CLICK = "login_continue_click";       // 登录继续点击
    String LOGIN_SERVICE_CLICK = "login_service_click";         // 登录客服点击
    String LOGIN_CLEAR_PHONE_CLICK = "login_clear_phone_click"; // 清除手机号
    String LOGIN_FORGET_PASSWORD_CLICK = "login_forget_password_click"; // 忘记密码点击
    /**
     * Login, register and real-name each have their own send-code string (login_send_code_click,
     * register_send_code_click, realname_send_code_click), so a total of all code requests has to
     * add up all three.
     */
    String LOGIN_SEND_CODE_CLICK = "login_send_code_click";     // 登录页发送验证码
    String LOGIN_BACK_CLICK = "login_back_click";               // 登录页返回

    // --- 注册 ---
    String REGISTER_BTN_CLICK = "register_btn_click";           // 注册按钮点击
    String REGISTER_WAY_CHANGE_CLICK = "register_way_change_click"; // 切换注册方式
    String REGISTER_SEND_CODE_CLICK = "register_send_code_click";   // 注册页发送验证码
    /**
     * REGISTER_FINISH_EVENT and FIRST_REGISTER_EVENT in section 9 are different strings, so
     * reporting one does not count toward the other.
     */
    String REGISTER_FINISH_EVENT = "register_finish_event";         // 注册完成
    /**
     * This value begins with login_ even though it is listed under register, so a search by prefix
     * finds it among the login names.
     */
    String LOGIN_REGISTER_TAB_CLICK = "login_register_tab_click";   // 登录注册Tab点击

    // ==========================================================
    // 6. 充值
    // ==========================================================
    String CREATE_ORDER_RECHARGE_CLICK = "create_order_recharge_click";           // 下单页充值点击
    /**
     * The three order-page entries start with create_order_, not recharge_, so they do not appear
     * in a search of the recharge_ prefix.
     */
    String CREATE_ORDER_NOT_ENOUGH_RECHARGE_CLICK = "create_order_not_enough_recharge_click"; // 下单页余额不足充值
    String CREATE_ORDER_INTEGRAL_CLICK = "create_order_integral_click";           // 下单积分点击
    String RECHARGE_VISIT_EVENT = "recharge_visit_event";       // 充值页面访问
    String RECHARGE_BACK_CLICK = "recharge_back_click";    // 充值页面返回点击
    String RECHARGE_RULE_CLICK = "recharge_rule_click";    // 充值页面充值规则点击
    String RECHARGE_NOW_CLICK = "recharge_now_click";    // 充值页面立即充值点击
    /**
     * The recharge page uses three service names: one for showing the pop-up, one for the tap
     * inside it, and RECHARGE_SERVICE_CLICK for the direct entry. Each name is counted separately.
     */
    String RECHARGE_SERVICE_POP_SHOW_EVENT = "recharge_service_pop_show_event";    // 充值页面联系客服弹窗弹出
    String RECHARGE_SERVICE_POP_CLICK = "recharge_service_pop_click";    // 充值页面联系客服弹窗内客服点击
    String RECHARGE_CHANNEL_CHANGE = "recharge_channel_change";    // 充值页面渠道切换
    String RECHARGE_RETAIN_CLICK = "recharge_retain_click";   // 充值页面挽留点击
    String RECHARGE_STATEMENT_CLICK = "recharge_statement_click";   // 充值页面声明点击
    String RECHARGE_SERVICE_CLICK = "recharge_service_click";   // 充值页面联系客服点击
    /**
     * This first-time name sits with recharge, not in section 9, so the list of first_ milestones
     * is split between the two sections.
     */
    String FIRST_RECHARGE_EVENT = "first_recharge_event";   // 首次充值

    // ==========================================================
    // 7. 提现
    // ==========================================================
    String WITHDRAW_VISIT_EVENT = "withdraw_visit_event";       // 提现页访问
    String WITHDRAW_NOW_CLICK = "withdraw_now_click";           // 立即提现
    String WITHDRAW_ALL_CLICK = "withdraw_all_click";           // 全部提现点击
    String WITHDRAW_SERVICE_CLICK = "withdraw_service_click";   // 提现-客服
    String WITHDRAW_REASON_CLICK = "withdraw_reason_click";     // 提现原因
    String WITHDRAW_REALNAME_CLICK = "withdraw_realname_click"; // 提现-实名
    String WITHDRAW_INVITE_CLICK = "withdraw_invite_click";     // 提现-邀请
    /**
     * first_withdraw_visit_event and FIRST_WITHDRAW_EVENT in section 9 are distinct strings. A
     * visit to the withdraw page and a completed first withdrawal never share a name.
     */
    String FIRST_WITHDRAW_VISIT_EVENT = "first_withdraw_visit_event"; // 首次提现访问

    // ==========================================================
    // 8. 优惠券 (Coupon)
    // ==========================================================
    String COUPON_USE_CLICK = "coupon_use_click";               // 优惠券-使用
    /**
     * COUPON_USE_CLICK and INDEX_COUPON_USE_CLICK are different values, so the coupon screen and
     * the home page count coupon use separately.
     */
    String COUPON_RECHARGE_CLICK = "coupon_recharge_click";     // 优惠券充值
    String COUPON_RECEIVE_CLICK = "coupon_receive_click";       // 优惠券领取
    String COUPON_ACTIVE_CLICK = "coupon_active_click";         // 优惠券激活

    // --- 新人券 ---
    String NEW_USER_COUPON_SHOW_EVENT = "new_user_coupon_show_event";
    /**
     * The new-user coupon names come in open and close pairs for the guide and the over-welfare
     * views. INDEX_NEW_USER_COUPON_CLICK and its close name in section 10 are further, separate
     * strings for the same coupon.
     */
    String NEW_USER_COUPON_SIDE_CLICK = "new_user_coupon_side_click";
    String NEW_USER_COUPON_ORDER_CLICK = "new_user_coupon_order_click";
    String NEW_USER_COUPON_GUIDE_CLICK = "new_user_coupon_guide_click";
    String NEW_USER_COUPON_GUIDE_CLOSE_CLICK = "new_user_coupon_guide_close_click";
    String NEW_USER_COUPON_OVER_WELFARE_CLICK = "new_user_coupon_over_welfare_click";
    String NEW_USER_COUPON_OVER_WELFARE_CLOSE_CLICK = "new_user_coupon_over_welfare_close_click";

    // ==========================================================
    // 9. 首次事件
    // ==========================================================
    String FIRST_LOGIN_EVENT = "first_login_event";             // 首次登录
    String FIRST_REGISTER_EVENT = "first_register_event";       // 首次注册
    String FIRST_REACT_EVENT = "first_react_event";
    /**
     * FIRST_LOGIN_MSG_EVENT and FIRST_LOGIN_EVENT differ only by the _msg part, and the same is
     * true of the two real-name names below, so check for that part when choosing which one to
     * report.
     */
    String FIRST_LOGIN_MSG_EVENT = "first_login_msg_event";     // 首次登录消息
    String FIRST_REALNAME_MSG_EVENT = "first_realname_msg_event"; // 首次实名消息
    String FIRST_REALNAME_EVENT = "first_realname_event";       // 首次实名
    String FIRST_WITHDRAW_EVENT = "first_withdraw_event";       // 首次提现

    // ==========================================================
    // 10. 首页 (Index)
    // ==========================================================
    String INDEX_TAB_CLICK = "index_tab_click";
    /**
     * Home header taps all share the index_head_ prefix. The mine page has a parallel set under
     * mine_head_ in section 11, with separate strings for the same kinds of header buttons.
     */
    String INDEX_HEAD_USERINFO_CLICK = "index_head_userinfo_click";
    String INDEX_HEAD_SERVICE_CLICK = "index_head_service_click";
    String INDEX_HEAD_MESSAGE_CLICK = "index_head_message_click";
    String INDEX_HEAD_HOLD_ORDER_CLICK = "index_head_hold_order_click";
    String INDEX_HEAD_COUPON_CLICK = "index_head_coupon_click";
    String INDEX_HEAD_RECHARGE_CLICK = "index_head_recharge_click";
    String INDEX_HEAD_SIGN_CLICK = "index_head_sign_click";
    /**
     * The home page has three banner names: not-logged-in, recharge and general. Each tap has to
     * pick one, because the three are never merged.
     */
    String INDEX_NO_LOGIN_BANNER_CLICK = "index_no_login_banner_click";
    String INDEX_RECHARGE_BANNER_CLICK = "index_recharge_banner_click";
    String INDEX_BANNER_CLICK = "index_banner_click";
    String INDEX_MENU_CLICK = "index_menu_click";
    String INDEX_COLLECTION_CLICK = "index_collection_click";
    String INDEX_LIVE_CLICK = "index_live_click";
    String INDEX_MASTER_FOLLOW_ORDER_CLICK = "index_master_follow_order_click";
    /**
     * Although listed with the home page, this value starts with home_ rather than index_, so a
     * prefix filter on index_ leaves it out.
     */
    String HOME_POP_ACTIVITY_CLICK = "home_pop_activity_click";
    String INDEX_FOLLOW_QUOTATION_CLICK = "index_follow_quotation_click";
    String INDEX_NEW_USER_COUPON_CLICK = "index_new_user_coupon_click";
    String INDEX_NEW_USER_COUPON_CLOSE_CLICK = "index_new_user_coupon_close_click";
    String INDEX_FOLLOW_ORDER_CLICK = "index_follow_order_click";
    /**
     * Several home blocks come as a pair: an item click and a _more_click, for follow order,
     * analysis, gain square, news and social topic.
     */
    String INDEX_FOLLOW_ORDER_MORE_CLICK = "index_follow_order_more_click";
    String INDEX_ANALYSIS_CLICK = "index_analysis_click";
    String INDEX_ANALYSIS_MORE_CLICK = "index_analysis_more_click";
    String INDEX_CATTLE_PEOPLE_CLICK = "index_cattle_people_click";
    String INDEX_GAIN_SQUARE_ORDER_CLICK = "index_gain_square_order_click";
    String INDEX_GAIN_SQUARE_MORE_CLICK = "index_gain_square_more_click";
    String INDEX_NEWS_CLICK = "index_news_click";
    String INDEX_NEWS_MORE_CLICK = "index_news_more_click";
    String INDEX_SOCIAL_TOPIC_CLICK = "index_social_topic_click";
    String INDEX_SOCIAL_TOPIC_MORE_CLICK = "index_social_topic_more_click";
    String INDEX_NOTICE_CLICK = "index_notice_click";
    String INDEX_COUPON_USE_CLICK = "index_coupon_use_click";
    String INDEX_PROFIT_NOTICE_CLICK = "index_profit_notice_click";

    // ==========================================================
    // 11. 个人中心 (Mine)
    // ==========================================================
    String MINE_HEAD_INTERRAL_CLICK = "mine_head_interral_click";
    /**
     * Mine header names mirror the index_head_ ones, but each value is a separate mine_head_
     * string.
     */
    String MINE_HEAD_SETTING_CLICK = "mine_head_setting_click";
    String MINE_HEAD_SIGN_CLICK = "mine_head_sign_click";
    String MINE_HEAD_REFRESH_CLICK = "mine_head_refresh_click";
    String MINE_HEAD_USERINFO_CLICK = "mine_head_userinfo_click";
    String MINE_HEAD_LEVEL_CLICK = "mine_head_level_click";
    String MINE_HEAD_COUPON_CLICK = "mine_head_coupon_click";
    String MINE_HEAD_SERVICE_CLICK = "mine_head_service_click";
    String MINE_HEAD_MESSAGE_CLICK = "mine_head_message_click";
    String MINE_HEAD_REALNAME_CLICK = "mine_head_realname_click";
    String MINE_HEAD_RECORD_CLICK = "mine_head_record_click";
    String MINE_HEAD_WITHDRAW_CLICK = "mine_head_withdraw_click";
    String MINE_HEAD_RECHARGE_CLICK = "mine_head_recharge_click";
    String MINE_HEAD_MONEYEYE_CLICK = "mine_head_moneyeye_click";
    String MINE_HEAD_WELFARE_CLICK = "mine_head_welfare_click";
    /**
     * The real-name entry in the middle of the mine page is a separate string from
     * MINE_HEAD_REALNAME_CLICK, so the two entry points are counted apart.
     */
    String MINE_MID_REALNAME_CLICK = "mine_mid_realname_click";
    String MINE_FUNCTION_CLICK = "mine_function_click";
    String MINE_WALFARE_AD_CLICK = "mine_walfare_ad_click";
    /**
     * MINE_MENU_CLICK and INDEX_MENU_CLICK are separate names. Neither is what
     * EventKeyMapper.reportMenuClick sends: that method reports TimesEventKeys counts chosen by
     * menu label.
     */
    String MINE_MENU_CLICK = "mine_menu_click";

    // ==========================================================
    // 12. 实名流程 (RealName)
    // ==========================================================
    String REALNAME_VISIT_EVENT = "realname_visit_event";
    /**
     * The real-name flow has its own visit, go and finish names. REALNAME_FINISH_EVENT is a
     * different string from FIRST_REALNAME_EVENT in section 9.
     */
    String REALNAME_GO_EVENT = "realname_go_event";
    String REALNAME_BACK_CLICK = "realname_back_click";
    String REALNAME_FINISH_EVENT = "realname_finish_event";
    String REALNAME_CONTINUE_CLICK = "realname_continue_click";
    String REALNAME_COMMIT_CLICK = "realname_commit_click";
    String REALNAME_SCAN_BANK_CARD_CLICK = "realname_scan_bank_card_click";
    String REALNAME_BANK_NAME_CLICK = "realname_bank_name_click";
    String REALNAME_SEND_CODE_CLICK = "realname_send_code_click";

    // ==========================================================
    // 13. 交易页 (Trade)
    // ==========================================================
    String TRADE_TAB_CLICK = "trade_tab_click";
    String TRADE_PRODUCT_SKU_CLICK = "trade_product_sku_click";
    String TRADE_PRODUCT_ORDER_CLICK = "trade_product_order_click";
    /**
     * Entries from here to the end of this section start with detail_, not trade_, even though
     * they are listed under the trade page.
     */
    String DETAIL_INDEX_CLICK = "detail_index_click";
    String DETAIL_INDEX_SET_CLICK = "detail_index_set_click";
    String DETAIL_KLINE_TAB_CLICK = "detail_kline_tab_click";
    /**
     * Placing an order from the detail view, from its full-screen view and from the trade product
     * list (TRADE_PRODUCT_ORDER_CLICK) are three distinct strings.
     */
    String DETAIL_ORDER_CLICK = "detail_order_click";
    String DETAIL_FULL_SCREEN_CLICK = "detail_full_screen_click";
    String DETAIL_FULL_SCREEN_ORDER_CLICK = "detail_full_screen_order_click";
    String DETAIL_CONTRACT_CHANGE_CLICK = "detail_contract_change_click";
    String DETAIL_POINT_GUESS_CLICK = "detail_point_guess_click";
    String DETAIL_EARN_GUIDE_CLICK = "detail_earn_guide_click";

    // ==========================================================
    // 14. 行情页 (Quote)
    // ==========================================================
    String QUOTE_TAB_CLICK = "quote_tab_click";
    /**
     * The quote page separates a tab tap, an item tap and a product tap into three names.
     */
    String QUOTE_ITEM_CLICK = "quote_item_click";
    String QUOTE_PRODUCT_CLICK = "quote_product_click";

    // ==========================================================
    // 15. 跟单页 (Follow Order)
    // ==========================================================
    String FOLLOW_ORDER_USERINFO_CLICK = "follow_order_userinfo_click";
    /**
     * All follow-order page names share the follow_order_ prefix. INDEX_FOLLOW_ORDER_CLICK and
     * INDEX_FOLLOW_QUOTATION_CLICK on the home page are separate strings.
     */
    String FOLLOW_ORDER_SERVICE_CLICK = "follow_order_service_click";
    String FOLLOW_ORDER_FOLLOW_CLICK = "follow_order_follow_click";
    String FOLLOW_ORDER_SORT_CLICK = "follow_order_sort_click";
    String FOLLOW_ORDER_QUOTATION_CLICK = "follow_order_quotation_click";
    String FOLLOW_ORDER_RANK_CLICK = "follow_order_rank_click";
    String FOLLOW_ORDER_RULE_CLICK = "follow_order_rule_click";
    String FOLLOW_ORDER_REFRESH_CLICK = "follow_order_refresh_click";

    // ==========================================================
    // 16. 盈利广场
    // ==========================================================
    String MASTER_GAIN_SQUARE_CLICK = "master_gain_square_click";

    // ==========================================================
    // 17. 持仓页 (Trade Orders)
    // ==========================================================
    String TRADE_ORDER_ATTACH_CLICK = "trade_order_attach_click";
    /**
     * Unlike the rest of this section, this value has no hold_ in it, so a filter on
     * trade_hold_order_ misses it.
     */
    String TRADE_HOLD_ORDER_CLOSE_CLICK = "trade_hold_order_close_click";
    String TRADE_HOLD_ORDER_DETAIL_CLICK = "trade_hold_order_detail_click";
    String TRADE_HOLD_ORDER_PICK_CLICK = "trade_hold_order_pick_click";
    String TRADE_HOLD_ORDER_EDIT_CLICK = "trade_hold_order_edit_click";
    String TRADE_HOLD_ORDER_QUOTA_CLICK = "trade_hold_order_quota_click";
    String TRADE_HOLD_ORDER_AGAIN_CLICK = "trade_hold_order_again_click";
    /**
     * The holdings banner has a tap name and a close name; a close is not reported as a banner
     * tap.
     */
    String TRADE_HOLD_ORDER_BANNER_CLICK = "trade_hold_order_banner_click";
    String TRADE_HOLD_ORDER_BANNER_CLOSE_CLICK = "trade_hold_order_banner_close_click";

    // ==========================================================
    // 18. 资讯 (News)
    // ==========================================================
    String NEWS_TAB_CLICK = "news_tab_click";
}
