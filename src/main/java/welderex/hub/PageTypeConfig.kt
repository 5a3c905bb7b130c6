// The app's holder of the page type resolver: the members its callers use.
package welderex.hub

object PageTypeConfig {
    @JvmStatic
    val resolver: PageTypeProvider? get() = ShowPageTypeResolver
}
