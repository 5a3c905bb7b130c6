package welderex.hub

import android.content.Context

/** Files bundled with the app (assets). */
object FileStorageApi {
    /** The text of the bundled file [path] (e.g. "json/book_list.json"), or null. */
    @JvmStatic
    fun getFileStringFromInnerStorage(context: Context?, path: String): String? =
        context?.let { FileHelper.readAssetText(it, path) }
}
