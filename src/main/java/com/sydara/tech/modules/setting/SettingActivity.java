/*
 * Settings screen: it shows the cache size, shows or hides rows by login and trading state on
 * every resume, and routes each row's click through one id-based switch. Cache clearing runs
 * CacheManager on an io thread and reports back on the main thread to hide the loader and show a
 * zero size. A stored boolean "setting_default_pl" keeps the profit/loss tip hidden once that row
 * has been tapped, and presenter.loadData runs on each resume, with updateUnsubscribeVisibility
 * deciding the unsubscribe row from a string flag.
 */
package com.sydara.tech.modules.setting;

import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.modules.about.AboutActivity;
import com.sydara.tech.modules.account.userinfo.UserInfoActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.trade.follow.setting.FollowOrderSettingActivity;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.cache.CacheManager;
import com.landavo.base.common.prefs.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@Route(path = "/app/setting")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.logout_btn)
    View logoutBtn;
    @BindView(R.id.follow_setting_btn)
    View followSettingBtn;
    @BindView(R.id.profit_loss_btn)
    View profitLossBtn;
    @BindView(R.id.unsubscribe_btn)
    View unsubscribeBtn;

    @Inject
    SettingPresenter presenter;

    public static void launch() {
        ARouter.getInstance()
                .build("/app/setting")
                .navigation();
    }
    @Override
    protected void initView() {
        setTitle(R.string.setting);
    }

    @OnClick({R.id.logout_btn, R.id.unsubscribe_btn, R.id.account_layout,
            R.id.about_btn, R.id.clean_cache_btn,R.id.follow_setting_btn,R.id.profit_loss_btn})
    public void onViewClicked(View view) {
        // Every case id must also be listed in @OnClick; an id bound there but missing here falls
        // to default and does nothing.
        switch (view.getId()) {
            case R.id.logout_btn:
                showLogoutDialog();
                break;

            case R.id.clean_cache_btn:
                showCleanCacheDialog();
                break;
            case R.id.unsubscribe_btn:
                UnsubscribeActivity.launch(this);
                break;
            case R.id.about_btn:
                AboutActivity.launch(this);
                break;
            case R.id.account_layout:
                UserInfoActivity.openUserInfo();
                break;
            case R.id.follow_setting_btn:
                // When logged out, the login route is opened with a label naming this entry
                // instead of the follow-order settings.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.openLoginRoute("我的-设置-跟单");

                } else {
                    FollowOrderSettingActivity.start(this);
                }
                break;

            case R.id.profit_loss_btn:
                // Same login gate as the follow-order row, with a different label.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.openLoginRoute("我的-设置-止盈止损");

                } else {
                    DefaultProfitLossActivity.launch();
                }

                // 首次点击后隐藏提示
                if (!PreferenceStore.getBoolean("setting_default_pl")) {
                    // The flag is written whether or not the user was logged in, so the tip goes
                    // away after the first tap either way and onResume keeps it hidden afterwards.
                    PreferenceStore.putBoolean("setting_default_pl", true);
                    tipsTv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming logs out and finishes this screen; cancelling only closes the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_tips)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserManager.getInstance().logout();
                        dialog.dismiss();

                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Clearing starts only from the positive button; cancel, back or an outside tap close the
     * dialog without clearing.
     */
    private void showCleanCacheDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.clean_cache_tips)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // clearCache runs after the dialog has been dismissed.
                        clearCache();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    // 后台线程清理缓存，完成后在主线程刷新显示
    private void clearCache() {
        // The loading indicator is hidden in the onNext and error consumers below.
        showLoading(R.string.clean_cache_ing, true);
        // Clearing runs on the io scheduler and results are delivered on the main thread, where
        // the views may be touched; the chain is also composed with the activity's bindToLifecycle
        // transformer.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                CacheManager.clearAllCache();
                // The value 1L only signals that clearing finished and is ignored by the consumer;
                // an exception from clearAllCache is routed by Observable.create to the error
                // consumer instead.
                emitter.onNext(1L);
            }
        }).subscribeOn(Schedulers.io())
                .compose(this.<Long>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hideLoading();
                        // Shows 0 directly instead of measuring the cache again.
                        updateCacheSizeText(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the loader is hidden but the size text keeps its previous
                        // value.
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Measured here on the main thread when data is first set up; afterwards only a successful
        // clear changes the text.
        updateCacheSizeText(CacheManager.getCacheSize());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume so rows follow login or trading changes made on screens
        // opened from here.
        followSettingBtn.setVisibility(UserManager2.getInstance().isTradeEnabled() ? View.VISIBLE : View.GONE);
        profitLossBtn.setVisibility(UserManager2.getInstance().isTradeEnabled() ? View.VISIBLE : View.GONE);
        logoutBtn.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        // The tip shows until the flag has been written by a profit/loss tap.
        tipsTv.setVisibility(PreferenceStore.getBoolean("setting_default_pl") ? View.GONE : View.VISIBLE);

        presenter.loadData();
    }

    private void updateCacheSizeText(long cacheSize) {
        // formatFileSize turns a byte count into readable text, e.g. 0 becomes a zero-byte label.
        cacheSizeTv.setText(Formatter.formatFileSize(this, cacheSize));
    }

    public void updateUnsubscribeVisibility(String unsubscribeVisibility) {
        // Visible only when the string is exactly "true" and the user is logged in; null or "TRUE"
        // hides the row.
        unsubscribeBtn.setVisibility("true".equals(unsubscribeVisibility)
                && UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }
}
