/*
 * Times a page load from construction to stop and uploads the total through the API service.
 * markCheckpoint records the first time each named point is seen. stop reports only once, and only
 * when more than 100 ms have passed. Marking a checkpoint after stop resets the timer, which
 * clears all points and restarts the clock, so one instance can time a later load.
 */
package com.sydara.tech.utils;

import android.util.Log;

import com.sydara.tech.app.App;
import com.sydara.tech.net.beans.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 页面加载性能计时器
 * 用于全局监控页面从开始到加载完成的总耗时
 */
public class PageLoadTimer {
    private static final String LOG_TAG = "PageLoadPerf";
    private String pageName;
    private long startTime;
    /**
     * Maps each name to its timestamp for the duplicate check; checkpointNames keeps the insertion
     * order for the report.
     */
    private Map<String, Long> checkpointTimes = new HashMap<>();
    private List<String> checkpointNames = new ArrayList<>();
    /**
     * Set by stop; blocks a second report and makes the next checkpoint trigger reset.
     */
    private boolean reported = false;

    /**
     * 构造函数
     * @param pageName 页面名称
     */
    public PageLoadTimer(String pageName) {
        this.pageName = pageName;
        this.startTime = System.currentTimeMillis();
        // startTime is set first, so this initial point lands at or just after it.
        markCheckpoint("开始");
    }

    /**
     * 标记检查点
     */
    public void markCheckpoint(String name) {
        if (reported) {
            reset();
        }
        // A repeated name keeps its first timestamp; for example, marking "data" at 200 ms and
        // again at 500 ms leaves 200 ms.
        if (checkpointTimes.containsKey(name)) {
            return;
        }
        long now = System.currentTimeMillis();
        checkpointTimes.put(name, now);
        checkpointNames.add(name);
    }

    /**
     * 结束计时并上报
     */
    public void stop() {
        if (reported) {
            return;
        }
        reported = true;
        long totalTime = System.currentTimeMillis() - startTime;
        // 只上报明显的耗时（>100ms），过滤掉太快完成的情况
        if (totalTime > 100) {
            reportPageLoadTime(totalTime);
        }
    }

    /**
     * 上报页面加载耗时到服务器
     */
    private void reportPageLoadTime(long totalTime) {
        try {
            // The page name gets a "_lbdg" suffix. The request times out after 5 s, subscribes on
            // the IO scheduler and delivers on the main thread, where either outcome is only
            // logged.
            App.getAppComponent().getApiService().reportAppBugEvent(pageName + "_lbdg", totalTime).timeout(5, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> onReportSuccess(totalTime, result), this::onReportFailure);
        } catch (Exception e) {
            // Only errors thrown while building or subscribing land here; errors during the
            // request go to onReportFailure.
            Log.e(LOG_TAG, "reportPageLoadTime exception", e);
        }
    }

    private void onReportSuccess(long totalTime, Result obj) throws Exception {
        Log.d(LOG_TAG, "pageLoadTimeReport success: " + pageName + " = " + totalTime + "ms");
    }

    private void onReportFailure(Throwable throwable) throws Exception {
        Log.w(LOG_TAG, "pageLoadTimeReport failed: " + pageName, throwable);
    }

    /**
     * 打印性能报告
     */
    private void logReport(long totalTime) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n========== ").append(pageName).append(" 性能分析报告 ==========\n");
        sb.append("总耗时: ").append(totalTime).append("ms\n");

        long lastTime = startTime;
        for (String name : checkpointNames) {
            Long cpTime = checkpointTimes.get(name);
            if (cpTime == null) continue;
            // interval counts from the previous checkpoint and elapsed from the start; points at
            // 120 ms and 300 ms give a 180 ms interval and 300 ms cumulative.
            long interval = cpTime - lastTime;
            long elapsed = cpTime - startTime;
            sb.append(name).append(": 耗时 ").append(interval).append("ms")
                    .append(" (累计 ").append(elapsed).append("ms)\n");
            lastTime = cpTime;
        }
        sb.append("==========================================");
        Log.i(LOG_TAG, sb.toString());
    }

    private void reset() {
        reported = false;
        checkpointTimes.clear();
        checkpointNames.clear();
        // reported is cleared before this re-mark, so the markCheckpoint call below does not enter
        // reset again.
        startTime = System.currentTimeMillis();
        markCheckpoint("开始");
    }
}
