/*
 * Static Java front ends for Kotlin's Intrinsics checks, each forwarding its arguments unchanged.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the code uses. */
public final class Checks {
    /**
     * Null-safe equality: two nulls are equal; otherwise a.equals(b) decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * This overload and checkParameter make the same call, so they behave alike.
     */
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
