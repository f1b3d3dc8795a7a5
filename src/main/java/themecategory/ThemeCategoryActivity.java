/*
 * Reads the category name from the launch intent, shows it as the title and lists the category's
 * themes in a two-column grid through ThemeListAdapter. The ViewModel's loading and items LiveData
 * feed observers tied to this activity, and load(name) then starts the fetch.
 */
package themecategory;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.observers.ViewStateObserver;
import app.ui.observers.ContentUpdateObserver;
import databinding.ThemeCategoryBinding;
import themelist.ThemeListAdapter;

/** The themes of the category named by key_category_name. */
public final class ThemeCategoryActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    public ThemeCategoryBinding binding;
    public ThemeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the extra is absent.
        String name = getIntent().getStringExtra("key_category_name");
        binding.tvTitle.setText(name);
        adapter = new ThemeListAdapter(name);
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerList.setAdapter(adapter);
        // The ViewModel is scoped to this activity and survives configuration changes, yet
        // load(name) still runs again on every onCreate.
        ThemeCategoryViewModel viewModel = new ViewModelProvider(this).get(ThemeCategoryViewModel.class);
        // These observers follow this activity's lifecycle, so they receive values only while it
        // is started and are removed when it is destroyed.
        viewModel.loading.observe(this, new ViewStateObserver(this, 3));
        viewModel.items.observe(this, new ContentUpdateObserver(this, 5));
        viewModel.load(name);
    }

    public static final class Companion {
    }
}
