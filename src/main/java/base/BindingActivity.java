/*
 * Base activity for binding-backed screens. Subclasses supply createBinding and override whichever
 * of the empty hooks they need. getBinding returns null until onCreate has built the binding, and
 * onDestroy calls releaseResources before the framework's own teardown.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** Inflates the screen's binding, sets it as content and runs the subclass hooks in order. */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    public abstract ViewBinding createBinding();

    public void setupStatusBar() {
    }

    public void initViews() {
    }

    public void setupObservers() {
    }

    public void initData() {
    }

    public void releaseResources() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so a binding of another type passes here and fails only where a
        // caller uses it as VB.
        binding = (VB) createBinding();
        setContentView(binding.getRoot());
        setupStatusBar();
        initViews();
        // setupObservers runs before initData, so values that initData posts already reach the
        // observers.
        setupObservers();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Resources are released while the activity is still intact, before super.onDestroy tears
        // it down.
        releaseResources();
        super.onDestroy();
    }
}
