package welderex.hub

import android.database.Cursor
import kotlin.jvm.internal.Ref
import com.welderex.framework.repo.db.pojo.AppLearningRecordInfo

/**
 * Reads the first row of the cursor into a learning record and stores it in [result].
 */
class LearningRecordMapper(
    private val result: Ref.ObjectRef<AppLearningRecordInfo?>
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        // Only the first row is read; any further rows are ignored.
        if (!cursor.moveToFirst()) return
        val gid = cursor.getSafeString("gid")
        val type = cursor.getSafeString("type")
        val zeroTime = cursor.getSafeLong("zero_time")
        val modifyTime = cursor.getSafeLong("modify_time")
        val uwid = cursor.getSafeString("uwid")
        val status = cursor.getSafeString("status")
        val content = cursor.getSafeString("content")
        // A fresh record is filled from the columns, then assigned to result.element in one step.
        val newRecord = AppLearningRecordInfo()
        newRecord.gid = gid
        newRecord.type = type
        newRecord.zeroTime = zeroTime
        newRecord.uwid = uwid
        newRecord.status = status
        newRecord.content = content
        newRecord.modifyTime = modifyTime
        result.element = newRecord
    }
}
