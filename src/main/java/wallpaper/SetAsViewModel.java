/*
 * Exposes four Boolean LiveData flags for the visibility of the set-as controls. Each flag is
 * paired with a raw-typed field that refers to the same object.
 */
package wallpaper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SetAsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> setAsBothVisible = new MutableLiveData<>();
    /**
     * Points at the same object as setAsBothVisible, so a value set through either field is seen
     * by observers of both.
     */
    public final MutableLiveData setAsBothVisibility = setAsBothVisible;

    public final MutableLiveData<Boolean> setAsLockscreenVisible = new MutableLiveData<>();
    public final MutableLiveData setAsLockscreenVisibility = setAsLockscreenVisible;

    public final MutableLiveData<Boolean> setAsWallpaperVisible = new MutableLiveData<>();
    public final MutableLiveData setAsWallpaperVisibility = setAsWallpaperVisible;

    public final MutableLiveData<Boolean> touchVisible = new MutableLiveData<>();
    public final MutableLiveData touchVisibility = touchVisible;

}
