/*
 * Collects a divider's colour, thickness and side insets, and build() turns them into an item
 * decoration for a vertical RecyclerView. The decoration reserves size pixels under each row that
 * has a later row (getItemOffsets) and paints a rectangle in that gap (onDraw). Both steps use the
 * same last-row test, so a line never appears without its gap. Setters may be called in any order
 * and the last write to a value wins. Each build() call makes a separate decoration from the
 * values held at that moment.
 */
package com.landavo.base.widgets.selection.decoration.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the divider of a vertical list: a line of the given size and colour below every row but
 * the last, inset by the left and right margins. A transparent colour only spaces the rows.
 */
public class DividerDecorationBuilder {

    private final Context context;
    /**
     * Stays 0, a fully transparent colour, unless one of the colour setters runs; onDraw then
     * paints nothing and the divider only adds space.
     */
    private int color;
    /**
     * Thickness in pixels; at the default 0 rows get no gap and the drawn rectangle has no height.
     */
    private int size;
    private int marginLeft;
    private int marginRight;

    public DividerDecorationBuilder(Context context) {
        this.context = context;
    }

    public DividerDecorationBuilder colorResId(@ColorRes int colorResId) {
        this.color = ContextCompat.getColor(context, colorResId);
        return this;
    }

    public DividerDecorationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public DividerDecorationBuilder sizeResId(@DimenRes int sizeResId) {
        // getDimensionPixelSize rounds to whole pixels for the screen density, so 0.5dp on a 3x
        // screen (1.5 px) becomes 2 px.
        this.size = context.getResources().getDimensionPixelSize(sizeResId);
        return this;
    }

    public DividerDecorationBuilder setSize(int sizePx) {
        this.size = sizePx;
        return this;
    }

    /** The same inset on both sides. */
    public DividerDecorationBuilder marginResId(@DimenRes int marginResId) {
        // One resource value is read and used for both sides through margin().
        int margin = context.getResources().getDimensionPixelSize(marginResId);
        return margin(margin, margin);
    }

    public DividerDecorationBuilder margin(int leftPx, int rightPx) {
        this.marginLeft = leftPx;
        this.marginRight = rightPx;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        return new Divider(color, size, marginLeft, marginRight);
    }

    private static class Divider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int size;
        private final int marginLeft;
        private final int marginRight;

        Divider(int color, int size, int marginLeft, int marginRight) {
            paint.setColor(color);
            this.size = size;
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
        }

        private boolean isLast(View child, RecyclerView parent) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            int position = parent.getChildAdapterPosition(child);
            // A missing adapter or a child with no adapter position counts as last, so such a
            // child gets neither gap nor line; with 5 items only position 4 matches the count
            // check.
            return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Zero alpha, including the default colour 0, skips drawing, while the offsets from
            // getItemOffsets still open the gap.
            if (paint.getAlpha() == 0) {
                return;
            }
            int left = parent.getPaddingLeft() + marginLeft;
            // With width 1080, no padding and margins of 32 on each side, the line runs from x 32
            // to x 1048.
            int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                // The reserved gap begins below the child's bottom margin, because the layout
                // places decoration insets outside the item's margins.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(left, top, right, top + size, paint);
            }
        }
    }
}
