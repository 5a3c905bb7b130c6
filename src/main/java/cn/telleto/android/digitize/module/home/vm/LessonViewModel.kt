/*
 * Serves a lesson's files to a web page and builds the visible content list and per-lesson states
 * for observers. initLessonData2 must run before handleLessonUrlRequest: it opens the lesson
 * dictionary and parses two file indexes, a cached one read from preferences (whose default is the
 * dictionary's index.json) and the dictionary's own index.json. It keeps both in fields that
 * handleLessonUrlRequest passes to loadLessonResource. loadLessonResource resolves one path by
 * trying, in order, the dictionary (when the built-in index has the file), the database cache, a
 * download and the dictionary again. getLessonIndexJson2 repeats the index setup with locals and
 * returns one file as text, while getVideoMicrolessonInfo, updateContentStates and updateIdState
 * feed contentListLiveData and idStateLiveData.
 */
package cn.telleto.android.digitize.module.home.vm

import android.graphics.Typeface
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppDataManager
import welderex.hub.CharsetHolder
import welderex.hub.DbPreference
import welderex.hub.LessonHtmlHelper
import welderex.hub.LessonStateUtil
import welderex.hub.LexiconDict
import welderex.hub.ModuleInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.HashMap
import java.util.Locale

/**
 * 处理课程页面的逻辑，包含获取课程目录、课程状态以及课程资源的读取
 */
class LessonViewModel : BaseViewModel() {

    // 组件上 "xx.lesson" 的 匣子对象
    internal var lessonDict: LexiconDict? = null
    // 组件id
    internal var dtypeId: String? = null
    // 缓存的课程资源列表 内容对象
    internal var lessonIndexInfo: HomeModuleInfo.HomeModuleLessonIndexInfo? = null
    // 匣子内 "index.json" 内容对象
    internal var buildInLessonIndexInfo: HomeModuleInfo.HomeModuleLessonIndexInfo? = null

    var typeface: Typeface? = null

    /**
     * Set by getVideoMicrolessonInfo from the parsed <lessonId>.json, or null when that entry is
     * missing or empty; each call replaces it.
     */
    var microlessonInfo: VideoMicrolessonInfo? = null

    /**
     * Posted from a background thread with the kept items, in the order the lesson JSON lists
     * them.
     */
    val contentListLiveData = MutableLiveData<List<VideoMicrolessonContentInfo>>() //课程目录

    /**
     * Maps a content id to its state from LessonStateUtil; getVideoMicrolessonInfo and
     * updateContentStates replace the whole map, while updateIdState changes one entry on a copy.
     */
    val idStateLiveData = MutableLiveData<HashMap<String, Boolean>>() //课程状态

    /**
     * Holds the items related to one content, as computed by getContentRelated; empty when there
     * are none.
     */
    val contentLiveData = MutableLiveData<List<VideoMicrolessonContentInfo>>()

