/*
 * Configures a NumberAnimator; the setters return NumberAnimator so calls can chain, while
 * setOnEnd and start return nothing.
 */
package com.sydara.tech.utils;

public interface AnimationConfig {
    NumberAnimator setFromValue(float value);

    NumberAnimator setRepeatCount(int count);

    NumberAnimator setAnimatedValue(float value, boolean animate);

    NumberAnimator setDuration(long duration);

    void setOnEnd(NumberAnimator.OnEndListener listener);

    void start();
}
