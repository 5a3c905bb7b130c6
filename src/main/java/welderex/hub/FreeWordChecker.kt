package welderex.hub

import cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi

/**
 * Tells whether an entry is free to open without a purchase: its uwid is in the app's free uwid
 * list (DictWordDatabaseApi.freeUwidsLazy, as HistoryRepository reads it).
 */
object FreeWordChecker {
    @JvmStatic
    fun isFreeWord(uwid: String?): Boolean =
        !uwid.isNullOrEmpty() && DictWordDatabaseApi.freeUwidsLazy.value.contains(uwid)
}
