/*
 * Collects the word ids of one lesson, plays a word's dictation audio and fetches search
 * suggestions for adding words. getWordList fills wordIds in the background from a cached
 * dictionary and from stored dictation records. requestPayWebSuggData asks the server for
 * suggestions, keeps those in the current dictionary and drops ids already in wordIds, then posts
 * the rest to suggestions. Both jobs run asynchronously, so the suggestions exclude only the ids
 * loaded by the time filtering runs.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.pojo.SuggestRequestBean
import cn.telleto.android.digitize.repo.network.DictResponseHelper
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.api.NetworkApiHelper
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.welderex.widget.AppAudioImageView
import welderex.hub.MemberPermissions
import welderex.hub.ResourceUrls
import welderex.hub.WordMatchUtil
import welderex.hub.DictationSyncStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class DictationAddWordViewModel : BaseViewModel() {

    companion object {
        private val TAG by lazy { DictationAddWordViewModel::class.java.simpleName }
        const val defaultFlag = 0
    }

    private var parentLessonId: String? = null
    private var lessonId: String? = null

    /**
     * Insertion-ordered uwids of the current lesson. Within this class it is written and read from
     * IO coroutines, so each access here locks on the set itself.
     */
    val wordIds = LinkedHashSet<String>()

    // suggests
    val suggestions = MutableLiveData<ArrayList<String>>()

    /**
     * Stores both ids, then on the IO dispatcher applies the cached list first and the stored
     * records second, so a record can remove a cached id. Example: the cache holds a and b, b has
     * status 3 and c has status 1, which leaves the set as {a, c}. Repeated calls add to the set
     * without clearing it.
     */
    fun getWordList(lessonId: String, parentLessonId: String) {
        this.parentLessonId = parentLessonId
        this.lessonId = lessonId

        viewModelScope.launch(Dispatchers.IO) {
            // search local .memorize
            getCikuDataByKey(lessonId, ".memorize")?.let { cdata ->
                val type = MemorizeDictInfo::class.java
                // The parsed result is handled as nullable, so a missing or empty cache entry adds
                // nothing.
                val dictInfo = Gson().fromJson(cdata, type)
                dictInfo?.setParentId(parentLessonId)
                dictInfo?.let { bean ->
                    bean.list?.let { list ->
                        val set = list.toSet()
                        synchronized(wordIds) { wordIds.addAll(set) }
                    }
                }
            }

            DictationSyncStore.getDictationLessonWords(parentLessonId, lessonId).let { collection ->
                collection.forEach { word ->
                    val uwid = word.uwid
                    // Status 3 removes the uwid and any other status adds it. Words without a uwid
                    // are ignored.
                    if (word.dictationStatus == 3) {
                        uwid?.run {
                            synchronized(wordIds) { wordIds.remove(uwid) }
                        }
                    } else {
                        uwid?.run {
                            synchronized(wordIds) { wordIds.add(uwid) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the word is null or the view reports that audio is already playing. It runs
     * on the main dispatcher because it touches the view.
     */
    fun playSound(word: DictWord?, audioView: AppAudioImageView?) {
        WelderexLogApi.error(BaseViewModel.TAG, "playSound()")
        viewModelScope.launch(Dispatchers.Main) {
            if (audioView?.isAudioPlaying() != true && word != null) {
                val pronIdentify = if (word.uwid?.startsWith("c") == true) {
                    // words starting with "c" are identified by the path of their audio url
                    word.dictationAudioUrl?.let {
                        // Takes the audio URL from the first "/" at or after index 6 to its end.
                        // Example: "ab/cd/e/f.mp3" has its first "/" from index 6 onward at index
                        // 7, giving "/f.mp3". When there is none, indexOf returns -1, which is
                        // coerced to 0, so the whole URL is used.
                        it.substring(startIndex = word.dictationAudioUrl?.indexOf("/", 6)?.coerceAtLeast(0) ?: 0, endIndex = word.dictationAudioUrl?.length
                            ?: 0)
                    }
                } else {
                    word.dictPronList?.firstOrNull()?.name
                }
                playDictationSound(scope = viewModelScope, view = audioView, uwid = word.uwid, pronIdentify = pronIdentify, dictationAudioUrl = word.dictationAudioUrl)
            }
        }
    }

    /**
     * An empty query posts an empty list right away and clears the shown suggestions. Without a
     * network it only shows a toast and posts nothing, so the previous suggestions stay in place.
     */
    fun requestPayWebSuggData(query: String) {
        if (query.isEmpty()) {
            val emptyList = arrayListOf<String>()
            suggestions.postValue(emptyList)
            return
        }
        if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.context)) {
            WelderexAppUiApi.showToast(R.string.no_network)
            return
        }
        // Read on the calling thread before launching. It falls back to the environment's gtypeId
        // as a string when there is no current dictionary or filter.
        val defaultDtype = MemberPermissions.getCurrentDict()?.primaryFilterDtype ?: WelderexAppEnvApi.gtypeId.toString()
        viewModelScope.launch(Dispatchers.IO) {
            val suggestRequestBean: SuggestRequestBean? = try {
                val loginUserInfo = WelderexAppAccountApi.getLoginUserInfo()
                val params = JSONObject()
                if (loginUserInfo != null) {
                    // Credentials are sent only for a real account, meaning a uid that is not
                    // empty and is not "0".
                    if (!loginUserInfo.uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        params.put("uid", loginUserInfo.uid)
                        params.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.getCid()
                // Without a cid no request is made, and the result is null.
                if (!cid.isNullOrEmpty()) {
                    params.put("cid", cid)
                    params.put("dtype", WelderexAppEnvApi.gtypeId)
                    params.put("env", "appwebview")
                    params.put("q", query)
                    params.put("searchtype", "phrase")
                    ResourceUrls.appendCommonParams(params)
                    val url = ResourceUrls.buildUrl("paywebsugg.php?", WelderexAppEnvApi.ts)
                    val cdata = params.toString()
                    // Three checks in order can each give null: an empty URL, a failed call-limit
                    // check, and the privacy protocol not being agreed. Only when all pass is the
                    // request sent.
                    val response: SuggestRequestBean? = if (url.isNullOrEmpty()) {
                        null
                    } else if (!NetworkApiHelper.onApiCallLimitedCheck(url)) {
                        WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        null
                    } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                        val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                        val result: SuggestRequestBean? = if (!sdata.isNullOrEmpty()) {
                            try {
                                // runCatching logs a parse failure and turns it into null. The
                                // surrounding catch handles anything thrown outside it.
                                val parsed = runCatching {
                                    WelderexAppJsonApi.moshi.adapter(SuggestRequestBean::class.java).nullSafe().fromJson(sdata)
                                }
                                parsed.exceptionOrNull()?.let {
                                    WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$sdata type=${SuggestRequestBean::class.java}")
                                }
                                parsed.getOrNull()
                            } catch (e: Exception) {
                                WelderexLogApi.eLog("${NetworkApiHelper.TAG}->requestServerData() url=$url sdata=$sdata")
                                WelderexLogApi.exception(NetworkApiHelper.TAG, e)
                                null
                            }
                        } else {
                            null
                        }
                        if (result != null) {
                            // Records the call against the limit only after a response has parsed.
                            NetworkApiHelper.onApiCallRecord(url)
                        }
                        result
                    } else {
                        WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                        null
                    }
                    // state -1: sync the server time and drop the response
                    if (response != null && response.state == -1) {
                        DictResponseHelper.syncServerTime(response.servertime)
                        null
                    } else {
                        response
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(RequestApi.logTag, e)
                null
            }
            // Only the content of the first suggestion group is used. A null at any step,
            // including a state -1 response, ends in an empty list being posted.
            val defaultHandlerArray = suggestRequestBean?.data?.sugg?.firstOrNull()?.content
            // keep only the words of the current dictionary
            val matchedArray = if (defaultHandlerArray.isNullOrEmpty()) {
                emptyList()
            } else {
                defaultHandlerArray.filter { WordMatchUtil.isWordInDict(it, defaultDtype) }
            }
            val data = arrayListOf<String>()
            matchedArray.run {
                forEach { id ->
                    if (id != null && synchronized(wordIds) { wordIds.contains(id) }.not()) {
                        data.add(id)
                    }
                }
            }
            // postValue is used because this runs on the IO dispatcher and not on the main thread.
            suggestions.postValue(data)
        }
    }
}
