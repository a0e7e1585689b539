/*
 * Shows two switches, one for following and one for its push notices. Their state is loaded from
 * the server through the presenter, and each user flip is sent back to it. followStatus and
 * pushStatus hold the state the server last confirmed: the presenter updates them on success, or
 * asks the activity to flip the switch back on failure. Comparing each change against these fields
 * keeps a programmatic flip-back from sending a second request.
 */
package com.sydara.tech.modules.trade.follow.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.beans.FollowOrderSettingInfo;
import com.landavo.base.app.BaseActivity;

import javax.inject.Inject;

/**
 * Class Note:
 * 一键跟单 设置页面
 */
public class FollowOrderSettingActivity extends BaseActivity implements
        FollowOrderSettingContract.SettingView {
    @Inject
    FollowOrderSettingPresenter presenter;

    @BindView(R.id.switch_view)
    SwitchCompat switchView;

    @BindView(R.id.push_switch_view)
    SwitchCompat pushSwitchView;

    /**
     * Last follow state confirmed by the server; a switch event that equals it is not treated as a
     * user change.
     */
    private boolean followStatus;
    private boolean pushStatus;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FollowOrderSettingActivity.class));
    }

    /**
     * Example: followStatus is false and the user checks the switch, so isChecked true differs and
     * setEnable(true) runs. If that fails, the presenter unchecks the switch, isChecked false now
     * equals followStatus, and this returns without a new request.
     */
    private void onFollowSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (followStatus == isChecked) {
            return;
        }

        presenter.setEnable(isChecked);
    }

    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (pushStatus == isChecked) {
            return;
        }

        presenter.setPushEnabled(isChecked);
    }

    private void loadSettings() {
        presenter.loadSettingInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_order_setting;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.follow_order_setting);
    }

    @Override
    protected void initData() {
        loadSettings();
    }

    @Override
    protected void onReload() {
        loadSettings();
    }

    @Override
    public void showSettingInfo(FollowOrderSettingInfo followOrderSettingInfo) {
        followStatus = followOrderSettingInfo.followStatus;
        pushStatus = followOrderSettingInfo.followPushStatus;
        switchView.setChecked(followStatus);
        pushSwitchView.setChecked(pushStatus);

        // Listeners are attached only after the switches hold the loaded state. On a later reload
        // the fields are set first, so the equality checks keep the refresh from sending requests.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onFollowSwitchChanged(buttonView,
                isChecked));

        pushSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> onPushSwitchChanged(buttonView,
                isChecked));
    }

    @Override
    public void restorePushSwitch(boolean currentStatus) {
        pushSwitchView.setChecked(!currentStatus);
    }

    @Override
    public void restoreFollowSwitch(boolean status) {
        switchView.setChecked(!status);
    }

    @Override
    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public void setPushStatus(boolean pushStatus) {
        this.pushStatus = pushStatus;
    }
}
