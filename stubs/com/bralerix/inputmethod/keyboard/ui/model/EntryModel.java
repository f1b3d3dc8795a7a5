// Stand-in for the keyboard host's toolbar entry model (host program, not in this tree).
package com.bralerix.inputmethod.keyboard.ui.model;

public class EntryModel {
    public final String name;
    private final int pos;
    private final String themeImageName;

    /** pos: 0 left, 1 right, 2 center logo. */
    public EntryModel(String name, int pos, String themeImageName) {
        this.name = name;
        this.pos = pos;
        this.themeImageName = themeImageName;
    }

    public int entryPos() {
        return pos;
    }

    public String getThemeImageName() {
        return themeImageName;
    }
}
