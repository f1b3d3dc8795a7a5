/*
 * run reads the fragment's binding at the moment it executes, so once onDestroyView has nulled it
 * the call does nothing.
 */
package home;

import databinding.LoadingStateBinding;

/** Scrolls the home tab to its more-keyboards section. */
public final class ScrollToMoreApps implements Runnable {
    public final AppSettingsFragment fragment;

    public ScrollToMoreApps(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LoadingStateBinding binding = (LoadingStateBinding) fragment.binding;
        if (binding != null) {
            // getTop is measured from the container's own parent, which sets how far the view
            // scrolls.
            binding.scrollView.scrollTo(0, binding.moreAppsContainer.getTop());
        }
    }
}
