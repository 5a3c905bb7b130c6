package welderex.hub

import com.welderex.framework.repo.db.pojo.AppResourceInfo

/**
 * Reads and batch-writes rows of the app resource table (table_app_resource_info) through
 * [ResourceStore2]: one value per group (domain) and key.
 */
object ResourceAccess2 {

    /** The stored value of [key] in [domain] as bytes, or null when there is none. */
    @JvmStatic
    fun getResource(domain: String, key: String): ByteArray? = ResourceStore2.getResource(domain, key)

    /**
     * Writes every entry with its group and key; a byte-array value is stored as is, any other
     * value as its text. Entries without a group or key are skipped.
     */
    @JvmStatic
    fun putBatchResource(resources: List<AppResourceInfo>) {
        val store = ResourceStore2.instance
        for (info in resources) {
            val domain = info.group ?: continue
            val key = info.key ?: continue
            when (val value = info.value) {
                is ByteArray -> store.putBinaryResource(domain, key, info.valueMd5, value)
                else -> store.putResource(domain, key, value?.toString(), info.valueMd5)
            }
        }
    }
}
