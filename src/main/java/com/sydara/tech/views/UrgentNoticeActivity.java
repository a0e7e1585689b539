package com.sydara.tech.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.modules.browser.WebViewFragment;

/**
 * Shows an urgent notice page. Leaving it with back ends the whole app rather than returning to an
 * earlier screen.
 */
public class UrgentNoticeActivity extends SingleFragActivity implements WebViewFragment.TitleListener {
    private static final String TAG = "UrgentNoticeActivity";
    public static final String EXTRA_URL = "urgentNoticeUrl";

    private String noticeUrl;
    private WebViewFragment webFragment;

    public static void launch(String url) {
        Intent intent = new Intent(App.getInstance().getApplicationContext(), UrgentNoticeActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // NEW_TASK is required to start from the application context. With CLEAR_TASK, every
        // existing activity in the task is removed, so this becomes the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().getApplicationContext().startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // noticeUrl must already be set here; onCreate assigns it before calling super.onCreate.
        // Without one the screen closes at once, holding an empty fragment.
        if (noticeUrl == null || noticeUrl.isEmpty()) return new Fragment();
        webFragment = WebViewFragment.newInstance(noticeUrl, false);
        return webFragment;
    }

    @Override
    public void onBackPressed() {
        // Exit the application when back button is pressed
        Log.d(TAG, "Back pressed, exiting application");
        finishAffinity();
        System.exit(0);
    }

    @Override
    protected void initData() {
        // No additional data initialization needed
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A null or empty url ends the activity right after super.onCreate (Android requires that
        // call); createFragment then gives an empty fragment in place of the page.
        noticeUrl = getIntent().getStringExtra(EXTRA_URL);
        if (noticeUrl == null || noticeUrl.isEmpty()) {
            Log.e(TAG, "No urgent notice URL provided");
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        Log.d(TAG, "Loading urgent notice: " + noticeUrl);
        super.onCreate(savedInstanceState);
        setTitle("重要通知");
    }

    @Override
    public void onTitleChanged(String title) {
        // Title changes are ignored
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back is consumed here first. Both this path and onBackPressed end the process.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "Back button pressed, exiting application");

            // Exit the application completely
            finishAffinity();
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
