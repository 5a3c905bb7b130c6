// The app's bundled binary tables: bytes of a "bin/..." asset, or null.
package welderex.hub

class BinAssets private constructor() {
    fun read(path: String): ByteArray? = AppInstance.getInstance().readBytes(path)

    companion object {
        @JvmStatic
        val instance: BinAssets by lazy { BinAssets() }
    }
}
