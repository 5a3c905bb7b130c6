/*
 * Callback that walks a Cursor from its first row past its last. Each row's gid, type, zero_time,
 * modify_time, uwid, status and content values become an AppLearningRecordInfo appended to the
 * shared temp list.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.repo.db.pojo.AppLearningRecordInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef

class LearningRecordReader(
    private val temp: ObjectRef<MutableList<AppLearningRecordInfo>?>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(cursor: Any?) {
        (cursor as Cursor).run cursor@{
            // On an empty cursor, isAfterLast is true after this, so no row is read.
            moveToFirst()
            while (!isAfterLast) {
                val gid = getSafeString("gid")
                val type = getSafeString("type")
                val zeroTime = getSafeLong("zero_time")
                val modifyTime = getSafeLong("modify_time")
                val uwid = getSafeString("uwid")
                val status = getSafeString("status")
                val extra = getSafeString("content")
                (temp.element
                    ?: ArrayList<AppLearningRecordInfo>().also { temp.element = it }).apply {
                        // The list is created on the first row only, so an empty cursor leaves
                        // temp.element as it was, possibly null; an existing list is appended to,
                        // not replaced.
                        this.add(AppLearningRecordInfo().also {
                            it.gid = gid;
                            it.type = type;
                            it.zeroTime = zeroTime
                            it.uwid = uwid;
                            it.status = status
                            it.content = extra;
                            it.modifyTime = modifyTime
                        })
                    }
                moveToNext()
            }
        }
    }

}
