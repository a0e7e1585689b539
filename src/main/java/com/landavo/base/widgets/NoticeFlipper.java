/*
 * A view flipper that rotates notice views every 3000 ms with custom in and out animations.
 * setViews replaces all children and flips only when there is more than one.
 */
package com.landavo.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.landavo.base.R;

import java.util.List;

public class NoticeFlipper extends ViewFlipper {

    public NoticeFlipper(Context context) {
        this(context, null);
    }

    public NoticeFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureAnimations();
    }

    private void configureAnimations() {
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_notify_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_notify_out));
    }

    public void setViews(List<View> views) {
        // A null or empty list leaves the current children and flipping state as they were.
        if (views == null || views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
        // A single view is shown still; stopFlipping also halts rotation left over from an
        // earlier, longer list.
        if (views.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
}
