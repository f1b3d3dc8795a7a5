// Stand-in for the library's indexed samples (renamed by the shrinker).
package model;

import androidx.camera.core.impl.Comparators;

public final class DataModel {
    public static final Comparators SAMPLE_ORDER = Comparators.SAMPLE_INDEX_ORDER;
    public static final class Sample {
        public final int index;
        public Sample(int index) { this.index = index; }
    }
}
