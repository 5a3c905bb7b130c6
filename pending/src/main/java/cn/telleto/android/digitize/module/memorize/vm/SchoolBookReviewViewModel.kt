/*
 * Builds the book and dictionary pickers for the word-memorizing screens on the IO dispatcher and
 * publishes the results through LiveData for the UI. Dictation dictionaries come from a bundled
 * JSON structure plus per-key content from getCikuDataByKey. School-book volumes and versions come
 * from DBStudyBookApi, and the category tree merges structure sections with word and sentence
 * collection folders. How a book is marked added depends on mode: mode 1 checks getUserReviewPlan
 * or addedDtypes, and any other mode compares with the selection saved in shared preferences.
 * initBookSelectionDatas must fill addedDtypes before it launches getSchoolBookCategories, which
 * reads it.
 */
package cn.telleto.android.digitize.module.memorize.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BookStructureEntity
import cn.telleto.android.digitize.pojo.DictationStructureItem
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.db.impl.KeyValueStore
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppContextProvider
import welderex.hub.AppDomains
import welderex.hub.AssetReader
import welderex.hub.BookJsonDao
import welderex.hub.DataSourceConfig
import welderex.hub.LearningRecordDao
import welderex.hub.ReviewSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.callback.databind.IntObservableField

/**
 * 记单词教材复习选书ViewModel
 */
class SchoolBookReviewViewModel : BaseViewModel() {

    /**
     * Replaced with a new list on every getSchoolBookCategories run and then posted whole through
     * categoryLiveData; it holds the section objects returned by createCategoryWithMore.
     */
    var categories: ArrayList<Any>? = null
    /**
     * Index keys of the current user's plans, leaving out ReviewSettings.excludedIndexKeys;
     * initBookSelectionDatas fills it, and in mode 1 the word collection books are flagged as
     * added against it.
     */
    var addedDtypes: ArrayList<String>? = null
    var bookKeys: List<String>? = null //要取的教材名称key
    /**
     * Kept across calls: emptied in place when it has items, otherwise created, and then refilled
     * from bookKeys by initBookSelectionDatas.
     */
    var bookEntities: ArrayList<StudyBookEntity>? = null //教材名称及版本合集
    val categoryLiveData = MutableLiveData<ArrayList<Any>>()

    // 简单列表，用于适配器设置
    var displayItems: ArrayList<Any> = arrayListOf()
    /**
     * Receives a one-section list from loadSchoolBookMultiDatas, or an empty list when the tab has
     * no volume keys.
     */
    val displayLiveData = MutableLiveData<ArrayList<Any>>()
    /**
     * Shared by loadDictationSchoolBook and loadSchoolBookVersionDatas, so it holds whichever list
     * was posted last.
     */
    val bookListLiveData = MutableLiveData<ArrayList<StudyBookEntity>>()

    var unitDtypeCache: String? = null
    var bookDtypeCache: String? = null
    /**
     * 1 selects plan-based added flags; any other value, including the default 2, uses the saved
     * selectBookDtype and hasSelect.
     */
    var mode: Int = 2
    val pendingLiveData = MutableLiveData<Any>()
    /**
     * Built on first access and then kept for the ViewModel's lifetime; the gtypeId check picks
     * getIndexDescriptionsV7 or getIndexDescriptions only once.
     */
    val bookEntityMap: HashMap<String, StudyBookEntity> by lazy {
        if (WelderexAppEnvApi.gtypeId == 8221) {
            DBStudyBookApi.getIndexDescriptionsV7()
        } else {
            DBStudyBookApi.getIndexDescriptions()
        }
    }
    /**
     * Starts at -1; both book-list loaders set it to 0 when nothing matches, even when the posted
     * list is empty.
     */
    val selectedIndex = IntObservableField(-1)

    /**
     * Flat list in which each category header (itemType 0) is followed by its dictionaries.
     */
    val dictationListLiveData = MutableLiveData<ArrayList<MemorizeDictInfo>>()

    // 本地保存的选择状态：key 与默认值
    val selectBookDtypeState = SharedPreferenceDelegate<String>("130", "3242-kcb01")

    var selectBookDtype: String by selectBookDtypeState
    private val selectUnitDtypeState = SharedPreferenceDelegate<String>("131", "3242-kcb01-kcc01")

