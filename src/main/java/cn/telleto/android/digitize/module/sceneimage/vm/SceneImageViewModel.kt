/*
 * Supplies the scene image pages with their data: either words grouped by first letter or scene
 * images parsed from a bundled JSON asset, plus the one word or image shown as the daily image.
 * Loading runs in viewModelScope on the IO dispatcher and reaches the UI through LiveData;
 * dataList is set on the main thread before postStudiedCount reads it, and refresh updates the
 * study state of the objects already in that list. The daily path runs from
 * lodaDailyImageBySequence through DailyWordStudyDb's daily words (or a fresh slice of the letter
 * groups) and buildWordInfo into todayInfo. It falls back on pickTodayInfo when there is no word
 * or no image. curUwid and currentIndex carry the current daily word from one call to the next.
 */
package cn.telleto.android.digitize.module.sceneimage.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.SceneImageInfo
import cn.telleto.android.digitize.pojo.SceneImageRectInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.AssetFileReader
import welderex.hub.DailyWordStudyDb
import welderex.hub.WordStudyStateStore
import welderex.hub.toDictWord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ComposeLayoutHelpers
import java.util.LinkedHashMap

class SceneImageViewModel : BaseViewModel() {
    companion object {
        /**
         * Reads and parses the whole asset on each call, with no caching. Null or empty asset text
         * gives an empty list.
         */
        private fun getSceneImageList(): List<SceneImageInfo> {
            val jsonStr = AssetFileReader.readAssetText(ApplicationHolder.getContext(), "json/scenejson.json")
            val list = mutableListOf<SceneImageInfo>()
            if (jsonStr?.isNotEmpty() == true) {
                // 解析JSON数组
                val gson = ComposeLayoutHelpers.getGson()
                val jsonArr = gson.fromJson<MutableList<SceneImageInfo>>(
                    jsonStr,
                    object : TypeToken<List<SceneImageInfo>>() {}.type
                )
                list.addAll(jsonArr)
            }
            return list

        }

        /**
         * Substitutes the fixed uwid in two cases: when curUwid is empty, and when the stored uwid
         * gives no info or an info without an image. The second lookup is returned even if it also
         * lacks an image, so callers still test for null. Writes curUwid as a side effect.
         */
        private fun pickTodayInfo(viewModel: SceneImageViewModel): WordDiscriminationInfo? {
            if (viewModel.curUwid.isEmpty()) {
                viewModel.curUwid = "587726885"
            }
            var ret = viewModel.resolveWordInfo(viewModel.curUwid)
            if (ret?.img == null) {
                viewModel.curUwid = "587726885"
                ret = viewModel.resolveWordInfo(viewModel.curUwid)
            }
            return ret
        }

        val TAG by lazy { SceneImageViewModel::class.java.simpleName }

        /**
         * Keys come from two string resources combined with each letter A to Z. Letters whose
         * lookup gives null are left out. distinct drops repeated uwids within a letter and keeps
         * the first occurrence. linkedMapOf keeps the A-to-Z order, and both the flattened daily
         * list and the header order depend on it.
         */
        private fun groupUwidsByLetter(gviewModel: SceneImageViewModel): LinkedHashMap<String, List<String>> {
            val groupWords = linkedMapOf<String, List<String>>()
            val appContext = ApplicationHolder.getContext()

            for (code in 'A'.code..'Z'.code) {
                val letter = code.toChar()
                val key = appContext.getString(
                    R.string.daily_source_prefix,
                    appContext.getString(R.string.image_source_type),
                    letter
                )

                val words = gviewModel.getUwidListByKey(key, ".sugg")
                if (words != null) {
                    groupWords[letter.toString()] = words.distinct().toList()
                }
            }
            return groupWords
        }
    }

