package com.sydara.tech.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.v.g_2;

/**
 * Every method below starts its request with f_2.D(context), then chains calls and ends with
 * .A(imageView).
 */
public class GlideImageEngine implements com.zhihu.matisse.e.a {

    @Override
    public boolean b() {
        // Returns true unconditionally; there is no state here that could change it.
        return true;
    }

    @Override
    public void a(Context context, int maxWidth, int maxHeight, ImageView imageView, Uri uri) {
        f_2.D(context)
            .d(uri)
            .b(new g_2()
                .E0(maxWidth, maxHeight)
                .L0(l_2.HIGH)
                .E())
            .A(imageView);
    }

    @Override
    public void c(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

        // Same chain as a() apart from the extra w() call.
        f_2.D(context)
            .w()
            .d(uri)
            .b(new g_2()
                .E0(resizeX, resizeY)
                .L0(l_2.HIGH)
                .E())
            .A(imageView);
    }

    @Override
    public void d(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri) {
        // d() and e() build identical requests; the single size is passed as both E0 arguments.
        f_2.D(context)
            .t()
            .d(uri)
            .b((new g_2().E0(resizeX, resizeX).I0(placeholder).d()))
            .A(imageView);

    }

    @Override
    public void e(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        f_2.D(context)
            .t()
            .d(uri)
            .b(new g_2().E0(resize, resize).I0(placeholder).d())
            .A(imageView);

    }
}
