// Stand-in for ExoPlayer's Metadata.
package com.google.android.exoplayer2.metadata;

import java.util.Arrays;
import java.util.List;

public final class Metadata {
    public final List<Object> entries;
    /**
     * Takes any objects as entries; ExoPlayer's Metadata only takes Metadata.Entry values.
     */
    public Metadata(Object... entries) { this.entries = Arrays.asList(entries); }
}
