/*
 * A Glide transformation that crops a bitmap to a circle of the requested size. Every instance is
 * equal, shares one hash code and writes the same disk cache key. Glide therefore treats all of
 * them as one transformation for both memory and disk caching. The constructor's activity argument
 * is not stored.
 */
package themeimage;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Crops the theme author's avatar into a circle for the theme content page. */
public final class ThemeRequestListener extends BitmapTransformation {
    /**
     * The bytes that mark this transformation in the disk cache key; changing the string makes
     * earlier cached crops unreachable.
     */
    private static final byte[] ID = "themeimage.ThemeRequestListener".getBytes();

    public ThemeRequestListener(ThemeContentActivity activity) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations when building cache keys, so equal instances share cached
        // results.
        return o instanceof ThemeRequestListener;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, so every instance hashes alike.
        return ThemeRequestListener.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
