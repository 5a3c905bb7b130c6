// The app's resolver of the word page type of the current home mode: the members its callers use.
package welderex.hub

interface PageTypeProvider {
    /** The page type of the current gtype, or null when it has none. */
    fun getPageTypeForGtype(): String?

    /** The grant that [source] maps to, or null. */
    fun getMappedValue(source: String?): String?
}
