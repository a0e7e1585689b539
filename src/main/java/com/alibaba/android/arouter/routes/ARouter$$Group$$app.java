/*
 * Registers the app group's twelve activity routes into the path table the router hands in. Only
 * the message center carries extra flag 1; the rest carry Integer.MIN_VALUE, which means no flag.
 * Main and browser also declare their parameters with type codes, so the router can convert values
 * taken from a URI before it puts them into the intent.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The "app" route group, in the form arouter-compiler gives it: each route, with extras 1 where it
 * needs a login.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // routes: login, service, settings, web
        atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.main.MainActivity.class, "/app/main", "app", new java.util.HashMap<String, Integer>() {{
            // 8 is TypeKind STRING, so a tab value from a URI query, such as tab=2, is passed on
            // as the string "2" and not parsed to a number.
            put("tab", 8);
        }}, -1, -2147483648));
        // Each key must equal the path given to build, and a repeated key would replace the
        // earlier entry, since Map.put keeps one value per key.
        atlas.put("/app/information", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.information.InformationActivity.class, "/app/information", "app", null, -1, -2147483648));
        atlas.put("/app/analysis/list", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.analysis.AnalysisListActivity.class, "/app/analysis/list", "app", null, -1, -2147483648));
        atlas.put("/app/news/list", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.information.news.NewsListActivity.class, "/app/news/list", "app", null, -1, -2147483648));
        atlas.put("/app/data/detail", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.information.data.detail.DataDetailActivity.class, "/app/data/detail", "app", null, -1, -2147483648));
        atlas.put("/app/message/center", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.message.MessageCenterActivity.class, "/app/message/center", "app", null, -1, 1));
        atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.setting.SettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
        atlas.put("/app/setting/profit/loss", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.setting.DefaultProfitLossActivity.class, "/app/setting/profit/loss", "app", null, -1, -2147483648));
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.login.LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
        // The browser takes two string parameters, url and title, so a URI that carries both in
        // its query hands each of them on unchanged as a string.
        atlas.put("/app/browser", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.browser.BrowserActivity.class, "/app/browser", "app", new java.util.HashMap<String, Integer>() {{
            put("url", 8);
            put("title", 8);
        }}, -1, -2147483648));
        atlas.put("/app/ai/service", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.service.AiCustomerActivity.class, "/app/ai/service", "app", null, -1, -2147483648));
        atlas.put("/app/service", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.service.ServiceActivity.class, "/app/service", "app", null, -1, -2147483648));
    }
}
