/*
 * Handler that stores labels in a local table and uploads them in batches on its looper's thread,
 * one message at a time. Messages 101 and 102 store one or several labels and raise
 * EventTracker.labelCount, sending 103 once the count reaches 50. Message 103 uploads up to 500
 * rows while appLabelStatus is 2 and deletes the uploaded rows on success. Messages 1030 and 1031
 * set that status.
 */
package welderex.hub

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray
import kotlin.jvm.internal.Ref.ObjectRef

class LabelUploadHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when(msg.what){
            101 -> {
                // A non-String obj gives a null label, which is still passed to addLabel.
                val label = msg.obj as? String
                if (EventTracker.logEnabled) {
                    LogHelper.logWithPrefix("addLabel() label=", label, WelderexLogApi, EventTracker.tag)
                }
                LogDbWriter.addLabel(WelderexAppEnvApi.servertime, label)
                if (++EventTracker.labelCount >= 50){
                    // 50条数据插入数据库，开始上传
                    this.sendEmptyMessage(103)
                }
            }
            102 -> {
                val array = msg.obj as? Array<String>
                array?.let {
                    LogDbWriter.addLabels(*it)
                    // Adds the array's size. For example, a count of 45 plus 7 labels gives 52 and
                    // sends 103.
                    EventTracker.labelCount += if(it.isNotEmpty()) it.size else 0
                    if(EventTracker.labelCount >= 50){
                        this.sendEmptyMessage(103)
                    }
                }
            }
            103 -> {
                WelderexLogApi.info(EventTracker.tag, "do uploadAppLabels() appLabelStatus=${EventTracker.appLabelStatus}")
                // While the status is not 2 the request is dropped without rescheduling and the
                // count is not reset, so every later label past 50 sends 103 again.
                if(EventTracker.appLabelStatus == 2) {
                    removeMessages(103)
                    // Replacing any queued 103 with one five minutes out keeps a single periodic
                    // retry. The count restarts at zero even if the upload then fails.
                    sendEmptyMessageDelayed(103, 5 * 60 * 1000L)
                    EventTracker.labelCount = 0
                    val labelUploadTask = StatisticsUploadAction
                    val sidList = ObjectRef<ArrayList<Long>>()
                    val labels = ObjectRef<JSONArray>()
                    try {
                        val database: SQLiteDatabase? = LabelDb.getDatabase(false)
                        // Reads the oldest 500 rows by sid. With no rows the reader is not run,
                        // and labels keeps its null element.
                        val cursor: Cursor? = database?.rawQuery(
                            "select ts,label,sid from table_framework_aus_0000 order by sid ASC limit 500;",
                            arrayOf()
                        )
                        val reader = LabelCursorReader(sidList, labels)
                        if (cursor != null) {
                            if (cursor.count > 0) {
                                reader.invoke(cursor)
                            }
                            cursor.close()
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(AppLabelStore.tag, e)
                    }
                    val data = labels.element
                    if (data != null) {
                        // The result is cast to Boolean, and only true removes rows, so after a
                        // failure they stay for the next 103.
                        val uploadRet = labelUploadTask(data) as Boolean
                        if (uploadRet) {
                            val sidValues = sidList.element
                            // Deletes exactly the sid values that were read, under the
                            // AppLabelStore lock.
                            synchronized(AppLabelStore) {
                                if (sidValues != null && sidValues.isNotEmpty()) {
                                    try {
                                        val database: SQLiteDatabase? = LabelDb.getDatabase(true)
                                        val sql = "delete from table_framework_aus_0000 where sid in " +
                                                LabelDb.toInClause(sidValues) + ";"
                                        database?.execSQL(sql)
                                    } catch (e: Exception) {
                                        WelderexLogApi.exception(AppLabelStore.tag, e)
                                    }
                                }
                            }
                        }
                        WelderexLogApi.nLog(AppLabelStore.tag + "->uploadLabels() limit=500 uploadRet=" + uploadRet)
                    } else {
                        WelderexLogApi.nLog(AppLabelStore.tag + "->uploadLabels() limit=500 no labels")
                    }
                }
            }
            // Status 1 turns 103 into a no-op, and 1031 turns uploads back on.
            1030 -> EventTracker.appLabelStatus = 1
            1031 -> EventTracker.appLabelStatus = 2
        }
    }
}
