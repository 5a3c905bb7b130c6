/*
 * Backs the favorites screens: it loads a folder's entries and publishes them, paired with a total
 * count, through LiveData. For types 1 and 7 a sorted list comes from a local query, is optionally
 * merged by section title, gets running positions and goes to wordsLiveData. Other types load
 * locally and may trigger a server refresh whose result goes to localWordsLiveData instead.
 * updateFavoriteState changes a folder's rows in two tables under a lock on the shared DAO, then
 * resets the saved selected folder and may remove the linked book.
 */
package cn.telleto.android.digitize.module.collection.vm

import android.database.Cursor
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.UserProductApi
import cn.telleto.android.digitize.repo.database.impl.CollectionDaoHolder
import cn.telleto.android.digitize.repo.database.impl.DaoCollectionImpl
import cn.telleto.android.digitize.repo.database.impl.CollectionDbHelper
import cn.telleto.android.digitize.repo.database.impl.Label
import cn.telleto.android.digitize.repo.network.DictResponseHelper
import cn.telleto.android.digitize.repo.network.RequestApi
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import welderex.hub.HubRequestManager as WelderexNetworkApi
import com.welderex.lib.creation.db.CreationContentRepository
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import welderex.hub.ApplicationHolder
import welderex.hub.CollectionDao
import welderex.hub.ExpandableTitleItem
import welderex.hub.FavoriteItem
import welderex.hub.CollectionSection
import welderex.hub.DatabaseHelper
import welderex.hub.IntPreference
import welderex.hub.ResourceUrls
import welderex.hub.TextFormatter
import welderex.hub.WordDbUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

class CollectionViewModel : BaseViewModel() {
    // 缓存数据
    val cachedItems = ArrayList<MultiItemEntity>()
    val cachedSubItems = ArrayList<String>()
    /**
     * Read by the refresh callback in loadCollectionWordsData; when it is empty no request is made
     * and an empty list with count 0 is posted.
     */
    val uwidList = ArrayList<String>()

    /**
     * Created on first access only.
     */
    val composeContentRepo: CreationContentRepository by lazy {
        CreationContentRepository()
    }

    /** True when the uwid belongs to the current gtype (as CollectionViewModel2.checkUwidWithGtype). */
    fun checkUwidWithGtype(uwid: String): Boolean =
        WordDbUtil.isExcludedUwid(uwid, WelderexAppEnvApi.getGtypeId().toString())

    /**
     * Receives sections for types 1 and 7, paired with the sum of their count values.
     */
    val wordsLiveData = MutableLiveData<Pair<List<MultiItemEntity>?, Int>>()

    //LD保存的是需要刷新的本地数据，当有更新时继续更新前台
    val localWordsLiveData = MutableLiveData<Pair<List<MultiItemEntity>?, Int>>()

    //收藏夹各项排序配置
    private val bookSortData by IntPreference(
        "word_detail_book_list_sort_data",
        TextFormatter.readAssetText(
            ApplicationHolder.getApplication(),
            "json/book_list.json"
        ) ?: ""
    )

