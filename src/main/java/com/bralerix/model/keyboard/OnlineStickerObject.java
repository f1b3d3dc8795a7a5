package com.bralerix.model.keyboard;

/** A sticker as the online sticker feed describes it. */
public class OnlineStickerObject {
    public String id;
    public String preview;
    public Image small;
    public Image large;

    public static class Image {
        public int width;
        public int height;
        public String url;
    }
}
