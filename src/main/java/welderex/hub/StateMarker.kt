/*
 * Closed set of state markers; only Start is a class, and its startState is fixed at
 * StartMode.START.
 */
package welderex.hub

sealed interface StateMarker {
    class Start : StateMarker {
        @JvmField
        val startState: StartMode = StartMode.START
    }

    object Empty : StateMarker

    object Retry : StateMarker

    object Failure : StateMarker

    object Success : StateMarker
}
