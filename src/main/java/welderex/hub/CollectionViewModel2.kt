/*
 * Holds lists and LiveData for a collection screen and removes a collection folder of a given type
 * from a local SQLite database. removeCategory reads the folder row's state under a lock, then
 * marks the folder and its word rows with state 3 or deletes them. Afterwards it resets the
 * selected-folder preference and notifies listeners, and for type 1 it drops the study plan once
 * the folder has no word ids. getUserTag reads one note from table_user_label.
 */
package welderex.hub

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.impl.CollectionDaoImpl
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/**
 * CollectionViewModel
 */
@StabilityInferred(parameters = 0)
class CollectionViewModel2 : BaseViewModel() {
    val masterIds = arrayListOf<FavoriteItem>()
    val words = arrayListOf<String>()
    /**
     * Returns the same list instance as words, so changes through either name show in both.
     */
    val uwids: ArrayList<String> get() = words
    val labelItems = arrayListOf<String>()

    companion object {
        // The tag is built on first use from CollectionViewModelTagSupplier.
        val TAG by lazy(CollectionViewModelTagSupplier)
    }

    init {
        // The value from FileUtils.getFilePathIn, or an empty string when it is null, serves as
        // the default for the sort preference.
        val listDataStr = FileUtils.getFilePathIn(
            BaseApplication.application, "json/book_list.json"
        ) ?: ""
        val bookSortData: Any by PreferenceDelegate(
            "word_detail_book_list_sort_data",
            listDataStr
        )
        // A value that is not valid JSON makes JSONObject throw; the exception is logged and
        // construction goes on.
        try {
            if (bookSortData.toString().isNotEmpty()) {
                JSONObject(bookSortData.toString()).optJSONArray("en")
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    val collectedWords: MutableLiveData<MutableList<LPWord>> = MutableLiveData()
    val labelItemsData: MutableLiveData<MutableList<LabelItem>> = MutableLiveData()


    /**
     * 根据Fid移除分类
     */
    /** True when the uwid belongs to the current gtype, by the same rule as matchesDtype. */
    fun checkUwidWithGtype(uwid: String): Boolean =
        WordDbUtil.isExcludedUwid(uwid, WelderexAppEnvApi.getGtypeId().toString())

    fun removeCategory(type: Int, fid: Int) {
        val uid = WelderexAppAccountApi.currentLoginUserUid
        // The state lookup and the chosen update or delete run while holding the CollectionDaoImpl
        // monitor, so they happen as one step for any code that locks the same object.
        synchronized(CollectionDaoImpl) {
            try {
                val database = DatabaseHelper.openDatabase(BaseApplication.application, true)
                val ts = WelderexAppEnvApi.ts
                val cursor = database?.rawQuery(
                    "select state from table_scb_categoery_new where uid=? and type=? and fid=?;",
                    arrayOf(uid, type.toString(), fid.toString())
                )
                // No matching folder row yields -1, which falls to the delete branch below; the
                // delete of word rows for that fid still runs.
                val state = if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    cursor.getInt(0)
                } else {
                    -1
                }
                WelderexAppDBApi.closeCursor(cursor)
                // Existing rows whose state is not 1 are marked with state 3, all others are deleted
                if (state >= 0 && state != 1) {
                    // The folder row and its word rows get state 3 and the same ts as modify_time;
                    // for example a stored state 0 is marked here, while state 1 goes to the
                    // delete branch.
                    database?.execSQL(
                        "update table_scb_categoery_new set state=?, modify_time=? where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(3, ts, uid, type, fid)
                    )
                    database?.execSQL(
                        "update table_scb_word_new set state=?, modify_time=? where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(3, ts, uid, type, fid)
                    )
                } else {
                    database?.execSQL(
                        "delete from table_scb_categoery_new where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(uid, type, fid)
                    )
                    database?.execSQL(
                        "delete from table_scb_word_new where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(uid, type, fid)
                    )
                }
            } catch (e: Exception) {
                // A failure is only logged; the lock is released and the preference, notification
                // and plan steps below still run.
                WelderexLogApi.exception(CollectionDaoImpl.TAG, e)
            }
        }
        // Runs outside the lock, after the change: the default folder of the type is checked
        // again, as DBCollectionApi.removeCollectionFid does.
        DBCollectionApi.getDefaultCollectionFid(type)
        val key =
            if (type == 1) "selected_scb_fid" else "selected_sentence_fid"
        val defaultFid =
            if (type == 1) 50001 else 50006
        var selectedFidPref by PreferenceDelegate(key, defaultFid)
        // If the removed folder was the selected one, the selection falls back to the type's
        // default; for type 1 with fid 7 selected, the preference becomes 50001.
        if (selectedFidPref == fid) {
            selectedFidPref = defaultFid
        }
        CollectionManager.CollectionDao.notifyFavoriteDataChange(type, fid)
        if (type == 1) {
            val ids = CollectionManager.CollectionDao.getCollectedWordIds(fid)
            if (ids.isEmpty()) {
                // The book id is the fid offset by 60000, so fid 7 gives "60007"; its review plan
                // and user product are removed only when type is 1 and no collected word ids
                // remain.
                val bookId = (fid + 60000).toString()
                StudyPlanApi.deleteReviewPlan(bookId)
                DBStudyBookApi.removeUserProduct(bookId)
            }
        }
    }

    /**
     * 获取用户添加的备注
     */
    fun getUserTag(wordId: Int, word: String): String? {
        val uid = WelderexAppAccountApi.currentLoginUserUid
        var tag: String? = null
        var cursor: Cursor? = null
        try {
            cursor = DatabaseHelper.openDatabase(BaseApplication.application, false)?.rawQuery(
                "select tag from table_user_label where uid=? and type=? and domain=?;",
                arrayOf<String>(
                    uid, wordId.toString(), word
                )
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor?.run {
                    moveToFirst()
                    tag = getString(0)
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and null is returned; the finally block closes the cursor on
            // every path.
            WelderexLogApi.exception(UserLabelDao.TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return tag
    }

            override fun onCleared() {
    super.onCleared()
    masterIds.clear()
    WelderexLogApi.info(TAG, "CollectionViewModel cache onCleared()")
}

        }
