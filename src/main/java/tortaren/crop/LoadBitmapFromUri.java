/*
 * Loads the image behind a content uri as a Bitmap for ImageCropViewModel.getBitmapFromUri, which
 * runs it on the IO dispatcher and posts the result to bitmapData. invoke builds a fresh copy
 * through create and calls invokeSuspend on it directly, with no suspension points. The uri is
 * opened twice through the content resolver: once to read the EXIF orientation, and once to decode
 * the image with a sample size that keeps its longest side near 1920 px, after which the bitmap is
 * rotated upright. Every failure path prints its stack trace and returns null.
 */
package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Objects;

import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$getBitmapFromUri$2",
               f = "ImageCropViewModel.kt",
               l = {},
               m = "invokeSuspend")
public final class LoadBitmapFromUri extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {

    // Used only to reach the content resolver for both opens of the uri.
    public final Context context;
    public final ImageCropViewModel viewModel;
    public final Uri uri;

    public LoadBitmapFromUri(ImageCropViewModel imageCropViewModel,
                             Uri uri,
                             Context context,
                             Continuation<? super LoadBitmapFromUri> continuation) {
        // Arity 2 matches the two parameters of Function2.
        super(2, (Continuation) continuation);
        this.viewModel = imageCropViewModel;
        this.uri = uri;
        this.context = context;
    }

    // Reads the EXIF orientation, then decodes the image downsampled to at most 1920 px and turns it upright.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so this
        // never throws there.
        ResultKt.throwOnFailure(result);
        try {
            ParcelFileDescriptor parcelFileDescriptor;
            Bitmap createBitmap;
            ImageCropViewModel exifViewModel = this.viewModel;
            Uri exifUri = this.uri;
            Context exifContext = this.context;
            Objects.requireNonNull(exifViewModel);
            // Set only when the decode pass opens its descriptor, so the close further down
            // handles only that descriptor.
            ParcelFileDescriptor openedDescriptor = null;
            try {
                // Opened read-only. If the open throws, the descriptor is null, the EXIF read is
                // skipped and rotation stays 0.
                parcelFileDescriptor = exifContext.getContentResolver().openFileDescriptor(exifUri, "r");
            } catch (IOException openError) {
                openError.printStackTrace();
                parcelFileDescriptor = null;
            }
            FileDescriptor fileDescriptor = parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null;
            int rotation = 0;
            if (fileDescriptor != null) {
                try {
                    // A missing tag reads as upright. Only the three plain rotations turn the
                    // bitmap; any other value leaves rotation at 0.
                    int attributeInt = new ExifInterface(fileDescriptor).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                    if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }
                } catch (Exception exifError) {
                    exifError.printStackTrace();
                }
            }
            // The EXIF pass's descriptor is closed before the decode pass opens its own.
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            ImageCropViewModel decodeViewModel = this.viewModel;
            Uri decodeUri = this.uri;
            Context decodeContext = this.context;
            Objects.requireNonNull(decodeViewModel);
            try {
                // A null descriptor here makes the whole load return null.
                ParcelFileDescriptor openFileDescriptor = decodeContext.getContentResolver().openFileDescriptor(decodeUri, "r");
                if (openFileDescriptor != null) {
                    FileDescriptor decodeDescriptor = openFileDescriptor.getFileDescriptor();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first decode only fills outWidth and outHeight, without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(decodeDescriptor, null, options);
                    // Reset to 1 before the loop doubles it. If the bounds could not be read,
                    // outWidth and outHeight are -1, the loop does not run and the sample stays 1.
                    options.inSampleSize = 1;
                    // The sample doubles per halving. Example: 4000 px gives max 4000, 2000, 1000,
                    // so inSampleSize 4, for 1000 px.
                    for (int max = Math.max(options.outWidth, options.outHeight); max > 1920; max /= 2) {
                        options.inSampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    // The second decode, now with inJustDecodeBounds off, allocates the
                    // downsampled pixels.
                    Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(decodeDescriptor, null, options);
                    openedDescriptor = openFileDescriptor;
                    createBitmap = decodeFileDescriptor;
                } else {
                    return null;
                }
                if (openedDescriptor != null) {
                    openedDescriptor.close();
                }
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // With filtering on, a 90 or 270 degree turn swaps the dimensions, so a
                    // 1920x1080 bitmap becomes 1080x1920.
                    createBitmap = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);
                }
                return createBitmap;
            } catch (IOException decodeError) {
                decodeError.printStackTrace();
                return null;
            }
        } catch (Throwable error) {
            error.printStackTrace();
            return null;
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call builds a new instance with the same view model, uri and context, so every run
        // starts fresh.
        return (Continuation<Unit>) (Continuation) new LoadBitmapFromUri(this.viewModel, this.uri, this.context, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Bitmap> continuation) {
        // Runs the whole load on the caller's thread; the continuation is only handed on to
        // create.
        return ((LoadBitmapFromUri) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
