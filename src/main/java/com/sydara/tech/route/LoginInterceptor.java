/*
 * ARouter interceptor that stops routes flagged as needing login while no user is logged in, and
 * opens the login route instead.
 */
package com.sydara.tech.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.sydara.tech.data.UserManager;

/**
 * 登录拦截
 */
@Interceptor(priority = 5)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback
            callback) {
        // The postcard extra is a bitmask; e.g. extra 3 gives 3 & 1 = 1, which equals the flag, so
        // login is required.
        if ((postcard.getExtra() & RouteFlags.LOGIN_REQUIRED_FLAG) == RouteFlags.LOGIN_REQUIRED_FLAG && !UserManager.getInstance().isLogin()) {
            RouteNavigator.navigateToLogin();
            // Interrupting ends the original navigation; the login page comes from the separate
            // navigation started just above.
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }
}
