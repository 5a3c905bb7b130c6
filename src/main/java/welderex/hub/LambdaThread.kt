/*
 * Runs the given action on its own thread once started.
 */
package welderex.hub

class LambdaThread(
    private val action: () -> Unit
) : Thread() {
    override fun run() {
        action()
    }
}
