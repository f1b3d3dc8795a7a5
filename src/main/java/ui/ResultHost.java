package ui;

/** State shared by the screens that wait for an activity result. */
public final class ResultHost {
    public static int state;
}
