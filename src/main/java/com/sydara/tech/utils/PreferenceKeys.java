/*
 * Defines string constants that callers use as keys, with no methods or state of its own. Being
 * interface fields, each one is implicitly public, static and final, so any class can refer to it
 * as PreferenceKeys.name without creating or implementing anything.
 */
package com.sydara.tech.utils;

/**
 * The key is each field's string value, not its name. Changing a value makes anything saved under
 * the old string unreachable, and two fields given the same value would read and write one shared
 * entry.
 */
public interface PreferenceKeys {
    String followRate = "follow_rate";
    String quotationNotifyShow = "quotation_notify_show";
    String settingDefaultPl = "setting_default_pl";
    String mySettingHint = "my_setting_hint";
    String winStreakHintShow = "win_streak_hint_show";
    String closedShowOnce = "closed_show_once";
    String inviteCodeShowOnce = "invite_code_show_once";
    String indulgeRulePopup = "indulge_rule_popup";
    String antiAddictionPopup = "anti_addiction_popup";
    String keyActionEventName = "key_action_event_name";
    String keyActionEventStart = "key_action_event_start";
    String androidId = "android_id";
    String keyIgnoreUpgrade = "key_ignore_upgrade";
    String keyIgnoreUpgradeVersion = "key_ignore_upgrade_version";
    String keyExtra = "key_extra";
    String homeNoticeClosedDate = "home_notice_closed_date";
    String homeNoticeClosedKeys = "home_notice_closed_keys";

    String keyPointStopLoss = "key_point_stop_loss"; //止损点位
    String keyPointStopProfit = "key_point_stop_profit"; //止盈点位

    String createOrderStopLossRate = "create_order_stop_loss_rate"; //下单，止损级别
    String createOrderStopProfitRate = "create_order_stop_profit_rate"; //下单，止盈级别


    String keyEventId = "key_event_id";
    String keyRechargeDialogShowTime = "key_recharge_dialog_show_time";

    /**
     * The field name and the value differ here: the value carries a key_ prefix the name lacks, so
     * search stored data by the value.
     */
    String hasShowGuide = "key_has_show_guide";

    String keyLoginToken = "key_login_token";
    String keyUserInfo = "key_user_info";
    String keyUserExperienceInfo = "key_user_experience_info";
    String keyUserProfitInfo = "key_user_profit_info";

    String showTrade = "show_trade";
    String showLive = "show_live";
    /**
     * The value is show_skuinfo with no underscore before info, unlike skuInfoList's
     * sku_info_list.
     */
    String showSkuInfo = "show_skuinfo";

    String appUpdateVersion = "app_update_version";
    String appUpdateDownloadId = "app_update_download_id";
    String contractInfoList = "contract_info_list";
    String skuInfoList = "sku_info_list";
    String vipSkuExplainHasShow = "vip_sku_explain_has_show";
    String followOrderRiskTipsNeedShow = "follow_order_risk_tips_need_show";

    String assetsShowOrHide = "assets_show_or_hide";

    //跟随订单提示
    String followOrderHintShow = "follow_order_hint_show";
    //订单止盈止损提示
    String orderLossProfitHint = "order_loss_profit_hint";

    String hasShowPrivacyStatement = "has_show_privacy_statement";
    String closePositionWeekPrompt = "close_position_week_prompt";
    String addOrderWeekPrompt = "add_order_week_prompt";
    String clickNewSchool = "click_new_school";
    String clickTaskCenter = "click_task_center";
    String startAppDate = "start_app_date";
    String firstStartApp = "first_start_app";
    String guideOrderProfitShow = "guide_order_profit_show";
    String guideQuotationProductShow = "guide_quotation_product_show";
}
