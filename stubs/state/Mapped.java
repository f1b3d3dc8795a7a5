// Stand-in for kotlinx.coroutines' CompletedWithCancellation (renamed by the shrinker).
package state;

import functions.Callback;

public final class Mapped {
    public final Object result;
    public final Callback onCancellation;

    public Mapped(Object result, Callback onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
