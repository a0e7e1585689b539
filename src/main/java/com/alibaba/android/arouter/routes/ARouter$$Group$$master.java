/*
 * Registers the master group's four activity routes, each with Integer.MIN_VALUE and so no login
 * flag. Three of them declare parameter types: userId and date as strings, isWeek as a boolean.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sydara.tech.modules.main.chance.MasterDayListActivity;
import com.sydara.tech.modules.main.chance.MasterWeekListActivity;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.follow.master.list.MasterListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "master" route group, in the form arouter-compiler gives it: each route, with extras 1 where it
 * needs a login.
 */
public class ARouter$$Group$$master implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // routes: master
        atlas.put("/master/home", RouteMeta.build(RouteType.ACTIVITY, MasterHomeActivity.class, "/master/home", "master", new HashMap<String, Integer>() {{
            put("userId", 8);
        }}, -1, -2147483648));
        atlas.put("/master/rank", RouteMeta.build(RouteType.ACTIVITY, MasterListActivity.class, "/master/rank", "master", new HashMap<String, Integer>() {{
            // 0 is TypeKind BOOLEAN, so a URI value isWeek=true is put into the intent as the
            // boolean true.
            put("isWeek", 0);
        }}, -1, -2147483648));
        // routes: chance
        atlas.put("/master/day", RouteMeta.build(RouteType.ACTIVITY, MasterDayListActivity.class, "/master/day", "master", new HashMap<String, Integer>() {{
            // date is type 8, a string, so the activity receives the query text as it is, with no
            // date parsing here.
            put("date", 8);
        }}, -1, -2147483648));
        // The week list takes no parameters, unlike the day list above.
        atlas.put("/master/week", RouteMeta.build(RouteType.ACTIVITY, MasterWeekListActivity.class, "/master/week", "master", null, -1, -2147483648));
    }
}
