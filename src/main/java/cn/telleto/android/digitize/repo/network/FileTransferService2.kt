// The app's file transfer helper (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.network

/** Downloads a file to a local path (e.g. an ad picture). */
object FileTransferService2 {
    @JvmStatic
    fun downloadFile(url: String?, path: String?): String? = DictNetworkRepo.downloadFile(url, path)
}
