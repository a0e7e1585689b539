/*
 * Static helpers that start ARouter navigation from a string path or a Uri; every path ends in
 * navigateUri, which uses one shared callback that redirects to the main route when no route
 * matches the target.
 */
package com.sydara.tech.route;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;

public class RouteNavigator {
    /**
     * Shared by every navigateUri call; only onLost acts, while the found, arrival and interrupt
     * callbacks do nothing.
     */
    private static NavigationCallback navigationCallback = new NavigationCallback() {
        @Override
        public void onLost(Postcard postcard) {
            navigateToMain();
        }

        @Override
        public void onFound(Postcard postcard) {
        }

        @Override
        public void onArrival(Postcard postcard) {
        }

        @Override
        public void onInterrupt(Postcard postcard) {
        }
    };

    /**
     * A null or empty uri navigates to main only when isMain is true and otherwise does nothing;
     * exceptions from building or navigating are printed and swallowed, so callers never see them.
     */
    public static void navigateUri(@Nullable Uri uri, boolean isMain) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            if (isMain) {
                navigateToMain();
            }
        } else {
            try {
                ARouter.getInstance().build(uri).navigation(null, navigationCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void navigatePath(String uri) {
        navigatePathWithFallback(uri, false);
    }

    /**
     * An empty string becomes null here, so it takes the same isMain fallback as a null Uri.
     */
    public static void navigatePathWithFallback(String uri, boolean isMain) {
        navigateUri(TextUtils.isEmpty(uri) ? null : Uri.parse(uri), isMain);
    }

    public static void navigateToLogin() {
        navigatePath(RoutePaths.APP_LOGIN);
    }

    public static void navigateToMain() {
        navigatePath(RoutePaths.APP_MAIN);
    }
}
