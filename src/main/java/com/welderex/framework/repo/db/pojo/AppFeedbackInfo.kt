package com.welderex.framework.repo.db.pojo

/**
 * One message of the user's feedback conversation (table_feedback_message).
 */
class AppFeedbackInfo {
    var message_id: Int = 0
    var message_time: Long = 0L
    var message_type: Int = 0
    var message_content: String? = null
    var message_flag: String? = null
}
