package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sydara.tech.modules.information.flash.FlashActivity;

import java.util.Map;

/**
 * The "flash" route group, in the form arouter-compiler gives it: the flash news (an activity
 * without extras).
 */
public class ARouter$$Group$$flash implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/flash/list", RouteMeta.build(RouteType.ACTIVITY, FlashActivity.class, "/flash/list", "flash", null, -1, -2147483648));
    }
}