    /**
     * A stored value that is not valid JSON only produces a logged exception, so construction of
     * the view model does not fail.
     */
    init {
        //获取用户默认的收藏夹的排序配置
        try {
            if (bookSortData.toString().isNotEmpty()) {
                JSONObject(bookSortData.toString()).optJSONArray("en")
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    fun updateFavoriteState(favTy: Int, newFid: Int) {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // State written to both tables when the folder row exists with a state other than 1.
        val selState = 3
        // Synchronizes on the shared DAO object so this read-then-write sequence does not
        // interleave with other code locking the same object.
        synchronized(CollectionDaoHolder.dao) {
            var cursor: Cursor? = null
            try {
                val database: SQLiteDatabase? = DatabaseHelper.getDatabase(true)
                val nowDateTime = WelderexAppEnvApi.getTs()
                // Stays -1 when no row matches; that case and state 1 both lead to deleting rows
                // instead of marking them.
                var existingState = -1
                cursor = database?.rawQuery(
                    "select state from table_scb_categoery_new where uid=? and type=? and fid=?;",
                    arrayOf(uid, favTy.toString(), newFid.toString())
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    existingState = cursor.getInt(0)
                }
                WelderexAppDBApi.closeCursor(cursor)
                // Example: a folder row with state 1, or no row, is deleted from both tables; a
                // row with state 2 is updated to state 3 with the current timestamp in both
                // tables.
                if (existingState < 0 || existingState == 1) {
                    database?.execSQL(
                        "delete from table_scb_categoery_new where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(uid, favTy, newFid)
                    )
                    database?.execSQL(
                        "delete from table_scb_word_new where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(uid, favTy, newFid)
                    )
                } else {
                    database?.execSQL(
                        "update table_scb_categoery_new set state=?, modify_time=? where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(selState, nowDateTime, uid, favTy, newFid)
                    )
                    database?.execSQL(
                        "update table_scb_word_new set state=?, modify_time=? where uid=? and type=? and fid=?;",
                        arrayOf<Any?>(selState, nowDateTime, uid, favTy, newFid)
                    )
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(CollectionDbHelper.getTag(), e)
            }
        }
        // Notification is sent after the lock is released.
        CollectionDao.notifyFavoriteDataChanged(favTy, newFid)

        //设置选中的收藏夹
        val prefKey1: String
        val defaultFid: Int
        // Type 1 uses the word-folder key and default 50001; every other type uses the
        // sentence-folder key and default 50006.
        if (favTy == 1) {
            prefKey1 = "selected_scb_fid"  //设置收藏夹当前选中的fid
            defaultFid = 50001
        } else {
            prefKey1 = "selected_sentence_fid"  //设置句子收藏于当前选中的fid
            defaultFid = 50006
        }
        // Local delegated property over the preference chosen above; the assignment below goes
        // through the same delegate.
        var prefId: Int by IntPreference(prefKey1, defaultFid)

        // Selection falls back to the default only when the changed folder was the selected one,
        // e.g. type 1, stored 50003, newFid 50003 gives 50001.
        if (prefId == newFid) {
            if (favTy == 1) {
                prefId = 50001
            } else {
                prefId = 50006
            }
        }
        CollectionDao.notifyFavoriteDataChanged(favTy, newFid)
        if (favTy == 1) { //生词本
            val wordUwidLiostList = CollectionDao.getWordUwidList(newFid)
            // Book records are removed only when the folder has no words left; fid 12 maps to book
            // id "60012".
            if (wordUwidLiostList.isEmpty()) {
                // 生词本对应的书籍 id 为 60000 + fid
                val bookId = (60000 + newFid).toString()
                UserProductApi.deleteUserProductInfo(bookId)
                DBStudyBookApi.removeUserProduct(bookId)
            }
        }
    }

    /**
     * Returns the tag of the first matching row, or null when no row matches or the query throws;
     * the finally block closes the cursor even after the early return.
     */
    fun getUserLabelTag(favType: Int, domain: String): String? {
        val currentLoginUserUid = WelderexAppAccountApi.getCurrentLoginUserUid()
        var cursor: Cursor? = null
        try {
            val database = DatabaseHelper.getDatabase(false)
            cursor = database?.rawQuery(
                "select tag from table_user_label where uid=? and type=? and domain=?;",
                arrayOf(currentLoginUserUid, favType.toString(), domain)
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                return cursor.getString(0)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(Label.TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return null
    }

    /**
     *
     * 从服务器获取到的收藏夹里的词条数据
     * 获取到之后会把数据在本地更新，并且在这方法内直接按照需要的style返回相对应的展示
     */
    fun fetchWordsFromServer(
        dtype: String?,
        targetFid: Int,
        showType: Int,
        uwidList: List<String>
    ): ArrayList<MultiItemEntity>? {
        // Falls back to "8027" when no type is given; the same value is used for the reload after
        // a successful response.
        val dictType = dtype ?: "8027"
        var entityList: ArrayList<MultiItemEntity>? = null
        try {
            val accountInfo = WelderexAppAccountApi.getLoginUserInfo()
            val reqParams = JSONObject()
            // uid and auth are sent only for a logged-in user whose uid is non-empty and not "0";
            // otherwise the request carries no account fields.
            if (accountInfo != null && !accountInfo.uid.isNullOrEmpty()
                && accountInfo.uid != "0"
            ) {
                reqParams.put("uid", accountInfo.uid)
                reqParams.put("auth", accountInfo.auth)
            }
            val cid = WelderexAppRequestApi.getCid()
            // Without a cid the method returns null before any network work.
            if (cid.isNullOrEmpty()) {
                return null
            }
            reqParams.put("cid", cid)
            reqParams.put("dtype", dictType)
            val jArray = JSONArray()
            // The "qs" array keeps the order of the given list.
            for (useItem in uwidList) {
                jArray.put(useItem)
            }
            reqParams.put("qs", jArray)
            ResourceUrls.addCommonParams(reqParams)
            val ts = WelderexAppEnvApi.getTs()
            val ccmsUrl: String? = ResourceUrls.ccmsUrl("mgetdict.php?", ts)
            val cdata = reqParams.toString()
            var requestData: String? = null
            // The request is sent only when the URL is non-empty, the call-limit check passes and
            // the protocol is agreed; each other branch leaves requestData null, so the method
            // returns null below.
            if (!ccmsUrl.isNullOrEmpty()) {
                if (!WelderexNetworkApi.onApiCallLimitedCheck(ccmsUrl)) {
                    WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$ccmsUrl")
                } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                    val response = WelderexRequestClient.requestNetData(ccmsUrl, cdata, true, true)
                    if (!response.isNullOrEmpty()) {
                        requestData = response
                    }
                    if (requestData != null) {
                        // Success is reported to the limiter only when a non-empty response came
                        // back.
                        WelderexNetworkApi.onApiCallSucceeded(ccmsUrl)
                    }
                } else {
                    WelderexLogApi.wLog("[protocol] user has not agreed to the lexora privacy policy. url=$ccmsUrl")
                }
            }
            if (requestData.isNullOrEmpty()) {
                return null
            }
            val jsNodeObj = JSONObject(requestData)
            val state = jsNodeObj.optInt("state")
            val serverTime = jsNodeObj.optString("servertime")
            // State -1 calibrates the server time but does not retry here, so null is returned;
            // any state other than 1 also returns null.
            when (state) {
                -1 -> { //校准时间重新请求数据
                    DictResponseHelper.calibrateServerTime(serverTime)
                    WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                }

                1 -> {
                    val nodeObjects = jsNodeObj.optJSONObject("details")
                    //这里对返回的数据no进行本地数据库的更新
                    for (item in uwidList) if (nodeObjects.has(item)) {
                        val srcInfo = nodeObjects.getString(item)

                        if (!TextUtils.isEmpty(srcInfo)) {
                            val wordListData = JSONObject(srcInfo)
                            val description: String = wordListData.optString("collectHead")
                            WordDbUtil.saveSentence(item, srcInfo, description)
                        }
                    }
                    // Rebuilds the result from the database with type 5 and the requested display
                    // style, passing no callback.
                    entityList = ArrayList<MultiItemEntity>(CollectionDao.loadCollectionItems(dictType, 5, targetFid, showType, this, null))
                }
            }
        } catch (e: Exception) {
            // Any exception, including JSON parsing errors, ends the method with whatever
            // entityList holds at that point, which is null unless the reload already finished.
            WelderexLogApi.exception(RequestApi.logTag, e)
        }
        return entityList
    }

    suspend fun getCollectionWordListBySortWithTitle(
        fty: Int?,
        favId: Int?,
        sort: Int?,
        lang: String?
    ): MutableList<MultiItemEntity>? {
        // Uses the current user's uid and "8027" when no language is given, and casts the result
        // to a mutable list.
        return DaoCollectionImpl.getCollectionWordListBySortByTitle(
            WelderexAppAccountApi.getCurrentLoginUserUid(), fty, favId, sort, lang ?: "8027", this
        ) as MutableList<MultiItemEntity>
    }

    /**
     * 是从本地还是服务器获取数据
     * 先获取本地数据，然后获取服务端数据，再进行前后台数据统一
     */
    fun loadCollectionWordsData(favType: Int, fid: Int, sortType: Int) {
        // Runs on the IO dispatcher, which is why results are delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            var data: List<MultiItemEntity>? = null
            if (favType == 1 || favType == 7) {
                data = getCollectionWordListBySortWithTitle(favType, fid, sortType, gtype.toString())
                // Sorts 10010 and 10011 may return several sections with the same title, which are
                // merged below.
                if (sortType == 10010 || sortType == 10011) {
                    //需要处理收藏词条合并的情况
                    val collectionSections = mutableMapOf<String?, CollectionSection>()
                    data?.forEach { multiItem ->
                        if (multiItem is CollectionSection) {
                            val itemKey = multiItem.title //获取当前词条标识
                            // For a repeated title the first section is kept: counts are added as
                            // integers, with non-numeric values taken as 0 (e.g. "3" and "2" give
                            // "5"), and the later section's subitems are appended.
                            if (collectionSections.containsKey(itemKey)) {
                                WelderexLogApi.error(TAG, "DEDEDE0")
                                //需要合并
                                val targetSection = collectionSections.get(itemKey)
                                val sectionCount =
                                    (targetSection?.count?.toIntOrNull() ?: 0) + (multiItem.count?.toIntOrNull()
                                        ?: 0)
                                targetSection?.count = sectionCount.toString()
                                val cItems = ArrayList<MultiItemEntity>()
                                targetSection?.subItems?.let { cItems.addAll(it) }
                                multiItem.subItems?.let { cItems.addAll(it) }
                                targetSection?.subItems = cItems
                            } else {
                                collectionSections.put(itemKey, multiItem)
                            }
                        }
                    }
                    //收藏排序的处理
                    val cItems = collectionSections.values.toList()
                    // 10010 sorts ascending and 10011 descending by the title read as an integer;
                    // non-numeric titles sort as 0.
                    data = if (sortType == 10010) {
                        cItems.sortedBy { it.title?.toIntOrNull() ?: 0 }.toMutableList()
                    } else {
                        cItems.sortedByDescending { it.title?.toIntOrNull() ?: 0 }.toMutableList()
                    }
                }
            } else {
                var needWebGet = false
                val languageType = gtype.toString()
                // The callback below decides whether a server refresh replaces the local result.
                val localData = CollectionDao.loadCollectionItems(
                    languageType, favType, fid, sortType, this@CollectionViewModel
                ) { fistLoadHasData: Boolean? ->
                    if (!(fistLoadHasData == true && !needWebGet)) {//加载本地数据后
                        return@loadCollectionItems
                    }

                    needWebGet = true
                    var entityList: List<MultiItemEntity>? = null
                    if (uwidList.isNotEmpty()) {
                        //默认是后台静默更新前台显示
                        entityList = fetchWordsFromServer(
                            gtype.toString(),
                            fid,
                            sortType,
                            uwidList
                        )
                    }
                    var totalCount = 0
                    entityList?.forEach {
                        // The total is the sum of each item's num; items without num add 0.
                        totalCount += (it as ExpandableTitleItem).num?.toInt() ?: 0
                    }
                    localWordsLiveData.postValue(Pair(entityList ?: arrayListOf(), totalCount))
                }

                var totalCount = 0
                localData.forEach {
                    totalCount = totalCount + ((it as ExpandableTitleItem).num?.toInt() ?: 0)
                }
                // When the callback has already set needWebGet by the time loadCollectionItems
                // returns, only the refreshed result is posted.
                if (!needWebGet) {//加载本地数据后如果没有后台再加载数据从后台获取
                    localWordsLiveData.postValue(Pair(localData, totalCount))
                }
                return@launch
            }

            // Positions run across all sections in order: sections with 2 and 3 items give 1, 2
            // and then 3, 4, 5.
            var intfirstItem = 0
            var intSortCount = 0
            data?.forEach {
                (it as CollectionSection).subItems.forEach {
                    (it as FavoriteItem).position = ++intfirstItem
                }
                // The total is the sum of each section's count.
                intSortCount = (intSortCount + it.count!!.toInt())
            }
            wordsLiveData.postValue(Pair(data, intSortCount))
        }
    }

    companion object {
        /**
         * Resolved on first use only.
         */
        private val TAG by lazy { CollectionViewModel::class.java.simpleName }
    }

    /**
     * Only cachedItems is cleared here.
     */
    override fun onCleared() {
        super.onCleared()
        cachedItems.clear()
        WelderexLogApi.info(TAG, "CollectionViewModel cache onCleared()")
    }
}
