/*
 * A two-argument Kotlin function type returning Unit, given a name for Java code.
 */
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface Callback2<A, B> extends Function2<A, B, Unit> {
}
