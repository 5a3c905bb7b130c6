package welderex.hub

/**
 * Zero-argument function type. Inside this package it takes precedence over kotlin.Function0.
 */
interface Function0<out R> : Function<R> {
    fun invoke(): R
}