    /**
     * 加载课程相关的资源数据
     *
     * @param targetFile 目标文件
     */
    internal fun loadLessonResource(
        dtypeId: String?,
        lessonDict: LexiconDict?,
        lessonIndexInfo: HomeModuleInfo.HomeModuleLessonIndexInfo?,
        buildInLessonIndexInfo: HomeModuleInfo.HomeModuleLessonIndexInfo?,
        targetFile: String,
    ): ByteArray? {
        // targetFile is a short lesson path such as data/data.json, matched against the cached
        // index's pathMap keys, which had their first path segment stripped.
        WelderexLogApi.info(TAG, "path = $targetFile")
        var data: ByteArray? = null
        // Without a cached index that has a pathMap, every lookup goes straight to the dictionary
        // fallback at the end.
        if (lessonIndexInfo?.pathMap != null) {
            // f is the full file_list entry: an entry v2/data/data.json is keyed as
            // data/data.json, so that targetFile yields f = v2/data/data.json.
            val f = lessonIndexInfo?.pathMap?.get(targetFile)
            if (f != null && f.isNotEmpty()) {
                // buildInLessonIndexInfo 中包含该文件时使用匣子内的文件，否则使用缓存或下载的资源文件
                val path = buildInLessonIndexInfo?.pathMap
                // The built-in pathMap maps each entry to itself, so this checks whether the
                // dictionary ships the very same entry f; if so, the dictionary copy, looked up by
                // the short targetFile, is used with no database or network read.
                val isBigger = buildInLessonIndexInfo != null && path != null && path.containsKey(f)
                if (isBigger) {
                    data = lessonDict?.searchByKeyBytes(targetFile)
                    // Whenever data.json comes from the dictionary or a download it is also parsed
                    // and stored through AppDataManager; invalid JSON makes JSONObject throw to
                    // the caller.
                    if (targetFile.endsWith("data/data.json")) {
                        // 保存课程信息 data.json
                        data?.let {
                            AppDataManager.saveVideoInfo(
                                dtypeId,
                                JSONObject(String(it, CharsetHolder.utf8))
                            )
                        }
                    }
                    WelderexLogApi.info(TAG, "getWebResource() path=$targetFile localdict data has value=${data != null}")
                }
                // Reached when the built-in index lacks f or the dictionary returned null; both
                // the cache and the download use host plus the full entry f, not the short path.
                if (data == null) {
                    // 尝试读取缓存，如果为空下载文件
                    data = ModuleInfoRepository.ModuleInfoDb.queryProductData(
                        dtypeId,
                        lessonIndexInfo.host.orEmpty() + f
                    )
                    WelderexLogApi.info(TAG, "getWebResource() path=$targetFile dbCache data has value=${data != null}")
                    // A database hit does not re-save data.json; only a fresh download does.
                    if (data == null) {
                        // 缓存数据为null，说明需要下载
                        data = WelderexAppRequestApi.downloadFileRequest(
                            lessonIndexInfo.host.orEmpty() + f
                        )
                        if (targetFile.endsWith("data/data.json")) {
                            // 保存课程信息 data.json
                            data?.let {
                                AppDataManager.saveVideoInfo(
                                    dtypeId,
                                    JSONObject(String(it, CharsetHolder.utf8))
                                )
                            }
                        }
                        WelderexLogApi.info(TAG, "getWebResource() path=$targetFile download data has value=${data != null}")
                    }
                }
            }
        }

        // Final fallback for paths missing from the cached index, or when every step above gave
        // null; a null here is returned as is.
        if (data == null) {
            // 未取到数据时，直接从匣子读取
            data = lessonDict?.searchByKeyBytes(targetFile)
            WelderexLogApi.info(TAG, "getWebResource() lessonIndexInfo=null path=$targetFile localdict data has value=${data != null}")
        }
        return data
    }

    /**
     * 读取课程列表
     */
    @WorkerThread
    fun getLessonIndexJson2(
        dtypeId: String?, //组件名
        lessonId: String?, //组件id
        lessonJsonUrl: String? //课程列表资源路径
    ): String? {
        val startTime = System.currentTimeMillis()
        // Both ids are needed: lessonId names the dictionary, and dtypeId keys the cached index,
        // the database cache and the default target file.
        if (dtypeId.isNullOrEmpty() || lessonId.isNullOrEmpty()) {
            WelderexLogApi.eLog("getLessonIndexJson() failed dtype=$dtypeId id=$lessonId")
            return null
        }

        // 获取组件.lesson中内置的匣子
        val lessonDict = WelderexAppLexiconApi.getADict(
            "$lessonId.lesson"
        )

        // 读取缓存的课程资源列表，默认使用匣子内的 index.json
        val lessonIndexData by DbPreference(String.format("data_home_lesson_resource_list_%s", dtypeId), lessonDict?.searchByKeyText("index.json") ?: "")
        // lessonIndexData is read through the DbPreference delegate under a key built from
        // dtypeId, with the dictionary's index.json text (or an empty string) given as default;
        // empty text leaves no cached index.
        var lessonIndexInfo: HomeModuleInfo.HomeModuleLessonIndexInfo? =
            if (lessonIndexData.isNullOrEmpty()) {
                null
            } else {
                getGson().fromJson(
                    lessonIndexData,
                    HomeModuleInfo.HomeModuleLessonIndexInfo::class.java
                )
            }
        // An index with a missing or empty file_list gets no pathMap, which makes
        // loadLessonResource use only the dictionary.
        if (lessonIndexInfo != null && lessonIndexInfo?.file_list != null && !lessonIndexInfo?.file_list.isNullOrEmpty()) {
            val pathMap = HashMap<String, String>()
            lessonIndexInfo?.file_list?.forEach {
                val t = it.substring(it.indexOf("/") + 1)
                pathMap.put(t, it) //写上HashMap，每个文件路径作为Key值，方便查询
            }
            lessonIndexInfo?.pathMap = pathMap
        }



        // 获取匣子内 index.json 内容对象
        val buildInLessonIndexDataStr = lessonDict?.searchByKeyText("index.json")
        // The built-in index is parsed on its own so that its pathMap is keyed by full entries,
        // which is what loadLessonResource compares f against.
        var buildInLessonIndexInfo: HomeModuleInfo.HomeModuleLessonIndexInfo? =
            if (buildInLessonIndexDataStr.isNullOrEmpty()) {
                null
            } else {
                getGson().fromJson(
                    buildInLessonIndexDataStr,
                    HomeModuleInfo.HomeModuleLessonIndexInfo::class.java
                )
            }
        if (buildInLessonIndexInfo != null && buildInLessonIndexInfo?.file_list != null && !buildInLessonIndexInfo?.file_list.isNullOrEmpty()) {
            val pathMap = HashMap<String, String>()
            buildInLessonIndexInfo?.file_list?.forEach {
                pathMap.put(it, it)  //写上HashMap，每个文件路径作为Key值，方便查询
            }
            buildInLessonIndexInfo?.pathMap = pathMap
        }
        WelderexLogApi.nLog("getLessonIndexJson() finish time=${System.currentTimeMillis() - startTime} dtypeId=$dtypeId id=$lessonId")
        // The index objects here are locals, so the fields used by handleLessonUrlRequest are left
        // unchanged. Without lessonJsonUrl the file is <dtypeId>.json, and a file that cannot be
        // found gives an empty string, not null.
        val data = loadLessonResource(
            dtypeId = dtypeId,
            lessonDict = lessonDict,
            lessonIndexInfo = lessonIndexInfo,
            buildInLessonIndexInfo = buildInLessonIndexInfo,
            targetFile = lessonJsonUrl ?: "${dtypeId}.json"
        ) ?: byteArrayOf()

        return String(data, CharsetHolder.utf8)
    }


