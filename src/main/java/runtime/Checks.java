/*
 * Static Java wrappers over Kotlin's Intrinsics null checks, equality and string joining.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    /**
     * checkParameter and checkParameterNotNull both call checkNotNullParameter, so the two behave
     * alike.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String concat(String a, Object b) {
        // stringPlus joins a with the string form of b, and a null on either side prints as
        // "null".
        return Intrinsics.stringPlus(a, b);
    }
}
