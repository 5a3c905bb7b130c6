// The app's holder of the resource URL builder: the members its callers use.
package welderex.hub

/** Gives the shared URL builder to code that reaches it through an instance. */
class ResourceUrlsHolder private constructor() {

    fun audioUrl(lang: String?, name: String): String = ResourceUrls.audioUrl(lang, name)

    companion object {
        @JvmStatic
        val instance: ResourceUrlsHolder by lazy { ResourceUrlsHolder() }
    }
}