    /**
     * Holds WordDiscriminationHeaderInfo letter groups or plain WordDiscriminationInfo scene
     * images, depending on the type passed to loadWordData.
     */
    val dataList = MutableLiveData<List<MultiItemEntity>>()
    /** Posted when the scene image page hides its controls; nothing observes it yet. */
    val hideControlsEvent = MutableLiveData<Any?>()
    /** Whether the scene image page shows its guide; nothing posts true (the page has no guide step). */
    val showGuideLiveData = MutableLiveData(false)
    /** The word box of the scene image whose words the page lists (set by a tap on a box of several words). */
    val searchingWord = MutableLiveData<SceneImageRectInfo.SceneImageDataInfo?>()
    /**
     * Letter keys in the same order as the header entries; an empty list for the scene image type.
     */
    val nameList = MutableLiveData<List<String>>()
    val todayInfo = MutableLiveData<WordDiscriminationInfo>()
    /**
     * Stored through SharedPreferenceDelegate with an empty default; when it is empty,
     * pickTodayInfo puts the fixed uwid in its place.
     */
    var curUwid by SharedPreferenceDelegate("073", "")
    /**
     * Index into today's word list of the next word to show. At -1 it has not started; the first
     * call sets it to 0, and it wraps back to 0 past the end.
     */
    private var currentIndex = -1
    /**
     * Number of letter-group words that have an image. loadWordData resets it to 0, and it stays 0
     * for the scene image type, so the second value of the progress pair is then 0.
     */
    var totalWordCount = 0

    /** [dataList], [nameList] and [totalWordCount] under the names the scene image list and its page read them by. */
    val listData: MutableLiveData<List<MultiItemEntity>> get() = dataList
    val imageList: MutableLiveData<List<MultiItemEntity>> get() = dataList
    val indexItems: MutableLiveData<List<MultiItemEntity>> get() = dataList
    val indexHeaders: MutableLiveData<List<String>> get() = nameList
    /**
     * Writes land in totalWordCount, which the next loadWordData resets.
     */
    var indexCount: Int
        get() = totalWordCount
        set(value) { totalWordCount = value }

    /** [loadWordData] filling [items] and [headers], which are then posted to [indexItems] and [indexHeaders]. */
    fun loadIndexData(type: Int, items: ArrayList<MultiItemEntity>, headers: ArrayList<String>) =
        loadWordData(type, items, headers)

    /** Makes [uwid] the word the home page's daily image shows ([curUwid], which [pickTodayInfo] reads). */
    fun setHomeSceneImage(uwid: String) {
        curUwid = uwid
    }

