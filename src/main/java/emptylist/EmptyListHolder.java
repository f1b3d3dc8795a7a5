/*
 * Shares Kotlin's read-only empty list as a single raw List constant.
 */
package emptylist;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
