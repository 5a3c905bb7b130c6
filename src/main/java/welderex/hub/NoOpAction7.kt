/*
 * A function object that does nothing when invoked, for use wherever a () -> Unit callback is
 * required.
 */
package welderex.hub

object NoOpAction7 : () -> Unit {
    override fun invoke() {
        // 空操作
    }
}
