package tortaren.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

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
}
