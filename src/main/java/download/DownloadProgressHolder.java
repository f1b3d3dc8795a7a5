/*
 * A dialog that reads ThemeDetailViewModel, which belongs to the activity. The state it observes
 * is therefore shared with the activity and lasts longer than the dialog. onCreateView wires the
 * apply button to post a fragment result and dismiss. onViewCreated subscribes to downloadFailed
 * and progress.
 */
package download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bralerix.ui.themes.detail.ThemeDetailViewModel;

import app.observers.ViewStateObserver;
import app.ui.observers.ContentUpdateObserver;
import base.BaseDialogFragment;
import databinding.ProgressItemBinding;

/** Shows a theme's download progress; "apply" hands "apply_theme" back to ThemeDetailActivity. */
public final class DownloadProgressHolder extends BaseDialogFragment {
    public static final Companion Companion = new Companion();
    public static final String REQUEST_KEY = "download_result";
    public ProgressItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgressItemBinding.inflate(inflater, container, false);
        binding.btnApply.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putString("result_code_result", "apply_theme");
            // The bundle goes to whichever listener is registered for download_result on the
            // parent manager. If no listener is started yet, the manager keeps it, and a later
            // result for the same key replaces it.
            getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ThemeDetailViewModel viewModel = new ViewModelProvider(requireActivity()).get(ThemeDetailViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop when the dialog's view is
        // destroyed and never reach a binding that is gone.
        viewModel.downloadFailed.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 6));
        viewModel.progress.observe(getViewLifecycleOwner(), new ContentUpdateObserver(this, 7));
    }

    public static final class Companion {
    }
}
