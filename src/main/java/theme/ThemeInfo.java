package theme;

/** A keyboard theme the app knows: its display name and the package it comes from. */
public class ThemeInfo {
    public String name;
    public String packageName;
}
