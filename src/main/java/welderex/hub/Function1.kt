package welderex.hub

/**
 * One-argument function type: the package's classes implement it and hand it on as Kotlin's
 * `(P1) -> R`, so it is that type under this package's name.
 */
typealias Function1<P1, R> = kotlin.Function1<P1, R>
