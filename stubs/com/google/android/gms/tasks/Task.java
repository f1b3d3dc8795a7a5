// Stand-in for Play services' Task (here always complete: a result or a failure).
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception failure;
    public Task(T result, Exception failure) { this.result = result; this.failure = failure; }
    public boolean isSuccessful() { return failure == null; }
    public T getResult() {
        if (failure != null) throw new RuntimeException(failure);
        return result;
    }
}
