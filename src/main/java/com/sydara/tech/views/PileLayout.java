/*
 * Places children left to right in rows that wrap when the next child would pass the right
 * padding, pulling each later child left by overlap pixels so neighbours overlap. onMeasure walks
 * the rows in the same way to size the container: its width is the widest row and its height is
 * the summed row heights with lineSpacing between rows, unless a spec is EXACTLY. Children use
 * MarginLayoutParams, which the three generate methods supply so the margin casts in both passes
 * hold. GONE children are skipped in both passes.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.sydara.tech.R;

/**
 * Lays children out in wrapping rows, shifting each child left by the overlap so neighbours pile up.
 */
public class PileLayout extends ViewGroup {

    /**
     * Horizontal overlap in pixels between neighbouring children of a row; defaults to 10dp.
     */
    protected float overlap;
    protected float lineSpacing;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by styleable index: index 1 gives the row spacing and index 0 the
        // overlap. recycle releases the array afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        lineSpacing = a.getDimension(1, dpToPx(4));
        overlap = a.getDimension(0, dpToPx(10));
        a.recycle();
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemCount = 0;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int maxHeight = 0;
        int childCount = getChildCount();
        // The wrap check uses this view's laid-out width, so padding on both sides is subtracted
        // from it below.
        int width = r - l;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int widthSpace = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // On wrap, x returns to the left padding and y moves down by the tallest child of the
            // finished row, margins included, plus lineSpacing.
            if (paddingLeft + widthSpace + getPaddingRight() > width) {
                paddingLeft = getPaddingLeft();
                // The float sum is truncated to int by the compound assignment. Example: maxHeight
                // 40 and lineSpacing 12.0 move y from 0 to 52.
                paddingTop += maxHeight + lineSpacing;
                maxHeight = 0;
                itemCount = 0;
            }

            child.layout(
                    paddingLeft + params.leftMargin, paddingTop + params.topMargin,
                    paddingLeft + params.leftMargin + child.getMeasuredWidth(),
                    paddingTop + params.topMargin + child.getMeasuredHeight()
            );

            // Advances x by the child's full width with margins and then pulls it back by overlap.
            // Example: at x = 0, a 30px child with no margins and an overlap of 10 puts the next
            // child at x = 20.
            paddingLeft += widthSpace;
            int heightSpace = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (itemCount != childCount - 1) {
                paddingLeft -= overlap;
            }
            maxHeight = Math.max(maxHeight, heightSpace);
            itemCount++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure only sets a provisional size, which setMeasuredDimension replaces at the
        // end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();
        int widthSpace = 0;
        int heightSpace = 0;
        int currentWidthSpace = 0;
        int currentHeightSpace = 0;
        int itemCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child must still close the open row, because the close at the bottom
                // of the loop is reached only when the last child is visible.
                if (i == childCount - 1) {
                    heightSpace += currentHeightSpace;
                    widthSpace = Math.max(widthSpace, currentWidthSpace);
                }
                continue;
            }

            // Children are measured against the parent's own specs with no space marked as used,
            // so each child may take up to the full parent width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            // From the second child of a row on, one overlap is subtracted before comparing with
            // the content width. Example: content width 100, row at 80, next child 30, overlap 10:
            // 80 + 30 - 10 = 100 is not greater, so the child stays on the row.
            if (currentWidthSpace + childWidth - ((itemCount > 0 ? 1 : 0) * overlap) >
                    widthSize - getPaddingLeft() - getPaddingRight()) {
                widthSpace = Math.max(currentWidthSpace, widthSpace);
                // Closing a row keeps the widest row seen and adds its height plus lineSpacing,
                // with the float truncated by the compound assignment.
                heightSpace += currentHeightSpace + lineSpacing;

                // The wrapping child opens the new row, so its size seeds that row, and itemCount
                // resets to 0 before the ++ below makes it 1.
                currentHeightSpace = childHeight;
                currentWidthSpace = childWidth;
                itemCount = 0;
            } else {
                currentWidthSpace += childWidth;
                if (itemCount > 0) {
                    currentWidthSpace -= overlap;
                }
                currentHeightSpace = Math.max(currentHeightSpace, childHeight);
            }
            // The last child closes the final row without any lineSpacing after it.
            if (i == childCount - 1) {
                widthSpace = Math.max(currentWidthSpace, widthSpace);
                heightSpace += currentHeightSpace;
            }

            ++itemCount;
        }

        // Any width mode other than EXACTLY (AT_MOST or UNSPECIFIED) gets the content width plus
        // padding, and the same rule applies to height.
        setMeasuredDimension(
                widthMode != MeasureSpec.EXACTLY ? (int) (widthSpace + getPaddingLeft() + getPaddingRight()) : widthSize,
                heightMode == MeasureSpec.EXACTLY ? heightSize : (int) (heightSpace + getPaddingTop() + getPaddingBottom())
        );
    }
}
