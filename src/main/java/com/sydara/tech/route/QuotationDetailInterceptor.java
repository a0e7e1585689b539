package com.sydara.tech.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import f.a.a.a.h.f_2;

import java.util.Map;

@f.a.a.a.e.b.b(priority = 6)
public class QuotationDetailInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void j(f.a.a.a.e.a postcard, f.a.a.a.e.c.a
            callback) {
        // Only the two quotation-detail paths are rewritten. Every other route passes through
        // unchanged.
        if (postcard.g().equals(RoutePaths.QUOTATION_DETAIL) || postcard.g().equals(RoutePaths.QUOTATION_DETAIL_LAND)) {
            if (postcard.A() != null){
                // Each map entry is put on the postcard by key. A null map adds nothing.
                Map<String, String> map = f_2.e(postcard.A());
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        postcard.m0(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // This runs on every path, so this interceptor never holds a route back.
        callback.a(postcard);
    }
}
