package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sydara.tech.modules.video.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "video" route group, in the form arouter-compiler gives it: each route with its extras and
 * their TypeKind ordinals (8 = STRING).
 */
public class ARouter$$Group$$video implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/video/player", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/video/player", "video", new HashMap<String, Integer>() {{
            put("key_source_url", 8);
        }}, -1, -2147483648));
    }
}
