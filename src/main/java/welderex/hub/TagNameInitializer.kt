/*
 * Returns LogTagHolder's simple class name for BridgeHelper's lazy log tag.
 */
package welderex.hub

object TagNameInitializer : () -> String {
    override fun invoke(): String {
        return BridgeHelper.LogTagHolder::class.java.simpleName
    }
}
