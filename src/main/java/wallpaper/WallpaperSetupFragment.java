/*
 * A binding fragment whose view is the inflated WallpaperStepBinding. initData observes success in
 * a view model scoped to this fragment and passes each change to ViewUpdateObserver. Observing
 * with the view lifecycle owner stops updates once the view is destroyed.
 */
package wallpaper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.observers.ViewUpdateObserver;
import base.BindingFragment;
import databinding.WallpaperStepBinding;

/** The wallpaper step of a setup guide: its mark and action follow whether setting the wallpaper succeeded. */
public final class WallpaperSetupFragment extends BindingFragment<WallpaperStepBinding> {
    public static final Companion Companion = new Companion();

    public static final class Model extends ViewModel {
        public final MutableLiveData<Boolean> success = new MutableLiveData<>();
    }

    @Override
    public WallpaperStepBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the fragment adds the view to its container itself.
        return WallpaperStepBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData() {
        new ViewModelProvider(this).get(Model.class).success.observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, 4));
    }

    public static final class Companion {}
}
