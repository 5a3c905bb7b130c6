/*
 * Supplies a singleton no-argument action that does nothing when invoked.
 */
package welderex.hub

// 缺省的空操作
object NoOpAction8 : () -> Unit {
    override fun invoke() {
        // 不执行任何操作
    }
}
