/*
 * Abstract builder whose RestrictsSuspension annotation lets lambdas on it suspend only through
 * its own yield and yieldAll.
 */
package welderex.hub

import kotlin.coroutines.RestrictsSuspension

@RestrictsSuspension
@SinceKotlin("1.3")
public abstract class SequenceBuilder<in T> {
    abstract suspend fun yield(value: T)

    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
