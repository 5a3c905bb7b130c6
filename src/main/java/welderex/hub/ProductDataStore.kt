package welderex.hub

/** Lock and log tag shared by the product resource tables of the app database ([ResourceStore]). */
object ProductDataStore {
    val tag: String by lazy { ProductDataStore::class.java.simpleName }
}
