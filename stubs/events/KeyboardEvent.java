// Stand-in for the keyboard host's EventBus event (host program, not in this tree).
package events;

public final class KeyboardEvent {
    public final int type;
    public final Object data;

    public KeyboardEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
