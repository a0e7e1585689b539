/*
 * Shows one advert image, passed as a BannerInfo extra by start(), in a window sized from the
 * screen width. onCreate reads the extra before the base setup, and initData draws the photo. Both
 * the image tap and the close button store the current time in preferences under the photo URL. A
 * tap then routes to the advert link, while close just finishes with no exit animation.
 */
package com.sydara.tech.modules.activites.advert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.utils.glide.GlideCacheHelper;

public class MainAdvertDialog extends BaseActivity {

    /**
     * Extra key shared by start(), which writes the BannerInfo, and loadAdvert, which reads it
     * back.
     */
    private static final String advertKey = "key_advert";
    @BindView(R.id.main_advert_iv)
    ImageView mainAvert;

    private BannerInfo advertInfo;

    /**
     * Replaces advertInfo with whatever the intent carries, which is null when the extra is
     * absent.
     */
    private void loadAdvert(Intent intent) {
        advertInfo = intent.getParcelableExtra(advertKey);
    }

    private void showMainPhoto() {
        GlideCacheHelper.with(this).load(advertInfo.getMainPhoto()).into(mainAvert);
    }

    public static void start(Context context, BannerInfo advertInfo) {
        Intent intent = new Intent(context,MainAdvertDialog.class);
        // Needed when context is not an Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(advertKey, advertInfo);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids make the window vanish without an exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_advert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        showMainPhoto();
    }

    @OnClick(R.id.main_advert_iv)
    void onClick() {
        // With no advert or no link there is nothing to route to, so nothing is recorded either.
        if (advertInfo == null || advertInfo.getLinkUrl() == null)
            return;
        // store the time this advert image was handled, keyed by its URL
        PreferenceStore.putLong(advertInfo.getMainPhoto(), System.currentTimeMillis());
        RouteNavigator.navigatePath(advertInfo.getLinkUrl());
    }

    @OnClick(R.id.close_btn)
    public void onCloseClick() {
        PreferenceStore.putLong(advertInfo.getMainPhoto(), System.currentTimeMillis());
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle icicle) {
        // Read before super.onCreate so advertInfo is already set for any base-class setup that
        // runs inside that call.
        loadAdvert(getIntent());
        super.onCreate(icicle);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both sides come from the screen width. For example, a width of 1080 gives 756 by 1069
        // pixels, because the int cast truncates 1069.2.
        params.width = ((int) (0.7f * ScreenMetrics.width));
        params.height = ((int) (0.99f * ScreenMetrics.width));
        getWindow().setAttributes(params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only advertInfo changes; the photo already shown is not reloaded here.
        loadAdvert(intent);
    }
}
