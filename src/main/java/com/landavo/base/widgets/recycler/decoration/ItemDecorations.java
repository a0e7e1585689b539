/*
 * Builder collects the gap size, colour and optional orientation, and build turns them into a
 * Spacing decoration. getItemOffsets opens the gap before each item except the first, and onDraw
 * paints those same gaps beneath the items. Both go through isHorizontal, so the offsets and the
 * painted strips always lie on the same side of each item.
 */
package com.landavo.base.widgets.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size between the items of a list (none before the first), filled with the
 * given colour; colour 0 (transparent) only spaces them. The gap runs along the list's
 * orientation: the one set, or else the LinearLayoutManager's.
 */
public final class ItemDecorations {

    private ItemDecorations() {
    }

    public static final class Builder {
        private int spacing;
        private int color;
        /**
         * Boxed so null means unset; the decoration then reads the layout manager's orientation on
         * each call.
         */
        private Integer orientation;

        public Builder(Context context) {
        }

        public Builder spacing(int spacingPx) {
            this.spacing = spacingPx;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** RecyclerView.HORIZONTAL or RecyclerView.VERTICAL. */
        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new Spacing(spacing, color, orientation);
        }
    }

    private static final class Spacing extends RecyclerView.ItemDecoration {
        private final int spacing;
        private final Integer orientation;
        /**
         * If color is never set it stays 0, which is transparent, so onDraw paints nothing.
         */
        private final Paint paint = new Paint();

        Spacing(int spacing, int color, Integer orientation) {
            this.spacing = spacing;
            this.orientation = orientation;
            paint.setColor(color);
        }

        private boolean isHorizontal(RecyclerView parent) {
            if (orientation != null) {
                return orientation == RecyclerView.HORIZONTAL;
            }
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // instanceof also accepts subclasses such as GridLayoutManager; any other layout
            // manager, or none, counts as vertical.
            return manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Position 0 and NO_POSITION (-1, e.g. a view being removed) both get no gap.
            if (position <= 0) {
                outRect.set(0, 0, 0, 0);
            } else if (isHorizontal(parent)) {
                // Horizontal lists put the gap on each item's left, vertical lists on its top;
                // onDraw paints the same strips.
                outRect.set(spacing, 0, 0, 0);
            } else {
                outRect.set(0, spacing, 0, 0);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Nothing is drawn when the colour is fully transparent or there is no gap to fill.
            if (paint.getAlpha() == 0 || spacing <= 0) {
                return;
            }
            boolean horizontal = isHorizontal(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Skipped for the same positions getItemOffsets gives no gap.
                if (parent.getChildAdapterPosition(child) <= 0) {
                    continue;
                }
                if (horizontal) {
                    // Fills the gap left of the child, as tall as the child; e.g. a child whose
                    // left edge is 120 with spacing 8 gets a strip from 112 to 120.
                    c.drawRect(child.getLeft() - spacing, child.getTop(), child.getLeft(), child.getBottom(), paint);
                } else {
                    // Fills the gap above the child, as wide as the child.
                    c.drawRect(child.getLeft(), child.getTop() - spacing, child.getRight(), child.getTop(), paint);
                }
            }
        }
    }
}
