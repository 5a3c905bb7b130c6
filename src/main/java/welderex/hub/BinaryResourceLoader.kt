// The app's bundled binary tables: bytes of a "bin/..." asset, or null.
package welderex.hub

class BinaryResourceLoader private constructor() {
    fun readBytes(path: String): ByteArray? = AppInstance.getInstance().readBytes(path)

    companion object {
        @JvmStatic
        val instance: BinaryResourceLoader by lazy { BinaryResourceLoader() }
    }
}
