// The app's learning-database holder (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

import org.json.JSONObject

/**
 * The learning-record store of the word review. Writers lock [instance]; the work is done by
 * [WordLearningRepository] on table_learning_info.
 */
object DatabaseHolder {

    @JvmStatic
    val instance: DatabaseHolder
        get() = this

    /** Marks the given words of the user as removed from the learned words. */
    fun clearLearnedWords(uid: String, uwids: List<String>?) {
        WordLearningRepository.markWordsRemoved(uid, uwids)
    }

    /** Clears the user's learning records of one source; force deletes instead of marking. */
    fun clearLearningRecord2(uid: String, source: String, force: Boolean) {
        WordLearningRepository.clearLearningRecord2(uid, source, force)
    }

    /** The user's learning records under serverTag, as sent to the sync server. */
    @JvmStatic
    fun exportData(uid: String, serverTag: String): JSONObject =
        WordLearningRepository.exportSyncData(uid, serverTag)

    /** Applies the learning records the sync server returned under serverTag. */
    @JvmStatic
    fun importData(uid: String, serverTag: String, json: JSONObject) =
        WordLearningRepository.importSyncData(uid, serverTag, json)
}
