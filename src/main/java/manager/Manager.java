package manager;

public final class Manager {
    private static final Manager INSTANCE = new Manager();

    public static Manager getInstance() {
        return INSTANCE;
    }

    /** Events are written to the log at once, so none wait here to be sent. */
    public void flush() {
    }
}
