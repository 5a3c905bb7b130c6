package welderex.hub

import cn.telleto.android.digitize.repo.network.ResourceDownloader

/**
 * Local copies of web page resources, as the app's pages open them (the notice page's
 * openResource): a page's "https://localhost/" address is looked up in the downloaded resources of
 * the page's domain; the network is asked only when [load] is told to download.
 */
class LocalResourceLoader private constructor() {

    /** The bytes of [url] kept for [domain], else (when [download]) fetched from [url]; null when missing. */
    fun load(domain: String, url: String, download: Boolean): ByteArray? {
        if (url.isEmpty()) return null
        val key = url.replace("https://localhost/", "")
        return DomainResourceCache.getBytes(domain, key)
            ?: if (download) ResourceDownloader.downloadBytes(url) else null
    }

    companion object {
        @JvmStatic
        val instance: LocalResourceLoader by lazy { LocalResourceLoader() }
    }
}
