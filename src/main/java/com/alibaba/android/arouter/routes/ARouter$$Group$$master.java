package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The "master" route group, in the form arouter-compiler gives it: each route, with extras 1 where it
 * needs a login.
 */
public class ARouter$$Group$$master implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // routes: chance
    }
}
