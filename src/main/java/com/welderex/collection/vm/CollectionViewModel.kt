/*
 * Loads the entries of one collection (category) from the local collection store and posts them
 * through LiveData. It also finds single entries by uwid through a chain of dictionaries and
 * builds the styled definition text shown for a word. loadCollectionWordsData runs on the IO
 * dispatcher and takes one of two branches. Types 1 and 7 get grouped, numbered word lists on
 * wordsLiveData; every other type gets sentence lists on sentencesLiveData, and a store callback
 * can swap these for a remote request built from uwidList. Both loads overwrite favType and
 * favoriteCategory. syncThenAction syncs one category remotely and then runs its action on the
 * main thread.
 */
package com.welderex.collection.vm

import com.welderex.collection.api.getCikuDataByUwid
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import cn.welderex.lib.welderex_lib_common_base.tools.CustomTypefaceSpan
import cn.welderex.lib.welderex_lib_common_base.vm.BaseLibViewModel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welderex.hub.GsonFactory
import com.welderex.collection.api.CollectionDictApi
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.constant.CollectFontEnum
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppContextHolder
import welderex.hub.ApplicationHolder
import welderex.hub.AssetUtils
import welderex.hub.BackgroundInfo
import welderex.hub.BootState
import welderex.hub.SortComparator
import welderex.hub.PreferenceDelegate
import welderex.hub.StringRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Open for subclassing, but onCleared is final, so subclasses cannot change the cache cleanup.
 */
