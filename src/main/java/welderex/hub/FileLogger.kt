/*
 * Appends tagged lines to one log file whose directory, name and tag are set by configure. log and
 * logThrowable each wrap one entry and hand it to writeLogs. writeLogs joins the entries after the
 * tag and starts the file over once it would exceed 50 KB. The writing methods synchronize on this
 * object. scheduleDaily separately registers an alarm.
 */
package welderex.hub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import cn.telleto.android.digitize.app.BaseApplication
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 日志管理
 *
 */
object FileLogger {


    /**
     * With an empty name or tag, writeLogs drops every entry, so nothing is written until
     * configure is called.
     */
    var logFileName = ""
    var logDir = ""
    var logTag = ""

    @Synchronized
    fun log(logContent: String) {
        val logs = arrayListOf<String>()
        logs.add(logContent)
        writeLogs(logs)
    }

    @Synchronized
    fun configure(logDir: String, logName: String, logTag: String) {
        this.logDir = logDir
        this.logFileName = logName
        this.logTag = logTag
    }

    @Synchronized
    fun logThrowable(throwable: Throwable?) {
        // A null throwable logs an empty entry, which produces the line "tag, ".
        val trace: String = if (throwable != null) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable!!.printStackTrace(pw)
            sw.toString()
        } else {
            ""
        }
        FileLogger.log(trace)

    }

    @Synchronized
    fun writeLogs(logs: ArrayList<String>) {
        if (android.text.TextUtils.isEmpty(logFileName) || android.text.TextUtils.isEmpty(logTag)) {
            return
        }

        // For example, tag "T" with entries ["a", "b"] produces "T, a, b\n".
        val sb = StringBuffer()
        sb.append(logTag)
        for (s in logs) {
            sb.append(", $s")
        }
        sb.append("\n")

        // Any failure while creating or writing the file is swallowed, so logging never throws to
        // its callers.
        try {
            val dir = File(logDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val f = File(logDir, logFileName)
            if (!f.exists()) {
                f.createNewFile()
            }
            val lastSize = f.length()
            val writer: FileWriter
            // 日志文件大于50KB，重新创建日志文件
            if (lastSize + sb.length > 50 * 1024) {
                writer = FileWriter(f, false)
            } else {
                writer = FileWriter(f, true)
            }
            try {
                writer.write(sb.toString())
                writer.flush()
            } finally {
                writer.close()
            }
        } catch (e: Exception) {
        }

    }

     /**
      * setWindow schedules a single alarm that fires once somewhere within a one-day window
      * starting at triggerAtMillis. It does not repeat on its own.
      */
     fun scheduleDaily(
        context: BaseApplication, triggerAtMillis: Long, operation: PendingIntent
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, AlarmManager.INTERVAL_DAY, operation)
    }
}
