// Stand-in for Guava's RegularImmutableList (renamed by the shrinker).
package com.google.common.collect;

public final class c0_2<E> extends o_2<E> {
    public static final c0_2 e = new c0_2(new Object[0]);
    public final Object[] c;
    public final int d;
    public c0_2(Object[] items) { c = items; d = items.length; }
    @SuppressWarnings("unchecked")
    @Override public E get(int i) { if (i < 0 || i >= d) throw new IndexOutOfBoundsException(); return (E) c[i]; }
    @Override public int size() { return d; }
}
