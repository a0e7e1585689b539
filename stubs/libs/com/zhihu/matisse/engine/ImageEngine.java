// Stand-in for Matisse's com.zhihu.matisse.engine.ImageEngine (com.zhihu.android:matisse), which
// the Maven registry does not serve. Written from this project's callers only.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * How the photo picker loads its images into views.
 */
public interface ImageEngine {

    /** A square thumbnail of {@code resize} pixels, showing {@code placeholder} until loaded. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** A still square thumbnail of a GIF, as {@link #loadThumbnail}. */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** A full image, at most resizeX by resizeY pixels. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** An animated GIF, at most resizeX by resizeY pixels. */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** Whether {@link #loadGifImage} plays GIFs. */
    boolean supportAnimatedGif();
}
