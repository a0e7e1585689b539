/*
 * A text view that works as a send-verification-code button. startCountDown disables the view and
 * shows the remaining seconds once per second; onFinish or reset then restores the send-again text
 * and the enabled state chosen for idle periods. The timing flag records whether a countdown is
 * running, so setVisible changes the enabled state at once only when idle. Detaching the view from
 * its window resets it, which cancels any running timer.
 */
package com.landavo.base.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.landavo.base.R;

public class VerificationCodeSendView extends AppCompatTextView {
    private CountDownTimer timer;
    private int timerTotalTime;
    private int totalTime = 60;
    private boolean timing;
    private boolean idleEnabled = true;
    // 发送验证码的字符资源
    @StringRes
    private int timerStrResId = R.string.verify_code_timer_second;
    @StringRes
    private int sendAgainStrResId = R.string.verify_code_send_again;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public VerificationCodeSendView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param attrs   AttributeSet
     */
    public VerificationCodeSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        timing = true;
        setEnabled(false);
        // The timer is rebuilt only on first use or after setTotalTime changed the length;
        // otherwise the same instance is restarted. Example: calling setTotalTime(30) after a
        // 60-second run cancels the old timer and builds one lasting 30000 ms that ticks every
        // 1000 ms.
        if (timer == null || timerTotalTime != totalTime) {
            if (timer != null) {
                timer.cancel();
            }
            timerTotalTime = totalTime;
            timer = new CountDownTimer(totalTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The integer division truncates, so 59999 ms remaining shows 59; the long
                    // result fills the format argument of the timer string resource.
                    setText(getResources().getString(timerStrResId, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    setText(sendAgainStrResId);
                    // Restores the idle choice made through setVisible instead of always enabling
                    // the view.
                    setEnabled(idleEnabled);
                    timing = false;
                }
            };
        }
        timer.start();
    }

    /**
     * 重置控件的显示状态
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
        }
        setText(sendAgainStrResId);
        setEnabled(idleEnabled);
        timing = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops ticks from updating the text after the view has left its window.
        reset();
    }

    /**
     * 设置倒计时结束时控件上显示字符串
     *
     * @param sendAgainStrResId 字符串资源ID
     */
    public void setSendAgainStrResId(@StringRes int sendAgainStrResId) {
        this.sendAgainStrResId = sendAgainStrResId;
    }

    /**
     * 设置倒计时期间显示的字符串
     *
     * @param timerStrResId 字符串资源ID
     */
    public void setTimerStrResId(@StringRes int timerStrResId) {
        this.timerStrResId = timerStrResId;
    }

    /**
     * 设置总的倒计时秒数
     *
     * @param totalTime 总的倒记时秒数
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * 设置在非倒计时的状态下是否可点击
     *
     * @param enabled 是否可点击
     */
    public void setVisible(boolean enabled) {
        // Stored so that onFinish and reset apply it later; while a countdown runs, the view stays
        // disabled.
        this.idleEnabled = enabled;
        if (!timing) {
            setEnabled(enabled);
        }
    }
}
