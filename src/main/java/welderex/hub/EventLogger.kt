/*
 * Writes labelled events into the analytics table with a timestamp the caller supplies. The label
 * is encrypted first, and each write is serialized on the analytics database lock.
 */
package welderex.hub

import welderex.hub.DbUtils
import com.welderex.framework.repo.db.impl.AnalyticsDb
import com.welderex.framework.repo.db.impl.JConfig
import com.welderex.framework.repo.io.api.AnalyticsManager
import com.welderex.log.api.WelderexLogApi

object EventLogger {
    /**
     * 记录操作Label事件
     */
    fun recordAusEvent(customDate: Long, label: String?) {
        // A non-empty device permission tag goes in front of the label. A null label writes
        // nothing.
        val filterLabel = label?.let { if (AnalyticsManager.devicePermissionTag.isNullOrEmpty()) it else AnalyticsManager.devicePermissionTag + label }
        synchronized(AnalyticsDb.ANALYTICS_DATABASE_LOCK) {
            try {
                if (null != filterLabel) {
                    // Pipe characters are stripped before encryption. A null encryption result
                    // writes no row, and any exception is logged, not thrown.
                    WelderexLogApi.encrypt(filterLabel.replace("[|]".toRegex(), ""))?.let {
                        val db = DbUtils.getDatabase(true)
                        db?.execSQL(
                            "insert into table_framework_aus_0000 (ts,label) VALUES(?,?);",
                            arrayOf<Any>(customDate, it)
                        )
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(JConfig.db, e)
            }
        }
    }
}
