package com.landavo.base.common.span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Appends styled pieces of text to a SpannableStringBuilder.
 */
public class SpanUtils {

    private SpanUtils() {
    }

    /** Appends text drawn in the colour of the given colour resource. */
    public static void appendColored(Context context, SpannableStringBuilder builder, String text,
                                     @ColorRes int colorRes) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends text drawn in the given colour (a colour value) at the given size in sp. */
    public static void appendColored(Context context, SpannableStringBuilder builder, String text,
                                     @ColorInt int color, int sizeSp) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
