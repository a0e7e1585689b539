package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sydara.tech.modules.live.room.LiveRoomActivity;

import java.util.Map;

/**
 * The "live" route group, in the form arouter-compiler gives it: each route (the live room takes no
 * extras).
 */
public class ARouter$$Group$$live implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/live/room", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivity.class, "/live/room", "live", null, -1, -2147483648));
    }
}
