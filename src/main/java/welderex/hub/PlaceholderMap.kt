// The app's map from module type (dtype) to its grant: the members its callers use.
package welderex.hub

import com.welderex.log.api.WelderexLogApi

/**
 * The dtype-to-grant pairs the app registers at start (WelderexAppEnvApi.initDtypeGrantMap),
 * read from the key-value table where they are kept under "1206_<dtype>".
 */
object PlaceholderMap {
    @JvmStatic
    val grantMap: Map<String, String>
        get() {
            val map = LinkedHashMap<String, String>()
            try {
                DbUtils.getDatabase(false)?.rawQuery(
                    "select key,value from table_framework_kv_0000 where type=? and key like '1206_%';",
                    arrayOf("0")
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val grant = cursor.getString(1)
                        if (!grant.isNullOrEmpty()) map[cursor.getString(0).removePrefix("1206_")] = grant
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception("PlaceholderMap", e)
            }
            return map
        }
}
