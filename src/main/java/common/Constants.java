/*
 * Holds one process-wide mutable int, mode, which starts at zero.
 */
package common;

public final class Constants {
    public static int mode;
}
