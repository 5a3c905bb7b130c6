/*
 * A shared function object that does nothing when invoked.
 */
package welderex.hub

object NoopAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
