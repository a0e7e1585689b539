/*
 * Adapts Glide to Matisse's ImageEngine interface, so the picker loads full images, animated GIFs
 * and thumbnails through Glide. Full-image and GIF loads scale to fit inside the given bounds and
 * run at high priority. Thumbnail loads decode one still bitmap, crop it to fill a square of a
 * single side, and show the caller's placeholder until the bitmap arrives.
 */
package com.sydara.tech.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every method below starts its request with Glide.with(context), then chains calls and ends with
 * .into(imageView).
 */
public class GlideImageEngine implements com.zhihu.matisse.engine.ImageEngine {

    /**
     * Returns true for every call, which declares that animated GIFs are supported; loadGifImage
     * is the method that decodes them as animations.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

    /**
     * With override(maxWidth, maxHeight), fitCenter scales the image to fit inside those bounds
     * and keeps its aspect ratio. For example, a 4000x3000 photo with 1080x1920 bounds is scaled
     * by 0.27 to 1080x810.
     */
    @Override
    public void loadImage(Context context, int maxWidth, int maxHeight, ImageView imageView, Uri uri) {
        Glide.with(context)
            .load(uri)
            .apply(new RequestOptions()
                .override(maxWidth, maxHeight)
                .priority(Priority.HIGH)
                .fitCenter())
            .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

        // Same chain as loadImage() apart from the extra asGif() call.
        Glide.with(context)
            .asGif()
            .load(uri)
            .apply(new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter())
            .into(imageView);
    }

    /**
     * centerCrop fills the resizeX by resizeX square and trims the side that overflows; the
     * placeholder shows until the decode completes.
     */
    @Override
    public void loadThumbnail(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri) {
        // Both thumbnail methods build identical requests; one size is both override arguments.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply((new RequestOptions().override(resizeX, resizeX).placeholder(placeholder).centerCrop()))
            .into(imageView);

    }

    /**
     * asBitmap decodes only a still frame, so a GIF thumbnail shows one frame and does not
     * animate.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
            .into(imageView);

    }
}
