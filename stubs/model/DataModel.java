// Stand-in for the library's indexed samples (renamed by the shrinker).
package model;

import androidx.camera.core.impl.u_2;

public final class DataModel {
    public static final u_2 SAMPLE_ORDER = u_2.f;
    public static final class Sample {
        public final int index;
        public Sample(int index) { this.index = index; }
    }
}
