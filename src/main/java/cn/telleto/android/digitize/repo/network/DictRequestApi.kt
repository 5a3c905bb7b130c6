// The app's dictionary request API (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.network

/** Dictionary requests of the reading pages. */
object DictRequestApi {
    /** The word around the tapped text (prev/next) in dtype, as the server's JSON bytes. */
    @JvmStatic
    fun requestClickWord(dtype: String?, uwid: String?, prev: String?, next: String?): ByteArray? =
        DictNetworkApi.requestClickWord(dtype, uwid, prev, next)
}
