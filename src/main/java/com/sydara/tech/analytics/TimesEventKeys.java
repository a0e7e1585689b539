/*
 * Holds the key strings for count and duration statistics that are sent through
 * EventKeyMapper.reportTimes and reportTimeDiff. Names ending in _times are counts. The three
 * _time_diff entries are meant for reportTimeDiff, which takes a duration.
 */
package com.sydara.tech.analytics;

public interface TimesEventKeys {
    String BANNER_TIMES = "banner_times";
    String MASTER_RANK_TIMES = "master_rank_times";
    String MESSAGE_CENTER_TIMES = "message_center_times";
    String MINE_SETTING_TIMES = "mine_setting_times";
    String SIGN_IN_TIMES = "sign_in_times";
    String ONLINE_SERVICE_TIMES = "online_service_times";
    String USER_HEAD_TIMES = "user_head_times";

    // 列表
    String LIST_HOLD_ORDER_TIMES = "list_hold_order_times";
    String LIST_HISTORY_ORDER_TIMES = "list_history_order_times";
    String LIST_WITHDRAW_RECORD_TIMES = "list_withdraw_record_times";

    // 行情品种次数
    String QUOTATION_AU_TIMES = "quotation_au_times";   // 黄金
    String QUOTATION_AG_TIMES = "quotation_ag_times";   // 白银
    String QUOTATION_CU_TIMES = "quotation_cu_times";   // 铜
    String QUOTATION_ZN_TIMES = "quotation_zn_times";   // 锌
    String QUOTATION_PD_TIMES = "quotation_pd_times";   // 钯金
    String QUOTATION_NI_TIMES = "quotation_ni_times";   // 镍
    String QUOTATION_CORN_TIMES = "quotation_corn_times"; // 玉米
    String QUOTATION_BEAN_TIMES = "quotation_bean_times"; // 大豆
    String QUOTATION_WHEAT_TIMES = "quotation_wheat_times"; // 小麦

    // 菜单
    String MENU_RED_ENVELOPE_TIMES = "menu_red_envelope_times";
    String MENU_MALL_TIMES = "menu_mall_times";
    String MENU_BEGINNER_GUIDE_TIMES = "menu_beginner_guide_times";
    /**
     * EventKeyMapper.reportMenuClick stores this key name in PreferenceStore, together with a
     * start time, whenever a beginner-guide menu label is reported.
     */
    String MENU_BEGINNER_GUIDE_TIME_DIFF = "menu_beginner_guide_time_diff";
    String MENU_TASK_CENTER_TIMES = "menu_task_center_times";
    String MENU_COUPON_MALL_TIMES = "menu_coupon_mall_times";
    String MENU_COUPON_TIMES = "menu_coupon_times";
    String MENU_FINACE_CALENDAR_TIMES = "menu_finace_calendar_times";
    String MENU_IMPORTANT_DATA_TIMES = "menu_important_data_times";

    // 首页
    String HOME_EXPERT_TAB_TIMES = "home_expert_tab_times";
    /**
     * Each home time-diff key sits beside its _tab_times counterpart. reportHomeTab sends only the
     * _times keys, never these.
     */
    String HOME_EXPERT_TIME_DIFF = "home_expert_time_diff";
    String HOME_HOT_NEWS_TAB_TIMES = "home_hot_news_tab_times";
    String HOME_HOT_NEWS_TIME_DIFF = "home_hot_news_time_diff";
    String HOME_MALL_TIMES = "home_mall_times";
}
