// The offline-package download store's lock and log tag: the package, slice and server rows are written under it.
package welderex.hub

object DownloadDao {
    fun getTag(): String = "DownloadDao"
}
