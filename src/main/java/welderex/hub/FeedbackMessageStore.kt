/*
 * Saves one feedback message into table_feedback_message while holding AppDatabaseLock.lock, so
 * writes taking that lock do not interleave. If the database does not open, nothing is written.
 * Any exception is logged and not rethrown.
 */
package welderex.hub

import com.welderex.framework.repo.db.pojo.AppFeedbackInfo
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

object FeedbackMessageStore {
    fun saveFeedbackMessage(msg: AppFeedbackInfo, read: Boolean) {
        synchronized(AppDatabaseLock.lock) {
            var db: SQLiteDatabase?
            try {
                db = AppDatabaseHelper.openDatabase(true)
                if (db != null) {
                    // REPLACE INTO overwrites a row that clashes on a unique key; the flag is "0"
                    // for read and "1" for unread.
                    db.execSQL(
                        "REPLACE INTO table_feedback_message(message_time,message_type,message_content,message_flag) VALUES(?,?,?,?);", arrayOf<Any?>(
                            msg.message_time,
                            msg.message_type,
                            msg.message_content, if (read) "0" else "1"
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception(AppDatabaseLock.tag, e)
            }
        }
    }


}