    /**
     * 获取课程目录列表 和 课程状态
     *
     * @param lessonId 课程id
     * @param dtypeid  组件名
     */
    suspend fun getVideoMicrolessonInfo(lessonId:String,dtypeid:String?) = withContext(Dispatchers.Default){
        // Unlike initLessonData2, the dictionary here is named after dtypeid, and the entry read
        // is <lessonId>.json.
        val dict = WelderexAppLexiconApi.getADict("${dtypeid}.lesson")
        val dataJson = dict?.searchByKeyText("${lessonId}.json")
        WelderexLogApi.info(TAG, "getHomeIdiomInfoByJson() dataJson=$dataJson")
        microlessonInfo = if (dataJson.isNullOrEmpty()) {
            null
        } else {
            getGson().fromJson(
                dataJson,
                object : TypeToken<VideoMicrolessonInfo>() {}.type
            )
        }

        //显示试学的
        val trialStudyDay = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(microlessonInfo?.dtype,getGson())

        val contentList : MutableList<VideoMicrolessonContentInfo> = mutableListOf()
        val idStateMap : HashMap<String, Boolean> = hashMapOf()

        // A null content list posts an empty list and an empty map; idStateMap gets entries only
        // for the items kept.
        microlessonInfo?.content?.let {
            it.indices.forEach { index ->
                WelderexLogApi.info(TAG, "display_time = ${it[index].display_time.toString()}  ts = ${WelderexAppEnvApi.ts.toLong()}")
                if (it[index].id.isNullOrEmpty()){
                    return@forEach
                }
                val flag = when {
                    // An item is shown only if it has no display_time or its display_time is at or
                    // before WelderexAppEnvApi.ts. Future items are skipped.
                    it[index].display_time!=null && it[index].display_time!! <= WelderexAppEnvApi.ts.toLong() -> true
                    it[index].display_time==null -> true
                    else -> false
                }

                // Example: with ts 1000, items whose display_time is 900, null and 1200 keep the
                // first two.
                if (!flag) return@forEach
                val date = LessonStateUtil.getLessonState(microlessonInfo?.dtype,it[index].id)
                idStateMap[it[index].id] = date
                contentList.add(it[index])

            }
        }

        // free is checked against the position in the filtered list, not in the JSON, so if the
        // second JSON item was hidden, position 1 is the third JSON item. Marking changes the item
        // objects themselves, which microlessonInfo also holds.
        contentList.indices.forEach { index ->
            if ( trialStudyDay!=null && trialStudyDay?.free?.contains(index.toString()) == true){
                contentList[index].free = "1"
            }
        }

        // postValue allows posting from the Default dispatcher; the two values reach observers
        // separately.
        contentListLiveData.postValue(contentList)
        idStateLiveData.postValue(idStateMap)

    }

