// The app's counter of the challenge-history sync (class missing from the tree): built from its caller.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Counts the kept table_pk_history_info_new rows by their status (1 passed up, 2 in progress, any
 * other failed down) into the three counters, and puts each count into [json] as
 * "pkhistory_count_up"/"_in"/"_de" -> "<ts>|<count>", in the form of the wrong-set counts.
 */
class PkHistorySyncCountCallback(
    private val newUp: Ref.IntRef,
    private val newDe: Ref.IntRef,
    private val newIn: Ref.IntRef,
    private val json: JSONObject,
    private val ts: String,
) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            when (cursor.getInt(cursor.getColumnIndex("status"))) {
                1 -> newUp.element++
                2 -> newIn.element++
                else -> newDe.element++
            }
            cursor.moveToNext()
        }
        json.put("pkhistory_count_up", "$ts|${newUp.element}")
        json.put("pkhistory_count_in", "$ts|${newIn.element}")
        json.put("pkhistory_count_de", "$ts|${newDe.element}")
    }
}
