/*
 * Replaces a run of text with a badge. getSize tells the layout how wide the badge is, and draw
 * paints the rounded box and then the text into that width. Both measure with the same copy of the
 * line's paint, set to the badge's text size, so the reserved width and the drawn box agree. The
 * box is centred on the middle of the surrounding text's glyphs, not between the line's top and
 * bottom.
 */
package com.landavo.base.util.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text as a small badge: the text in its own size and colour inside a rounded
 * box, filled or outlined, centred on the line.
 */
public class LabelSpan extends ReplacementSpan {

    private final int color;
    private final float strokeWidth;
    private final float radius;
    private final float textSize;
    private final int textColor;
    private final float paddingH;
    private final float paddingV;
    private final Paint.Style style;

    /** A filled badge. */
    public LabelSpan(int bgColor, int radius, int textSize, int textColor, int paddingH, int paddingV) {
        // A filled badge has a stroke width of 0, so neither getSize nor draw adds room for an
        // outline.
        this(bgColor, 0, radius, textSize, textColor, paddingH, paddingV, Paint.Style.FILL);
    }

    /** A badge whose box is drawn in the given style (STROKE gives an outline of strokeWidth). */
    public LabelSpan(int color, int strokeWidth, int radius, int textSize, int textColor, int paddingH,
                     int paddingV, Paint.Style style) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.textSize = textSize;
        this.textColor = textColor;
        this.paddingH = paddingH;
        this.paddingV = paddingV;
        this.style = style;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the text width plus paddingH on both sides plus one stroke width (half a
        // stroke beyond each side); e.g. text 40px, paddingH 6, stroke 2 gives 54.
        return Math.round(labelPaint(paint).measureText(text, start, end) + 2 * paddingH + strokeWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint textPaint = labelPaint(paint);
        float textWidth = textPaint.measureText(text, start, end);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this is the baseline y moved up to the midpoint between the line
        // font's ascent and descent.
        float center = y + (paint.ascent() + paint.descent()) / 2f;
        // Half the box height is half the badge font's height plus paddingV; e.g. ascent -22 and
        // descent 6 give 14, plus paddingV 4 gives 18, a box 36px tall.
        float half = (metrics.descent - metrics.ascent) / 2f + paddingV;

        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(color);
        boxPaint.setStyle(style);
        boxPaint.setStrokeWidth(strokeWidth);
        // Both edges are shifted right by half a stroke, so the outline's outer edge stays inside
        // the width getSize reserved.
        RectF box = new RectF(x + strokeWidth / 2f, center - half,
                x + textWidth + 2 * paddingH + strokeWidth / 2f, center + half);
        canvas.drawRoundRect(box, radius, radius, boxPaint);

        textPaint.setColor(textColor);
        // The baseline is chosen so the badge text's ascent/descent midpoint lands on the same
        // centre as the box.
        canvas.drawText(text, start, end, x + strokeWidth / 2f + paddingH,
                center - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }

    private Paint labelPaint(Paint paint) {
        // A copy, so resizing and recolouring for the badge does not change the paint used for the
        // rest of the line.
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSize);
        return textPaint;
    }
}
