/*
 * Flattens every cursor row into the shared JSONObject. The key joins type, gid, zero_time, uwid
 * and status with underscores, and the value joins modify_time and content with a bar, with
 * content optionally Base64-encoded. Reads go through the safe getters, so a missing column gives
 * null instead of ending the loop.
 */
package welderex.hub

import android.database.Cursor
import android.util.Base64
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/**
 * 将游标内的数据转换为Json
 */
internal class CursorRowsToJson(private val encodeContent: Boolean, private val json: JSONObject) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        var gid: String?
        var type: String?
        var zeroTime: String?
        var uwid: String?
        var status: String?
        var content: String
        var state: Int?
        var modifyTime: Long?
        var id: String?
        cursor.moveToFirst()
        // On an empty cursor, moveToFirst leaves it after the last row, so nothing is written.
        while (!cursor.isAfterLast) {
            gid = cursor.getSafeString("gid")
            type = cursor.getSafeString("type")
            zeroTime = cursor.getSafeString("zero_time")
            uwid = cursor.getSafeString("uwid")
            status = cursor.getSafeString("status")
            content = cursor.getSafeString("content") ?: "0"
            content = run {
                if (encodeContent) {
                    // falls back to the raw content when encoding fails
                    runCatching { Base64.encodeToString(content.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }
                        .getOrDefault(content)
                } else {
                    content
                }
            }
            state = try {
                cursor.getInt(cursor.getColumnIndexOrThrow("state"))
            } catch (e: Exception) {
                WelderexLogApi.exception("AppDatabaseExtension", e)
                null
            }
            modifyTime = cursor.getSafeLong("modify_time")
            // A null part prints as "null", so a missing gid with type "a" gives "a_null_...".
            // Rows with equal keys overwrite earlier ones in json.
            id = "${type}_${gid}_${zeroTime}_${uwid}_$status"
            // Rows with state 3 store only "modifyTime|". A missing modify_time shows as
            // "null|...".
            json.put(id, "$modifyTime|${if (state == 3) "" else content}")
            cursor.moveToNext()
        }
    }
}
