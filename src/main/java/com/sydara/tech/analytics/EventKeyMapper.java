/*
 * Turns commodity codes, SKU positions, home tab types and menu labels into statistic key strings,
 * and reports counts and durations to the DataCenter singleton. toTimesKey and toSkuKey only build
 * strings and report nothing. reportHomeTab and reportMenuClick choose a TimesEventKeys constant
 * and send it through reportTimes. For the beginner-guide menu entries, reportMenuClick also
 * records in PreferenceStore which time-diff key is running and when it started.
 */
package com.sydara.tech.analytics;

import com.sydara.tech.data.DataCenter;
import com.sydara.tech.enums.HomeModuleType;
import com.landavo.base.common.prefs.PreferenceStore;

import java.math.BigDecimal;

/**
 * 事件参数映射器
 * 负责处理参数转换和时长统计
 */
public class EventKeyMapper {

    // 根据 commodityCode 生成品种次数的 Key
    public static String toTimesKey(String commodityCode) {
        // Null gives the empty string and any unlisted code gives "unknown", so the result is
        // never null. For example, "100200018" returns "quotation_ag_times", the same text as
        // TimesEventKeys.QUOTATION_AG_TIMES. Each of the nine listed cases equals one
        // QUOTATION_*_TIMES constant.
        if (commodityCode == null) return "";

        switch (commodityCode) {
            case "100200020": return "quotation_au_times";
            case "100200018": return "quotation_ag_times";
            case "100200024": return "quotation_cu_times";
            case "100200034": return "quotation_zn_times";
            case "100200022": return "quotation_pd_times";
            case "100200026": return "quotation_ni_times";
            case "100200028": return "quotation_corn_times";
            case "100200030": return "quotation_bean_times";
            case "100200032": return "quotation_wheat_times";
            default: return "unknown";
        }
    }

    // 根据 commodityCode 和 SKU index (0-N) 生成对应的 Key
    public static String toSkuKey(String commodityCode, int skuIndex) {
        // The prefix comes from the same nine codes as toTimesKey, with "unknown" for any other
        // code.
        String prefix;
        switch (commodityCode) {
            case "100200020": prefix = "au"; break;
            case "100200018": prefix = "ag"; break;
            case "100200024": prefix = "cu"; break;
            case "100200034": prefix = "zn"; break;
            case "100200022": prefix = "pd"; break;
            case "100200026": prefix = "ni"; break;
            case "100200028": prefix = "corn"; break;
            case "100200030": prefix = "bean"; break;
            case "100200032": prefix = "wheat"; break;
            default: prefix = "unknown"; break;
        }
        // 0 -> sku01, 1 -> sku02 ... 其余 -> sku00
        switch (skuIndex) {
            // The index is zero-based but the label is one-based: ("100200024", 2) gives
            // "quotation_cu_sku03_times". Any index outside 0 to 4, such as 5 or -1, gives sku00.
            // No TimesEventKeys constant holds these SKU strings; they exist only as built here.
            case 0: return "quotation_" + prefix + "_sku01_times";
            case 1: return "quotation_" + prefix + "_sku02_times";
            case 2: return "quotation_" + prefix + "_sku03_times";
            case 3: return "quotation_" + prefix + "_sku04_times";
            case 4: return "quotation_" + prefix + "_sku05_times";
            default: return "quotation_" + prefix + "_sku00_times";
        }
    }

    /**
     * 专门上报【首页Tab】类型的事件
     *
     * @param moduleType 枚举类型: ANALYSIS、NEWS 或 HOME_MALL
     */
    public static void reportHomeTab(HomeModuleType moduleType) {
        // Each of the three listed enum constants reports one count key. Any other value falls
        // through the switch and reports nothing.
        switch (moduleType) {
            case ANALYSIS:
                reportTimes(TimesEventKeys.HOME_EXPERT_TAB_TIMES);
                break;
            case NEWS:
                reportTimes(TimesEventKeys.HOME_HOT_NEWS_TAB_TIMES);
                break;
            case HOME_MALL:
                reportTimes(TimesEventKeys.HOME_MALL_TIMES);
                break;
        }
    }

    /**
     * 专门负责【次数】统计的方法
     * @param eventKey TimesEventKeys 中的常量
     */
    public static void reportTimes(String eventKey) {
        // Passes the key unchanged to the DataCenter singleton; every count this class reports
        // goes through this call.
        DataCenter.getInstance().reportTimes(eventKey);
    }

    /**
     * 专门负责【时间】统计的方法
     * @param eventKey TimesEventKeys 中的时间常量
     * @param diffSeconds 停留时长
     */
    public static void reportTimeDiff(String eventKey, BigDecimal diffSeconds) {
        // diffSeconds is passed on as given. This class does no conversion from the millisecond
        // start time that reportMenuClick stores.
        DataCenter.getInstance().reportTimeDiff(eventKey, diffSeconds);
    }

    public static void reportMenuClick(String menuName) {
        // Labels must match exactly, so null or any other spelling reports nothing. Several labels
        // share one key: "红包雨" and "抢红包" both count MENU_RED_ENVELOPE_TIMES.
        if (menuName == null) return;

        switch (menuName) {
            case "红包雨":
            case "抢红包":
                reportTimes(TimesEventKeys.MENU_RED_ENVELOPE_TIMES);
                break;
            case "零售商城":
                reportTimes(TimesEventKeys.MENU_MALL_TIMES);
                break;
            case "新手学堂":
            case "新手指南":
            case "新手手册":
                reportTimes(TimesEventKeys.MENU_BEGINNER_GUIDE_TIMES);
                // 开启计时
                PreferenceStore.putString("key_action_event_name", TimesEventKeys.MENU_BEGINNER_GUIDE_TIME_DIFF);
                // Only the three beginner-guide labels write these two preferences: the time-diff
                // key name and the current wall-clock time in milliseconds. A second tap
                // overwrites both, so only the latest start is kept.
                PreferenceStore.putLong("key_action_event_start", System.currentTimeMillis());
                break;
            case "任务中心":
                reportTimes(TimesEventKeys.MENU_TASK_CENTER_TIMES);
                break;
            case "积分商城":
                reportTimes(TimesEventKeys.MENU_COUPON_MALL_TIMES);
                break;
            case "代金券":
                reportTimes(TimesEventKeys.MENU_COUPON_TIMES);
                break;
            case "财经日历":
                reportTimes(TimesEventKeys.MENU_FINACE_CALENDAR_TIMES);
                break;
            case "重要数据":
                reportTimes(TimesEventKeys.MENU_IMPORTANT_DATA_TIMES);
                break;
        }
    }
}
