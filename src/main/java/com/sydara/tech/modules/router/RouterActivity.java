/*
 * Acts as a pass-through screen for incoming links: it makes sure the main screen is running,
 * hands the intent's URI to the navigator, and closes itself without showing anything.
 */
package com.sydara.tech.modules.router;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.cache.FastClickChecker;

public class RouterActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!FastClickChecker.isActivityAlive(this, MainActivity.class)) {
            RouteNavigator.navigateToMain();
        }

        RouteNavigator.navigateUri(this.getIntent().getData(), true);
        finish();
    }
}
