/*
 * A single stateless two-argument function object that returns its two arguments as a Pair, in
 * order.
 */
package kotlinx.coroutines.channels

import kotlin.jvm.internal.Lambda

internal object ZipLambda : Lambda<Pair<Any?, Any?>>(2), (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> {
        return Pair(p1, p2)
    }
}
