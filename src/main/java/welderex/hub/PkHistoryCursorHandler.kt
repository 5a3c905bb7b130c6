/*
 * Counts PK results from a cursor into caller-owned IntRef counters, then writes a rank string and
 * a statistics string, each prefixed with historyPrefix and a "|", into extraJson. Status 0 counts
 * as fair, 1 as success and any other value as failure.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.log.api.WelderexLogApi
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * 统计PK历史记录的回调函数
 */
class PkHistoryCursorHandler(
    private val successCount: Ref.IntRef,
    private val fairCount: Ref.IntRef,
    private val failCount: Ref.IntRef,
    private val extraJson: JSONObject,
    private val historyPrefix: String
) : (Cursor) -> Unit {
    /**
     * Counters are incremented, never reset, so the totals include whatever values the caller's
     * refs held before.
     */
    override fun invoke(cursor: Cursor) {
        // 解析不同等级的 PK 次数
        cursor.moveToFirst()
        // With no rows the loop body never runs and the counters keep their prior values.
        while (!cursor.isAfterLast) {
            val type = cursor.getInt(cursor.getColumnIndex("type"))
            val status = cursor.getInt(cursor.getColumnIndex("status"))
            //0- 弱平 1- pk成功 其他- pk失败
            when (status) {
                0 -> {
                    fairCount.element++
                }
                1 -> {
                    successCount.element++
                }
                else -> {
                    failCount.element++
                }
            }
            cursor.moveToNext()
        }
        // Rank is successes + 1 minus failures / 1,000,000, so wins dominate and each failure
        // lowers it slightly: 3 wins and 2 failures give 3.999998, written as prefix|3.999998.
        WelderexLogApi.info(
            PkHistoryTags.TAG,
            "getPkHistoryForSync() pkSuccessCount = ${successCount.element} " +
                    "pkFairCount = ${fairCount.element} " +
                    "pkFailCount = ${failCount.element}"
        )

        // 计算排名分数
        val rankData = successCount.element + 1 - failCount.element / 1000000.0
        WelderexLogApi.info(PkHistoryTags.TAG, "getPkHistoryForSync() rankData = $rankData")

        // 格式化分数 (强制保留6位小数)
        val s = historyPrefix + "|" + DecimalFormat("0.000000").format(rankData)

        // 放入到接口的扩展字段中
        extraJson.put("rank_pk_hd_hztz", s)
        // Statistics order is success_fail_fair, e.g. prefix|3_2_1.
        extraJson.put(
            "statistics_pk_hd_hztz",
            historyPrefix + "|" + "${successCount.element}_${failCount.element}_${fairCount.element}"
        )
    }
}
