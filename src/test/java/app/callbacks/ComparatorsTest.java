/*
 * Checks the app's comparator constants on small hand-built lists, and the config accessors that
 * read options from an OptionsBundle. Each sort is followed by a check of the positions the order
 * should give. The accessor test first reads an empty bundle to reach the fallbacks, then inserts
 * the same option at two priorities.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.Comparators;
import androidx.camera.core.impl.UseCaseConfigDefaults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import history.TimedEntry;
import model.DataModel;
import org.junit.Test;
import ranking.ItemGroup;

/** The comparators order lists as their modes say; the config accessors fall back to their defaults. */
public class ComparatorsTest {
    @Test
    public void eachModeOrdersItsList() {
        // The options are b then a, and sorting by id puts a first.
        List<Config.Option<?>> options = new ArrayList<>(Arrays.asList(Config.Option.create("b", int.class), Config.Option.create("a", int.class)));
        options.sort(Comparators.OPTION_ID_ORDER);
        assertEquals("a", options.get(0).getId());

        TimedEntry early = new TimedEntry(5L), late = new TimedEntry(9L), untimed = new TimedEntry(null);
        List<TimedEntry> entries = new ArrayList<>(Arrays.asList(early, late, untimed));
        entries.sort(Comparators.NEWEST_FIRST_ORDER);
        // The entry with a null timestamp sorts first, then 9 before 5.
        assertEquals(Arrays.asList(untimed, late, early), entries);
        // compare(early, late) gives 1, so the earlier timestamp ranks after the later one, and a
        // null entry throws instead of being read as a null timestamp.
        assertEquals(1, Comparators.NEWEST_FIRST_ORDER.compare(early, late));
        assertThrows(NullPointerException.class, () -> Comparators.NEWEST_FIRST_ORDER.compare(early, null));

        List<List<ItemGroup.Score>> groups = new ArrayList<>(Arrays.asList(
                Arrays.asList(new ItemGroup.Score(1)), Arrays.asList(new ItemGroup.Score(3), new ItemGroup.Score(0))));
        // Groups compare by the value of their first score, so [3, 0] comes before [1].
        groups.sort(Comparators.FIRST_SCORE_ORDER);
        assertEquals(3, groups.get(0).get(0).value, 0);

        List<ItemGroup.Entry> ranked = new ArrayList<>(Arrays.asList(new ItemGroup.Entry(2, "x"), new ItemGroup.Entry(1, "z"), new ItemGroup.Entry(1, "y")));
        // Rank ascends and ties break by name: the two rank-1 entries sort as y, z, and rank-2 x
        // comes last.
        ranked.sort(Comparators.ENTRY_RANK_ORDER);
        assertEquals("y", ranked.get(0).name);
        assertEquals("x", ranked.get(2).name);

        // Samples 2 and 7 compare to -5, the plain difference 2 − 7, not a value squeezed to -1.
        assertEquals(-5, DataModel.SAMPLE_ORDER.compare(new DataModel.Sample(2), new DataModel.Sample(7)));
    }

    @Test
    public void configAccessorsReadOptionsOrTheirFallback() {
        OptionsBundle bundle = new OptionsBundle();
        // The lambda makes the bundle the source that every accessor reads, so inserting into the
        // bundle later changes what config returns.
        UseCaseConfig<?> config = () -> bundle;
        // On an empty bundle the two-argument getters return the given fallback, while the
        // one-argument getter throws IllegalArgumentException.
        assertEquals(4, UseCaseConfigDefaults.getSurfaceOccupancyPriority(config, 4));
        assertNull(UseCaseConfigDefaults.getCameraSelector(config, null));
        assertThrows(IllegalArgumentException.class, () -> UseCaseConfigDefaults.getSurfaceOccupancyPriority(config));

        CameraSelector back = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        bundle.insertOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, Config.OptionPriority.OPTIONAL, back);
        // The same option goes in at OPTIONAL with 1 and at REQUIRED with 3, so the reads below
        // can show which priority a plain read returns.
        bundle.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Config.OptionPriority.OPTIONAL, 1);
        bundle.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Config.OptionPriority.REQUIRED, 3);
        assertSame(back, UseCaseConfigDefaults.getCameraSelector(config));
        // The highest priority value wins, and each priority stays readable on its own.
        assertEquals(3, UseCaseConfigDefaults.getSurfaceOccupancyPriority(config, 4));
        assertEquals(Config.OptionPriority.REQUIRED, config.getOptionPriority(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY));
        assertEquals(1, (int) config.retrieveOptionWithPriority(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Config.OptionPriority.OPTIONAL));
        List<String> found = new ArrayList<>();
        // findOptions matches by id prefix, and only the surface occupancy priority id starts with
        // this one, so the camera selector option is not reported.
        config.findOptions("camerax.core.useCase.s", o -> found.add(o.getId()));
        assertEquals(Arrays.asList("camerax.core.useCase.surfaceOccupancyPriority"), found);
    }
}
