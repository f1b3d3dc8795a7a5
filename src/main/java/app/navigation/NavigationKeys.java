/*
 * Holds seven fixed key strings as one static set built through CollectionUtils.setOf.
 */
package app.navigation;

import java.util.Set;

public final class NavigationKeys {
    public static final Set<String> reservedKeys = collections.CollectionUtils.setOf(new String[]{"keyboard_setting", "vip_square", "kb_emoji", "keyboard_sound", "kb_cool_font_recom", "kb_cool_font_my", "keyboard_my_collections"});
}
