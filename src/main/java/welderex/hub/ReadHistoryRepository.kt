// The app's writer of listening/reading answers: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadHistoryEntity

/** Saves answer records into table_listen_history ([ReadHistoryStore]). */
object ReadHistoryRepository {
    @JvmStatic
    fun insert(entity: ReadHistoryEntity) = ReadHistoryStore.saveReadHistory(entity)
}
