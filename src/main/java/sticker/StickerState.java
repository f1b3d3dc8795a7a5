/*
 * A sticker's download and add stages, as four states.
 */
package sticker;

public enum StickerState {
    DOWNLOAD,
    DOWNLOADING,
    ADD,
    ADDED
}
