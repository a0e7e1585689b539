// Stand-in for MagicIndicator's LinePagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators), which the Maven
// registry does not serve. Written from this project's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A filled, optionally rounded bar along the bottom of the navigator, under the selected title.
 * It slides between two titles while a page scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The bar spans the whole title (the default). */
    public static final int MODE_MATCH_EDGE = 0;
    /** The bar is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** {@link #MODE_MATCH_EDGE} or {@link #MODE_EXACTLY}; any other value draws as MODE_MATCH_EDGE. */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** In pixels; used in {@link #MODE_EXACTLY}. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** In pixels. */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** In pixels. */
    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** One colour per tab, repeated when there are fewer colours than tabs. */
    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>();
        for (Integer color : colors) {
            this.colors.add(color);
        }
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) {
            lineRect.setEmpty();
            invalidate();
            return;
        }
        int from = Math.min(Math.max(position, 0), titleBounds.size() - 1);
        int to = Math.min(from + 1, titleBounds.size() - 1);
        Rect current = titleBounds.get(from);
        Rect next = titleBounds.get(to);
        float left = left(current) + (left(next) - left(current)) * positionOffset;
        float right = right(current) + (right(next) - right(current)) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        if (!colors.isEmpty()) {
            int index = positionOffset < 0.5f ? from : to;
            paint.setColor(colors.get(index % colors.size()));
        }
        invalidate();
    }

    private float left(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    private float right(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!lineRect.isEmpty()) {
            canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
        }
    }
}
