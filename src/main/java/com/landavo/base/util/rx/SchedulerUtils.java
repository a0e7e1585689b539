package com.landavo.base.util.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Scheduler transformers for request chains.
 */
public final class SchedulerUtils {

    private SchedulerUtils() {
    }

    /** Hands the results to the main thread. */
    public static <T> ObservableTransformer<T, T> mainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
