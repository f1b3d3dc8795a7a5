// Stand-in for kotlinx.coroutines' CompletedExceptionally (renamed by the shrinker).
package state;

public class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
