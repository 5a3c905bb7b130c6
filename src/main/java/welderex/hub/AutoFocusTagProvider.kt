/*
 * Supplies AutoFocusHelper's simple class name as a lazily computed log tag.
 */
package welderex.hub

class AutoFocusTagProvider : () -> String {
    companion object {
        @JvmField
        val TAG_PROVIDER = AutoFocusTagProvider()
    }

    override fun invoke(): String {
        return AutoFocusHelper::class.java.simpleName
    }
}
