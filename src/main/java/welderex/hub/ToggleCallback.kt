/*
 * Functional interface reporting a checked state change to one handler.
 */
package welderex.hub

fun interface ToggleCallback {
    fun onToggle(checked: Boolean)
}
