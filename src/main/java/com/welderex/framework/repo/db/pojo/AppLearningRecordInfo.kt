package com.welderex.framework.repo.db.pojo

/**
 * One row of table_learning_record_info: what (uwid) was learned in which group (gid) and kind
 * (type) on which day (zeroTime), its status and extra content.
 */
class AppLearningRecordInfo {
    var gid: String? = null
    var type: String? = null
    var zeroTime: Long? = null
    var uwid: String? = null
    var status: String? = null
    var content: String? = null
    var modifyTime: Long? = null

    override fun toString(): String =
        "AppLearningRecordInfo(gid=$gid, type=$type, zeroTime=$zeroTime, uwid=$uwid, status=$status, modifyTime=$modifyTime)"
}
