// Stand-in for datatransport's SynchronizationException (renamed by the shrinker).
package locking;

public final class LockException extends RuntimeException {
    public LockException(String message, Throwable cause) { super(message, cause); }
}
