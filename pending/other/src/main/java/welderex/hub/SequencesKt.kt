/*
 * Builds SequenceSource values from generator functions, seeds, varargs and iterators, and
 * flattens nested sequences. The no-seed generator and iterator results go through constrainOnce,
 * which wraps them in OnceSequence. The seeded generator returns its GeneratorSequence unwrapped.
 * flatten reuses the source and transformer of a TransformingSequence instead of adding another
 * stage on top of it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import kotlin.internal.LowPriorityInOverloadResolution

public fun <T : Any> generateSequence(generator: () -> T?): SequenceSource<T> =
    GeneratorSequence(generator, { generator() }).constrainOnce()

@LowPriorityInOverloadResolution
public fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): SequenceSource<T> {
    // A null seed yields EmptySequence without ever calling nextFunction.
    if (seed == null)
        return EmptySequence
    return GeneratorSequence({ seed }, nextFunction)
}
/**
 * An empty vararg returns the shared EmptySequence rather than wrapping an empty array.
 */
public fun <T> sequenceOf(vararg elements: T): SequenceSource<T> = if (elements.isEmpty()) EmptySequence else elements.asSequence()

public fun <T> Iterator<T>.asSequence(): SequenceSource<T> = object : SequenceSource<T> {
    override fun iterator(): Iterator<T> = this@asSequence
}.constrainOnce()

/**
 * Returns the receiver itself when it is already a OnceSequence, so repeated calls never nest
 * wrappers.
 */
public fun <T> SequenceSource<T>.constrainOnce(): SequenceSource<T> = when (this) {
    is OnceSequence<T> -> this // already once sequence
    else -> OnceSequence(this)
}

@Suppress("UNCHECKED_CAST")
public fun SequenceSource<*>.flatten(): FlatteningSequence<*, *, *> =
        when (this) {
            is TransformingSequence<*, *> -> FlatteningSequence(
                this.source as SequenceSource<Any?>,
                this.transformer as (Any?) -> Any?,
                IteratorSelectors.DEFAULT as (Any?) -> Iterator<Any?>)
            else -> FlatteningSequence(
                this as SequenceSource<Any?>,
                IdentityMapper as (Any?) -> Any?,
                IteratorSelectors.DEFAULT as (Any?) -> Iterator<Any?>)
        }
