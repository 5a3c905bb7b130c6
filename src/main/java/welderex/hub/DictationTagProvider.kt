/*
 * Supplies DictationSyncHelper's simple class name as a lazily computed log tag.
 */
package welderex.hub

class DictationTagProvider : () -> String {
    companion object {
        @JvmField
        val TAG_PROVIDER = DictationTagProvider()
    }

    override fun invoke(): String {
        return DictationSyncHelper::class.java.simpleName
    }
}
