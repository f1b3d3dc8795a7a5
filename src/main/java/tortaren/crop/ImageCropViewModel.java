package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the crop screen's results for observers. uriData receives the saved image's uri, or null
 * when there was nothing to crop.
 */
public final class ImageCropViewModel extends ViewModel {
    // Each *View field exposes the same instance as the data field above it.
    public final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();
    public final MutableLiveData getBitmapView = bitmapData;

    public final MutableLiveData<Unit> unitData = new MutableLiveData<>();
    public final MutableLiveData getUnitView = unitData;

    public final MutableLiveData<Uri> uriData = new MutableLiveData<>();
    public final MutableLiveData getUriView = uriData;

    /** Loads the image on the IO dispatcher into bitmapData: upright and downsampled, or null when unreadable. */
    public final void getBitmapFromUri(Context context, Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> {
                    bitmapData.postValue((Bitmap) new LoadBitmapFromUri(this, uri, context, null).invoke(scope, (Continuation) completion));
                    return Unit.INSTANCE;
                });
    }

    /** Saves the bitmap on the IO dispatcher; uriData gets its FileProvider uri, or null on failure. */
    public final void saveBitmap(Context context, Bitmap bitmap) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> {
                    uriData.postValue((Uri) new SaveBitmapToFile(context, bitmap, null).invoke(scope, (Continuation) completion));
                    return Unit.INSTANCE;
                });
    }
}
