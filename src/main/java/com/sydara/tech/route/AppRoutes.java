package com.sydara.tech.route;

import java.lang.reflect.Method;

/**
 * Registers the program's route tables (package com.alibaba.android.arouter.routes) with ARouter,
 * as the arouter-register plugin does at build time: ARouter's own search scans the APK's dex
 * files, which a JVM run does not have. Must run before ARouter.init.
 */
public class AppRoutes {

    static final String[] TABLES = {
            // ARouter's own services (the interceptor service among them), from arouter-api
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            // the social module's (forum) routes
            "com.alibaba.android.arouter.routes.ARouter$$Root$$social",
    };

    public static void register() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route tables not registered", e);
        }
    }
}
