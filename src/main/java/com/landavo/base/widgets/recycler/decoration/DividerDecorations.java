package com.landavo.base.widgets.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll indicator drawn under a horizontal list: a short track centred below the items, with
 * an indicator in it as wide as the visible share of the list, moved along as the list scrolls.
 * Nothing is drawn while every item fits (no more items than visibleCount).
 */
public final class DividerDecorations {

    private DividerDecorations() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int trackColor;
        private int indicatorColor;
        private int indicatorWidth;
        private int bottomMargin;
        private int indicatorHeight;
        private int visibleCount = 1;

        public Builder trackColor(int color) {
            this.trackColor = color;
            return this;
        }

        public Builder indicatorColor(int color) {
            this.indicatorColor = color;
            return this;
        }

        /** The width of the whole track, in px. */
        public Builder indicatorWidth(int widthPx) {
            this.indicatorWidth = widthPx;
            return this;
        }

        /** The gap between the track and the list's bottom edge, in px. */
        public Builder bottomMargin(int marginPx) {
            this.bottomMargin = marginPx;
            return this;
        }

        public Builder indicatorHeight(int heightPx) {
            this.indicatorHeight = heightPx;
            return this;
        }

        /** How many items fill the list's width. */
        public Builder visibleCount(int count) {
            this.visibleCount = count;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new ScrollIndicator(this);
        }
    }

    private static final class ScrollIndicator extends RecyclerView.ItemDecoration {
        private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width;
        private final int height;
        private final int bottomMargin;
        private final int visibleCount;

        ScrollIndicator(Builder builder) {
            trackPaint.setColor(builder.trackColor);
            indicatorPaint.setColor(builder.indicatorColor);
            width = builder.indicatorWidth;
            height = builder.indicatorHeight;
            bottomMargin = builder.bottomMargin;
            visibleCount = Math.max(1, builder.visibleCount);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Room below the items for the track, with the margin on both of its sides.
            outRect.set(0, 0, 0, height + bottomMargin * 2);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count <= visibleCount || width <= 0 || height <= 0) {
                return;
            }
            float left = (parent.getWidth() - width) / 2f;
            float bottom = parent.getHeight() - bottomMargin;
            float top = bottom - height;
            float radius = height / 2f;
            c.drawRoundRect(left, top, left + width, bottom, radius, radius, trackPaint);

            float thumbWidth = width * (float) visibleCount / count;
            int range = parent.computeHorizontalScrollRange() - parent.computeHorizontalScrollExtent();
            float fraction = range <= 0 ? 0f : Math.min(1f, Math.max(0f, parent.computeHorizontalScrollOffset() / (float) range));
            float thumbLeft = left + (width - thumbWidth) * fraction;
            c.drawRoundRect(thumbLeft, top, thumbLeft + thumbWidth, bottom, radius, radius, indicatorPaint);
        }
    }
}
