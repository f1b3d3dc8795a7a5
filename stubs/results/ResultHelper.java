// Stand-in for Kotlin's Result.exceptionOrNull on a boxed result (renamed by the shrinker).
package results;

import kotlin.Result;

public final class ResultHelper {
    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
