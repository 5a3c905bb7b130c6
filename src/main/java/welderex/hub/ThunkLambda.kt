/*
 * Wraps a stored no-argument action and runs it on each invoke.
 */
package welderex.hub

class ThunkLambda : () -> Unit {
    val action: () -> Unit
    constructor(action: () -> Unit) {
        this.action = action
    }
    override fun invoke() {
        action()
    }
}
