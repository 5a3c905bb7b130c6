/*
 * Counts consecutive daily timestamps from the cursor's first column, starting at startTime and
 * stepping back 86400 seconds per match. Rows must be in descending order, and streakRef must
 * start at 0. For example, startTime 172800 with rows 172800, 86400, 0 gives count 3, while 172800
 * then 43200 stops at 1.
 */
package welderex.hub

import android.database.Cursor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef

class StreakCounter(
    private val streakRef: IntRef,
    private val startTime: Long,
    private val countRef: IntRef
) : Lambda<Unit>(1), (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        with(cursor) {
            moveToFirst()
            while (!isAfterLast) {
                val index0Time = getLong(0)
                if (streakRef.element == 0) {
                    //首个时间，需要判断是否与起算时间相同
                    if (index0Time == startTime) {
                        countRef.element = 1
                        streakRef.element++
                    } else {
                        //连续记录未从起算时间开始，停止游标的迭代
                        moveToLast()
                    }
                } else {
                    //非首个时间，从起算时间往前推算，每天86400秒
                    val nextFlagTime = startTime - streakRef.element * 86400
                    if (index0Time == nextFlagTime) {
                        //时间找到连击点，连击数和连续天数都加1
                        countRef.element++
                        streakRef.element++
                    } else {
                        //连续中断，停止游标的迭代
                        moveToLast()
                    }
                }
                // After a mismatch calls moveToLast, this step moves past the end, so the loop
                // exits.
                moveToNext()
            }
        }
    }
}
