package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The social module's route root, in the form arouter-compiler gives it (no annotation processor
 * runs): its one group, forum.
 */
public class ARouter$$Root$$social implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("forum", ARouter$$Group$$forum.class);
    }
}