    /**
     * Posts to [contentLiveData] the contents of [list] related to content [id] of module [dtype]:
     * the others about the same word (parentUwid); none when the content has no word.
     */
    fun getContentRelated(dtype: String?, id: String?, list: List<*>?) {
        // Elements of other types are dropped; when id is not in the list at all, parent is null
        // and an empty list is posted.
        val contents = list.orEmpty().filterIsInstance<VideoMicrolessonContentInfo>()
        val parent = contents.firstOrNull { it.id == id }?.parentUwid
        val related = if (parent.isNullOrEmpty()) emptyList()
        else contents.filter { it.id != id && it.parentUwid == parent }
        WelderexLogApi.info(TAG, "getContentRelated() dtype=$dtype id=$id related=${related.size}")
        contentLiveData.postValue(related)
    }

    /**
     * 更新课程状态
     */
    fun updateContentStates(dtypeid: String?, dataList: List<VideoMicrolessonContentInfo>?){
        // A null argument returns without posting anything.
        if (dtypeid == null) return
        if (dataList == null) return
        // The new map holds only the ids in dataList, so states of any other items disappear from
        // idStateLiveData.
        val idStateMap : HashMap<String, Boolean> = hashMapOf()
        dataList.forEach {
            val state = LessonStateUtil.getLessonState(dtypeid,it.id)
            idStateMap[it.id] = state
        }
        idStateLiveData.postValue(idStateMap)
    }

    /**
     * Sets one lesson's state in the state map at once (main thread), so that several calls in a
     * row all count.
     */
    fun updateIdState(id: String?, state: Boolean) {
        // Copying leaves the previously emitted map untouched; a null id still re-sets the same
        // content and notifies observers.
        val idStateMap = HashMap(idStateLiveData.value ?: hashMapOf())
        id?.let { idStateMap[it] = state }
        idStateLiveData.value = idStateMap
    }