    /**
     * Re-reads the studied state of each loaded word (it changes while a word's image page is open)
     * and posts the progress again.
     */
    fun refresh() {
        // Does nothing until a load has set dataList.
        val list = dataList.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            list.forEach { entity ->
                val words = when (entity) {
                    is WordDiscriminationHeaderInfo -> entity.subItems ?: emptyList()
                    is WordDiscriminationInfo -> listOf(entity)
                    else -> emptyList()
                }
                // Changes studyState on the objects already held by dataList. postStudiedCount
                // sees the new values, but dataList itself is not posted again, so its observers
                // are not notified.
                words.forEach { it.studyState = WordStudyStateStore.isStudied("103", it.uwid) }
            }
            postStudiedCount()
        }
    }

    val countsLiveData = MutableLiveData<Pair<Int, Int>>()
    /** The other name of [countsLiveData]: studied words and all words, for the progress ring. */
    val progressData: MutableLiveData<Pair<Int, Int>> get() = countsLiveData
    /**
     * Example: header A has three words with two studied, header B has two with none studied, and
     * totalWordCount is 5; the posted pair is (2, 5).
     */
    private fun postStudiedCount() {
        // Counts the studied sub-items of header entries, or with no headers the studied
        // WordDiscriminationInfo entries. The adapter's expandAll inserts the sub-items into this
        // same list, so with headers the top-level words are not counted again.
        val list = dataList.value.orEmpty()
        val headers = list.filterIsInstance<WordDiscriminationHeaderInfo>()
        val words = if (headers.isEmpty()) list.filterIsInstance<WordDiscriminationInfo>()
            else headers.flatMap { it.subItems.orEmpty() }
        val curr = words.count { it.studyState }
        countsLiveData.postValue(Pair(curr, totalWordCount))
    }

    /**
     * Names ending in .webp or .png are matched against the asset's compPic values and give null
     * when nothing matches. Any other string is treated as a word uwid and always gives an info,
     * whose img may be null.
     */
    fun resolveWordInfo(uwid: String): WordDiscriminationInfo? {
        // 如果是场景图片,则使用以下单独解析逻辑
        if (uwid.endsWith(".webp") || uwid.endsWith(".png")) {
            val sceneImageInfo = getSceneImageList().firstOrNull { it.compPic == uwid }
            return if (sceneImageInfo != null) {
                WordDiscriminationInfo(sceneImageInfo.compPic).apply {
                    img = DictWord.DictImageInfo().apply {
                        compPic = sceneImageInfo.compPic
                        thumbNail = sceneImageInfo.thumbNail
                        shouyePic = sceneImageInfo.shouyePic
                    }
                    word = sceneImageInfo.title
                    def = sceneImageInfo.title_cn
                }
            } else {
                null
            }
        } else {
            return buildWordInfo(uwid)
        }
    }

    /**
     * Tries getDictWordByUwid first and, if that gives null, parses the uwid string itself with
     * toDictWord. When both fail, every field stays null and defSpannable is empty, which is why
     * callers check img.
     */
    private fun buildWordInfo(uwid: String): WordDiscriminationInfo {
        val wordDiscriminationInfo = WordDiscriminationInfo(uwid)
        val dictWord = getDictWordByUwid(uwid) ?: uwid.toDictWord(getGson())
        wordDiscriminationInfo.apply {
            img = dictWord?.img
            word = dictWord?.word
            title = dictWord?.img?.title
            defSpannable = dictWord?.img?.def ?: ""
        }
        return wordDiscriminationInfo
    }

    /**
     * 根据单词表 序列获取列表
     */
    fun lodaDailyImageBySequence() {
        viewModelScope.launch(Dispatchers.IO) {
            val wordUwidList = mutableListOf<String>()
            //读取今日记录的单词
            var dailyStudyWords = DailyWordStudyDb.getDailyStudyWords("103")

            // A new list is built only when nothing is recorded for today.
            if (dailyStudyWords.isNullOrEmpty()) {
                //基于单词表生成
                val groupWords = groupUwidsByLetter(this@SceneImageViewModel)

                val combineAll = groupWords.values.toList().flatten().toMutableList()
                if (combineAll.isNotEmpty()) {
                    //计算预设每日学习数量当中有多少已经记录更新，针对已经记录单词顺延推进。
                    val todayStudyWordCount = DailyWordStudyDb.countUnfinishedWords("103".toInt())
                    WelderexLogApi.error(TAG, "每日图解，todayStudyWordCount: $todayStudyWordCount")
                    // Start index is the count of studied words minus today's unfinished ones,
                    // reset to 0 once it reaches the list size. Example: 10 studied, 3 unfinished
                    // today, 52 words: start at 7.
                    var fromWordIndex =
                        (DailyWordStudyDb.countStudyWords("103".toInt()) - todayStudyWordCount).let {
                            if (it >= combineAll.size) {
                                0
                            } else it
                        }
                    //截取预设每日学习数量当中去除已经记录数量之外的单词列表
                    val initialSize = 10
                    // Continuing the example: 7 + 10 - 3 = 14, a slice of seven words. An end
                    // index past the list size is cut to the list size.
                    val toWordIndex = fromWordIndex + initialSize - todayStudyWordCount
                    val subWords = if (toWordIndex > combineAll.size) {
                        combineAll.subList(fromWordIndex, combineAll.size)
                    } else {
                        combineAll.subList(fromWordIndex, toWordIndex)
                    }
                    // The slice is a view of combineAll, so this reorders that range in place;
                    // today's words come in random order.
                    subWords.shuffle()
                    //更新并保存顺延推进调整的记录
                    dailyStudyWords = DailyWordStudyDb.resetDailyStudyWords(subWords, false, "103".toInt())
                }
            }
            if (!dailyStudyWords.isNullOrEmpty()) {
                // Today's words follow the map's key order.
                wordUwidList.addAll(dailyStudyWords.keys)
            }
            // With no daily words, the saved or fixed word is shown and currentIndex stays as it
            // is.
            if (wordUwidList.isEmpty()) {
                val wordInfo = pickTodayInfo(this@SceneImageViewModel)
                wordInfo?.let {
                    todayInfo.postValue(it)
                }
                return@launch
            }
            if (currentIndex < 0) {
                currentIndex = 0
            }
            var message = ""
            // The message depends on whether the list has at least 10 words. Here it is only
            // written to the log.
            if (currentIndex >= wordUwidList.size) {
                currentIndex = 0
                message = if (wordUwidList.size >= 10) {
                    ApplicationHolder.getContext().getString(R.string.daily_word_refresh_hint)
                } else {
                    ApplicationHolder.getContext().getString(R.string.daily_no_more_suggest)
                }
            }
            // The post-increment shows the word at the current index and moves on, so each call
            // advances one word.
            val newUwid = wordUwidList.getOrNull(currentIndex++)
            //更新最后一次查看时间；
            WelderexLogApi.info(
                TAG,
                "getSceneImageWordsList() newUwid = $newUwid dailyStudyWords?.get(newUwid) = ${dailyStudyWords?.get(newUwid)} message=$message"
            )
            // The current time is written only when the word has no positive time yet, so the
            // first viewing time is kept.
            if (!newUwid.isNullOrEmpty() && dailyStudyWords?.get(newUwid)
                    ?.takeIf { it > 0L } == null
            ) {
                dailyStudyWords?.set(newUwid, System.currentTimeMillis())
                DailyWordStudyDb.updateModifyTime("103".toInt(), newUwid)
            }
            // A null uwid leaves curUwid empty. buildWordInfo then finds no image, and
            // pickTodayInfo swaps in the fixed uwid.
            curUwid = newUwid ?: ""
            val wordInfo = buildWordInfo(newUwid ?: "")
            if (wordInfo.img != null) {
                todayInfo.postValue(wordInfo)
            } else {
                val info = pickTodayInfo(this@SceneImageViewModel)
                info?.let {
                    todayInfo.postValue(it)
                }
            }
        }
    }

    /**
     * 每日一词，显示当前记录的单词
     */
    fun loadTodayShowImageInfo() {
        // Shows the saved word again without advancing currentIndex.
        viewModelScope.launch(Dispatchers.IO) {
            pickTodayInfo(this@SceneImageViewModel)?.let {
                todayInfo.postValue(it)
            }
        }

    }

    /**
     * Type 1021 builds letter groups. Any other type lists the asset's scene images, without the
     * shouyePic that resolveWordInfo fills in.
     */
    fun loadWordData(
        type: Int,
        entityList: MutableList<MultiItemEntity> = mutableListOf(),
        nameListValue: MutableList<String> = mutableListOf()
    ) {
        totalWordCount = 0
        viewModelScope.launch(Dispatchers.IO) {
            if (type == 1021) {
                val groupWords = groupUwidsByLetter(this@SceneImageViewModel)
                for (entry in groupWords.entries) {
                    val subList = mutableListOf<WordDiscriminationInfo>().apply {
                        val words = entry.value
                        words.forEach { wordUwId ->
                            val wordInfo = buildWordInfo(wordUwId)
                            wordInfo.studyState = WordStudyStateStore.isStudied("103", wordUwId)
                            // Words without an image are dropped from both the group and the
                            // total.
                            if (wordInfo.img != null) {
                                add(wordInfo)
                            }
                        }
                    }

                    totalWordCount += subList.size
                    val entity = WordDiscriminationHeaderInfo(entry.key)
                    entity.setSubItems(subList)
                    entityList.add(entity)
                    nameListValue.add(entry.key)
                }
            } else {
                for (image in getSceneImageList()) {
                    val sceneImageInfo = WordDiscriminationInfo(image.compPic)
                        .apply {
                            img = DictWord.DictImageInfo().apply {
                                compPic = image.compPic
                                thumbNail = image.thumbNail
                            }
                            word = image.title
                            def = image.title_cn
                        }
                    entityList.add(sceneImageInfo)
                }
            }
            // Set synchronously on the main thread so that postStudiedCount, on the next line,
            // reads the new list. A postValue might not have landed yet, and the count would use
            // the old list.
            withContext(Dispatchers.Main) { dataList.value = entityList }
            postStudiedCount()
            // Stays an empty list for the scene image type, since only letter groups add names.
            nameList.postValue(nameListValue)
        }
    }


}
