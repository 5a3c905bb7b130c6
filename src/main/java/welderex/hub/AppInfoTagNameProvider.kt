/*
 * Supplies AppInfo's simple class name as the lazy initializer for AppInfo.tag.
 */
package welderex.hub

internal class AppInfoTagNameProvider : Function0<String?> {
    override fun invoke(): String? = AppInfo::class.simpleName

    companion object {
        val instance = AppInfoTagNameProvider()
    }
}
