/*
 * Keeps a LoadingStateBinding in the untyped binding field, which ScrollToMoreApps casts and
 * reads. onViewCreated wires the settings text, adds the preview child fragment once and observes
 * loadState. onDestroyView nulls the binding, and that null is how ScrollToMoreApps knows the view
 * is gone.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

import app.ui.observers.ViewStateObserver;
import common.LoadState;
import databinding.LoadingStateBinding;
import tortaren.crop.ActionClickListener;
import ui.moreKeyboards.MoreKeyboardsPreviewFragment;

/** The home tab: the settings entry, and the more-keyboards section that ScrollToMoreApps scrolls to. */
public final class AppSettingsFragment extends Fragment {
    public static final Companion COMPANION = new Companion();
    public static final AppSettingsFragmentCompanion Companion = new AppSettingsFragmentCompanion();
    /**
     * companion refers to the same instance as Companion. COMPANION is a separate object of
     * another class.
     */
    public static final AppSettingsFragmentCompanion companion = Companion;

    public ViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoadingStateBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        LoadingStateBinding binding = (LoadingStateBinding) this.binding;
        binding.settingsTV.setOnClickListener(new ActionClickListener(this, 5));
        // After a configuration change, the child manager restores the earlier preview fragment
        // into this container. The check stops a second copy from being added on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.moreAppsContainer) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.moreAppsContainer, new MoreKeyboardsPreviewFragment()).commit();
        }
        // The view model is scoped to this fragment, so loadState survives view recreation. The
        // observer is tied to the view lifecycle and stops with it.
        new ViewModelProvider(this).get(HomeViewModel.class).loadState.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 6));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public static final class Companion {
    }

    public static final class AppSettingsFragmentCompanion {
    }

    public static final class HomeViewModel extends ViewModel {
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    }

    /**
     * Maps each LoadState ordinal to a switch case: LOADING to 1, ERROR to 2, and every other
     * state to the array default of 0.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$common$LoadState = new int[LoadState.values().length];

        static {
            $SwitchMap$common$LoadState[LoadState.LOADING.ordinal()] = 1;
            $SwitchMap$common$LoadState[LoadState.ERROR.ordinal()] = 2;
        }
    }
}
