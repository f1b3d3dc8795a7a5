package com.bralerix.inputmethod.keyboard;

/** The sticker board's current mode, shared by the code that fills it. */
public final class Sticker2ContainerLayout {
    public static int stickerMode;
}
