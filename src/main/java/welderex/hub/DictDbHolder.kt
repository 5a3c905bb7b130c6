package welderex.hub

import cn.telleto.android.digitize.repo.database.impl.DictDaoHolder

/** The app's dictionary DAO, the one the local word and sentence tables are written through. */
object DictDbHolder {
    @JvmStatic
    val instance: DictDao?
        get() = DictDaoHolder.dao
}
