/*
 * Holds every known theme of the four kinds in one in-memory list. Each kind is saved as its own
 * JSON list under themes_ plus its simple class name, and the current theme's package is saved
 * under current_theme. Lookups match on the exact class and the package. keep swaps out a
 * same-kind entry of the same package and then rewrites all four lists. The lookups and writes
 * pass through ensureInit, so the first use loads from preferences with no explicit init. Named
 * colours and drawables resolve in the current theme's package when it is installed, and otherwise
 * in this app.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import androidx.core.content.res.ResourcesCompat;

import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import apkthemes.ApkTheme;
import diy.DiyThemeInfo;
import localthemes.LocalTheme;
import packthemes.PackTheme;
import themes.ThemeDrawableSource;

/**
 * The themes the app knows, kept as JSON in the app's shared preferences, one list per kind, and
 * the theme applied last (currentTheme). Colours and drawables are looked up by name in the current
 * theme's package, or in this app when that package is not installed.
 */
public final class AppTracker {
    /**
     * Companion.instance is the one shared tracker; both Holder fields point at that same object.
     */
    public static final class Companion {
        public static final AppTracker instance = new AppTracker();
    }

    public static final class Holder {
        public static final AppTracker INSTANCE = Companion.instance;
        public static final AppTracker instance = INSTANCE;
    }

    /**
     * The array order sets the load order. getSimpleName forms each preferences key, so renaming a
     * class leaves its stored list unread. A theme of a class not in this array stays only in
     * memory.
     */
    private static final Class<?>[] KINDS = {ApkTheme.class, PackTheme.class, LocalTheme.class, DiyThemeInfo.class};
    private final Gson gson = new Gson();
    /**
     * All kinds mixed together. find compares exact runtime classes, so a subclass never matches
     * its parent kind.
     */
    private final List<ThemeDrawableSource> themes = new ArrayList<>();
    /**
     * The application context of the last load; ensureInit compares it by reference with
     * App.getContext().
     */
    private Context context;
    /**
     * Null when no stored theme has the package in current_theme; resource lookups then fall back
     * to this app.
     */
    public ThemeInfo currentTheme;

    /** Loads the stored themes; a null context means the application's. */
    public void init(Context context) {
        this.context = (context != null ? context : App.getContext()).getApplicationContext();
        SharedPreferences prefs = prefs();
        // Clearing first keeps a repeated init, as ensureInit can trigger, from duplicating
        // entries or keeping a stale current theme.
        themes.clear();
        currentTheme = null;
        for (Class<?> kind : KINDS) {
            String json = prefs.getString("themes_" + kind.getSimpleName(), null);
            if (json != null) {
                // getParameterized builds List<kind>, so Gson creates objects of that class;
                // find's getClass test relies on this.
                themes.addAll(gson.fromJson(json, TypeToken.getParameterized(List.class, kind).getType()));
            }
        }
        String current = prefs.getString("current_theme", null);
        // There is no break, so the last match wins. For example, if an ApkTheme and a
        // DiyThemeInfo share the package, the DiyThemeInfo, which loads later, becomes current.
        for (ThemeDrawableSource theme : themes) {
            if (theme.packageName != null && theme.packageName.equals(current)) {
                currentTheme = theme;
            }
        }
    }

    /** Makes theme the current one and stores it among the known themes. */
    public void apply(ThemeDrawableSource theme) {
        // keep runs first, so the stored lists contain the theme before current_theme names its
        // package.
        keep(theme);
        currentTheme = theme;
        // Only the package is stored; init recovers the theme object by matching that package.
        prefs().edit().putString("current_theme", theme.packageName).apply();
    }

    /** Stores theme among the known themes, in place of the one of its package, without applying it. */
    public void keep(ThemeDrawableSource theme) {
        ensureInit();
        // Matching needs both class and package, so an ApkTheme and a PackTheme of one package are
        // kept side by side.
        ThemeDrawableSource known = find(theme.getClass(), theme.packageName);
        if (known != null) {
            themes.remove(known);
        }
        // Removing and then adding moves a replaced theme to the end of the list and of its kind's
        // JSON.
        themes.add(theme);
        SharedPreferences.Editor editor = prefs().edit();
        // Every kind's list is rewritten, not only the changed one, and the single apply commits
        // them together.
        for (Class<?> kind : KINDS) {
            List<ThemeDrawableSource> ofKind = new ArrayList<>();
            for (ThemeDrawableSource t : themes) {
                if (t.getClass() == kind) ofKind.add(t);
            }
            // A kind with no themes is saved as "[]".
            editor.putString("themes_" + kind.getSimpleName(), gson.toJson(ofKind));
        }
        editor.apply();
    }

