/*
 * Stores Sticker2 lists as Gson JSON strings in the stickers preferences file, one key per list.
 * The recent stickers use sticker_online_recent, and each read builds a fresh list.
 */
package stickers;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The recent stickers, kept as JSON in the app's preferences. */
public final class StickerRepository {
    /**
     * An eager singleton holding no state; all data lives in preferences.
     */
    private static final StickerRepository INSTANCE = new StickerRepository();

    public static StickerRepository getInstance() {
        return INSTANCE;
    }

    public List<Sticker2> getRecentStickers() {
        return read("sticker_online_recent");
    }

    public void saveRecentStickers(List<Sticker2> stickers) {
        write("sticker_online_recent", stickers);
    }

    /** A new list each call; an absent key gives an empty one. */
    public static List<Sticker2> read(String key) {
        // An absent key falls back to "[]". The TypeToken keeps the element type, so entries come
        // back as Sticker2 and not as maps.
        List<Sticker2> list = new Gson().fromJson(prefs().getString(key, "[]"), new TypeToken<ArrayList<Sticker2>>() { }.getType());
        // A stored "null", which writing a null list produces, parses to null; this turns it into
        // an empty list.
        return list == null ? new ArrayList<>() : list;
    }

    public static void write(String key, List<Sticker2> stickers) {
        // apply saves in the background, but the in-memory preferences change at once, so a read
        // right after sees the list.
        prefs().edit().putString(key, new Gson().toJson(stickers)).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("stickers", Context.MODE_PRIVATE);
    }
}