    /**
     * 处理课程详情页面的请求
     */
    fun handleLessonUrlRequest(
        url: String?,
        cdnData: JSONObject?
    ): InputStream? {
        WelderexLogApi.info(TAG, "handlerLessonUrlRequest url: $url")
        // A null or empty url gives an empty stream.
        if (url == null || url.isEmpty()) {
            return ByteArrayInputStream(byteArrayOf())
        }
        var inputStream: InputStream? = null
        // Lookups use the fields set by initLessonData2; before that call they are null, so lesson
        // files come back empty while fonts still fall back to assets.
        try {
            // 获取当前访问的文件
            var targetFile = url.replace("https://localhost/", "")
            // 首先读取课程内容
            if (targetFile.contains(".html")) {
                // 剔除参数
                if (targetFile.contains("?")) {
                    // Only .html paths lose their query string; the other branches keep it as part
                    // of targetFile.
                    targetFile = targetFile.substring(0,targetFile.indexOf("?"))
                }
                val data = loadLessonResource(
                    dtypeId = dtypeId,
                    lessonDict = lessonDict,
                    lessonIndexInfo = lessonIndexInfo,
                    buildInLessonIndexInfo = buildInLessonIndexInfo,
                    targetFile = targetFile,
                )
                // With cdnData, the HTML is rebuilt by LessonHtmlHelper and re-encoded as UTF-8; a
                // null from either step becomes an empty stream below.
                inputStream = if (data != null) {
                    if (cdnData == null) {
                        ByteArrayInputStream(data)
                    } else {
                        var htmlStr = LessonHtmlHelper.instance.buildLessonHtml(data, cdnData)
                        if (htmlStr != null) {
                            ByteArrayInputStream(htmlStr.toByteArray(CharsetHolder.utf8))
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            } else {
                if (targetFile.endsWith(".ttf") || targetFile.endsWith(".otf")) {
                    val data = loadLessonResource(
                        dtypeId = dtypeId,
                        lessonDict = lessonDict,
                        lessonIndexInfo = lessonIndexInfo,
                        buildInLessonIndexInfo = buildInLessonIndexInfo,
                        targetFile = targetFile
                    )
                    // An empty font is treated like a missing one. The fallback asset is font_ch/
                    // plus the lowercased file name, so a/Title.ttf becomes font_ch/title.ttf; a
                    // missing asset throws and ends in an empty stream through the catch.
                    if (data == null || data.isEmpty()) {
                        val fontName = targetFile.substring(targetFile.lastIndexOf("/") + 1)
                        WelderexLogApi.info(TAG, "fontName = $fontName")
                        val input = BaseApplication.getInstance().resources.assets.open(
                            "font_ch/${fontName.lowercase(Locale.ROOT)}"
                        )
                        inputStream = input
                    } else {
                        inputStream = ByteArrayInputStream(data)
                    }
                } else if (targetFile.contains("list.js")) {
                    val data = loadLessonResource(
                        dtypeId = dtypeId,
                        lessonDict = lessonDict,
                        lessonIndexInfo = lessonIndexInfo,
                        buildInLessonIndexInfo = buildInLessonIndexInfo,
                        targetFile = targetFile
                    )
                    inputStream = if (data != null) {
                        ByteArrayInputStream(data)
                    } else {
                        null
                    }
                } else if (targetFile.contains("cdn.example") && targetFile.endsWith(".mp3")) {
                    // Audio from this host bypasses the indexes and the cache: the whole remaining
                    // url is downloaded on every request.
                    val data = WelderexAppRequestApi.downloadFileRequest(
                        url = targetFile
                    )
                    inputStream = if (data != null) {
                        ByteArrayInputStream(data)
                    } else {
                        null
                    }
                } else {
                    val data = loadLessonResource(
                        dtypeId = dtypeId,
                        lessonDict = lessonDict,
                        lessonIndexInfo = lessonIndexInfo,
                        buildInLessonIndexInfo = buildInLessonIndexInfo,
                        targetFile = targetFile
                    )
                    inputStream = if (data != null) {
                        ByteArrayInputStream(data)
                    } else {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including a JSON error while saving data.json or a missing font
            // asset, gives an empty stream instead of propagating.
            inputStream = ByteArrayInputStream(byteArrayOf())
        }
        // Every null result is turned into an empty stream, so callers never get null despite the
        // return type.
        if (inputStream == null) {
            inputStream = ByteArrayInputStream(byteArrayOf())
        }
        return inputStream
    }

    /**
     * 初始化课程目录
     */
    fun initLessonData2(dtypeId: String?, lessonId: String?) {
        val startTime = System.currentTimeMillis()
        // With a missing id the method returns before touching the fields, so those from an
        // earlier call stay in place.
        if (dtypeId.isNullOrEmpty() || lessonId.isNullOrEmpty()) {
            WelderexLogApi.eLog("initLessonData() failed dtype=$dtypeId id=$lessonId")
            return
        }
        // Unlike getLessonIndexJson2, the results are stored in the fields that
        // handleLessonUrlRequest reads; the dictionary is named after lessonId, while the cached
        // index key uses dtypeId.
        lessonDict = WelderexAppLexiconApi.getADict("$lessonId.lesson")
        this.dtypeId = dtypeId

        // 读取缓存的课程资源列表，默认使用匣子内的 index.json
        val lessonIndexData by DbPreference(String.format("data_home_lesson_resource_list_%s", dtypeId), lessonDict?.searchByKeyText("index.json") ?: "")
        // The cached index, or the built-in index.json given as default, becomes lessonIndexInfo;
        // malformed JSON makes Gson throw to the caller.
        lessonIndexInfo = if (lessonIndexData.isNullOrEmpty()) null else {
            getGson().fromJson(
                lessonIndexData,
                HomeModuleInfo.HomeModuleLessonIndexInfo::class.java
            )
        }
        // The keys drop the first path segment, matching the short paths the page requests.
        if (lessonIndexInfo != null && lessonIndexInfo?.file_list != null && !lessonIndexInfo?.file_list.isNullOrEmpty()) {
            val pathMap = HashMap<String, String>()
            lessonIndexInfo?.file_list?.forEach {
                val t = it.substring(it.indexOf("/") + 1)
                pathMap.put(t, it) //写上HashMap，每个文件路径作为Key值，方便查询
            }
            lessonIndexInfo?.pathMap = pathMap
        }


        // 获取匣子内 index.json 内容对象
        val buildInLessonIndexDataStr = lessonDict?.searchByKeyText("index.json")
        // Keys here are full entries, so loadLessonResource can test the cached entry f directly.
        buildInLessonIndexInfo = if (buildInLessonIndexDataStr.isNullOrEmpty()) null else {
            getGson().fromJson(
                buildInLessonIndexDataStr,
                HomeModuleInfo.HomeModuleLessonIndexInfo::class.java
            )
        }
        if (buildInLessonIndexInfo != null && buildInLessonIndexInfo?.file_list != null && !buildInLessonIndexInfo?.file_list.isNullOrEmpty()) {
            val pathMap = HashMap<String, String>()
            buildInLessonIndexInfo?.file_list?.forEach {
                pathMap.put(it, it)  //写上HashMap，每个文件路径作为Key值，方便查询
            }
            buildInLessonIndexInfo?.pathMap = pathMap
        }
        WelderexLogApi.nLog("initLessonData() finish time=${System.currentTimeMillis() - startTime} dtypeId=$dtypeId id=$lessonId lessonIndexInfo=$lessonIndexInfo buildInLessonIndexData=$buildInLessonIndexDataStr")
    }
}
