package welderex.hub

/** Encodes a resource key the way table_product_res_info stores it (see [ClipTextFilter.encodeKey]). */
object KeyEncoder {
    @JvmStatic
    fun encode(key: String?): String = ClipTextFilter.encodeKey(key)
}
