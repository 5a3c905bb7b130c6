/*
 * Handles the app-label messages on the looper it is given, counting labels and scheduling their
 * upload. Message 101 records one label through EventLogger with the server time. Message 102
 * prefixes an array of labels, strips them, encrypts them and inserts them into a table in one
 * transaction. Both paths add to AppStatisticBuilder.pendingLabelCount, and once it reaches 50
 * they post message 103, which uploads through LabelUploadQueue.labelDb only while uploadStatus is
 * 2. Messages 1030 and 1031 set that status to 1 or 2, so the order they arrive in decides whether
 * 103 uploads or does nothing.
 */
package com.welderex.framework.repo.io.api

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.LabelDb
import com.welderex.framework.repo.db.impl.LabelUploadQueue
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DbUtils
import welderex.hub.EventLogger

/**
 * A null looper throws NullPointerException when the handler is built, because of the non-null
 * assertion.
 */
class AppLabelHandler(looper: Looper?) : Handler(looper!!) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            101 -> {
                // A non-String obj turns into a null label rather than a ClassCastException.
                val label = msg.obj as? String
                if (AppStatisticBuilder.labelLogFlag) {
                    WelderexLogApi.info(AppStatisticBuilder.labelRepo, "addLabel() label=$label")
                }
                val time = WelderexAppEnvApi.servertime
                EventLogger.recordAusEvent(time, label)
                // Example: at 49 pending, one more label makes 50 and posts an upload at once
                // instead of waiting for the delayed one.
                AppStatisticBuilder.pendingLabelCount++
                if (AppStatisticBuilder.pendingLabelCount >= 50) {
                    sendEmptyMessage(103)
                }
            }

            103 -> {
                WelderexLogApi.info(
                    AppStatisticBuilder.labelRepo,
                    "do uploadAppLabels() appLabelStatus=${AppStatisticBuilder.uploadStatus}"
                )
                // uploads only run while the status is 2; the next run is scheduled 5 minutes later
                if (AppStatisticBuilder.uploadStatus == 2) {
                    // Removing any queued 103 first keeps only one delayed run pending, so uploads
                    // that were triggered early do not pile up extra timers.
                    removeMessages(103)
                    sendEmptyMessageDelayed(103, 300000L)
                    // The counter is reset before the upload starts, so labels that arrive later
                    // count toward the next batch.
                    AppStatisticBuilder.pendingLabelCount = 0
                    val task = LabelUploadTask
                    LabelUploadQueue.labelDb.uploadLabels(task)
                }
            }

            1030 -> {
                AppStatisticBuilder.uploadStatus = 1
            }

            1031 -> {
                AppStatisticBuilder.uploadStatus = 2
            }

            102 -> {
                val labels = msg.obj as? Array<String?>
                if (labels != null) {
                    // The labels are read from a shallow copy, so later changes to the sender's
                    // array do not affect them.
                    val keyWords = labels.copyOf()
                    val labelDb = LabelUploadQueue.labelDb
                    // null labels are dropped, the others get the configured prefix
                    val prefixedLabels = keyWords.mapNotNull { label ->
                        label?.let {
                            val prefix = AppStatisticBuilder.labelPrefix
                            if (prefix.isNullOrEmpty()) it else prefix + it
                        }
                    }.toTypedArray()
                    // All rows from one message share this single timestamp.
                    val servertime = WelderexAppEnvApi.servertime
                    // Writes are serialized with any other code that locks the same labelDb
                    // object.
                    synchronized(labelDb) {
                        if (prefixedLabels.isNotEmpty()) {
                            var database: SQLiteDatabase? = null
                            try {
                                database = DbUtils.getDatabase(true)
                                database?.beginTransaction()
                                for (label in prefixedLabels) {
                                    // Every '|' is removed before encryption, so "a|b" is stored
                                    // as the encryption of "ab"; labels whose encryption is null
                                    // or empty are skipped.
                                    val encrypted = WelderexLogApi.encrypt(Regex("[|]").replace(label, ""))
                                    if (!encrypted.isNullOrEmpty() && database != null) {
                                        database.execSQL(
                                            "insert into table_framework_aus_0000 (ts,label) VALUES(?,?);",
                                            arrayOf<Any>(servertime, encrypted)
                                        )
                                    }
                                }
                                database?.setTransactionSuccessful()
                            } catch (e: Exception) {
                                // An exception skips setTransactionSuccessful, so the batch is not
                                // marked successful; it is only logged.
                                WelderexLogApi.exception(LabelDb.tag, e)
                            } finally {
                                DbUtils.endTransactionSafely(database)
                            }
                        }
                    }
                    // The count uses the full array size, so null labels and skipped labels still
                    // count toward the threshold of 50.
                    val count = keyWords.size
                    AppStatisticBuilder.pendingLabelCount += count
                    if (AppStatisticBuilder.pendingLabelCount >= 50) {
                        sendEmptyMessage(103)
                    }
                }
            }
        }
    }
}
