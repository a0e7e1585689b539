package com.sydara.tech.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.sydara.tech.data.UserManager;

/**
 * 登录拦截
 */
@f.a.a.a.e.b.b(priority = 5)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void j(f.a.a.a.e.a postcard, f.a.a.a.e.c.a
            callback) {
        // The flag is tested by mask, so other bits set alongside LOGIN_REQUIRED_FLAG still
        // trigger the login check.
        if ((postcard.d() & RouteFlags.LOGIN_REQUIRED_FLAG) == RouteFlags.LOGIN_REQUIRED_FLAG && !UserManager.getInstance().getAccount().isLogin()) {
            RouteNavigator.navigateToLogin();
            // Login is opened first. The route only goes on through callback.a when the check
            // passes.
            callback.b(null);
        } else {
            callback.a(postcard);
        }
    }
}
