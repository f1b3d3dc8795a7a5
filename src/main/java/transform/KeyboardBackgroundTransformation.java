/*
 * A Glide transformation with no settings: every instance is equal, shares one hash and writes the
 * same bytes to the disk cache key. As a result, all its uses share cache entries.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops the keyboard background to the board's size, keeping its centre. */
public final class KeyboardBackgroundTransformation extends BitmapTransformation {
    /**
     * Encoded once and reused for each digest update.
     */
    private static final byte[] ID = "transform.KeyboardBackgroundTransformation".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are the size Glide requests for the target.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyboardBackgroundTransformation;
    }

    @Override
    public int hashCode() {
        return KeyboardBackgroundTransformation.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
