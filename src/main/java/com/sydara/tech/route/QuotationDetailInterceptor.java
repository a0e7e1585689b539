/*
 * ARouter interceptor that, for the two quotation-detail paths only, copies each query parameter
 * of the launching URI into the postcard as a string extra, then lets every route continue.
 */
package com.sydara.tech.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import com.alibaba.android.arouter.utils.TextUtils;

import java.util.Map;

@Interceptor(priority = 6)
public class QuotationDetailInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback
            callback) {
        if (postcard.getPath().equals(RoutePaths.QUOTATION_DETAIL) || postcard.getPath().equals(RoutePaths.QUOTATION_DETAIL_LAND)) {
            // Navigations without a URI skip the copy and keep whatever extras they already carry.
            if (postcard.getUri() != null){
                Map<String, String> map = TextUtils.splitQueryParameters(postcard.getUri());
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // E.g. a query of id=5&type=a adds string extras id "5" and type "a";
                        // values are added as strings even when they look numeric.
                        postcard.withString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // Reached for every path, so this interceptor never stops a navigation.
        callback.onContinue(postcard);
    }
}
