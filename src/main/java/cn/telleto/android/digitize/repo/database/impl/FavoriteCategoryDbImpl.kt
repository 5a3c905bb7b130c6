package cn.telleto.android.digitize.repo.database.impl

import cn.telleto.android.digitize.pojo.FavoriteCategory

/** Collection folders (table_scb_categoery_new) as the reader asks for them; also the lock of its folder writes. */
object FavoriteCategoryDbImpl {
    @JvmField
    val TAG: String = FavoriteCategoryDbImpl::class.java.simpleName

    /** The folder [fid] of [type] for [uid] with its word count; null when there is none (see CollectionDao.loadCategory). */
    @JvmStatic
    fun getCategory(type: Int, fid: Int, uid: String): FavoriteCategory? = CollectionDao.loadCategory(type, fid, uid)
}