    /** Whether the package is installed on the device. */
    public boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra details; only whether the lookup succeeds matters.
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public ApkTheme findApkTheme(String packageName) {
        return (ApkTheme) find(ApkTheme.class, packageName);
    }

    public PackTheme findPackTheme(String packageName) {
        return (PackTheme) find(PackTheme.class, packageName);
    }

    public DiyThemeInfo findDiyTheme(String packageName) {
        return (DiyThemeInfo) find(DiyThemeInfo.class, packageName);
    }

    public List<DiyThemeInfo> getDiyThemes() {
        ensureInit();
        ArrayList<DiyThemeInfo> list = new ArrayList<>();
        for (ThemeDrawableSource t : themes) {
            if (t instanceof DiyThemeInfo) list.add((DiyThemeInfo) t);
        }
        return list;
    }

    public List<LocalTheme> getLocalThemes() {
        ensureInit();
        ArrayList<LocalTheme> list = new ArrayList<>();
        for (ThemeDrawableSource t : themes) {
            if (t instanceof LocalTheme) list.add((LocalTheme) t);
        }
        return list;
    }

    public Drawable getIconDrawable(String packageName) {
        try {
            return context().getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Drawable getBannerDrawable(String packageName) {
        try {
            // Null when the package is missing; the package manager also returns null for an app
            // that has no banner.
            return context().getPackageManager().getApplicationBanner(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The installed or downloaded theme of the package. */
    public ThemeDrawableSource getDrawableSource(String packageName) {
        ThemeDrawableSource theme = findApkTheme(packageName);
        // An ApkTheme wins over a PackTheme of the same package; the result is null when neither
        // is known.
        return theme != null ? theme : findPackTheme(packageName);
    }

    /** The built-in or DIY theme of the package. */
    public ThemeDrawableSource getBackupDrawableSource(String packageName) {
        ThemeDrawableSource theme = find(LocalTheme.class, packageName);
        // A LocalTheme wins over a DIY theme of the same package.
        return theme != null ? theme : findDiyTheme(packageName);
    }

    public Drawable getThemeDrawable(String name) {
        return getDrawable(name);
    }

    public Drawable getDrawable(String name) {
        Resources res = themeResources();
        // getIdentifier returns 0 for a name missing from the theme package. That gives null, with
        // no fallback to this app's drawable.
        int id = res.getIdentifier(name, "drawable", themePackage());
        return id == 0 ? null : ResourcesCompat.getDrawable(res, id, null);
    }

    public int getColor(String name, int defaultColor) {
        Resources res = themeResources();
        int id = res.getIdentifier(name, "color", themePackage());
        // A missing name gives defaultColor; a null theme resolves the colour resource without
        // theme attributes.
        return id == 0 ? defaultColor : ResourcesCompat.getColor(res, id, null);
    }

    private String themePackage() {
        String pkg = currentTheme != null ? currentTheme.packageName : null;
        // Falls back to this app's package when no theme is current or its package is not
        // installed, such as an uninstalled APK theme.
        return pkg != null && isInstalled(pkg) ? pkg : context().getPackageName();
    }

    private Resources themeResources() {
        try {
            return context().getPackageManager().getResourcesForApplication(themePackage());
        } catch (PackageManager.NameNotFoundException e) {
            // Covers a package that disappears between the isInstalled check and this call.
            return context().getResources();
        }
    }

    private ThemeDrawableSource find(Class<?> kind, String packageName) {
        ensureInit();
        for (ThemeDrawableSource t : themes) {
            if (t.getClass() == kind && t.packageName != null && t.packageName.equals(packageName)) return t;
        }
        return null;
    }

    /** Loads again when the application changed since the last load (a new process or test). */
    private void ensureInit() {
        // Compares by reference; init(null) rebuilds the list and the current theme from
        // preferences.
        if (context != App.getContext()) init(null);
    }

    private Context context() {
        ensureInit();
        return context;
    }

    private SharedPreferences prefs() {
        // Uses the field directly, so callers must have run init or ensureInit before this.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
