/*
 * Opens the main screen's wallpaper tab against a local backend on port 8765 and follows it from
 * paged loading to setting a wallpaper. Fetches finish off the main thread, so helpers pump the
 * main looper and sleep until a condition holds. The adapter's item list is kept after the tab
 * opens and read again as pages arrive. Tapping a tile builds the detail screen from the started
 * intent; its set-as buttons end in a result screen carrying the WallpaperManager flags chosen.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.bralerix.data.WallpaperStore;
import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.bralerix.data.model.wallpaper.WallpaperState;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallpaper tab of the main screen against the backend stand-in, on to "set as". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class WallpaperTabTest {
    private BackendServer server;
    private MainActivity main;
    /**
     * Taken once the fragment has a view; tests read it again after later pages arrive and expect
     * it to have grown.
     */
    private List<Item> items;

    @Before
    public void setUp() {
        server = BackendServer.start(8765);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 rounds of draining the main looper and sleeping 10 ms, about 15 seconds,
        // before the assert fails.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the tab and waits until its first page has come. */
    private void openTab() throws InterruptedException {
        // More than one item and no LoadingItem means the first page has been added after the
        // internal tile.
        openTab(() -> items.size() > 1 && !items.contains(LoadingItem.INSTANCE));
    }

    private void openTab(BooleanSupplier done) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wallpaperIV).performClick();
        // The fragment's view exists only after the looper runs the tab switch, so the adapter
        // can't be read before this.
        waitUntil(() -> main.wallpaperFragment.getView() != null);
        items = main.wallpaperFragment.wallpaperAdapter.getItems();
        waitUntil(done);
    }

    /** Opens the tab one main-thread task at a time until stop holds, so no later fetch result is handled yet. */
    private void openTabStepwise(BooleanSupplier stop) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wallpaperIV).performClick();
        // items stays null until the fragment has a view, which keeps the loop running even when
        // stop already holds.
        while (items == null || !stop.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (main.wallpaperFragment.getView() != null) items = main.wallpaperFragment.wallpaperAdapter.getItems();
        }
    }

    private RecyclerView list() {
        return main.wallpaperFragment.binding.moreRV;
    }

    private void scrollToEnd() {
        // Reaching the last position is what asks for the next page; idling lets the scroll and
        // its load request run.
        list().scrollToPosition(items.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WallpaperDetailActivity tap(int position) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, so only tiles on
        // screen can be tapped.
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static int resultOption(WallpaperDetailActivity detail) throws InterruptedException {
        waitUntil(detail::isFinishing);
        Intent result = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperResultActivity.class.getName(), result.getComponent().getClassName());
        // -1 is returned when the option extra is missing, which no asserted flag value equals.
        return result.getIntExtra("option", -1);
    }

    @Test
    public void tabListsPagesWithAdSlotsAndStopsAfterLast() throws Exception {
        openTab();
        assertSame(InternalWallpaperItem.INSTANCE, items.get(0));
        assertEquals("Wallpapers", ((TitleItem) items.get(1)).getTitle());
        assertEquals("wp00", ((WallpaperItem) items.get(2)).getWallpaper().getKey());
        // 3 spans: one ad slot after the first row, the next after three more rows. The first
        // layout may already have asked for the second page.
        assertTrue(items.size() >= 9);
        assertSame(AdPlaceholderItem.INSTANCE, items.get(5));

        scrollToEnd();
        waitUntil(() -> items.size() > 9 && !items.contains(LoadingItem.INSTANCE));
        // 16 = internal tile + title + 12 wallpapers + 2 ad slots: wallpapers at 2 to 4, ad at 5,
        // wallpapers at 6 to 14 with wp11 last, ad at 15.
        assertEquals(16, items.size());
        assertEquals("wp11", ((WallpaperItem) items.get(14)).getWallpaper().getKey());
        assertSame(AdPlaceholderItem.INSTANCE, items.get(15));

        // Past the last page a scroll asks the backend for no page (images may still load).
        server.stop();
        // Nulled so tearDown doesn't stop the server a second time.
        server = null;
        AtomicInteger hits = new AtomicInteger();
        // A probe on the same port counts any wallpaper page request and answers 404, so a fetch
        // shows up as a hit rather than new items.
        HttpServer probe = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        probe.createContext("/wallpaper/wallpaper_main/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        probe.start();
        try {
            scrollToEnd();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // stop(0) releases the port at once for the next test's server.
            probe.stop(0);
        }
        assertEquals(0, hits.get());
        assertEquals(16, items.size());
    }

    @Test
    public void firstPageReportsItsTitleRowToTheAdapter() throws Exception {
        openTabStepwise(() -> true);
        // Counting starts from the size when the view first exists; equality at the end means
        // every later change, title row included, was announced as an insert or a removal.
        AtomicInteger reported = new AtomicInteger(items.size());
        main.wallpaperFragment.wallpaperAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { reported.addAndGet(count); }
            @Override public void onItemRangeRemoved(int start, int count) { reported.addAndGet(-count); }
        });
        waitUntil(() -> items.size() > 1 && !items.contains(LoadingItem.INSTANCE));
        assertEquals(items.size(), reported.get());
    }

    @Test
    public void fetchEndingWhileDetachedLoadsAgainOnAttach() throws Exception {
        // Stops while the first fetch is in flight, shown by the LoadingItem in the list.
        openTabStepwise(() -> items.contains(LoadingItem.INSTANCE));
        main.getSupportFragmentManager().beginTransaction().detach(main.wallpaperFragment).commitNow();
        // The fetch ends while the fragment is detached; the loading item still leaves the list.
        waitUntil(() -> !items.contains(LoadingItem.INSTANCE));
        main.getSupportFragmentManager().beginTransaction().attach(main.wallpaperFragment).commitNow();
        // After reattaching, scrolling must load pages again until all 16 items are listed.
        waitUntil(() -> {
            scrollToEnd();
            return items.size() == 16;
        });
    }

    @Test
    public void serverDownShowsNoWallpapers() throws Exception {
        server.stop();
        server = null;
        // nextOffset is private, so reflection reads it; the tab counts as open once it reaches
        // -1.
        Field nextOffset = WallpaperFragment.class.getDeclaredField("nextOffset");
        nextOffset.setAccessible(true);
        openTab(() -> {
            try {
                return nextOffset.getInt(main.wallpaperFragment) == -1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // With no page loaded only the internal tile remains, with no title, yet the background
        // image still gets set.
        assertEquals(Arrays.asList(InternalWallpaperItem.INSTANCE), items);
        waitUntil(() -> main.wallpaperFragment.binding.bgIV.getDrawable() != null);
    }

    @Test
    public void showingTheTabAgainSyncsOnlyChangedSavedState() throws Exception {
        openTab();
        // The provider returns the view model the fragment already holds, so this observer sees
        // the fragment's own updates.
        WallpapersViewModel model = new ViewModelProvider(main.wallpaperFragment).get(WallpapersViewModel.class);
        List<Integer> changed = new ArrayList<>();
        model.getChangedPositions().observeForever(changed::addAll);
        // observeForever delivers any current value at once, which must not count as a change.
        changed.clear();
        WallpaperStore.INSTANCE.save(new Wallpaper("wp00", new WallpaperContent(""), new WallpaperState(false)));
        WallpaperStore.INSTANCE.save(new Wallpaper("wp01", new WallpaperContent(""), new WallpaperState(false)));
        // Position 3 holds wp01, still locked on screen because the saved state hasn't been synced
        // to the list yet.
        assertEquals(View.VISIBLE, lockOf(3).getVisibility());

        main.findViewById(R.id.themeIV).performClick();
        // Leaving for the theme tab and coming back is what makes the tab compare saved state with
        // its items.
        main.findViewById(R.id.wallpaperIV).performClick();
        waitUntil(() -> !changed.isEmpty());
        // wp00 at position 2 was saved too, yet only position 3 is expected, so saving wp00 is not
        // reported as a change.
        assertEquals(Arrays.asList(3), changed);
        assertFalse(((WallpaperItem) items.get(3)).getWallpaper().getState().getLocked());
        waitUntil(() -> lockOf(3).getVisibility() == View.GONE);
    }

    private View lockOf(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lockTV);
    }

    @Test
    public void chosenWallpaperSetAsBothGoesOnHomeAndLockScreens() throws Exception {
        openTab();
        WallpaperDetailActivity detail = tap(2);
        detail.findViewById(R.id.setAsBothTV).performClick();
        // Set as both gives FLAG_SYSTEM | FLAG_LOCK as the option, and each screen is expected to
        // get the 64-pixel-high image.
        assertEquals(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, resultOption(detail));
        WallpaperManager manager = WallpaperManager.getInstance(detail);
        assertEquals(64, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
        assertEquals(64, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
    }

    @Test
    public void homeScreenOptionLeavesLockScreen() throws Exception {
        openTab();
        // Position 4 is the third wallpaper of the first row, wp02.
        WallpaperDetailActivity detail = tap(4);
        detail.findViewById(R.id.setAsWallpaperTV).performClick();
        assertEquals(WallpaperManager.FLAG_SYSTEM, resultOption(detail));
        WallpaperManager manager = WallpaperManager.getInstance(detail);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void defaultWallpaperFromInternalTileSetsBoth() throws Exception {
        openTab();
        WallpaperDetailActivity detail = tap(0);
        // The internal tile starts the detail screen with no wallpaper extra, yet set as both
        // still gives each screen a bitmap.
        assertNull(detail.getIntent().getParcelableExtra("wallpaper"));
        detail.findViewById(R.id.setAsBothTV).performClick();
        assertEquals(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, resultOption(detail));
        WallpaperManager manager = WallpaperManager.getInstance(detail);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
