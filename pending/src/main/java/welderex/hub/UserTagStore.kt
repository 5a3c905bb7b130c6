package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.log.api.WelderexLogApi

/** Writes the user's tags (table_user_tag: uid, type, tag, content; one row per uid/type/tag). */
object UserTagStore {
    /** Saves [content] as tag [tag] of [type] for user [uid], replacing any row already there. */
    @JvmStatic
    fun saveUserTag(type: Int, tag: Int, uid: String, content: String?) {
        synchronized(UserTagDao) {
            try {
                AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)?.execSQL(
                    "INSERT OR REPLACE INTO table_user_tag(uid,type,tag,content) VALUES (?,?,?,?);",
                    arrayOf<Any?>(uid, type, tag, content)
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(UserTagDao.tag, e)
            }
        }
    }
}