    var selectUnitDtype: String by selectUnitDtypeState
    val hasSelectState = SharedPreferenceDelegate<Boolean>("132", false)

    /**
     * The saved selectBookDtype is applied to isAdded only while this is true; otherwise books
     * keep the isAdded value they were loaded with.
     */
    var hasSelect: Boolean by hasSelectState

    /**
     * Keeps the JSON's category order through the LinkedHashMap; a repeated category name replaces
     * the earlier key list but keeps the first position. For example, [{A,[k1,k2]},{B,[k3]}]
     * yields [header A, k1, k2, header B, k3], and any key whose content is null is left out.
     */
    fun loadDictationBookList(selectedId: String) {

        viewModelScope.launch(Dispatchers.IO) {
            // 加载听写分类配置：分类名 -> 词典key列表
            val configMap = LinkedHashMap<String, List<String>>()
            val json = AssetReader.readString(AppContextProvider.getContext(), "json/tingxie_structure.json")
            // With no asset text, configMap stays empty and an empty list is posted.
            if (!TextUtils.isEmpty(json)) {
                val structureList: List<DictationStructureItem> = Gson().fromJson(
                    json, object : TypeToken<List<DictationStructureItem>>() {}.type
                )
                structureList.forEach { configMap[it.category] = it.list }
            }
            val dictationSelectDatas = ArrayList<MemorizeDictInfo>()
            configMap.keys.forEach { category ->
                val memorizeInfo = MemorizeDictInfo().apply {
                    title = category
                    itemType = 0
                }
                dictationSelectDatas.add(memorizeInfo)
                configMap[category]?.forEach { key ->
                    val content = getCikuDataByKey(key, ".memorize")
                    content?.let {
                        val bean = Gson().fromJson(it, MemorizeDictInfo::class.java)
                        // The == true comparison makes a null list count as not added.
                        bean.added = bean.list?.contains(selectedId) == true
                        dictationSelectDatas.add(bean)
                    }
                }
            }

            // postValue is needed because this runs on an IO thread.
            dictationListLiveData.postValue(dictationSelectDatas)
        }

    }

    /**
     * 记单词-选择听写单词词典
     * */
    fun loadDictationSchoolBook(
        bookList: ArrayList<String>,
        selectedId: String,
        callback: () -> Unit
    ) {
        // Parses each key's content in bookList order and skips keys with no content. The callback
        // runs on the IO thread right after postValue, so the new list may not have reached
        // observers yet, and UI work in the callback must switch threads itself.
        viewModelScope.launch(Dispatchers.IO) {
            val listBooks = arrayListOf<StudyBookEntity>()
            bookList.forEach {
                val content = getCikuDataByKey(it, ".memorize")
                content?.let {
                    val bookEntity = Gson().fromJson(it, StudyBookEntity::class.java)
                    listBooks.add(bookEntity!!)
                }

            }
            bookListLiveData.postValue(listBooks)
            // Falls back to the first book when selectedId is absent, e.g. ids [a,b] with
            // selectedId c gives index 0.
            var index = listBooks.indexOfFirst { it.id == selectedId }

            if (index == -1) index = 0
            selectedIndex.set(index)
            callback.invoke()

        }
    }


