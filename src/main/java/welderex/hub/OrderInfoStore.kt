// The app's lock and log tag of the order table code: the members its callers use.
package welderex.hub

/** Writes to table_order_info are serialized on this object. */
object OrderInfoStore {
    @JvmStatic
    val logTag: String = "OrderInfoStore"
}
