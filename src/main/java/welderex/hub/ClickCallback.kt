package welderex.hub

/**
 * Three-argument function type (a binding inflater: inflater, parent, attach) under this
 * package's name.
 */
typealias ClickCallback<P1, P2, P3, R> = kotlin.Function3<P1, P2, P3, R>
