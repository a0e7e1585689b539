/*
 * A Glide transformation that centre-crops the bitmap to outWidth by outHeight and then rounds its
 * corners with TransformationUtils. The radius is converted from dp to px with the system display
 * density on each call. Equality, hash and disk key are all built from radiusDp and corners, so
 * each distinct pair is cached apart.
 */
package com.landavo.base.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an image to fill its view and rounds its four corners by a radius given in dp. The second
 * value (callers pass -1) is kept only in the cache key: every corner is rounded.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.landavo.base.utils.glide.GlideRoundTransform";

    private final int radiusDp;
    private final int corners;

    public GlideRoundTransform(int radiusDp, int corners) {
        this.radiusDp = radiusDp;
        this.corners = corners;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The dp value is scaled by the device density and rounded; e.g. 8dp at density 2.75 gives
        // 22px.
        int radiusPx = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        // Rounding follows the crop, so the corners are those of the final outWidth by outHeight
        // image.
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp
                && ((GlideRoundTransform) o).corners == corners;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, matching what equals compares.
        return ID.hashCode() + 31 * radiusDp + corners;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The comma keeps the two numbers apart in the key; e.g. radius 8 with corners -1 appends
        // "8,-1".
        messageDigest.update((ID + radiusDp + "," + corners).getBytes(Charset.forName("UTF-8")));
    }
}
