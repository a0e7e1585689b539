package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sydara.tech.modules.calendar.finance.FinanceCalendarActivity;
import com.sydara.tech.modules.calendar.finance.detail.FinanceDataDetailActivity;

import java.util.Map;

/**
 * The "finance" route group, in the form arouter-compiler gives it: the finance calendar and a data
 * release's detail (activities without extras).
 */
public class ARouter$$Group$$finance implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/finance/calendar", RouteMeta.build(RouteType.ACTIVITY, FinanceCalendarActivity.class, "/finance/calendar", "finance", null, -1, -2147483648));
        atlas.put("/finance/data/detail", RouteMeta.build(RouteType.ACTIVITY, FinanceDataDetailActivity.class, "/finance/data/detail", "finance", null, -1, -2147483648));
    }
}
