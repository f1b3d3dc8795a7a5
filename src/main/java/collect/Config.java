package collect;

/** Limits of the stats collector. */
public final class Config {
    public static final Config instance = new Config();
    /** Words typed in a day before the overflow is reported. */
    public int wordThreshold = 5000;
}
