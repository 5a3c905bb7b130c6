// The app's reading of page duration rows for a sync: the cursor reader HubRequestManager.buildMixSyncData passes to safeQuery.
package welderex.hub

import android.database.Cursor
import org.json.JSONObject

/**
 * Puts each row of table_page_during_info into [result] in the form syncAppData reads back:
 * the key is zero_time (page type 0) or "zero_time_type", the value "seconds|modify_time", or
 * "|" for a row marked deleted (state 3).
 */
class PageDurationReader(private val result: JSONObject) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val zeroTimeIndex = cursor.getColumnIndex("zero_time")
        val typeIndex = cursor.getColumnIndex("type")
        val durationIndex = cursor.getColumnIndex("duration")
        val stateIndex = cursor.getColumnIndex("state")
        val modifyIndex = cursor.getColumnIndex("modify_time")
        if (zeroTimeIndex < 0 || durationIndex < 0) return
        cursor.moveToPosition(-1)
        while (cursor.moveToNext()) {
            val zeroTime = cursor.getString(zeroTimeIndex) ?: continue
            val type = if (typeIndex >= 0) cursor.getInt(typeIndex) else 0
            val key = if (type == 0) zeroTime else "${zeroTime}_$type"
            val state = if (stateIndex >= 0) cursor.getInt(stateIndex) else 1
            val value = if (state == 3) {
                "|"
            } else {
                val seconds = cursor.getLong(durationIndex) / 1000
                val modifyTime = if (modifyIndex >= 0) cursor.getString(modifyIndex) ?: "" else ""
                "$seconds|$modifyTime"
            }
            result.put(key, value)
        }
    }
}
