/*
 * Orders values for sorting by one of five rules fixed per instance: option ids through
 * OptionsBundle, timed entries newest first, lists by their first Score, ItemGroup entries through
 * ItemGroup.Entry.compare, and samples by ascending index. Every branch casts both arguments to
 * the type its mode expects, so an instance may only be given values of that type; anything else
 * throws ClassCastException.
 */
package androidx.camera.core.impl;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import history.TimedEntry;
import model.DataModel;
import ranking.ItemGroup;
import runtime.Checks;

/**
 * Comparator whose behavior is picked by mode, which is set once at construction. The instances
 * OPTION_ID_ORDER through SAMPLE_INDEX_ORDER use modes 0 to 4, and any mode other than 0 to 3 falls
 * through to the index comparison.
 */
public final class Comparators implements Comparator {
    public static final Comparators OPTION_ID_ORDER = new Comparators(0);
    public static final Comparators NEWEST_FIRST_ORDER = new Comparators(1);
    public static final Comparators FIRST_SCORE_ORDER = new Comparators(2);
    public static final Comparators ENTRY_RANK_ORDER = new Comparators(3);
    public static final Comparators SAMPLE_INDEX_ORDER = new Comparators(4);
    public final int mode;

    @Override  // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i = 0;
        switch(this.mode) {
            case 0: {
                return OptionsBundle.compareIds((Config.Option)first, (Config.Option)second);
            }
            case 1: {
                // Sorts by descending timestamp: for first 5 and second 3 it returns -1, so first
                // comes earlier. A null timestamp on first returns -1 before second is looked at,
                // while a null on second alone returns 1, placing second earlier.
                TimedEntry firstEntry = (TimedEntry)first;
                TimedEntry secondEntry = (TimedEntry)second;
                // Both entries must be non-null, and second is checked before first, so a pair of
                // nulls fails on second.
                Checks.checkNotNull(secondEntry, "o2");
                Objects.requireNonNull(firstEntry);
                Long firstTime = firstEntry.timestamp;
                if(firstTime == null) {
                    return -1;
                }
                long firstValue = ((long)firstTime);
                Long secondTime = secondEntry.timestamp;
                if(secondTime != null) {
                    long secondValue = ((long)secondTime);
                    if(secondValue < firstValue) {
                        return -1;
                    }
                    if(secondValue == firstValue) {
                        return i;
                    }
                }
                return 1;
            }
            case 2: {
                // Only index 0 of each list is compared, so both lists must be non-empty, and
                // their later elements never affect the order.
                List firstList = (List)first;
                List secondList = (List)second;
                return ((ItemGroup.Score)firstList.get(0)).compareTo((ItemGroup.Score)secondList.get(0));
            }
            case 3: {
                return ItemGroup.Entry.compare((ItemGroup.Entry)first, (ItemGroup.Entry)second);
            }
            default: {
                // Ascending by index: indexes 2 and 7 give -5, which puts the first sample
                // earlier.
                DataModel.Sample firstSample = (DataModel.Sample)first;
                DataModel.Sample secondSample = (DataModel.Sample)second;
                Comparators order = DataModel.SAMPLE_ORDER;
                return firstSample.index - secondSample.index;
            }
        }
    }

    public Comparators(int mode) {
        this.mode = mode;
    }
}
