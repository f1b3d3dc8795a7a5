// Stand-in for the keyboard host's state pipeline (host program, not in this tree): a named value with listeners.
package pipeline;

import java.util.ArrayList;
import java.util.List;

import service.impl.StateService;

public final class StatePipeline {
    public interface Listener {
        void onMessage(String message, Object data);
    }

    public final String name;
    private final StateService service;
    private final List<Listener> listeners = new ArrayList<>();
    private Object value;

    public StatePipeline(String name, StateService service) {
        this.name = name;
        this.service = service;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void send(String message, Object data) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onMessage(message, data);
    }

    public void release() {
        listeners.clear();
        value = null;
        service.remove(this);
    }
}
