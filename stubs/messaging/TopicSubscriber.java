// Stand-in for Firebase Messaging's TopicsSubscriber (renamed by the shrinker); no topic server here.
package messaging;

import java.util.ArrayDeque;

public final class TopicSubscriber {
    public static final class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();
        public String peekNextOperation() { return operations.peek(); }
    }
    public final Store store = new Store();
    public boolean syncScheduledOrRunning;
    public long scheduledDelay = -1;
    public synchronized void syncWithDelay(long delaySeconds) { scheduledDelay = delaySeconds; syncScheduledOrRunning = true; }
}
