/*
 * A coroutine body in Kotlin's Function2 form. invoke receives the scope and continuation and
 * calls saveBitmap on the held view model, with the context and bitmap fixed at construction.
 */
package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The crop's save, launched in the view model's scope: hands the cropped bitmap to saveBitmap. */
public final class SaveBitmapCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageCropViewModel viewModel;
    public final Context context;
    public final Bitmap bitmap;

    public SaveBitmapCoroutine(ImageCropViewModel viewModel, Context context, Bitmap bitmap, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The call runs to completion inside invoke with no suspension point, so Unit is returned
        // directly rather than a suspended marker.
        viewModel.saveBitmap(context, bitmap);
        return Unit.INSTANCE;
    }
}
