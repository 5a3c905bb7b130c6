/*
 * Reads cached app resources from `table_app_resource_info` in the database opened by `DbUtils`,
 * and hands writes on to `ResourceStore2.instance`. Rows are matched by group and by the MD5 of
 * the key, so callers pass plain keys and the methods hash them first. Every read catches
 * exceptions and logs them with the store's tag. After an error, the caller gets an empty list, an
 * empty JSON object or null instead of an exception. The two write methods are `@Synchronized` on
 * this object, so a text write and a binary write never run at the same time.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.pojo.AppResourceInfo
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

object ResourceCache2 {
    /**
     * 根据key批量的查询相应的value
     * [domain] 为空时不限定分组
     */
    @JvmStatic
    fun queryValuesByKeys(keys: ArrayList<String>, domain: String): ArrayList<String?> {
        val log = ResourceStore2.instance
        val rv = arrayListOf<String?>()
        try {
            // The keys are hashed because the query matches against `res_key_md5`, not the raw
            // keys.
            val inSql = DbUtils.instance.toSqlInList(keys.map {
                AppResourceInfo.getMD5(it)
            })
            // The query runs only when the IN text is non-null and longer than two characters;
            // otherwise an empty list is returned.
            if (inSql != null && inSql.length > 2) {
                val db = DbUtils.instance.openDatabase(false)

                val sql: String
                val args: Array<String>
                // An empty domain drops the `res_group` filter, so matching rows from every group
                // are returned.
                if (domain.isEmpty()) {
                    sql =
                        "SELECT res_value FROM table_app_resource_info WHERE res_value NOT NULL AND res_key_md5 in " + inSql + ";"
                    args = arrayOf()
                } else {
                    sql =
                        "SELECT res_value FROM table_app_resource_info WHERE res_group=? AND res_value NOT NULL AND res_key_md5 in " + inSql + ";"
                    args = arrayOf(domain)
                }
                // The result is not aligned with `keys`: rows come back in database order, and a
                // key with no row adds no entry.
                val cursor = db?.rawQuery(sql, args)
                WelderexAppDBApi.safeQuery(cursor) {
                    it.moveToFirst()
                    do {
                        rv.add(it.getString(0))
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            // Values read before the failure stay in the returned list.
            WelderexLogApi.exception(log.tag, e)
        }
        return rv
    }

    /**
     * 获取网页显示的资源
     */
    @JvmStatic
    fun getWebResources(): JSONObject {
        val log = ResourceStore2.instance
        val json = JSONObject()
        try {
            // Only rows in the "web" group are read, and each one is keyed by its plain `res_key`.
            val cursor = DbUtils.instance.openDatabase(false)?.rawQuery(
                "SELECT res_key,res_value FROM table_app_resource_info WHERE res_group=?;",
                arrayOf("web")
            )
            WelderexAppDBApi.safeQuery(cursor) {
                it.moveToFirst()
                do {
                    val key = it.getString(0)
                    val value = it.getString(1)
                    // `putOpt` skips a row whose key or value is null, and a later row with the
                    // same key overwrites an earlier one.
                    json.putOpt(key, value)
                } while (it.moveToNext())
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(log.tag, e)
        }
        return json
    }

    /**
     * 查询key对应的资源信息
     * [resKey] 资源的key
     */
    @JvmStatic
    fun getResourceInfo(domain: String, resKey: String): AppResourceInfo? {
        val log = ResourceStore2.instance
        var rv: AppResourceInfo? = null
        try {
            val cursor = DbUtils.instance.openDatabase(false)?.rawQuery(
                "SELECT res_key, res_value, res_value_md5 FROM table_app_resource_info where res_group=? and res_key_md5=?;",
                arrayOf(
                    domain,
                    AppResourceInfo.getMD5(resKey)
                )
            )
            WelderexAppDBApi.safeQuery(cursor) {
                // Only the first matching row is read, even if more rows match.
                it.moveToFirst()
                val key = it.getString(0)
                val value = it.getString(1)
                val md5 = it.getString(2)

                // The group is set from the `domain` argument, not read from the row.
                rv = AppResourceInfo()
                rv!!.group = domain
                rv!!.key = key
                rv!!.value = value
                rv!!.valueMd5 = md5
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(log.tag, e)
            // An exception after `rv` was built still returns null.
            rv = null
        }
        return rv
    }

    @Synchronized
    fun putResource(domain: String, key: String, value: String?, plat: String?) {
        ResourceStore2.instance.putResource(domain, key, value, plat)
    }

    /** The cached bytes stored by putBinaryResource under the same domain and key, or null. */
    @JvmStatic
    fun getBinaryResource(domain: String, key: String): ByteArray? = ResourceStore2.instance.getBytes(domain, key)

    @Synchronized
    fun putBinaryResource(domain: String, key: String, value: ByteArray?) {
        // Null is passed as the third argument and the bytes as the fourth; `getBinaryResource`
        // reads them back with the same domain and key.
        ResourceStore2.instance.putBinaryResource(domain, key, null, value)
    }
}
