// Stand-in for Kotlin's createFailure, a boxed failed Result (renamed by the shrinker).
package failures;

import kotlin.ResultKt;

public final class CollectionUtils {
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
