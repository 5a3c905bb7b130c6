// Stand-in for the options-picker library, which is not served.
package welderex.hub

/**
 * A picker that can be shown and closed.
 */
interface Cancellable {
    fun show()

    fun dismiss()
}
