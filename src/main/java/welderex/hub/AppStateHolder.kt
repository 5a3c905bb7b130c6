// The app's holder of the page type resolver under the name DictResourceLoader reads (as PageTypeHolder): the members its callers use.
package welderex.hub

object AppStateHolder {
    /** The resolver whose page type decides which lexicon a routed dtype is read from. */
    @JvmStatic
    val state: PageTypeProvider? get() = ShowPageTypeResolver
}
