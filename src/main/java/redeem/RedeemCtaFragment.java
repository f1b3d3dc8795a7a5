package redeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.task.TaskRunnable;
import base.BaseDialogFragment;
import databinding.RedeemCtaBinding;

/** The dialog MainActivity shows on Back; its CTA leaves the app. */
public final class RedeemCtaFragment extends BaseDialogFragment {
    public ViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RedeemCtaBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ((RedeemCtaBinding) binding).exitTV.setOnClickListener(v -> requireActivity().finish());
        // Runs once laid out: shrinks the spacer when the CTA is shorter than its minimum height.
        view.post(new TaskRunnable(this, 6));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
