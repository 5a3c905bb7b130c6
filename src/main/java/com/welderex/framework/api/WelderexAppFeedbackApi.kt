package com.welderex.framework.api

import com.welderex.log.api.WelderexLogApi

/**
 * The user's feedback conversation kept in table_feedback_message: count of unread replies and
 * marking them read.
 */
class WelderexAppFeedbackApi {
    companion object {

        private const val TAG = "WelderexAppFeedbackApi"

        /** Messages not yet read (message_flag "1"; "0" is read). */
        @JvmStatic
        fun getNewMessageCount(): Int {
            var count = 0
            try {
                val cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(
                    "SELECT COUNT(*) FROM table_feedback_message WHERE message_flag=?;",
                    arrayOf("1"),
                )
                WelderexAppDBApi.safeQuery(cursor) { c -> if (c.moveToFirst()) count = c.getInt(0) }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            return count
        }

        /** Marks every message read. */
        @JvmStatic
        fun updateMessageState() {
            try {
                WelderexAppDBApi.getDatabase(true)?.execSQL(
                    "UPDATE table_feedback_message SET message_flag=? WHERE message_flag=?;",
                    arrayOf<Any>("0", "1"),
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }
    }
}
