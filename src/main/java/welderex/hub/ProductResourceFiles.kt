// The app's access to downloaded product resources: the members its callers use.
package welderex.hub

/** Resource files of a product type, kept by [ResourceStore] in the app database. */
object ProductResourceFiles {
    @JvmStatic
    fun read(dtype: String, key: String): ByteArray? = ResourceStore.loadProductRes(dtype, key)

    @JvmStatic
    fun write(dtype: String, key: String, data: ByteArray?) = ResourceStore.saveProductRes(dtype, key, data)
}
