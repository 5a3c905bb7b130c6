// Sentinel for the hub's lazy holders, SafeLazy and LazyFactory: marks a value not computed yet.
package welderex.hub

/**
 * Compared by identity: a holder whose value field is this object has not run its initializer.
 */
object UninitializedValue
