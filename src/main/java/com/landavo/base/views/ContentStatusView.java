package com.landavo.base.views;

import android.view.View;

import androidx.annotation.StringRes;

/**
 * The display states of a content area: content, error, loading, tip or nothing. Each
 * implementation decides how a state looks.
 */
public interface ContentStatusView {

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 展示错误页信息，可带错误码
     *
     * @param tip       错误信息
     * @param errorCode 错误码
     */
    void showError(String tip, int errorCode);

    /**
     * 显示Loading界面
     */
    void showProgress();

    /**
     * 是否正在展示加载
     *
     * @return true表示正在加载中
     */
    boolean isProgressShown();

    /**
     * 隐藏所有
     */
    void hide();

    /**
     * 设置重试监听器
     *
     * @param listener 监听器
     */
    void setRetryListener(View.OnClickListener listener);

    //显示提示
    void showTip(@StringRes int tip);
}
