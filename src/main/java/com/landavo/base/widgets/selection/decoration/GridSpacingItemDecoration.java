/*
 * Sets each cell's offsets from its column, found as position modulo spanCount. hSpacing is split
 * between a cell's left and right so that every gap between columns adds up to hSpacing. With
 * includeEdge, the outer edges get the full spacing too.
 */
package com.landavo.base.widgets.selection.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid of spanCount columns (hSpacing between columns,
 * vSpacing between rows); with includeEdge the outer edges get the same gaps.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int hSpacing, int vSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps the offsets RecyclerView passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the position alone, so every item is taken to be one span wide.
        int column = position % spanCount;
        if (includeEdge) {
            // E.g. spanCount 3 and hSpacing 12 give left/right 12/4, 8/8 and 4/12; each inner gap
            // is 4+8=12 and each outer edge is 12.
            outRect.left = hSpacing - column * hSpacing / spanCount;
            outRect.right = (column + 1) * hSpacing / spanCount;
            // Only the first row gets a top gap; every row gets a bottom gap, so each row gap is
            // counted once.
            if (position < spanCount) {
                outRect.top = vSpacing;
            }
            outRect.bottom = vSpacing;
        } else {
            // E.g. spanCount 3 and hSpacing 12 give 0/8, 4/4 and 8/0; inner gaps are 12, outer
            // edges 0.
            outRect.left = column * hSpacing / spanCount;
            outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
            // Every row except the first is pushed down by vSpacing, with no gap above or below
            // the grid.
            if (position >= spanCount) {
                outRect.top = vSpacing;
            }
        }
    }
}
