package keyboard;

import com.bralerix.model.Sticker2;

import java.util.List;

import stickers.StickerRepository;

/** The downloaded stickers, kept beside the recent ones in the app's preferences. */
public final class StickerStore {
    private static final StickerStore INSTANCE = new StickerStore();

    public static StickerStore getInstance() {
        return INSTANCE;
    }

    public List<Sticker2> getDownloadedStickers() {
        return StickerRepository.read("sticker_downloaded");
    }

    public void saveDownloadedStickers(List<Sticker2> stickers) {
        StickerRepository.write("sticker_downloaded", stickers);
    }
}
