package com.bralerix.zallerio.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One cool font: its key and the preview text drawn in it. Fonts are equal when both match; the
 * added mark is view state and not part of equality.
 */
public class ZalleRioResouce implements Serializable {
    public String name;
    public String mPreview;
    private transient boolean added;

    public ZalleRioResouce(String name, String preview) {
        this.name = name;
        this.mPreview = preview;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZalleRioResouce)) return false;
        ZalleRioResouce other = (ZalleRioResouce) o;
        return Objects.equals(name, other.name) && Objects.equals(mPreview, other.mPreview);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, mPreview);
    }
}
