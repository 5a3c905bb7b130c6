/*
 * Backs the word index screens: LiveData for index rows, side-bar letters, tags and toolbars, plus
 * database reads of the user's index marks from table_user_tag. Marks are rows of type 0 for the
 * current user; refreshMarked checks one word's mark and loadUserTags reads them all, each holding
 * the UserTagDao lock while its cursor is open. Both query on the calling thread, and loadUserTags
 * publishes with postValue, so it can run off the main thread. Some fields are aliases that share
 * one LiveData object under a second name.
 */
package welderex.hub

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.IndexTagInfo
import cn.telleto.android.digitize.pojo.UserTagInfo
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.log.api.WelderexLogApi

class WordIndexViewModel : BaseViewModel() {

    companion object {

        /**
         * Looks up a string resource by built name, so key a gives home_index_a_txt.
         */
        fun homeIndexText(key: String) = WelderexAppResApi.getStringByName("home_index_${key}_txt").toString()

        fun refreshMarked(item: WordIndexV5Info) {

            // 查询当前用户是否给该词条打过 type 为 0 的标记
            fun isMarked(uwid: String?): Boolean {
                // The uwid is parsed as an Int, so a null uwid queries tag 0 and a non-numeric one
                // throws NumberFormatException before the try block is reached.
                val tag = uwid?.toInt() ?: 0
                val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                return synchronized(UserTagDao) {
                    var cursor: Cursor? = null
                    // Any query error is logged and counts as unmarked, and the cursor is closed
                    // on every path.
                    try {
                        val database = AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)
                        if (database != null) {
                            cursor = database.rawQuery(
                                "select * from table_user_tag WHERE uid=? and type=? and tag=?;",
                                arrayOf(uid, 0.toString(), tag.toString())
                            )
                        }
                        WelderexAppDBApi.isCursorNotEmpty(cursor)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(UserTagDao.tag, e)
                        false
                    } finally {
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                }
            }

            // The lookup result is written back into the item's marked field.
            item.marked.set(isMarked(item.uwid))
        }

    }

    val tagNames = MutableLiveData<List<String>>()

    val wordIndexList = MutableLiveData<List<WordIndexV5Info>>()

    val subtitle = MutableLiveData<String>()

    val userTags = MutableLiveData<List<UserTagInfo<IndexTagInfo>>>()

    /** Same as [userTags]: the marks list the marks page binds. */
    @JvmField
    val indexTagDatas = userTags

    val toolbarConfigA = MutableLiveData<BaseToolbarConfig>()

    val toolbarConfigB = MutableLiveData<BaseToolbarConfig>()

    val toolbarConfigC = MutableLiveData<BaseToolbarConfig>()

    /** Same as [toolbarConfigC]: the toolbar of the marks page. */
    @JvmField
    val marksToolbarConfig = toolbarConfigC

    val headerText = MutableLiveData<String>()

    val historyTags = MutableLiveData<List<String>>()

    /** The letter or title the side index bar points at; null once the touch ends. */
    val indexIndicator = MutableLiveData<String?>()

    /** The index rows, letter headers and words, as WordIndexLoader builds them. */
    val wordIndexData = MutableLiveData<List<WordIndexV5Info>>()

    /** The letters of the side bar, one per header row. */
    val alphabetData = MutableLiveData<List<String?>>()

    /**
     * Persisted string preference backing savedIndexKey; reads and writes of that property go
     * through this delegate.
     */
    val savedIndexStore = PreferenceDelegate(
        "098",
        "lw00"
    )
    var savedIndexKey: String by savedIndexStore


    /**
     * Instance forwards to the companion helpers, so callers holding the view model can reach
     * them.
     */
    fun homeIndexText(key: String) = Companion.homeIndexText(key)

    fun refreshMarked(item: WordIndexV5Info) = Companion.refreshMarked(item)

    /**
     * Reads the user's index marks (user tags of type 0, each an IndexTagInfo stored as Gson JSON)
     * and posts them to [userTags]; a mark whose content does not parse is left out.
     */
    fun loadUserTags() {
        val gson = Gson()
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val list = ArrayList<UserTagInfo<IndexTagInfo>>()
        synchronized(UserTagDao) {
            var cursor: Cursor? = null
            try {
                val database = AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)
                if (database != null) {
                    cursor = database.rawQuery(
                        "select * from table_user_tag where uid=? and type=?",
                        arrayOf(uid, 0.toString())
                    )
                }
                // With no database the cursor stays null, the loop ends at once and an empty list
                // is posted.
                while (cursor != null && cursor.moveToNext()) {
                    val content = cursor.getString(cursor.getColumnIndex("content"))
                    // Rows whose content Gson cannot parse, or which parse to null, are skipped
                    // instead of ending the read.
                    val data = runCatching { gson.fromJson(content, IndexTagInfo::class.java) }.getOrNull() ?: continue
                    list.add(UserTagInfo<IndexTagInfo>().apply {
                        tag = cursor.getString(cursor.getColumnIndex("tag"))
                        this.content = content
                        this.data = data
                    })
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(UserTagDao.tag, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        // Posted after the lock is released; if the read fails partway, the rows gathered before
        // the error are still posted.
        userTags.postValue(list)
    }
}
