/*
 * A one-argument Kotlin function returning Unit, which Java lambdas can implement.
 */
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Callback<A> extends Function1<A, Unit> {
}
