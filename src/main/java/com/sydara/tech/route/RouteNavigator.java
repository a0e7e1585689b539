package com.sydara.tech.route;

import android.net.Uri;

import androidx.annotation.o0;

import f.a.a.a.h.f_2;

public class RouteNavigator {
    /**
     * Only the b handler acts, and it falls back to the main route. The other three handlers do
     * nothing.
     */
    private static f.a.a.a.e.c.c navigationCallback = new f.a.a.a.e.c.c() {
        @Override
        public void b(f.a.a.a.e.a postcard) {
            navigateToMain();
        }

        @Override
        public void a(f.a.a.a.e.a postcard) {
        }

        @Override
        public void c(f.a.a.a.e.a postcard) {
        }

        @Override
        public void d(f.a.a.a.e.a postcard) {
        }
    };

    /**
     * A null uri, or one f_2.d accepts, opens main only when isMain is true. Otherwise nothing
     * happens.
     */
    public static void navigateUri(@o0 Uri uri, boolean isMain) {
        if (uri == null || f_2.d(uri.toString())) {
            if (isMain) {
                navigateToMain();
            }
        } else {
            // Exceptions from the navigation chain are printed and swallowed, so callers get no
            // failure signal.
            try {
                f.a.a.a.f.a.i().b(uri).F(null, navigationCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void navigatePath(String uri) {
        navigatePathWithFallback(uri, false);
    }

    /**
     * The raw string is tested first, so Uri.parse only runs on values that will be navigated.
     */
    public static void navigatePathWithFallback(String uri, boolean isMain) {
        navigateUri(f_2.d(uri) ? null : Uri.parse(uri), isMain);
    }

    public static void navigateToLogin() {
        navigatePath(RoutePaths.APP_LOGIN);
    }

    public static void navigateToMain() {
        navigatePath(RoutePaths.APP_MAIN);
    }
}
