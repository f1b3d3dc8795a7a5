// Stand-in for ExoPlayer's ExoTimeoutException (renamed by the shrinker).
package player;

public final class CodedException extends RuntimeException {
    public final int operation;
    public CodedException(int operation) { super(operation == 1 ? "Player release timed out." : "Operation timed out."); this.operation = operation; }
}
