package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.net.beans.ListResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's open positions (trade/hold/list): loaded when first asked for and at each
 * login, emptied at logout; each change is posted as a HoldPositionChangeEvent.
 */
public class HoldPositionManager {

    private static final String TAG = "HoldPositionManager";

    private static final HoldPositionManager INSTANCE = new HoldPositionManager();

    private volatile List<HoldPositionInfo> positions = Collections.emptyList();

    private HoldPositionManager() {
        EventBus.getDefault().register(this);
        load();
    }

    public static HoldPositionManager getInstance() {
        return INSTANCE;
    }

    /** The positions last loaded, empty (never null) before that or when signed out. */
    public List<HoldPositionInfo> getHoldPositions() {
        return positions;
    }

    /** Keeps the given positions and posts a HoldPositionChangeEvent of the given type. */
    public void setPositions(int type, List<HoldPositionInfo> list) {
        positions = list == null ? Collections.<HoldPositionInfo>emptyList() : new ArrayList<>(list);
        EventBus.getDefault().post(new HoldPositionChangeEvent(type));
    }

    @Subscribe
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        if (event.isLoggedIn()) {
            load();
        } else {
            setPositions(HoldPositionChangeEvent.TYPE_RELOAD, null);
        }
    }

    private void load() {
        reload(message -> Log.w(TAG, "positions not loaded: " + message));
    }

    /** Loads the signed-in user's positions again; a failure's message goes to onFailure. */
    public void reload(Consumer<String> onFailure) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        App.getAppComponent().getApiService2().getHoldPositions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ListResult<HoldPositionInfo>>() {
                    @Override
                    public void onSuccess(ListResult<HoldPositionInfo> data) {
                        if (data != null) {
                            setPositions(HoldPositionChangeEvent.TYPE_RELOAD, data.getList());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        onFailure.accept(errorMessage);
                    }
                });
    }
}
