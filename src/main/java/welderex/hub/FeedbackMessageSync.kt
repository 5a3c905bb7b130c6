/*
 * Fills a feedback request JSON. In submit mode it sets lastat, action submit and a messages
 * object holding the text; otherwise it sets lastat and action get. lastat comes from lastTime
 * when one is given, else from the newest message_time in the local feedback table.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FeedbackMessageSync(
    val isSubmit: Boolean,
    val lastTime: Long?,
    val text: String
) : Lambda<Unit>(1), Function1<JSONObject, Unit> {
    /**
     * Both branches compute lastat the same way; only the action value and the messages field
     * differ.
     */
    override fun invoke(json: JSONObject) {
        if (isSubmit) {
            // 发送反馈消息
            val time = if (lastTime != null) {
                lastTime
            } else {
                // The LongRef starts at 0 and is handed to MaxMessageTimeReader, so lastat stays 0
                // when the query throws before the reader runs.
                val latestTime = Ref.LongRef()
                try {
                    val database: SQLiteDatabase? = AppDatabaseHelper.getDatabase(false)
                    val cursor: Cursor? =
                        database?.rawQuery("select max(message_time) from table_feedback_message", null)
                    WelderexAppDBApi.safeQuery(cursor, MaxMessageTimeReader(latestTime))
                } catch (e: Exception) {
                    // Exceptions are logged and not rethrown, so the request is still built with
                    // the fallback time.
                    WelderexLogApi.exception(LogTagHolder.getTag(), e)
                }
                latestTime.element
            }
            json.put("lastat", time)
            json.put("action", "submit")
            val messageObj = JSONObject()
            // The message is keyed by WelderexAppEnvApi.ts, and its value is the text prefixed
            // with "c|"; for text "hi" the value is "c|hi".
            messageObj.put(WelderexAppEnvApi.ts, "c|$text")
            json.put("messages", messageObj)
        } else {
            // 获取反馈消息
            val time = if (lastTime != null) {
                lastTime
            } else {
                val latestTime = Ref.LongRef()
                try {
                    val database: SQLiteDatabase? = AppDatabaseHelper.getDatabase(false)
                    val cursor: Cursor? =
                        database?.rawQuery("select max(message_time) from table_feedback_message", null)
                    WelderexAppDBApi.safeQuery(cursor, MaxMessageTimeReader(latestTime))
                } catch (e: Exception) {
                    WelderexLogApi.exception(LogTagHolder.getTag(), e)
                }
                latestTime.element
            }
            // With lastTime 1700, the request carries lastat 1700 and action get, and has no
            // messages field.
            json.put("lastat", time)
            json.put("action", "get")
        }
    }

}
