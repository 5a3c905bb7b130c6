// The app's record of one answered listening/reading question (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.pojo

import welderex.hub.ReadHistoryStore

/**
 * One row of table_listen_history: the material [source], the task index (column "type"), the
 * question index ([progress]), the result ("1" right, "0" wrong) and what the user entered.
 */
class ReadHistoryEntity {
    var source: String? = null
    var taskIndex: Int = 0
    var progress: Int = 0
    var modifyTime: Long = 0L
    var result: String? = null
    var userInput: String? = null

    /** The answer as shown in the summary of a finished task. */
    var showingAnswer: String? = null

    fun saveReadHistory() = ReadHistoryStore.saveReadHistory(this)
}
