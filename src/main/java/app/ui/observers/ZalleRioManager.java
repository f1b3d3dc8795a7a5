/*
 * Keeps one process-wide set of cool fonts: a fixed built-in array, a list the user added, and the
 * applied font. The constructor restores the added list and the selection from the cool_font
 * preferences. addFont and applyFont change memory first, then queue the matching preference
 * write.
 */
package app.ui.observers;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioResouce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the cool fonts: the built-in ones (the normal font first), the ones the user added and
 * the one applied to the keyboard. Added and applied fonts are saved by key in preferences.
 */
public final class ZalleRioManager {
    private static final String PREFS = "cool_font";
    /**
     * Created on the first getInstance call from the application context, so every caller shares
     * one list and one selection.
     */
    private static ZalleRioManager instance;

    public final ZalleRioResouce[] fonts = {
            new ZalleRioResouce("normal", "Abc"),
            new ZalleRioResouce("circle", "\u24b6\u24d1\u24d2"),
            new ZalleRioResouce("fullwidth", "\uff21\uff42\uff43"),
    };
    private final List<ZalleRioResouce> added = new ArrayList<>();
    private ZalleRioResouce selectedFont;

    public static synchronized ZalleRioManager getInstance() {
        if (instance == null) instance = new ZalleRioManager(App.getContext());
        return instance;
    }

    private ZalleRioManager(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The normal font stays selected when nothing was saved or the saved name matches no font.
        selectedFont = fonts[0];
        String selected = prefs.getString("selected", null);
        // Only names are stored, in an unordered string set, so the restored order of added fonts
        // need not match the order they were added.
        Set<String> keys = prefs.getStringSet("added", new HashSet<>());
        for (String key : keys) {
            added.add(new ZalleRioResouce(key, prefs.getString("preview_" + key, "")));
        }
        for (ZalleRioResouce font : added) {
            if (font.name.equals(selected)) selectedFont = font;
        }
        // Built-in fonts are checked after added ones, so a built-in font wins when an added font
        // shares its name.
        for (ZalleRioResouce font : fonts) {
            if (font.name.equals(selected)) selectedFont = font;
        }
    }

    /** The built-in fonts after the normal one. */
    public List<ZalleRioResouce> defaultFonts() {
        // subList(1, length) skips the normal font at index 0; with three fonts this returns
        // circle and fullwidth, copied so the caller may change the list.
        return new ArrayList<>(Arrays.asList(fonts).subList(1, fonts.length));
    }

    public synchronized List<ZalleRioResouce> addedFonts() {
        // A copy, so callers can iterate while addFont changes the list.
        return new ArrayList<>(added);
    }

    public synchronized void addFont(Context context, ZalleRioResouce font) {
        // A font already present by equals is skipped and nothing is written.
        if (added.contains(font)) return;
        added.add(font);
        // The whole name set is rebuilt and stored, because the stored set is replaced, not
        // merged.
        Set<String> keys = new HashSet<>();
        for (ZalleRioResouce f : added) keys.add(f.name);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putStringSet("added", keys).putString("preview_" + font.name, font.mPreview).apply();
    }

    public synchronized ZalleRioResouce getSelectedFont() {
        return selectedFont;
    }

    public synchronized void applyFont(Context context, ZalleRioResouce font) {
        selectedFont = font;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("selected", font.name).apply();
    }
}
