/*
 * Writes a bitmap to storage for ImageCropViewModel.saveBitmap, which runs it on the IO dispatcher
 * and posts the returned uri to uriData. The bitmap is saved as a JPEG at quality 100 to a fixed
 * file name in the "custom_theme" directory from FileUtils, and the file is then shared as a
 * FileProvider content uri. Any Exception is logged and null is returned, so callers get either a
 * uri or null.
 */
package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.ResultKt;
import util.BitmapUtils;
import util.FileUtils;
import util.Logger;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$saveBitmap$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToFile extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Uri>, Object> {
    public final Context context;
    public final Bitmap bitmap;

    public SaveBitmapToFile(Context context, Bitmap bitmap, Continuation<? super SaveBitmapToFile> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Context context = this.context;
            Bitmap bitmap = this.bitmap;
            File directory = FileUtils.getDirectory(context, "custom_theme");
            // The file name is fixed, so every call targets the same path in that directory.
            File savedFile = BitmapUtils.saveBitmap(bitmap,
                                                    new File(directory, "theme_background.jpg"),
                                                    Bitmap.CompressFormat.JPEG, 100);
            // The authority must match a FileProvider declared by the app; otherwise getUriForFile
            // throws IllegalArgumentException, which the catch below turns into null.
            return FileProvider.getUriForFile(this.context, "com.example.app.provider.files", savedFile);
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown while saving still propagates.
            Logger.logError(e);
            return null;
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance holding the same context and bitmap for each run.
        return (Continuation<Unit>) (Continuation) new SaveBitmapToFile(this.context, this.bitmap, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Uri> continuation) {
        // Runs the save on the caller's thread and returns the uri or null directly.
        return ((SaveBitmapToFile) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
