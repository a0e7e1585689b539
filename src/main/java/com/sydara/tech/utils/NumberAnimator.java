/*
 * Rolls a number in a text view: the AnimationConfig setters store the start value, target, repeat
 * count and duration, and start() reads them to build a ValueAnimator whose frames are each
 * formatted with two decimals. start() and detaching from the window both cancel the running
 * animator first, so at most one is live. The end listener hears once the target is shown, whether
 * it was rolled or set at once.
 */
package com.sydara.tech.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * A TextView whose number rolls from a start value to a target value, shown with two decimals.
 * Set the values, then call start().
 */
public class NumberAnimator extends AppCompatTextView implements AnimationConfig {

    /**
     * In milliseconds; used until setDuration replaces it.
     */
    private static final long DEFAULT_DURATION = 1000;

    /**
     * Always at least one integer digit and exactly two decimals: 0.5 shows as "0.50" and 3 as
     * "3.00".
     */
    private final DecimalFormat numberFormat = new DecimalFormat("0.00");

    /**
     * The start value stays 0 until setFromValue is called.
     */
    private float fromValue;
    private float value;
    /**
     * When false, start() shows the target value at once.
     */
    private boolean animate = true;
    /**
     * Passed straight to ValueAnimator: 0 plays once, and each repeat restarts from fromValue.
     */
    private int repeatCount;
    private long duration = DEFAULT_DURATION;
    private OnEndListener onEndListener;
    private ValueAnimator animator;

    public NumberAnimator(Context context) {
        super(context);
    }

    public NumberAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public NumberAnimator setFromValue(float value) {
        this.fromValue = value;
        return this;
    }

    @Override
    public NumberAnimator setRepeatCount(int count) {
        this.repeatCount = count;
        return this;
    }

    /**
     * Only stores the target and the flag; nothing shows until start() is called.
     */
    @Override
    public NumberAnimator setAnimatedValue(float value, boolean animate) {
        this.value = value;
        this.animate = animate;
        return this;
    }

    @Override
    public NumberAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(OnEndListener listener) {
        this.onEndListener = listener;
    }

    /**
     * Stops a roll still running, then rolls from the start value to the target value. The
     * listener hears of the end once the target value is shown, unless the roll was cancelled.
     */
    @Override
    public void start() {
        cancelAnimation();
        if (!animate) {
            setText(numberFormat.format(value));
            notifyEnd();
            return;
        }
        // A fresh animator on each start, so the values and settings read here are the ones set
        // last.
        animator = ValueAnimator.ofFloat(fromValue, value);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedValue returns a boxed Float, which the cast unboxes.
                setText(numberFormat.format((float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled
            // roll from writing the target and calling the listener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Writes the exact target, so the text ends on value whatever the last update
                // frame showed.
                setText(numberFormat.format(value));
                notifyEnd();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a roll on a view that left the window; because the roll was cancelled, the end
        // listener is not called.
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cleared so a later cancel, from start() or detach, has nothing to cancel.
            animator = null;
        }
    }

    private void notifyEnd() {
        if (onEndListener != null) {
            onEndListener.onEnd();
        }
    }

    public interface OnEndListener {
        void onEnd();
    }
}
