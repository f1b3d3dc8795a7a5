// Stand-in for the library's ranked groups (renamed by the shrinker).
package ranking;

public final class ItemGroup {
    /** Orders by value, highest first. */
    public static final class Score implements Comparable<Score> {
        public final double value;
        public Score(double value) { this.value = value; }
        @Override public int compareTo(Score o) { return Double.compare(o.value, value); }
    }
    /** Orders by rank, then name. */
    public static final class Entry {
        public final int rank;
        public final String name;
        public Entry(int rank, String name) { this.rank = rank; this.name = name; }
        public static int compare(Entry a, Entry b) {
            int c = Integer.compare(a.rank, b.rank);
            return c != 0 ? c : a.name.compareTo(b.name);
        }
    }
}
