/*
 * Base for fragments that build their UI from a view binding. onCreateView gets the binding from
 * the subclass, then onViewCreated runs setupViews before observeViewModel. Visibility reaches the
 * subclass through a single hook.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A tab fragment that its host shows and hides. onVisibilityChanged fires on the first resume
 * (when not hidden) and on every hide or show.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Never reset, so later resumes, even after the view is rebuilt, report no visibility.
     */
    private var resumedOnce = false

    abstract fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup?): VB

    open fun setupViews() {}

    open fun observeViewModel() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            // A fragment first resumed while hidden gets no call here; its first true comes from
            // onHiddenChanged when shown.
            if (!isHidden) onVisibilityChanged(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden)
    }
}