open class CollectionViewModel: BaseLibViewModel() {
    companion object {
        private val TAG by lazy {
            CollectionViewModel::class.java.simpleName
        }

        /**
         * The result is the part-of-speech label, set in the symbol font and colour, followed by
         * the content that showState selects. For example, a label "n. " with showState 0,
         * definition "to run" and Chinese text "跑" gives "n. to run 跑".
         */
        @JvmStatic
        fun buildSpannedDefinition(
            viewModel: CollectionViewModel, word: IInsideWord?, showState: Int?,
            textSize: Int
        ): SpannableStringBuilder {
            var wordStr = viewModel.getDefWithAuth(word)

            val chineseDef = viewModel.getChnWithAuth(word);

            // 0 shows both texts, 1 prefers the Chinese text and falls back to the definition, and
            // 2 does the reverse. A null or any other showState leaves the content null.
            val content: String? = when (showState) {
                // Only nulls are dropped, so an empty string still adds a separator; a definition
                // "go" with no Chinese text gives just "go".
                0 -> listOfNotNull(wordStr, chineseDef).joinToString(" ")
                1 -> if (chineseDef.isNullOrEmpty()) wordStr else chineseDef
                2 -> if (wordStr.isNullOrEmpty()) chineseDef else wordStr
                else -> null
            }

            val contentText = WelderexAppStringApi.text2Html(content)

            //region 构建最前显示字段（带标签）
            val posSp = if(word?.language == "z"){
                // Words whose language is "z" use the non-italic template; all others use
                // symbol_def. Both templates get the part of speech with needPinyin set to true.
                AppContextHolder.getContext()
                    .getString(StringRes.symbol_def_no_italic, viewModel.getPosWithAuth(word, true))
            }else{
                AppContextHolder.getContext().getString(StringRes.symbol_def, viewModel.getPosWithAuth(word, true))
            }

            // Delegated local: the typeface is read through FontTypfaceProxy when the span below
            // is built, using the HEI font for language "z" and the common app font otherwise.
            val symbolTypeface by (if (word?.language == "z") FontTypfaceProxy(CollectFontEnum.HEI)
                else FontTypfaceProxy(CollectFontEnum.APP_COMMON))
            val textTypeface by FontTypfaceProxy(CollectFontEnum.APP_COMMON)

            // Carries the label's font, size and fixed colour; it is applied only to the label,
            // never to the content.
            val customSymbolTypefaceSpan =
                CustomTypefaceSpan("symbol",symbolTypeface, textSize.toFloat()).apply {
                    setmColor(
                        Color.parseColor("#9D4E4E")
                    )
                }
            val customRegularSpanSpan =
                CustomTypefaceSpan("regular",textTypeface, textSize.toFloat())
            //endregion

            var tagSpan = if(word?.language == "z"){
                // "z" labels go straight to HTML conversion, while other labels first pass through
                // IInsideWord.handlerTag.
                WelderexAppStringApi.text2Html(posSp)
            }else{
                WelderexAppStringApi.text2Html(IInsideWord.handlerTag(posSp))
            }

            // The span covers the whole label, and its exclusive edges keep text inserted next to
            // the label from taking on the label style.
            val tagSpanBuilder = SpannableString(tagSpan).apply {
                setSpan(
                    customSymbolTypefaceSpan,
                    0,
                    tagSpan.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val builder = SpannableStringBuilder(contentText)
            // Inserting at index 0 puts the label before the content, and the label's spans are
            // copied into the builder along with its text.
            builder.insert(0, tagSpanBuilder)
            return builder
        }
    }

    /** The word's definition with its part-of-speech label; fontSize is the display mode buildSpannedDefinition reads as showState. */
    fun buildSymbolSpannable(word: IInsideWord?, fontSize: Int?, defaultSize: Int): SpannableStringBuilder =
        buildSpannedDefinition(this, word, fontSize, defaultSize)

    /**
     * Emptied in onCleared.
     */
    val wordCache: ArrayList<CollectionSubstanceSubitemOne<IInsideWord>> = ArrayList()
    /** The loaded words the edit and move pages show (the same list as [wordCache]). */
    val cache: ArrayList<CollectionSubstanceSubitemOne<IInsideWord>> get() = wordCache
    val sentenceCache: ArrayList<String> = ArrayList()

    /** Parses the stored word and sentence entries. */
    val gson: Gson by lazy { GsonFactory.createGson() }
    /**
     * A non-empty list lets the sentence branch request remote data for these ids; null ids are
     * dropped before the request is sent.
     */
    val uwidList: ArrayList<String?> = ArrayList()
    /**
     * Set to the requested type by loadCollectionWordList and to 5 by the local sentence load.
     */
    var favType: Int? = 1
    /**
     * Replaced on every word or sentence load with the store's record for the requested fid.
     */
    var favoriteCategory: FavoriteCategory? = null
    /** The category whose list was loaded last, under the name the click handlers use. */
    var currentCategory: FavoriteCategory?
        get() = favoriteCategory
        set(value) { favoriteCategory = value }
    /**
     * Posts (groups, total), where the total is the sum of each title's num, not a count of
     * subitems.
     */
    val wordsLiveData = MutableLiveData<Pair<List<MultiItemEntity>?, Int>>()
    /**
     * Posts the local sentences, or the remote result when the store's callback asked for it
     * before the local load returned.
     */
    val sentencesLiveData = MutableLiveData<Pair<List<MultiItemEntity>?, Int>>()
    val nullableLiveData = MutableLiveData<Any?>(null)
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The tablet screen's selection: (grid mode, collection id), set by the grid and shown in the detail pane. */
    val pairLiveData = MutableLiveData<Pair<Int, Int?>>()

    /** The collection type of the open list (1 words, 5 sentences), passed on to the pages it opens. */
    var mode: Int = 1

    /** The collection the open sentence list shows. */
    var uwidMap: FavoriteCategory? = null

    /** The entries of the open list, posted after each load (also when empty). */
    val itemsLiveData = MutableLiveData<List<MultiItemEntity>?>()

    /**
     * Runs only after BootState.state is set. It reads the saved book-list order and parses it as
     * JSON.
     */
    init {
        if(BootState.state != null){
            // Falls back to an empty string when the asset cannot be read.
            val defaultBookData = AssetUtils.readAssetText(ApplicationHolder.getApplication(), "json/book_list.json") ?: String()
            // Yields the saved preference, or the asset text when nothing is saved.
            val sortData: String? by PreferenceDelegate("word_detail_book_list_sort_data", defaultBookData)
            val bookData = sortData

            // A malformed saved value is only logged, so construction still succeeds.
            try {
                if (!bookData.isNullOrEmpty()) {
                    val bookDataObj = JSONObject(bookData)
                    bookDataObj.optJSONArray("en")
                }
            } catch(ex: Exception) {
                WelderexLogApi.exception(TAG, ex)
            }
        }
    }

    /**
     * Looks up the category with fid 0 when fid is null, but passes the null fid unchanged to the
     * list query.
     */
    fun loadCollectionWordList(type: Int, fid: Int?, sortField: String?, englishType: String?): MutableList<MultiItemEntity>? {
        favType = type
        favoriteCategory = DBCollectionApi.getCollectionByFid(type, fid ?: 0)
        return DBCollectionApi.getCollectionWordListBySortByTitle(type, fid, sortField, englishType, this) as MutableList<MultiItemEntity>
    }

    /**
     * The parameter favType shadows the field; the field is updated as a side effect inside the
     * two load helpers.
     */
    fun loadCollectionWordsData(favType: Int, fid: Int, sortType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (favType == 1 || favType == 7) {
                // The current gtype is passed as englishType.
                val wordsData = loadCollectionWordList(favType, fid, sortType, gtype.toString())

                var list: MutableList<MultiItemEntity> = mutableListOf()
                //特殊的按字符串排序
                if (sortType == "10010" || sortType == "10011") {
                    val candidate: MutableMap<String?, CollectionSubstanceSubitemTitle<IInsideWord>> = mutableMapOf()
                    wordsData?.forEach {
                        val title = it as? CollectionSubstanceSubitemTitle<IInsideWord>
                        if (title != null) {
                            if (candidate.containsKey(title.title)) {
                                WelderexLogApi.error(TAG, "DEDEDE${title.itemType}")

                                val oldItem = candidate[title.title]
                                if (oldItem != null) {
                                    // A num that is missing or not numeric counts as 0 in the sum.
                                    oldItem.num = ((oldItem.num?.toIntOrNull() ?: 0) + (title.num?.toIntOrNull() ?: 0)).toString()
                                }
                                val subitem = mutableListOf<CollectionSubstanceSubitemOne<IInsideWord>>()
                                oldItem?.subItems?.apply {
                                    subitem.addAll(this)
                                }
                                title.subItems?.apply {
                                    subitem.addAll(this)
                                }
                                oldItem?.subItems = subitem
                            } else {
                                candidate.put(title.title, title)
                            }
                        }
                    }

                    // 10010 orders the merged groups with SortComparator(6); 10011 uses
                    // SortComparator(8).
                    if (sortType == "10010") {
                        list = candidate.values.toList<MultiItemEntity>().sortedWith(
                            SortComparator(6)).toMutableList()
                    } else {
                        list = candidate.values.toList<MultiItemEntity>().sortedWith(
                            SortComparator(8)).toMutableList()
                    }
                } else if (wordsData != null) {
                    // Every other sort keeps the store's order and grouping as returned.
                    list = wordsData
                }

                // Positions run on across groups starting at 1, so groups of 2 and 3 words get
                // positions 1–2 and 3–5.
                var totalNum = 0
                if (!list.isNullOrEmpty()) {
                    var position = 0
                    list.forEach {
                        it as CollectionSubstanceSubitemTitle<*>
                        it.subItems.forEach {
                            (it as CollectionSubstanceSubitemOne).position = ++position
                        }
                        totalNum += it.num!!.toInt()
                    }
                }

                // Posts from the IO thread; an empty or missing list is posted with a total of 0.
                wordsLiveData.postValue(Pair(list, totalNum))
            }
            else {
                // 先取本地数据，回调要求时再请求网络数据
                var needWebGet: Boolean = false
                // The store may call back with true to ask for remote data. needWebGet makes sure
                // only the first such call sends a request.
                val localData = loadCollectionWordsLocalData(
                    gtype.toString(),
                    favType, fid,
                    sortType,
                    this@CollectionViewModel) { datas ->
                    if (datas == true && !needWebGet) {
                        needWebGet = true
                        // With no collected ids, no request is sent and an empty list with total 0
                        // is posted.
                        val list: List<MultiItemEntity>? = if (uwidList.isNotEmpty()) {
                            requestSentenceData(gtype.toString(), fid, sortType, uwidList)
                        } else {
                            null
                        }
                        var totalNum = 0
                        if (list != null && list.isNotEmpty()) {
                            list.forEach {
                                it as CollectionSubstanceSubitemTitle<*>
                                // A title whose num is null adds 0.
                                totalNum += it.num?.toInt() ?: 0
                            }
                        }
                        sentencesLiveData.postValue(Pair(list?:mutableListOf(), totalNum))
                    }
                }

                var list = localData
                var totalNum = 0
                if (!list.isNullOrEmpty()) {
                    list.forEach {
                        it as CollectionSubstanceSubitemTitle<*>
                        totalNum += it.num?.toInt() ?: 0
                    }
                }
                // The local result is posted only when no remote request has already replaced it.
                // A callback that arrives after this check posts a second time.
                if (!needWebGet) {
                    sentencesLiveData.postValue(Pair(list?:mutableListOf(), totalNum))
                }
            }
        }
    }

    /**
     * Always requests collection type 5; a null englishType falls back to the current gtypeId.
     */
    fun requestSentenceData(englishType: String?, fid: Int, sortType: String, uwidList: MutableList<String?>): List<MultiItemEntity>? {
        return CollectionRequestApi.requestSentenceDataWithInfo(uwidList.filterNotNull(), 5, fid, sortType, englishType ?: WelderexAppEnvApi.gtypeId.toString(), this)
    }

    /**
     * Sets favType to 5 whatever the type is, while the category lookup uses the given type.
     */
    private fun loadCollectionWordsLocalData(englishType: String?, type: Int, fid: Int, sortType: String, viewModel: CollectionViewModel, callback: (datas: Boolean?) -> Unit): List<MultiItemEntity>? {
        favType = 5
        favoriteCategory = DBCollectionApi.getCollectionByFid(type, fid)
        // A callback value that is not a Boolean reaches the caller as null, which never triggers
        // the remote request.
        val list = DBCollectionApi.getCollectionSentenceListBySortWithTitle(englishType, type, fid, sortType, viewModel) { callback(it as? Boolean) }
        return list
    }

    /**
     * A null englishType falls back to the current gtypeId.
     */
    fun loadHistoryCollectionWordList(type: Int, englishType: String?): List<FavoriteCategory>? {
        return DBCollectionApi.getCollectionList(type, englishType ?: WelderexAppEnvApi.gtypeId.toString())
    }

    /**
     * Read again from WelderexAppEnvApi on each access, so it follows gtype changes.
     */
    val gtype get() = WelderexAppEnvApi.gtypeId

    /** The collections (categories) of one type for one gtype, as stored. */
    fun loadCollectionList(type: Int, gtype: String): MutableList<FavoriteCategory> =
        DBCollectionApi.getCollectionList(type, gtype).toMutableList()

    /** Removes the collections [fids] of [type] with their entries, as CollectionEditActivity does. */
    fun deleteCollectionCategories(type: Int, fids: List<Int>) {
        // Removes the fids one after another; an empty list changes nothing.
        for (fid in fids) DBCollectionApi.removeCollectionFid(type, fid)
    }

    /**
     * Tries the gtype-specific dictionary "<atype>_<gtype>.dict" first, then the shared
     * "<atype>.dict". Any exception is logged and the result is null.
     */
    fun findDictWord(uwid: String?): IInsideWord? {
        try {
            var dict = WelderexAppLexiconApi.getADict("${WelderexAppEnvApi.atypeName}_${gtype}.dict")
            if (dict == null) {
                dict = WelderexAppLexiconApi.getADict("${WelderexAppEnvApi.atypeName}.dict")
            }
            return CollectionDictApi.parserCikuDataByUwid(IInsideWord::class.java, uwid, dict)
        } catch (ex: Exception) {
            WelderexLogApi.exception(TAG, ex)
            return null
        }
    }

    /**
     * Lookup order: null uwid, then the ".dict" data, then findDictWord, then the ".def"
     * dictionary. The first non-null result wins.
     */
    fun findWordByUwid(uwid: String?): IInsideWord? {
        if (uwid == null) {
            return null
        }
        // The elvis operator with run moves on to the next source only when the previous one
        // returns null.
        return getCikuDataByUwid(IInsideWord::class.java, uwid, ".dict") ?: run {
            findDictWord(uwid) ?: run {
                try {
                    val defDict = WelderexAppLexiconApi.getADict("${WelderexAppEnvApi.atypeName}.def")
                    val wordData = CollectionDictApi.parserCikuDataByUwid(IInsideWord::class.java, uwid, defDict)
                    // A definition entry found here gets its headword fields (word, key, pos,
                    // pinyin, symbol, pron, collectHead) copied from its parent entry and is
                    // marked isWordDef. If the parent is not found, the entry is returned without
                    // those fields.
                    if (wordData != null && !wordData.uwid.isNullOrEmpty()) {
                        val parentUwid = wordData.parentUwid
                        // A null parentUwid throws here, and the catch below then returns null for
                        // the whole lookup.
                        findDictWord(parentUwid!!)?.apply {
                            wordData.word = this.word
                            wordData.key = this.key
                            wordData.pos = this.pos
                            wordData.pinyin = this.pinyin
                            wordData.symbol = this.symbol
                            wordData.collectHead = this.collectHead
                            wordData.pron = this.pron
                            wordData.isWordDef = true
                        }
                    }
                    wordData
                } catch (ex: Exception) {
                    WelderexLogApi.exception(TAG, ex)
                    null
                }
            }
        }
    }

    /** The word's definition, from the authorised nested dictionary when there is one (WordDisplayUtil's rule). */
    fun getDefWithAuth(word: IInsideWord?): String? = welderex.hub.WordDisplayUtil.getDefinitionText(word)

    /** The word's Chinese text, from the authorised nested dictionary when there is one. */
    fun getChnWithAuth(word: IInsideWord?): String? = welderex.hub.WordDisplayUtil.getChineseText(word)

    /** The part of speech (pinyin for Chinese words) shown before the text; "" when [needPinyin] is not true. */
    fun getPosWithAuth(word: IInsideWord?, needPinyin: Boolean?): String = welderex.hub.WordDisplayUtil.getPinyinOrPos(word, needPinyin)

    /** The sentence entry [uwid] of book [bookId] (the arguments in the other order). */
    fun getSentenceByUwid2(uwid: String?, bookId: String?): IInsideWord? = getSentenceByUwid(bookId, uwid)

    /** The entry of [uwid] through the lookup chain of [findWordByUwid]. */
    fun getInsideWord(uwid: String?): IInsideWord? = findWordByUwid(uwid)

    /**
     * An empty or null bookId returns null without any lookup. Otherwise the ".example" data of
     * that book is parsed into one IInsideWord.
     */
    fun getSentenceByUwid(bookId: String?, uwid: String?): IInsideWord? {
        if (bookId.isNullOrEmpty()) {
            return null
        }
        try {
            val sentenceData = getCikuDataByUwid(bookId, ".example", uwid)
            val sentenceList = gson.fromJson<IInsideWord>(sentenceData, object : TypeToken<IInsideWord>() {}.type) as IInsideWord?
            return sentenceList
        } catch(ex: Exception) {
            // Parse and lookup failures are logged under the method name, and the method returns
            // null.
            WelderexLogApi.exception("getSentenceByUwid()", ex)
        }
        return null
    }

    /**
     * Clears the shared word cache before logging when the owner is destroyed.
     */
    final override fun onCleared() {
        super.onCleared()
        wordCache.clear()
        WelderexLogApi.info(TAG, "CollectionViewModel cache onCleared()")
    }

    /**
     * Syncs the category's type on IO. Only on success is the remote fid mapped to a local one,
     * keeping the old fid when no mapping exists. The fid is then assigned and the action run on
     * the main thread. A failed sync or an exception never calls the action.
     */
    fun syncThenAction(category: FavoriteCategory, action: (FavoriteCategory)-> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val syncStatus = CollectionRequestApi.syncCollectionDataWithTypes(intArrayOf(category.type))
                if (syncStatus) {
                    val fid = BackgroundInfo.remoteCAN2LocalCAN(category.fid) ?: category.fid
                    launch(Dispatchers.Main) {
                        category.fid = fid
                        action(category)
                    }
                }
            } catch (ex: Exception) {
                WelderexLogApi.exception(TAG, ex)
            }
        }
    }
}
