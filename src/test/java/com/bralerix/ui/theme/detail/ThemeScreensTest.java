/*
 * Robolectric tests of the theme content, theme detail and theme category screens. Some drive a
 * local BackendServer and others set the screens' LiveData directly. Backend tests act on a
 * binding, poll with idleUntil until background work has updated the views, and stop the server in
 * finally. The direct tests push size, state, progress, failure and items into each view model,
 * then check the visibility, text and next started intent that each value produces. item()
 * supplies the same "rose" theme everywhere, so downloaded state and the key can be followed
 * across screens.
 */
package com.bralerix.ui.theme.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bralerix.model.app.Item;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import databinding.ThemeCategoryBinding;
import databinding.ThemeContentBinding;
import databinding.ThemeDetailBinding;
import download.DownloadProgressHolder;
import download.ThemeDownloadState;
import themecategory.ThemeCategoryActivity;
import themecategory.ThemeCategoryViewModel;
import themelist.ThemeListFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Returns a fresh Item on each call, so a test that changes the key, as the missing-theme test
     * does, leaves the other tests untouched.
     */
    private static Item item() {
        Item item = new Item();
        item.key = "rose";
        item.name = "Rose";
        item.icon = "http://127.0.0.1:1/avatar.png";
        item.preview = "http://127.0.0.1:1/preview.png";
        return item;
    }

    /**
     * Polls at most 500 rounds, each draining the main looper and then sleeping 10 ms so
     * background threads can post results. That caps the wait near five seconds, and the final
     * assert fails the test if the condition never held.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a screen through its full setup with one Serializable extra. A String category name
     * qualifies as well as an Item.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, String extra, java.io.Serializable value) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(extra, value)).setup().get();
    }

    @Test
    public void themeContentDownloadsStaysDownloadedAndAppliesToTheTryScreen() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            // Clicking download shows the progress layout at once. The wait ends when apply is
            // visible, by which time progress reads 100% and the download button is gone.
            ThemeContentBinding binding = (ThemeContentBinding) open(ThemeContentActivity.class, "key_item", item()).getBinding();
            binding.btnDownload.performClick();
            assertEquals(View.VISIBLE, binding.progressLayout.getVisibility());
            idleUntil(() -> binding.btnApply.getVisibility() == View.VISIBLE);
            assertEquals("100%", binding.tvProgress.getText().toString());
            assertEquals(View.GONE, binding.btnDownload.getVisibility());

            // A second content screen for the same item opens with apply already visible, so the
            // downloaded state outlives the first screen. Apply then starts the try screen with
            // the item key as "name".
            ThemeContentBinding reopened = (ThemeContentBinding) open(ThemeContentActivity.class, "key_item", item()).getBinding();
            assertEquals(View.VISIBLE, reopened.btnApply.getVisibility());
            reopened.btnApply.performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(KeyboardTryActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("rose", next.getStringExtra("name"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void themeDetailDownloadShowsProgressInTheDialog() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            ThemeDetailActivity activity = open(ThemeDetailActivity.class, "key_item", item());
            ((ThemeDetailBinding) activity.getBinding()).tvDownload.performClick();
            // equals against Integer 100 keeps the loop going while progress is still null.
            idleUntil(() -> Integer.valueOf(100).equals(activity.getViewModel().progress.getValue()));
            // The progress dialog is the fragment added under the tag "ThemeDetailActivity". After
            // a full download it shows 100%, and failed was never set.
            DownloadProgressHolder holder = (DownloadProgressHolder) activity.getSupportFragmentManager()
                    .findFragmentByTag("ThemeDetailActivity");
            assertEquals("100%", holder.binding.tvProgress.getText().toString());
            assertNull(activity.getViewModel().failed.getValue());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aThemeMissingOnTheBackendReturnsContentToDownloadAndFailsDetail() throws Exception {
        Item missing = item();
        missing.key = "missing";
        BackendServer server = BackendServer.start(8765);
        try {
            // The click hides the download button. When the backend lacks the theme, the button
            // returns and the progress layout stays hidden.
            ThemeContentBinding binding = (ThemeContentBinding) open(ThemeContentActivity.class, "key_item", missing).getBinding();
            binding.btnDownload.performClick();
            assertEquals(View.GONE, binding.btnDownload.getVisibility());
            idleUntil(() -> binding.btnDownload.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, binding.progressLayout.getVisibility());

            ThemeDetailActivity detail = open(ThemeDetailActivity.class, "key_item", missing);
            ((ThemeDetailBinding) detail.getBinding()).tvAction.performClick();
            idleUntil(() -> Boolean.TRUE.equals(detail.getViewModel().failed.getValue()));
            assertEquals(detail.getString(com.ikeyboard.theme.mexican.flower.style.R.string.download_failed),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void themeCategoryLoadsItsThemesAndAFailedLoadGivesNone() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            ThemeCategoryActivity flowers = open(ThemeCategoryActivity.class, "key_category_name", "Flowers");
            // The wait needs both a visible list and two items, because ending loading alone
            // already makes the list visible.
            idleUntil(() -> flowers.binding.recyclerList.getVisibility() == View.VISIBLE && flowers.adapter.getItemCount() == 2);
            assertEquals("Tulip", flowers.adapter.items.get(1).name);

            ThemeCategoryActivity none = open(ThemeCategoryActivity.class, "key_category_name", "Missing");
            // ViewModelProvider on the activity returns the instance the activity already
            // observes, so its values reflect the real load.
            ThemeCategoryViewModel viewModel = new ViewModelProvider(none).get(ThemeCategoryViewModel.class);
            // For a category the backend does not know, loading ends FALSE and items hold an empty
            // list rather than null.
            idleUntil(() -> Boolean.FALSE.equals(viewModel.loading.getValue()));
            assertEquals(Collections.emptyList(), viewModel.items.getValue());
        } finally {
            server.stop();
        }
    }

    @Test
    public void themeContentShowsItemSizeStateAndOpensTheTryScreen() {
        Intent intent = new Intent(app, ThemeContentActivity.class).putExtra("key_item", item())
                .putExtra("key_category_name", "For You");
        ThemeContentActivity activity = Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get();
        ThemeContentBinding binding = (ThemeContentBinding) activity.getBinding();
        assertEquals("Rose", binding.tvName.getText().toString());
        assertNotNull(binding.ivAvatar.getDrawable());
        assertNotNull(binding.ivPreview.getDrawable());

        // Size 0 hides the size text. 2 * 1048576 bytes shows it, formatted through
        // theme_download_size with 2f, so the size is given in units of 1048576 bytes.
        activity.viewModel.size.setValue(0L);
        assertEquals(View.GONE, binding.tvDownloadSize.getVisibility());
        activity.viewModel.size.setValue(2L * 1048576);
        assertEquals(View.VISIBLE, binding.tvDownloadSize.getVisibility());
        assertEquals(activity.getString(com.ikeyboard.theme.mexican.flower.style.R.string.theme_download_size, 2f),
                binding.tvDownloadSize.getText().toString());

        // LOADING shows the loading view. DOWNLOADED hides it, shows apply, hides the tips and
        // clears the content background.
        activity.viewModel.state.setValue(ThemeDownloadState.LOADING);
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());
        activity.viewModel.state.setValue(ThemeDownloadState.DOWNLOADED);
        assertEquals(View.GONE, binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        assertEquals(View.GONE, binding.tipsView.getVisibility());
        assertNull(binding.contentLayout.getBackground());

        // Setting themePackage starts the try screen with that package as "name" and key_locked
        // true, then finishes the content screen.
        activity.viewModel.themePackage.setValue("com.theme.rose");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(KeyboardTryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.theme.rose", next.getStringExtra("name"));
        assertTrue(next.getBooleanExtra("key_locked", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeDetailShowsDownloadDialogFailureAndAppliesFromIt() {
        Intent intent = new Intent(app, ThemeDetailActivity.class).putExtra("key_source", "push")
                .putExtra("key_item", item()).putExtra("key_push", 3);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
        assertEquals("Rose", binding.descTV.getText().toString());
        // The extras key_source "push" and key_push 3 appear in the show event logged under the
        // Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log ->
                log.msg.equals("page=theme_detail_page action=show params={source=push, push=3}")));
        activity.getViewModel().loading.setValue(true);
        assertEquals(View.VISIBLE, binding.loadingBar.getVisibility());
        activity.getViewModel().loading.setValue(false);
        assertEquals(View.GONE, binding.loadingBar.getVisibility());

        // Idling lets the progress dialog fragment commit so it can be found by tag. While
        // downloading, the description and download button hide and the loading bar shows.
        activity.getViewModel().downloading.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.descTV.getVisibility());
        assertEquals(View.GONE, binding.tvDownload.getVisibility());
        assertEquals(View.VISIBLE, binding.loadingBar.getVisibility());
        DownloadProgressHolder holder = (DownloadProgressHolder) activity.getSupportFragmentManager()
                .findFragmentByTag("ThemeDetailActivity");
        activity.getViewModel().progress.setValue(50);
        assertEquals(50, holder.binding.progressBar.getProgress());
        assertEquals("50%", holder.binding.tvProgress.getText().toString());

        // failed TRUE is mirrored into downloadFailed. Two toasts have been shown by then, and the
        // latest is download_failed.
        activity.getViewModel().failed.setValue(true);
        assertEquals(Boolean.TRUE, activity.getViewModel().downloadFailed.getValue());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(com.ikeyboard.theme.mexican.flower.style.R.string.download_failed),
                ShadowToast.getTextOfLatestToast());

        // Apply inside the dialog starts the try screen with key_source "popup" and finishes the
        // detail screen.
        holder.binding.btnApply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(KeyboardTryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rose", next.getStringExtra("name"));
        assertEquals("popup", next.getStringExtra("key_source"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeCategoryAndListFollowLoadingAndItems() {
        Intent intent = new Intent(app, ThemeCategoryActivity.class).putExtra("key_category_name", "Flowers");
        ThemeCategoryActivity activity = Robolectric.buildActivity(ThemeCategoryActivity.class, intent).setup().get();
        ThemeCategoryBinding binding = activity.binding;
        assertEquals("Flowers", binding.tvTitle.getText().toString());
        ThemeCategoryViewModel viewModel = new ViewModelProvider(activity).get(ThemeCategoryViewModel.class);
        // loading TRUE hides the list and shows the loading view. FALSE shows the list again.
        viewModel.loading.setValue(true);
        assertEquals(View.GONE, binding.recyclerList.getVisibility());
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());
        viewModel.loading.setValue(false);
        assertEquals(View.VISIBLE, binding.recyclerList.getVisibility());

        viewModel.items.setValue(Collections.singletonList(item()));
        assertEquals(1, activity.adapter.getItemCount());
        // The holder is created and bound by hand at position 0, so a row can be clicked without a
        // layout pass. The raw Adapter cast lets the plain ViewHolder be passed to bindViewHolder.
        RecyclerView.ViewHolder holder = activity.adapter.createViewHolder(binding.recyclerList, 0);
        ((RecyclerView.Adapter) activity.adapter).bindViewHolder(holder, 0);
        // Tapping a row opens ThemeContentActivity with both the item and the category name.
        holder.itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rose", ((Item) next.getSerializableExtra("key_item")).key);
        assertEquals("Flowers", next.getStringExtra("key_category_name"));

        // The list fragment goes into a new container with a generated id inside the content view.
        // commitNow attaches it synchronously, before its own fragment-scoped view model is fed
        // items.
        ThemeListFragment fragment = new ThemeListFragment();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(container);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        new ViewModelProvider(fragment).get(ThemeCategoryViewModel.class).items.setValue(Collections.singletonList(item()));
        assertEquals(1, fragment.adapter.getItemCount());
    }
}
