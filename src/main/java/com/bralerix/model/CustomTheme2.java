package com.bralerix.model;

/** A DIY theme being edited: its background's blur radius (px) and brightness (-100 to 100). */
public final class CustomTheme2 {
    public int blur;
    public int brightness;
}
