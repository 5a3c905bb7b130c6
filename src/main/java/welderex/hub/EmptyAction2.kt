/*
 * A shared no-op callback that does nothing when invoked.
 */
package welderex.hub

val EmptyAction2: () -> Unit = {}
