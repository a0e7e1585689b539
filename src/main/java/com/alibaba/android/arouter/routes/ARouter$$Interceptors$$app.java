package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.sydara.tech.route.LoginInterceptor;
import com.sydara.tech.route.QuotationDetailInterceptor;

import java.util.Map;

/**
 * The app's interceptor table, in the form arouter-compiler gives it (no annotation processor
 * runs): each @Interceptor by its priority.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(5, LoginInterceptor.class);
        interceptors.put(6, QuotationDetailInterceptor.class);
    }
}
