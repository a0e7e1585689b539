package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's root table, in the form arouter-compiler gives it (no annotation processor runs): each
 * route group by its name.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("video", ARouter$$Group$$video.class);
        routes.put("live", ARouter$$Group$$live.class);
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("account", ARouter$$Group$$account.class);
        routes.put("userinfo", ARouter$$Group$$userinfo.class);
        routes.put("quotation", ARouter$$Group$$quotation.class);
        routes.put("master", ARouter$$Group$$master.class);
        routes.put("finance", ARouter$$Group$$finance.class);
        routes.put("flash", ARouter$$Group$$flash.class);
    }
}
