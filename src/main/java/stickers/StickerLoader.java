package stickers;

/** Sticker loading callbacks. */
public final class StickerLoader {
    public interface Callback {
        void done(Object result);
    }
}
