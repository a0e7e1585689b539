/*
 * Registers the account group's screens into ARouter's path table: recharge, capital record,
 * withdrawal and coupon carry extra flag 1, while real-name authentication carries
 * Integer.MIN_VALUE, meaning no flag. The router calls loadInto when a path in the "account" group
 * is first needed, because the root table maps that name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The "account" route group, in the form arouter-compiler gives it: each route, with extras 1 where it
 * needs a login.
 */
public class ARouter$$Group$$account implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // routes: recharge, profile (real name)
        atlas.put("/account/realname/authentication", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity.class, "/account/realname/authentication", "account", null, -1, -2147483648));
        // Extra 1 travels with the route, so an interceptor can read it from the postcard; -1 is
        // the priority, and null means the route declares no typed parameters.
        atlas.put("/account/recharge", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.account.capital.recharge.RechargeActivity.class, "/account/recharge", "account", null, -1, 1));
        // routes: capital record, withdrawal
        atlas.put("/account/capital/record", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.account.capital.record.CapitalRecordActivity.class, "/account/capital/record", "account", null, -1, 1));
        atlas.put("/account/withdraw", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity.class, "/account/withdraw", "account", null, -1, 1));
        // routes: coupon
        atlas.put("/account/coupon", RouteMeta.build(RouteType.ACTIVITY, com.sydara.tech.modules.trade.coupon.CouponActivity.class, "/account/coupon", "account", null, -1, 1));
    }
}
