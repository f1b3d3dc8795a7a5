/*
 * Java entry points to Kotlin's Intrinsics null checks, which throw when the value is null, naming
 * the expression or parameter in the message.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
