// The app's asset byte reader: bytes of a file under assets/ (cached by DictResourceLoader), or null.
package welderex.hub

class AssetBytesLoader private constructor() {
    fun readBytes(path: String): ByteArray? = AppInstance.getInstance().readBytes(path)

    companion object {
        private val shared by lazy { AssetBytesLoader() }

        @JvmStatic
        fun getInstance(): AssetBytesLoader = shared
    }
}
