package com.sydara.tech.route;

/**
 * These are route path constants. A value must match the path its target registers, and changing
 * one breaks every caller and link that uses the old string.
 */
public interface RoutePaths {
    /**
     * RouteNavigator falls back here when a navigation callback lands in b, or when isMain is set.
     */
    String APP_MAIN = "/app/main"; // 首页
    String APP_START = "/app/start"; // 启动页
    String APP_GUIDE = "/app/guide"; // 引导页
    String APP_BROWSER = "/app/browser"; // 浏览器

    /**
     * LoginInterceptor opens this path through navigateToLogin.
     */
    String APP_LOGIN = "/app/login"; // 登录
    String APP_FEEDBACK = "/app/feedback"; // 意见反馈
    String APP_SERVICE = "/app/service"; // 在线客服
    String APP_AI_SERVICE = "/app/ai/service"; // AI 客服
    String APP_SETTING = "/app/setting"; // 设置
    String APP_SETTING_PROFIT_LOSS = "/app/setting/profit/loss"; // 设置 - 参数设置
    String APP_SETTING_PUSH = "/app/setting/push"; // 设置 - 推送设置
    String APP_EXPLAIN = "/app/explain"; // 指南说明

    String USERINFO_HOME = "/userinfo/home"; // 我的-主页
    String USERINFO_EDIT = "/userinfo/edit"; // 我的-编辑资料

    String ACCOUNT_HOME = "/account/home"; // 资金账户信息
    String ACCOUNT_RECHARGE = "/account/recharge"; // 充值中心
    String ACCOUNT_WITHDRAW = "/account/withdraw"; // 提现中心
    String ACCOUNT_CAPITAL_RECORD = "/account/capital/record"; // 我的资金记录
    String ACCOUNT_WITHDRAW_BANK_LIST = "/account/withdraw/banklist"; // 银行卡列表
    String ACCOUNT_COUPON = "/account/coupon"; // 优惠券领取
    String ACCOUNT_REALNAME_AUTHENTICATION = "/account/realname/authentication"; // 实名认证
    String ACCOUNT_BIND_ALIPAY = "/account/bindAlipay"; // 绑定支付宝

    String COMMON_AREA_LIST = "/common/arealist"; // 地区列表

    String TRADE_RECORD = "/trade/recode"; // 交易记录
    String TRADE_QUOTATION = "/trade/quotation"; // 行情
    String TRADE_ORDER = "/trade/order"; // 持仓单

    //消息中心
    String MESSAGE_CENTER = "/message/center"; // 消息中心
    String MESSAGE_DETAIL = "/message/detail"; // 消息详情

    //行情详情
    String QUOTATION_DETAIL = "/quotation/detail";
    /**
     * QuotationDetailInterceptor copies extra parameters onto both detail paths.
     */
    String QUOTATION_DETAIL_LAND = "/quotation/detail/land";
    //直播
    String LIVE_ROOM = "/live/room";
    String LIVE_RECORD = "/live/record"; // 直播回放

    String VIDEO_PLAYER = "/video/player";//视频播放

    //投资圈
    String ANALYSIS_LIST = "/analysis/list"; // 投资圈
    String SQUARE_LIST = "/square/list"; // 广场

    //顾问资讯
    String INFORMATION_INDEX = "/information/index";

    //新闻
    String NEWS_LIST = "/news/list";

    //财经日历
    String DATA_LIST = "/data/list";
    //财经数据详情
    String DATA_DETAIL = "/data/detail";
    //七天快讯
    String FLASH_LIST = "/flash/list";
    //博主主页
    String ANALYST_HOME = "/analyst/home";
    //我关注的-用户
    String USER_FOLLOW = "/user/follow";
    //大师-首页
    String MASTER_RANK = "/master/rank";
    //大师-周排行页
    String MASTER_WEEK = "/master/week";
    //大师-日排行页
    String MASTER_DAY = "/master/day";
    //大师主页
    String MASTER_INDEX = "/master/index";
    //明日大师
    String MASTER_HOME = "/master/home";
    //策略列表页面
    String STRATEGY_INDEX = "/strategy/index";
    //策略详情页面
    String STRATEGY_DETAIL = "/strategy/detail";
    // 我的收藏 -编辑
    String CONTRACT_COLLECT_EDIT = "/contract/collect/edit";
    // 我的收藏 -新增
    String CONTRACT_COLLECT_ADD = "/contract/collect/add";
    //财经历史详情
    String FINANCE_CALENDAR = "/finance/calendar";
    String FINANCE_DATA_DETAIL = "/finance/data/detail";
    // 任务完成弹窗
    String TASK_COMPLETE_DIALOG = "/task/complete/dialog";
}
