/*
 * Serializable sticker model with full and preview images. equals and hashCode both read only the
 * key, which keeps them consistent in hash sets and maps; two stickers whose keys are both null
 * also count as equal.
 */
package com.bralerix.model;

import java.io.Serializable;
import java.util.Objects;

/** A sticker; two stickers with the same key are the same sticker. */
public class Sticker2 implements Serializable {
    public String key;
    public String name;
    public int type;
    public Image image;
    public Image preview;

    public static class Image implements Serializable {
        public int width;
        public int height;
        public String url;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, so a subclass instance with the same key is equal.
        return o instanceof Sticker2 && Objects.equals(key, ((Sticker2) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
