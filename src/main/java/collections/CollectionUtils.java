/*
 * Converts an array to a set through Kotlin's toSet, dropping duplicates.
 */
package collections;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class CollectionUtils {
    public static <T> Set<T> setOf(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
