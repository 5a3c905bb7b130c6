/*
 * Stores the DNS IP priority list in a framework database table. isLocalInitialized2 counts the
 * table's rows, and initIpPriorityData replaces the whole table in one transaction. Local data
 * only fills an empty table, while remote data replaces whatever is there. Both methods log and
 * swallow exceptions, so callers get false or an unchanged table instead of an error.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import com.welderex.log.pojo.AppIpPriorityInfo

object IpPriorityStore {
    val tag: String by lazy(TagProvider())

    @JvmStatic
    fun isLocalInitialized2(): Boolean {
        // A failed query or a null database leaves count at 0, so the table counts as
        // uninitialized.
        var count = 0
        try {
            val cursor = FrameworkDatabase.getDatabase(false)?.rawQuery(
                "SELECT COUNT(*) FROM table_framework_aus_0004;",
                arrayOf()
            )
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                count = cursor.getInt(0)
            }
            cursor?.close()
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            count = 0
        }
        WelderexLogApi.debug(tag, "[dns] isLocalInitialized() count=$count")
        return count > 0
    }

    /**
     * 用传入的IP优先级列表完全替换本地数据；
     * 非远程数据且本地已初始化时不做替换
     */
    @Synchronized
    fun initIpPriorityData(ipPriorityInfoList: List<AppIpPriorityInfo>, isRemote: Boolean) {
        try {
            WelderexLogApi.dLog("[dns] initIpPriorityData() isRemote=$isRemote")
            // A local list never overwrites rows that already exist; a remote one does.
            if (!isRemote && isLocalInitialized2()) {
                WelderexLogApi.dLog("[dns] initIpPriorityData() local initialized")
                return
            }
            // An empty list keeps the current rows instead of clearing the table.
            if (ipPriorityInfoList.isEmpty()) return
            val database = FrameworkDatabase.getDatabase(true)
            // The delete and the inserts commit together; a failure before
            // setTransactionSuccessful rolls back, leaving the old rows.
            database?.beginTransaction()
            try {
            database?.execSQL("DELETE FROM table_framework_aus_0004;")
            for (item in ipPriorityInfoList) {
                WelderexLogApi.debug(tag, "[dns] initIpPriorityData() $item")
                // public_ip is stored empty for every row.
                database?.execSQL(
                    "REPLACE INTO table_framework_aus_0004 (api,domain,host,ip,is_ipv6,public_ip,priority) VALUES(?,?,?,?,?,?,?);",
                    arrayOf<Any?>(
                        item.api, item.domain, item.host, item.ip, item.isIpv6, "",
                        item.priority
                    )
                )
            }
            database?.setTransactionSuccessful()
            } finally {
                database?.endTransaction()
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
        }
    }
}
