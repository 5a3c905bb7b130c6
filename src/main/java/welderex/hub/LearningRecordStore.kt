package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

/**
 * Writes the learning records of the current user (table_learning_record_info). New rows get
 * state 1 (to be synced); deleted rows are marked with state 3 until the next sync removes them.
 */
object LearningRecordStore {
    const val TAG = "LearningRecordStore"

    private fun uid(): String = WelderexAppAccountApi.getCurrentLoginUserUid()

    /** Today's start (seconds), the day a record counts for. */
    private fun zeroTime(): Long = WelderexAppEnvApi.getZeroTime(WelderexAppEnvApi.servertime) / 1000

    private fun exec(sql: String, args: Array<Any?>) {
        try {
            DatabaseHelper.getDatabase(true)?.execSQL(sql, args)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JvmStatic
    fun addLearningRecord(gid: String, type: String, uwid: String, jsonInfo: String?, status: String?, modifyTime: String) =
        exec(
            "replace into table_learning_record_info (uid,gid,type,zero_time,uwid,status,content,state,modify_time) values (?,?,?,?,?,?,?,?,?);",
            arrayOf(uid(), gid, type, zeroTime(), uwid, status ?: "0", jsonInfo ?: "0", 1, modifyTime)
        )

    /** Marks the records of [uwid] in ([gid], [type]) as deleted. */
    @JvmStatic
    fun deleteLearningRecord(gid: String, type: String, uwid: String, uuid: String?) =
        exec(
            "update table_learning_record_info set state=?, modify_time=? where uid=? and gid=? and type=? and uwid=?;",
            arrayOf(3, WelderexAppEnvApi.ts, uid(), gid, type, uwid)
        )

    @JvmStatic
    fun deleteLearningRecordBatch(gid: String, type: String, uids: List<String>?, uuid: String?) {
        uids?.forEach { deleteLearningRecord(gid, type, it, uuid) }
    }

    @JvmStatic
    fun deleteLearningRecordWithGidAndType(type: String, gid: String) =
        exec(
            "update table_learning_record_info set state=?, modify_time=? where uid=? and gid=? and type=?;",
            arrayOf(3, WelderexAppEnvApi.ts, uid(), gid, type)
        )

    @JvmStatic
    fun deleteLearningRecordWithType(type: String) =
        exec(
            "update table_learning_record_info set state=?, modify_time=? where uid=? and type=?;",
            arrayOf(3, WelderexAppEnvApi.ts, uid(), type)
        )
}
