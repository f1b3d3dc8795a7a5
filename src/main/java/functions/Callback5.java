/*
 * A five-argument Kotlin function type returning Unit, given a name for Java code.
 */
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public interface Callback5<A, B, C, D, E> extends Function5<A, B, C, D, E, Unit> {
}
