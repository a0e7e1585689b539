package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sydara.tech.modules.quotation.detail.QuotationDetailActivity;

import java.util.Map;

/**
 * The "quotation" route group, in the form arouter-compiler gives it: each route, with extras 1 where it
 * needs a login.
 */
public class ARouter$$Group$$quotation implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // routes: detail
        atlas.put("/quotation/detail", RouteMeta.build(RouteType.ACTIVITY, QuotationDetailActivity.class, "/quotation/detail", "quotation", null, -1, -2147483648));
    }
}
