/*
 * Hosts the chat of the current live room. On first creation it asks the API for the live info on
 * an io thread, then adds a ChatFragment for the returned room id to the container. After
 * recreation, the fragment manager restores the fragment, which is found again by container id,
 * and no request is sent. A failed request shows its message and closes the screen. The back key
 * is offered to the chat fragment first, to close its panel.
 */
package com.sydara.tech.modules.live.room;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.chat.ui.ChatFragment;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.live.beans.LiveInfo;
import com.sydara.tech.route.RoutePaths;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The live room: hosts the chat of the room that /live/info names. The back key first closes the
 * emoji panel.
 */
@Route(path = RoutePaths.LIVE_ROOM)
public class LiveRoomActivity extends AppCompatActivity {

    private ChatFragment chatFragment;

    public static void launch() {
        ARouter.getInstance().build(RoutePaths.LIVE_ROOM).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);
        // Added fragments come back with the saved state. Looking the chat fragment up here keeps
        // a second one from being added on top.
        if (savedInstanceState != null) {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.live_chat_container);
        }
        // If the saved state holds no chat fragment, for example because the screen was recreated
        // before the first answer came, the request is sent again.
        if (chatFragment != null) {
            return;
        }
        App.getAppComponent().getApiService().getLiveInfo_new()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LiveInfo>() {
                    @Override
                    public void onSuccess(LiveInfo data) {
                        // The answer can come after the activity is gone, so the fragment is added
                        // only while the activity still exists.
                        if (!isDestroyed()) {
                            showChat(data.getRoomId());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                        finish();
                    }
                });
    }

    private void showChat(String roomId) {
        chatFragment = ChatFragment.newInstance(roomId);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.live_chat_container, chatFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // hidePanelIfVisible returning true means it used the back press. Before the chat fragment
        // exists, back closes the screen as usual.
        if (chatFragment != null && chatFragment.hidePanelIfVisible()) {
            return;
        }
        super.onBackPressed();
    }
}
