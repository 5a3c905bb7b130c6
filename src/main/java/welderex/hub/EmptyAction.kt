/*
 * A no-argument function object whose invocation does nothing.
 */
package welderex.hub

private object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
