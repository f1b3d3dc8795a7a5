package state;

/** The last value a completed task handed to ResultDispatcher.onComplete. */
public final class AppState {
    public static String taskResult;
}
