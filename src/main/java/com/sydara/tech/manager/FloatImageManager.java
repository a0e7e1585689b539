package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.app.App;
import com.sydara.tech.beans.FloatImgInfo;
import com.sydara.tech.event.FloatImageEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab's recharge float images (/app/general/floatImg): loaded when first asked for;
 * their coming is posted as a FloatImageEvent.
 */
public class FloatImageManager {

    private static final String TAG = "FloatImageManager";

    private static final FloatImageManager INSTANCE = new FloatImageManager();

    private volatile FloatImgInfo floatImgInfo;

    private volatile boolean loading;

    public static FloatImageManager getInstance() {
        return INSTANCE;
    }

    /** The images last loaded, null before they came (the first call starts loading them). */
    public FloatImgInfo getFloatImgInfo() {
        if (floatImgInfo == null) {
            load();
        }
        return floatImgInfo;
    }

    private synchronized void load() {
        if (loading) {
            return;
        }
        loading = true;
        App.getAppComponent().getApiService().getFloatImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    if (result.getData() != null) {
                        floatImgInfo = result.getData();
                        EventBus.getDefault().post(new FloatImageEvent());
                    }
                }, e -> {
                    loading = false;
                    Log.w(TAG, "float images not loaded", e);
                });
    }
}
