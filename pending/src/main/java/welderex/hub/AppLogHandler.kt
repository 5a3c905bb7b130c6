/*
 * Buffers log messages posted to this handler in a local store and periodically uploads them
 * through a pluggable uploader, with its state kept in AppLogManager and AppLogStore. Message 101
 * stores one entry and counts it. Message 103 uploads, but only while appLogStatus is 2, and it
 * re-posts itself so uploads repeat every 600000 ms. Messages 1030 and 1031 set that status to 1
 * and 2. An upload reads the 200 oldest rows, decodes each one, builds one text block from them,
 * and deletes only the rows whose text the uploader accepted; rows that cannot be decoded are
 * deleted in any case.
 */
package welderex.hub

import android.database.Cursor
import android.database.sqlite.SQLiteBlobTooBigException
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.welderex.log.api.WelderexLogApi

/**
 * Buffers app log messages and periodically uploads the stored logs.
 */
class AppLogHandler(looper: Looper) : Handler(looper) {
    /**
     * Messages are handled one at a time on the looper's thread, so the pendingCount updates made
     * here never overlap each other.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            101 -> {
                val log = msg.obj
                if (log is String && log.isNotEmpty()) {
                    // arg1 must be a valid index into AppLogManager.levels, or the lookup throws.
                    // The stored timestamp is the current time shifted by timeOffset.
                    AppLogStore.insertLog(System.currentTimeMillis()+AppLogManager.timeOffset, AppLogManager.levels[msg.arg1], log)
                    AppLogManager.pendingCount++

                    if(AppLogManager.pendingCount >= 50) {
                        this.sendEmptyMessage(103)
                    }
                }
            }
            103 -> {
                WelderexLogApi.debug(AppLogManager.tag(), "ready uploadAppLogs() appLogStatus=${AppLogManager.appLogStatus}")
                // With any other status the message is consumed and nothing is posted again, so
                // the timer chain stops until 103 is sent once more.
                if(AppLogManager.appLogStatus == 2) {
                    // Removing the queued 103 before posting a new one keeps a single timer chain;
                    // otherwise each early trigger would add another ten-minute cycle.
                    this.removeMessages(103)
                    this.sendEmptyMessageDelayed(103, 600000L)
                    AppLogManager.pendingCount = 0

                    uploadAppLogs()
                }
            }
            1030 -> {
                AppLogManager.appLogStatus = 1
            }
            1031 -> {
                AppLogManager.appLogStatus = 2
            }
        }
    }

    private fun uploadAppLogs() {
        // Without an uploader, nothing is read from or deleted in the database.
        if(AppLogManager.logUploader == null)
            return;

        val uploadLogs:(String)->Boolean = AppLogManager.logUploader!!
        val ts:(()->String?)? = AppLogManager.cidProvider
        val getchnLogs:(()->String?)? = AppLogManager.channelProvider

        val cid = ts?.invoke()
        val cth = getchnLogs?.invoke()
        // A missing or empty cid stops the upload before the database is opened.
        if(cid == null || cid.isEmpty()) {
            WelderexLogApi.wLog("uploadAppLogs() failed limit=200 cid=${cid}");
            return;
        }

        var logCount = 0
        val idList = ArrayList<String>()
        val badIdList = ArrayList<String>()
        var sb : StringBuilder? = null
        try {
            val db = AppLogManager.getInstance().openDatabase(false)
            // Rows are taken in lid order, oldest first, so a backlog drains across successive
            // uploads.
            val cursor: Cursor? = db?.rawQuery("select ts,level,logData from table_framework_aus_0002 order by lid ASC limit 200;", arrayOf())
            if (cursor != null) {
                try {
                if(cursor.count > 0) {
                    cursor.moveToFirst()
                    logCount = cursor.count
                    var begin_ts = 0L
                    while (!cursor.isAfterLast) {
                        val ts = cursor.getLong(0)
                        val level = cursor.getString(1)
                        val logData = cursor.getString(2)
                        // The decode key is the row's timestamp followed by "cth"; for example, ts
                        // 5000 gives "5000cth".
                        val key:String = ts.toString() + "cth"
                        val threadLog = LogDecoder.decode(logData, key)

                        if(threadLog == null || threadLog.isEmpty()) {
                            // entries that cannot be decoded are not uploaded and are removed
                            badIdList.add(ts.toString())
                        }
                        else {
                            // The timestamp string is what deleteLogs later uses to identify this
                            // row.
                            idList.add(ts.toString());

                            val logTime:String
                            // The first decoded row opens the block with a header holding the cid,
                            // the row's absolute formatted time and, when present, the channel.
                            // Its own line shows formatTime(0).
                            if(sb == null) {
                                sb = StringBuilder()
                                sb.append("Mcid:").append(cid).append("\ttsb:").append(AppLogManager.getInstance().formatTime(ts))
                                if(cth != null && cth.isNotEmpty())
                                    sb.append("\tchn:").append(cth)
                                sb.append("\n")
                                logTime = AppLogManager.getInstance().formatTime(0L)
                            }
                            else {
                                // Each later line shows the gap since the previous decoded row.
                                // For example, rows at ts 1000, 1250 and 1600 show 0, 250 and 350.
                                logTime = AppLogManager.getInstance().formatTime(ts - begin_ts)
                            }
                            // Newlines become tabs, and then every tab becomes four spaces, so
                            // each entry stays on one output line.
                            val fmtThreadLog = threadLog.replace("\n", "\t").replace("\t", "    ")
                            val line = level + logTime + "\t" + fmtThreadLog
                            sb.append(line.trim { it <= ' ' })
                            sb.append("\n")
                            // each line stores the time elapsed since the previous uploaded line
                            begin_ts = ts
                        }

                        cursor.moveToNext()
                    }
                }
                } finally {
                cursor.close()
                }
            }
            // dbError is cleared whenever the read finishes without an exception, even if no
            // cursor was returned.
            AppLogStore.dbError=false
        } catch (e: SQLiteBlobTooBigException) {
            // When a row is too large to read, the whole table is emptied under the AppLogStore
            // lock, and sb is dropped so that nothing is uploaded.
            AppLogStore.dbError=true
            WelderexLogApi.nLog("${AppLogStore.logTag()}->uploadAppLogs() failed catch SQLiteBlobTooBigException!");

            synchronized(AppLogStore) {
                try {
                    WelderexLogApi.wLog("${AppLogStore.logTag()}->clearAppLogs()")
                    val db = AppLogManager.getInstance().openDatabase(true)
                    db?.execSQL("delete from table_framework_aus_0002;")

                    AppLogStore.dbError=false
                } catch (e: Exception) {
                    AppLogStore.dbError=true
                    WelderexLogApi.exception(AppLogStore.logTag(), e)
                }
            }
            sb = null
        } catch (e: Exception) {
            AppLogStore.dbError=true
            WelderexLogApi.error(AppLogStore.logTag(), Log.getStackTraceString(e))
        }

        // Undecodable rows are deleted even when the read later failed partway through.
        if(badIdList.isNotEmpty()) {
            AppLogStore.deleteLogs(badIdList)
        }

        // If no row decoded, the method returns here, and the rows in idList stay in the table.
        if(sb == null || sb.isEmpty()) {
            WelderexLogApi.nLog("${AppLogStore.logTag()}->uploadAppLogs() limit=200 no log data")
            return
        }

        val uploadRet = uploadLogs.invoke(sb.toString())
        // On failure the rows stay in the table and are read again by the next upload.
        if(uploadRet) {
            AppLogStore.deleteLogs(idList)
        }
        WelderexLogApi.nLog("${AppLogStore.logTag()}->uploadAppLogs() log count=${logCount} limit=200 uploadRet=${uploadRet}")
        sb.setLength(0)
    }
}
