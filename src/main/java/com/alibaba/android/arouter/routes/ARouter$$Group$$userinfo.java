package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The "userinfo" route group, in the form arouter-compiler gives it: each route, with extras 1 where it
 * needs a login.
 */
public class ARouter$$Group$$userinfo implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // routes: profile
        atlas.put("/userinfo/home", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.account.userinfo.UserInfoActivity.class, "/userinfo/home", "userinfo", null, -1, 1));
        atlas.put("/userinfo/edit", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.account.userinfo.edit.EditUserInfoActivity.class, "/userinfo/edit", "userinfo", null, -1, -2147483648));
    }
}
