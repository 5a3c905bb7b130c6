// The app's factory of index-mark data: builds the index node of the user's marks.
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.pojo.IndexTagInfo
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import cn.telleto.android.digitize.repo.database.impl.UserTagDaoHolder
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

object ListFactory {
    /**
     * A level-0 index node whose children are the current user's marks of tag [type] in
     * table_user_tag (the IndexTagInfo JSON that the index list saves when a word is marked):
     * each child is the marked word (uwid, key as name, its parent index key), marked.
     * A row whose content does not parse is skipped; a failed query gives a node with no children.
     */
    @JvmStatic
    fun create(type: Int): WordIndexV5Info {
        val gson = Gson()
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val children = ArrayList<WordIndexV5Info>()
        synchronized(UserTagDaoHolder.dao) {
            var cursor: Cursor? = null
            try {
                cursor = DatabaseHelper.getDatabase(true)?.rawQuery(
                    "select * from table_user_tag where uid=? and type=?",
                    arrayOf(uid, type.toString())
                )
                while (cursor != null && cursor.moveToNext()) {
                    val content = cursor.getString(cursor.getColumnIndex("content"))
                    val tag = runCatching { gson.fromJson(content, IndexTagInfo::class.java) }.getOrNull() ?: continue
                    children.add(WordIndexV5Info().apply {
                        uwid = tag.uwid
                        name = tag.key
                        indexParentKey = tag.indexKey
                        level = 1
                        marked.set(true)
                    })
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(UserTagDaoHolder.tag.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        return WordIndexV5Info().apply {
            level = 0
            childList = children
            childCount = children.size
        }
    }
}
