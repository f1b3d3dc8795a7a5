// Stand-in for Guava's ImmutableList (renamed by the shrinker).
package com.google.common.collect;

import java.util.AbstractList;

public abstract class o_2<E> extends AbstractList<E> {
    public static final b b = new b();
    /** Marker the shrinker left for the list's static state. */
    public static final class b { }
}
