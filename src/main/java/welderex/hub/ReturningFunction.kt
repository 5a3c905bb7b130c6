// The app's name of Kotlin's function supertype: the real runtime interface.
package welderex.hub

typealias ReturningFunction<R> = kotlin.Function<R>
