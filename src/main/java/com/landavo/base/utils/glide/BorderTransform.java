/*
 * A Glide transformation that circle-crops the bitmap with TransformationUtils and then strokes a
 * ring onto the cropped bitmap. equals, hashCode and updateDiskCacheKey are all built from the
 * border width and colour. As a result, Glide's memory and disk caches keep one entry per distinct
 * border.
 */
package com.landavo.base.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an image to a circle and draws a ring of the given width and colour around its edge.
 */
public class BorderTransform extends BitmapTransformation {

    /**
     * Prefixes both the hash and the disk cache key, so they differ from those of other
     * transformations.
     */
    private static final String ID = "com.landavo.base.utils.glide.BorderTransform";

    private final float borderWidth;
    private final int borderColor;

    public BorderTransform(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // The ring is centred half a stroke inside the edge, so the whole stroke lies within the
        // circle; e.g. a 200px bitmap with border 4 gets radius 100, a circle at 98, and paint
        // from 96 to 100.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransform && ((BorderTransform) o).borderWidth == borderWidth
                && ((BorderTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Width and colour both feed the hash, so transformations that equals treats as the same
        // get the same hash.
        return ID.hashCode() + 31 * Float.floatToIntBits(borderWidth) + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by the width as float text and the colour as a decimal
        // int; e.g. width 4 and colour -1 append "4.0-1".
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
