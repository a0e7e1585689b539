/*
 * AppBarLayout behavior that corrects a nested fling's vertical sign to match the last pre-scroll
 * direction and, for upward flings on a RecyclerView, marks the fling consumed once the list is
 * scrolled deep enough, then delegates to the standard behavior.
 */
package com.sydara.tech.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    private static final int FLING_POSITION_THRESHOLD = 3;
    /**
     * Set from each onNestedPreScroll dy and read by the next onNestedFling, so it reflects the
     * most recent pre-scroll before the fling.
     */
    private boolean scrollingDown;

    public FlingBehavior(){}

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // 速度方向与上次滚动方向不一致时取反
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // E.g. velocityY 1200 after an upward drag (dy < 0) becomes -1200; a zero velocity is
            // never flipped.
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // E.g. first visible item at adapter position 5 gives 5 > 3, so consumed is true; at
            // position 2 it is false.
            consumed = childAdapterPosition > FLING_POSITION_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = dy > 0;
    }
}
