// The app's audio URL lookup: the online audio URL of a word in a language/gtype.
package welderex.hub

object AudioResources {
    @JvmStatic
    fun getAudioUrl(lang: String?, name: String): String = ResourceUrls.audioUrl(lang, name)
}
