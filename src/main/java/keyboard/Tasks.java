package keyboard;

/** Keyboard task callbacks. */
public final class Tasks {
    public interface ItemCallback {
        void accept(Object item);
    }
}