    /**
     * 记单词 教材多册
     */
    fun loadSchoolBookMultiDatas(tab: Int = 0) {
        // Uses only the first index structure of type 5. If none exists, the coroutine returns
        // without posting and leaves displayLiveData unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            val indexBooks =
                DBStudyBookApi.loadIndexStructure(is7th = WelderexAppEnvApi.gtypeId == 8221)

            val multiSchoolBook = indexBooks.firstOrNull { it.type == 5 } ?: return@launch
            val root = StudyCategorySectionBean.createByBookStructure(multiSchoolBook)
            root.showHead = false
            // Any tab other than 1 selects the primary volumes.
            val books = if (tab == 1) multiSchoolBook.middle else multiSchoolBook.primary
            val childList = books?.list?.let { bookKeys ->

                // 根据key获取所有册
                val datas = mutableListOf<StudyBookEntity>()
                bookKeys.forEach { key ->

                    DBStudyBookApi.getStudyBook(key = key)?.let {
                        datas.add(it)
                    }
                }
                // 拼接分类需要对象
                val list = ArrayList<StudyCategoryChildBean>(datas.size)
                datas.forEach {
                    // Mode 1 first sets isAdded from a plan on bookId. When the book has its own
                    // volume list, that result is replaced: it becomes true only if some volume
                    // key has a plan, so a plan on bookId alone with volumes [v1,v2] lacking plans
                    // gives false.
                    if (mode == 1) {
                        // 多册只要选择一册就算选中
                        it.bookId?.let { bookId ->
                            // 检查是否存在已经选中的教材信息  用bookId判断
                            it.isAdded = getUserReviewPlan(bookId) != null

                            if (!it.list.isNullOrEmpty()) {
                                it.isAdded = it.list?.firstOrNull { key -> getUserReviewPlan(key) != null } != null
                            }
                        }


                    } else {
                        // 判断当前是否存在已经选中的教材信息
                        if (!selectBookDtype.isNullOrEmpty() && hasSelect) {
                            // This is a substring test, so any bookId text contained in the saved
                            // selectBookDtype counts as added.
                            it.isAdded = selectBookDtype.contains(
                                it.bookId.toString(), ignoreCase = false
                            )
                        }
                    }


                    list.add(
                        StudyCategoryChildBean().apply {
                            bookInfo = it
                            viewType = 100
                        }
                    )
                }
                list
            }
            // A fresh list is assigned rather than cleared, so the list posted earlier is not
            // changed under its observers.
            displayItems = ArrayList()

            if (childList != null) {
                root.list = childList
                displayItems.add(root.createCategoryWithMore(6))
            }
            displayLiveData.postValue(displayItems)

        }
    }

    /**
     * Expands bookId into its versions through the list keys in bookEntityMap; keys missing from
     * the map are skipped, and an unknown bookId posts an empty list. It then selects the version
     * whose dtype equals the first plan indexkey starting with bookId: bookId B, a plan at B-v2
     * and versions [B-v1,B-v2] give index 1. The callback runs on the IO thread.
     */
    fun loadSchoolBookVersionDatas(bookId: String, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val bookEntity = bookEntityMap[bookId]
            val bookKeys = bookEntity?.list
            var bookList: ArrayList<StudyBookEntity> = ArrayList()
            if (bookEntity != null && bookKeys != null) {
                bookList = ArrayList()
                bookKeys.forEach {
                    bookEntityMap[it]?.let { bookValue ->
                        bookList.add(bookValue)
                    }
                }
            }
            bookListLiveData.postValue(bookList)
            val reviewCategoryChildBeanList = getUserCreateReviewPlans()
            // This is a prefix match, so the first plan whose key begins with bookId wins.
            val indexBooks = reviewCategoryChildBeanList?.find { it.indexkey?.startsWith(bookId) == true }
            val index = bookList.indexOfFirst { it.dtype == indexBooks?.indexkey }
            selectedIndex.set(if (index == -1) 0 else index)
            callback.invoke()
        }
    }


    /**
     * 初始化教材及版本选择数据
     */
    fun initBookSelectionDatas() {
        // Steps run in order: book keys, then book entities, then addedDtypes, and only then
        // getSchoolBookCategories, whose mode-1 collection flags read addedDtypes.
        viewModelScope.launch(Dispatchers.IO) {

            val json = AssetReader.readString(AppContextProvider.getContext(), "")
            val studyColumnStructures: ArrayList<BookStructureEntity> =
                if (TextUtils.isEmpty(json)) arrayListOf() else Gson().fromJson(
                    json, object : TypeToken<ArrayList<BookStructureEntity>>() {}.type
                )
            // bookKeys ends up holding the list of the last structure entry; with no entries it
            // keeps its previous value.
            studyColumnStructures.forEach {
                bookKeys = it.list as MutableList<String>
            }
            if (!bookEntities.isNullOrEmpty()) {
                bookEntities?.clear()
            } else {
                bookEntities = arrayListOf()
            }

            bookKeys?.forEach { key ->
                // 根据数据源从本地库或模块数据中读取教材json，为空或出错时为null
                val bookJson: String? = if (key == null) {
                    null
                } else if (!DataSourceConfig.useModuleData()) {
                    BookJsonDao.getJson(key)
                } else {
                    var moduleInfo: String? = null
                    // Any exception is logged and leaves moduleInfo null, and empty text is
                    // treated the same way, so that key adds no book.
                    runCatching {
                        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
                        val domain = AppDomains.getDomain(gtypeId)
                        val bytes = KeyValueStore.getBytes(domain, key)
                        val info = if (bytes == null) null else WelderexAppStringApi.getSafeString(bytes)
                        WelderexLogApi.debug(
                            AppDomains.getLogTag(),
                            "getAppModuleInfo() gtypeId=" + gtypeId + " " + key + "->" + info
                        )
                        if (!info.isNullOrEmpty()) {
                            moduleInfo = info
                        }
                    }.exceptionOrNull()?.let {
                        WelderexLogApi.exception(AppDomains.getLogTag(), it)
                    }
                    moduleInfo
                }
                // Gson returns null for null input, so keys without JSON are dropped by the let
                // below.
                val bookEntity = getGson().fromJson(bookJson, StudyBookEntity::class.java)
                bookEntity?.let {
                    bookEntities?.add(it)
                }
            }

            // 取得本地数据库中已添加的Dtype，用于界面比对
            if (!addedDtypes.isNullOrEmpty()) {
                addedDtypes!!.clear()
            } else {
                addedDtypes = arrayListOf()
            }
            // Keeps only non-null index keys outside the excluded set, in query order.
            addedDtypes = LearningRecordDao.queryPlanDtypesIgnoreExpired(WelderexAppAccountApi.getCurrentLoginUserUid())
                .filter { it.indexkey !in ReviewSettings.excludedIndexKeys }
                .mapNotNull { it.indexkey }
                .toMutableList() as ArrayList<String>
            WelderexLogApi.info(TAG, "getUserAddDtypeList() addDtypeList = " + addedDtypes)


            getSchoolBookCategories(WelderexAppEnvApi.gtypeId.toString())
        }
    }


    /**
     * 获取记单词分类信息
     *
     * @param gtypeId 当前gtypeId
     */
    private fun getSchoolBookCategories(gtypeId: String = "") {
        // For each index structure with a key list, builds one section from its study books with
        // more than 50 words; a book with 50 words is dropped and one with 51 is kept. A structure
        // whose books are all filtered out still adds an empty section.
        viewModelScope.launch(Dispatchers.IO) {
            // 结构缓存
            categories = arrayListOf()
            val schoolBooks =
                DBStudyBookApi.loadIndexStructure(is7th = WelderexAppEnvApi.gtypeId == 8221)
            // 父标题
            schoolBooks.forEach { book ->
                val fatherBean = StudyCategorySectionBean.createByBookStructure(book)
                // 教材子类
                book.list?.let { bookKeys ->
                    // 获取所有教材名数据

                    val listChildBean = bookKeys.mapNotNull { key ->
                        DBStudyBookApi.getStudyBook(key = key)
                    }.filter { it.wordCount > 50 }.map { child ->
                        if (mode == 1) {
                            // A null bookId leaves isAdded as loaded.
                            child.bookId?.let {
                                child.isAdded = getUserReviewPlan(it) != null
                            }

                        } else {
                            // 判断当前是否存在已经选中的教材信息
                            if (hasSelect) {
                                // This is an exact match, unlike the substring test in
                                // loadSchoolBookMultiDatas.
                                child.isAdded = (child.bookId == selectBookDtype)
                            }
                        }

                        StudyCategoryChildBean().apply {
                            bookInfo = child
                            viewType = 100
                        }
                    }.toMutableList()
                    // 有效数据
                    fatherBean.list = listChildBean
                    categories?.add(fatherBean.createCategoryWithMore(99))
                }
            }


            // Collection folders are added only in mode 1; other modes post the structure sections
            // alone.
            if (mode == 1) {


                //1.获取收藏list typeId,gtypeId
                val collectionList =
                    DBCollectionApi.getCollectionList(1, gtypeId)

                val bookEntities: List<StudyBookEntity> = collectionList.mapNotNull {
                    // The book key is the folder id plus 60000, e.g. fid 7 gives "60007"; folders
                    // whose book is missing are dropped by mapNotNull.
                    val gtypeId = (it.fid + 60000).toString()
                    //2.1获取uwid列表
                    val uwids =
                        DBCollectionApi.getCollectionWordUwids(1, it.fid)
                    val filteredList = filterUwidsByCurrentGtype(uwids)
                    WelderexLogApi.info(TAG, "背单词收藏夹筛选：" + filteredList + ",fid=" + gtypeId)

                    //2.2获取studybook
                    val book = DBStudyBookApi.getStudyBook(key = gtypeId)


                    //7.注入单词数
                    book?.let {

                        // The word count is overwritten with the number of uwids left after
                        // filterUwidsByCurrentGtype, and the next filter drops folders that end up
                        // with none.
                        it.wordCount = filteredList.size
                    }
                    book

                }

                //8.过滤出单词数大于0的单词库
                val filteredEntities: List<StudyBookEntity> = bookEntities.filter { it.wordCount > 0 }

                val templete = filteredEntities.map {
                    it.bookId?.let { wordDtype ->

                        // 通过比对 获取dtype 在添加列表中的存在值
                        if (!addedDtypes.isNullOrEmpty()) {
                            // isAdded is touched only when addedDtypes has items; otherwise the
                            // loaded value stays.
                            it.isAdded = addedDtypes?.contains(wordDtype) ?: false
                        }
                    }

                    StudyCategoryChildBean().apply {
                        bookInfo = it
                    }
                }.toMutableList()
                if (templete.isNullOrEmpty().not()) {
                    val collectionMenuName =
                        AppContextProvider.getContext().getString(R.string.collect_menu_name_scb)
                    val collectionBean =
                        StudyCategorySectionBean(collectionMenuName, templete)
                    // The word collection is inserted as the second section, right after the first
                    // structure section when one exists.
                    categories?.let { it.add(minOf(it.size, 1), collectionBean.createCategoryWithMore(99)) }
                }

                // 句子收藏夹
                if (WelderexAppEnvApi.gtypeId == 8221) {
                    //1.获取收藏list typeId,gtypeId
                    val collectionList =
                        DBCollectionApi.getCollectionList(5, gtypeId)

                    // Sentence folders use type 5 and an offset of 120000, e.g. fid 7 gives
                    // "120007", and look up the book through getStudyBook(5, key).
                    val bookEntities: List<StudyBookEntity> = collectionList.mapNotNull {
                        val gtypeId = (it.fid + 120000).toString()
                        //2.1获取uwid列表
                        val uwids =
                            DBCollectionApi.getCollectionWordUwids(
                                5, it.fid
                            )
                        val filteredList = filterUwidsByCurrentGtype(uwids)

                        //2.2获取studybook
                        val book = DBStudyBookApi.getStudyBook(5, gtypeId)


                        //7.注入单词数
                        book?.let {

                            it.wordCount = filteredList.size
                        }
                        book

                    }

                    //8.过滤出单词数大于0的句子库
                    val filteredEntities: List<StudyBookEntity> = bookEntities.filter { it.wordCount > 0 }

                    val templete = filteredEntities.map {
                        it.bookId?.let { wordDtype ->

                            // 通过比对 获取dtype 在添加列表中的存在值
                            it.isAdded = addedDtypes?.contains(wordDtype) ?: false
                            // collectionType is set only when bookId is non-null.
                            it.collectionType =
                                DBCollectionApi.getCollectionNameByType(5)
                        }

                        StudyCategoryChildBean().apply {
                            bookInfo = it

                        }
                    }.toMutableList()
                    if (templete.isNullOrEmpty().not()) {
                        val collectionMenuName =
                            AppContextProvider.getContext().getString(R.string.collect_menu_name_sentence)
                        val collectionBean =
                            StudyCategorySectionBean(collectionMenuName, templete)
                        // Inserted at min(size, 2): with structure sections [S1,S2] and a word
                        // section at 1, the list becomes [S1,W,Sentence,S2]; with no sections it
                        // goes first.
                        categories?.let {
                            it.add(
                                minOf(it.size, 2),
                                collectionBean.createCategoryWithMore(Int.MAX_VALUE)
                            )
                        }

                    }


                }
            }
            // Posted once, after every section and collection has been inserted.
            categoryLiveData.postValue(categories)
        }
    }

}
