package welderex.hub

/**
 * Zero-argument function type: the package's classes implement it and hand it on as Kotlin's
 * `() -> R`, so it is that type under this package's name.
 */
typealias Function0<R> = kotlin.Function0<R>
