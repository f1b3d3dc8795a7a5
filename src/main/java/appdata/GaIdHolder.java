package appdata;

/** The Google advertising id once known; empty until then. */
public final class GaIdHolder {
    public static String gaId;
}
