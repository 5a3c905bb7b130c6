/*
 * Drives a word index screen. Each public load method starts an IO coroutine in viewModelScope and
 * hands this view model to a loader of the same name. The screen's data flows back through the
 * LiveData fields. The companion offers two helpers. One looks up a home index title by resource
 * name. The other checks the user tag table and sets an item's marked flag.
 */
package cn.telleto.android.digitize.module.dict.vm

import android.database.Cursor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import cn.telleto.android.digitize.repo.database.impl.UserTagDaoHolder
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppContextProvider
import welderex.hub.DatabaseHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordIndexViewModel : BaseViewModel() {

    val indexCategoryLiveData = MutableLiveData<List<String>>()
    val indexCategoryListLiveData = MutableLiveData<List<WordIndexV5Info>>()
    val indexMarkLiveData = MutableLiveData<WordIndexV5Info>()

    val wordsListLiveData = MutableLiveData<List<WordIndexV5Info>>()

    val wordsLiveData = MutableLiveData<List<WordInfo>>()

    val markedLiveData = MutableLiveData<Boolean>()

    val categoryLiveData = MutableLiveData<StudyDictCategory>()

    val tagLiveData = MutableLiveData<UserTagEntity>()

    /** The index letters of the words list ("#" for longer names). */
    val loadingLiveData = MutableLiveData<List<String>>()

    /** The index mark whose words are listed. */
    val currentMarkLiveData = MutableLiveData<String>()

    fun loadIndexCategoryList() {
        // The call passes an argument, so it goes to the one-argument loader, not back into this
        // method.
        viewModelScope.launch(Dispatchers.IO) { loadIndexCategoryList(this@WordIndexViewModel) }
    }





    fun loadIndexMarkDatas() {
        viewModelScope.launch(Dispatchers.IO) { loadIndexMarkDatas(this@WordIndexViewModel) }
    }


    fun loadWordsListData() {
        viewModelScope.launch(Dispatchers.IO) { loadWordsListData(this@WordIndexViewModel) }
    }



    /**
     * Stored under preference key "098"; reads return "lw00" until a value is written.
     */
    private var savedIndexKey by SharedPreferenceDelegate<String>("098", "lw00")



    companion object {
        fun getHomeIndexTitle(indexName: String): String {
            DictResourceLoader.instance
            // For indexName "dict" this looks up the string resource named home_index_dict_txt.
            return WelderexAppResApi.getStringByName("home_index_${indexName}_txt").toString()
        }

        fun checkUserMarked(item: WordIndexV5Info) {
            val result = item.marked
            // A null uwid becomes 0, so the query then looks for tag "0".
            val id = item.uwid?.toInt() ?: 0
            var marked = false
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Locking on the DAO object makes this query wait on, and be waited on by, any other
            // code that synchronizes on the same object.
            synchronized(UserTagDaoHolder.dao) {
                var cursor: Cursor? = null
                try {
                    AppContextProvider.getApplication2()
                    val db = DatabaseHelper.getDatabase(true)
                    if (null != db)
                        // Matches rows for the current user with type 0 and a tag equal to the id;
                        // any matching row counts as marked.
                        cursor = db.rawQuery(
                            "select * from table_user_tag WHERE uid=? and type=? and tag=?;",
                            arrayOf(
                                uid,
                                0.toString(), id.toString()
                            )
                        )
                    marked = WelderexAppDBApi.isCursorNotEmpty(cursor)
                } catch (e: Exception) {
                    WelderexLogApi.exception(UserTagDaoHolder.tag.value.toString(), e)
                } finally {
                    // Runs on both success and failure, so the cursor is released either way.
                    com.welderex.framework.api.WelderexAppDBApi.closeCursor(cursor)
                }
            }
            // The flag is set after the lock is released, from the result computed inside it.
            result.set(marked)
        }

    }
}
