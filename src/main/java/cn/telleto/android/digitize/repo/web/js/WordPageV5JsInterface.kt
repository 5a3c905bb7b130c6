/*
 * Bridges a word-detail WebView and the native app. Methods marked @JavascriptInterface take JSON
 * text from the page and parse it with org.json. Each then hands work to OnWebViewListener, starts
 * native work (speech scoring, image viewer, audio lookup or download), or replies through
 * callJsMethod from BaseJsInterface. The public methods without the annotation push native state
 * into the page: settings, pull-to-refresh lock, favourite state and downloaded image paths. The
 * speech callbacks share the voiceRecoderDialog field. Most parse errors are caught and logged;
 * requestImgPath instead declares JSONException to its caller.
 */
package cn.telleto.android.digitize.repo.web.js

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage
import cn.telleto.android.digitize.pojo.WebDetailSettingInfo
import cn.telleto.android.digitize.pojo.WebviewCallBack
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.widgets.dialog.DialogVoiceRecoder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.widget.AppWaveformView
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppHub
import welderex.hub.LocalStorageHelper
import welderex.hub.LogHelper
import welderex.hub.LogUtils
import welderex.hub.ServerUrls
import welderex.hub.SpeechListener
import welderex.hub.WordSelectionFinder
import welderex.hub.WaveformUpdater

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.IOException

/**
 * Both constructor arguments may be null. With a null viewModel, playSound and requestAudioUrl
 * treat every sound as free to use. A null context stops beginEvaluating from starting and sends
 * requestAudioUrl straight to its failure path.
 */
class WordPageV5JsInterface(private val viewModel: BaseViewModel?, context: BaseActivity?) : BaseJsInterface(context) {
    var onWebViewListener: OnWebViewListener? = null
    /**
     * Created only when the speech engine reports the start of speech. It is dismissed on error or
     * on a result, but only the result path sets it back to null.
     */
    private var voiceRecoderDialog: DialogVoiceRecoder? = null
    var soundPlayProxy: ((type: String, uwid: String?) -> Boolean)? = null

    /**
     * These are JSON keys in playSound's request, not JS names. Each key's value is the name of
     * the page function to call at that stage.
     */
    private val CALLBACK_START = "startCallback"
    private val CALLBACK_END = "endCallback"
    private val CALLBACK_SUCCESS = "successCallback"
    private val CALLBACK_FAILED = "failedCallback"

    companion object {
        private val TAG: String by lazy { "WordPageV5JsInterface" }

        const val WORD_STROKE_HTML = "bishun/html/bishun.html"
        const val WORD_STROKE_STEP_HTML = "bishun/html/bishunStep.html"
        const val WORD_STROKE_FULLSCREEN_HTML = "bishun/html/bishunBig.html"
        const val WORD_STROKE_SHARE_HTML = "bishun/html/bishunShare.html"
        const val WORD_BIANXI_HTML = "bianxi/html/bianxi.html"

        const val INDEX_MODULE_TONGJI = "statistic/"
        const val INDEX_MODULE_FULU = "fulu/"
        const val INDEX_MODULE_WORD_PATH = "dictpage/"
        const val INDEX_MODULE_BIANXI_PATH = "dictpage/bianxi/"
        const val INDEX_MODULE_BISHUN_PATH = "dictpage/bishun/"

        const val RESOURCE_FAVICON_ICON = "favicon.ico"

        // chaju
        const val INDEX_MODULE_CHAJU = "chaju/"
        const val CHAJU_HTML = "chaju/chaju.html"

        //ddbd
        const val DDBD_FULU_HTML = "lanmu/ddbd/fulu.html"
        const val DDBD_HTML = "lanmu/ddbd/word.html"

        //bx
        const val BIANXI_HTML = "lanmu/bx/word.html"
        const val BIANXI_ENGLISH_HTML = "bianxi/bianxi.html"

        //dp
        const val DAPEI_HTML = "lanmu/dp/word.html"

        //tj
        const val TONGJI_HTML = "statistic/statistic.html"
        const val STATISTIC_HTML = "statistic.html"

        // fulu
        const val FULU_HTML = "fulu/html/index.html"
        /**
         * Matches appendix page files whose names hold one or more digits, such as
         * fulu/html/page12.html.
         */
        const val FULU_HTML_REX = "fulu/html/page[0-9]+.html"
        const val FULU_HTML_SUFFIX = "%sfulu/html/page%s.html?aim=%s"

        //yfjj
        const val YFJJ_HTML = "lanmu/yfjj/word.html"
        const val YFJJ_FULU_HTML = "lanmu/yfjj/fulu.html"

        // tujie
        const val IMAGE_HTML = "tujie/tujie2.html"

        const val LANMU_HTML_PREFIX = "lanmu"
    }

    interface OnWebViewScrollVerticalEnableListener {
        fun canVerticalScroll(can: Boolean)
    }
    interface OnWebDialogShowListener {
        fun onWebDialogShow(isShow: Boolean)

        fun onWebScrollX(horLock: Boolean)
    }

    interface OnWebThemeUpdateListener {
        fun onThemeUpdate()
    }

    interface OnFullTextSearchShowListener {
        fun onFullTextSearchShow(show: Boolean)
    }

    /**
     * Every call site reaches the host through onWebViewListener?., so a request that needs the
     * host is dropped when no listener is set.
     */
    interface OnWebViewListener {
        fun onWebAddScb(word: String, word_type: String, ps: String, classCode: String)
        fun onWebSearchByText(text: String, needShowDialog: Boolean)
        fun onWebViewSelectedText(text: String)
        fun onWebSearchByUwid(intent: Map<String, String>)
        fun onWebSearchPhrase(phraseUwids: String, callback: WebviewCallBack)
        fun onWebiewAddsInstruction(data: String)
        fun onWebDownLoadPicture(pictureNames: JSONArray)
        fun onWebShowSearchWordDialog(word: String)
        fun onWebBeginEvaluating(word: String, recoderName: String)
        fun onWebRePackageWebView()
        fun onWebOpenSettingPanel()
        fun onWebZoomInFontSize()
        fun onWebZoomOutFontSize()
    }

    /**
     * audio request failed: showToast / callback js
     */
    private fun onAudioPlayFailed(errCode:String, type: String, uwid: String, extArgu: JSONObject?, message: String?) {
        try {
            // The toast and the JS callback both run inside the activity's launch block. When
            // context is null, nothing is shown and onRequestAudioUrlFailed is not sent.
            context?.launch {
                WelderexAppUiApi.showToast(message)
                val updatePackageParams = JSONObject()
                // requestAudioUrl passes "1" for bad paths, failed downloads or a missing
                // recording, "2" when the file is still absent after the download step, and "3"
                // when the free-use check says no.
                updatePackageParams.put("errCode", errCode)
                updatePackageParams.put("type", type)
                updatePackageParams.put("message", message)
                updatePackageParams.put("uwid", uwid)
                updatePackageParams.put("extArgu", extArgu)
                callJsMethod("onRequestAudioUrlFailed", updatePackageParams)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Both paths are canonicalised first, so ".." segments are resolved before the prefix test.
     * The target must start with base plus a separator, which excludes the folder itself and
     * sibling folders. For example, base /d/audio and path /d/audio/../x resolve to /d/x and fail;
     * /d/audioX also fails. A null folder becomes "", and an IOException gives false.
     */
    private fun isInsideFolder(folder: String?, path: String): Boolean {
        return try {
            val base = File(folder ?: "").canonicalPath
            val target = File(path).canonicalPath
            target.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * audio request succeeded: callback js
     */
    private fun onAudioPlaySuccess(type: String, uwid: String, classname: String, extArgu: JSONObject?, path: String) {
        try {
            val updatePackageParams = JSONObject()
            updatePackageParams.put("url", "file://$path")
            updatePackageParams.put("type", type)
            updatePackageParams.put("uwid", uwid)
            updatePackageParams.put("classname", classname)
            updatePackageParams.put("extArgu", extArgu)
            callJsMethod("onRequestAudioUrlSuccess", updatePackageParams)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun beginEvaluating(cdata: String?) {
        LogHelper.log("beginEvaluating cdata: ", cdata, WelderexLogApi, TAG)
        if(cdata.isNullOrEmpty()) {
            return
        }
        try {
            val data = JSONObject(cdata)
            val uwid = data.optString("uwid")
            val key = data.optString("key")
            val successCallback = data.optString("successCallback")
            // A missing uwid, a missing successCallback name or a null context ends the call
            // silently, with no reply to the page.
            if (!uwid.isNullOrEmpty() && !successCallback.isNullOrEmpty() && context != null) {
                context?.launch {
                    val activity = context
                    // The recording work is wrapped in a lambda and runs only through the
                    // permission helper for RECORD_AUDIO (request code 1002). It looks up the word
                    // by uwid, records to the per-uwid audio path and scores the recording in
                    // "en_us" against the word's key. If the word lookup returns null, nothing
                    // starts.
                    val post = {
                        val wordData = viewModel?.getDictWordByUwid(uwid)
                        val recoderPath = LogUtils.FileUtils.getAudioPath(uwid)
                        if(wordData != null) {
                            WelderexAppSpeechApi.onSpeechEvaluatorStart(
                                null, "en_us", wordData.key ?: "",
                                null, recoderPath,
                                object : SpeechListener {
                                    override fun onError(errcode: Int) {
                                        // Deletes the partial recording so that requestAudioUrl
                                        // type "2" cannot later serve a broken file, then closes
                                        // the dialog and shows the engine's error text.
                                        LogUtils.FileUtils.deleteContents(recoderPath)
                                        voiceRecoderDialog?.dismiss()
                                        WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(errcode))
                                    }

                                    override fun onBeginningOfSpeech() {
                                        val activity = context
                                        // The dialog appears only once speech is detected. Tapping
                                        // it or dismissing it both end the evaluation, which is
                                        // expected to lead to a result or an error callback.
                                        voiceRecoderDialog = if(activity != null) DialogVoiceRecoder().also { it.show(activity.supportFragmentManager, "DialogVoiceRecoder") } else null
                                        voiceRecoderDialog?.clickCallback = {
                                            WelderexAppSpeechApi.onSpeechEvaluatorEnd()
                                        }
                                        voiceRecoderDialog?.dismissCallback = {
                                            WelderexAppSpeechApi.onSpeechEvaluatorEnd()
                                        }
                                    }

                                    override fun onEndOfSpeech() {
                                    }

                                    override fun onSpeechRecognizerResult(result: String?, confidences: Int?) {
                                        // The score is stored under "key_word_recoder_score_" plus
                                        // uwid. A null confidence is stored as the text "null" but
                                        // sent to JS as a null score.
                                        LocalStorageHelper.put("wys_lwddgjyycd_8027", String.format("key_word_recoder_score_%s", uwid), confidences.toString())
                                        val map = JSONObject()
                                        map.put("score", confidences)
                                        map.put("uwid", uwid)
                                        callJsMethod(successCallback, map)
                                        voiceRecoderDialog?.dismiss()
                                        voiceRecoderDialog = null
                                    }

                                    override fun onSpeechPartialResults(result: String?, confidences: Int?) {
                                    }

                                    override fun onSpeechVolumeChanged(volumn: Double) {
                                        // Negative volume readings are ignored. The waveform
                                        // update is posted to the waveform view so it runs on that
                                        // view's thread, and it does nothing once the dialog is
                                        // null.
                                        if(volumn  >= 0) {
                                            voiceRecoderDialog?.let { recoder -> recoder.rootView.findViewById<AppWaveformView?>(R.id.waveform_view)?.post(WaveformUpdater(recoder, volumn)) }
                                        }
                                    }
                                })
                        }
                    }

                    activity?.let {
                        WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(it, Manifest.permission.RECORD_AUDIO, 1002, post)
                    }
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Reports a word's favourite state to the page's onScbSuccess, with in_scb set to "1" when
     * added and "0" when removed.
     */
    fun jsAddScb(uwid: String?, isAdd:Boolean) {
        WelderexLogApi.error(TAG, "jsAddScb")
        try {
            val params = JSONObject()
            params.put("uwid", uwid)
            params.put("in_scb", if(isAdd) "1" else "0")
            callJsMethod("onScbSuccess", params)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun listenVoice(data: String) {
        WelderexLogApi.uLog("req method=listenVoice() params: $data")
        try {
            // the request is only parsed, nothing is started
            val d = JSONObject(data)
            val name = d.optString("name")
            val uwid = d.optString("uwid")

        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
    }

    fun onImageDownloadSuccess(name: String, path: String) {
        try {
            val updatePackageParams = JSONObject()
            updatePackageParams.put("name", name)
            updatePackageParams.put("path", "file://$path")
            callJsMethod("onRequestImgPathSuccess", updatePackageParams)
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, "loadImageSuccessCallBackFile")
        }
    }

    @JavascriptInterface
    fun openSettingPanel() {
        WelderexLogApi.uLog("req method=openSettingPanel() params: ")
        onWebViewListener?.onWebOpenSettingPanel()
    }

    @JavascriptInterface
    fun playSound(data: String) {
        WelderexLogApi.info(TAG, "playSound")
        WelderexLogApi.uLog("req method=playSound() params: $data")
        try {
            val jo = JSONObject(data)
            val uwid = jo.optString("uwid")
            val url = jo.optString("url")
            val callStart = jo.optString(CALLBACK_START)
            val callEnd = jo.optString(CALLBACK_END)
            var callFailed = jo.optString(CALLBACK_FAILED)
            val callSuccess = jo.optString(CALLBACK_SUCCESS)
            // When the page supplies no failure callback, the end callback is used, so the page
            // still leaves its playing state.
            if (callFailed.isNullOrEmpty()) {
                callFailed = callEnd
            }
            // The start callback always fires first, before the free-use check decides whether
            // anything plays.
            callJsMethod(callStart, JSONObject())
            // Feature code 104 is the same one requestAudioUrl checks. Without a viewModel, the
            // sound counts as free but nothing is played, yet the end and success callbacks still
            // fire.
            val freeUse = viewModel == null || viewModel.canFreeUse(viewModel.viewModelScope, 104, uwid)
            if (freeUse) {
                viewModel?.playSoundNew(viewModel.viewModelScope, null, uwid)
                // The end and success callbacks are sent right after playSoundNew is invoked, one
                // after the other.
                callJsMethod(callEnd, JSONObject())
                callJsMethod(callSuccess, JSONObject())
            } else {
                callJsMethod(callFailed, JSONObject())
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            WelderexLogApi.error(TAG, "$data is not an json object")
        }
    }

    @JavascriptInterface
    override fun popupDict(data: String?) {
        LogHelper.log("popupDict data: ", data, WelderexLogApi, TAG)
        try {
            val json = JSONObject(data)
            val action = json.optString("action")
            when(action) {
                "highLight" -> {
                    val prevText = json.optString("prevText") ?: ""
                    val nextText = json.optString("nextText") ?: ""
                    // This is the index in fullText where the touch sits. When nextText is empty
                    // it steps back one place so it lands on the last character. For example,
                    // "hel"+"lo" gives 3, and "hello"+"" gives 4.
                    val wordBreakPoint = prevText.length - if(TextUtils.isEmpty(nextText)) 1 else 0
                    val fullText = prevText + nextText
                    // WordSelectionFinder is created lazily on first highlight and then shared through
                    // instance.
                    if (WordSelectionFinder.instance == null) {
                        WordSelectionFinder.instance = WordSelectionFinder()
                    }
                    val word = WordSelectionFinder.instance?.getWordAt(fullText, wordBreakPoint)
                    if(word != null) {
                        if(word.text.isNullOrEmpty()) {
                            // A touch that finds no word makes the page close the dictionary
                            // popup, with empty prevText and nextText.
                            callJsMethod("popupDictCallback", JSONObject("{\"action\":\"closeDict\",\"prevText\":\"\",\"nextText\":\"\"}"))
                            return
                        }

                        val jsonObject = JSONObject()
                        // The found word is split around the break point into the part before and
                        // the part after the touch. For example, word "hello" with start 0, end 5
                        // and break point 3 sends prevText "hel" and nextText "lo".
                        if(word.start <= wordBreakPoint) {
                            jsonObject.put("prevText", fullText.substring(word.start, wordBreakPoint))
                        } else {
                            jsonObject.put("prevText", "")
                        }
                        if(word.end >= wordBreakPoint) {
                            jsonObject.put("nextText", fullText.substring(wordBreakPoint, word.end))
                        } else {
                            jsonObject.put("nextText", "")
                        }
                        jsonObject.put("action", "highLight")
                        callJsMethod("popupDictCallback", jsonObject)
                    }
                }
                "query" -> {
                    val selectedWord = json.optString("query")
                    onWebViewListener?.onWebShowSearchWordDialog(selectedWord)
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
    }

    @JavascriptInterface
    fun refreshWebView(obj: JSONObject?) {
        WelderexLogApi.error(TAG, "update")
        WelderexLogApi.uLog("req method=refreshWebView() params: $obj")
        val webView = this.webView
        // webView must be set, since !! throws otherwise. The update call is posted to the
        // WebView's queue rather than run on the calling thread, and a null obj posts a no-op.
        webView!!.post {
            if(obj != null) {
                try {
                    callJsMethod("update", obj)
                } catch (e: Exception) {
                    WelderexLogApi.exception(TAG, e)
                }
            }
        }
    }

    /**
     * Does nothing when no WebView is attached.
     */
    override fun release() {
        val webView = this.webView
        webView?.release()
    }

    @JavascriptInterface
    fun requestAudioUrl(cdata: String?) {
        LogHelper.log("requestAudioUrl cdata: ", cdata, WelderexLogApi, TAG)
        if(cdata.isNullOrEmpty()) {
            return
        }
        try {
            val data = JSONObject(cdata)
            val uwid = data.optString("uwid")
            val language = data.optString("lang")
            val type = data.optString("type")
            val name = data.optString("name")
            val classname = data.optString("classname")
            val extArgu = data.optJSONObject("extArgu")
            if(context == null) {
                onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                return
            }

            // Type "2" means the user's own recording, stored at the same per-uwid path that
            // beginEvaluating writes. It is never downloaded; if the file is absent the request
            // fails with code "1".
            if(type == "2") {
                val zpkIds = LogUtils.FileUtils.getAudioPath(uwid)
                if (LogUtils.FileUtils.fileExists(zpkIds)) {
                    onAudioPlaySuccess(type, uwid, classname, extArgu, zpkIds)
                } else {
                    WelderexLogApi.info(TAG, "$zpkIds not exist!")
                    onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                }
            } else {
                // The search for a slash starts at index 6, and everything after that slash
                // becomes the file name. For example, "audio/en/abc.mp3" gives "abc.mp3" and uid
                // "8027abc.mp3". With no slash at or after index 6, indexOf returns -1 and the
                // whole name is kept.
                val index = name.indexOf("/", 6)
                val tempName = name.substring(index + 1)
                val uid = "8027$tempName"
                // realUid only keys the free-use check: uwid plus language when uwid is present,
                // otherwise the file uid. The file on disk is always named by uid.
                val realUid = if (uwid.isNullOrEmpty()) {
                    uid
                } else { uwid + (language ?: "") }
                val audioDir = LogUtils.FileUtils.getFilePathIn(context, "audio/")
                var filePath = audioDir + uid
                // Rejects names whose resolved path would leave the audio folder, for example
                // through "..", before any read or download.
                if (!isInsideFolder(audioDir, filePath)) {
                    onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                    return
                }
                if (LogUtils.FileUtils.fileExists(filePath)) {
                    // no download
                } else {
                    WelderexLogApi.info(TAG, "$filePath not exist!")
                    val url = ServerUrls.UrlBuilder.buildAudioUrl(language, name)
                    // downloadFile yields the saved path or null. Null becomes "" and ends the
                    // request with code "1".
                    filePath = NetworkRepository.downloadFile(url, filePath) ?: ""
                    if (filePath.isNullOrEmpty()) {
                        onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                        return
                    }
                }
                WelderexLogApi.info(TAG, "requestAudioUrl $filePath is exist!")
                if (LogUtils.FileUtils.fileExists(filePath)) {
                    // A null viewModel gives null here, and the check below treats null as
                    // allowed. Only an explicit false returns code "3".
                    val canPlay = viewModel?.canFreeUse(context, 104, realUid)
                    WelderexLogApi.info(TAG, "requestAudioUrl canPlay = $canPlay!")
                    if (canPlay != false) {
                        onAudioPlaySuccess(type, uwid, classname, extArgu, filePath)
                    } else {
                        // 免费次数用完了
                        onAudioPlayFailed("3", type, uwid, extArgu, "")
                    }
                } else {
                    // 下载失败
                    onAudioPlayFailed("2", type, uwid, extArgu, "")
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun requestImgPath(data: String) {
        WelderexLogApi.uLog("req method=requestImgPath() params: $data")
        // Unlike the other handlers, this one has no try block, so malformed JSON throws to the
        // caller. The "data" array of names goes to the host unchanged.
        val imgNames = JSONObject(data).optJSONArray("data")
        onWebViewListener?.onWebDownLoadPicture(imgNames)
    }

    @JavascriptInterface
    fun searchText(data: String) {
        WelderexLogApi.info(TAG, "searchText = $data")
        WelderexLogApi.uLog("req method=searchText() params: $data")
        try {
            val json = JSONObject(data)
            // A non-null "text" field means a plain text search with the dialog shown. Otherwise
            // the whole request is read by Gson as a string map and treated as a uwid search.
            if (!json.isNull("text")) {
                val text = json.optString("text")
                onWebViewListener?.onWebSearchByText(text, true)
            } else {
                AppHub.instance
                val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
                val intent = Gson().fromJson<HashMap<String, String>>(data, type)
                onWebViewListener?.onWebSearchByUwid(intent)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            WelderexLogApi.error(TAG, "$data is not an json object")
        }
    }

    fun setPullToRefresh(lockPullToRefresh: Boolean) {
        // The page receives the opposite of the argument: true sends lock 0 and false sends lock
        // 1.
        val lock = if (!lockPullToRefresh) 1 else 0
        try {
            val updatePackageParams = JSONObject()
            updatePackageParams.put("lock", lock)
            callJsMethod("setPullToRefresh", updatePackageParams)
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
    }

    fun settingDone(config: WebDetailSettingInfo) {
        try {
            val updatePackageParams = JSONObject()
            // All three settings are sent as strings, and style goes out under the key
            // simpleColor.
            updatePackageParams.put("fontSize", config.fontSize.toString())
            updatePackageParams.put("simpleColor", config.style.toString())
            updatePackageParams.put("showCh", if (config.isShowChinese) "1" else "0")
            callJsMethod("settingDone", updatePackageParams)
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
    }

    @JavascriptInterface
    fun viewAddsInstruction(data: String) {
        WelderexLogApi.uLog("req method=viewAddsInstruction() params: $data")
        try {
            val json = JSONObject(data)
            val showWay = json.optString("showWay")
            val uwid = json.optString("uwid")
            val word = json.optString("templateName")
            // Only showWay "html" reaches the host, which receives the raw request text. The other
            // fields are parsed but not used.
            if (showWay == "html") {
                onWebViewListener?.onWebiewAddsInstruction(data)
            }
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
    }

    @JavascriptInterface
    fun viewBigImg(cdata: String) {
        WelderexLogApi.error(TAG, "viewBigImg: $cdata")
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        try {
            val json = JSONObject(cdata)
            val names = json.optJSONArray("name")
            val showName = json.optString("showName")
            if (names != null && names.length() > 0) {
                val images = ArrayList<InsideImage>()
                var clickPos = 0
                // Each name becomes a server image URL. clickPos ends at the last index whose name
                // equals showName, and stays 0 when none match.
                for (i in 0 until names.length()) {
                    val image = InsideImage()
                    val name = names.optString(i)
                    if (name == showName) {
                        clickPos = i
                    }
                    image.url = ServerUrls.UrlBuilder.buildImageUrl(name)
                    images.add(image)
                }
                val intent = Intent(context, ImageShowActivity::class.java)
                intent.putExtra("extra_type", 3)
                intent.putExtra("IMAGE_SCALETYPE", 2)
                intent.putExtra("extra_postion", clickPos)
                intent.putExtra("extra_hide_indicator", true)
                intent.putExtra("extra_images", images)
                // The viewer opens only when "name" is a non-empty array. Errors while building or
                // starting the intent are caught and logged.
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun refreshWebView() {
        WelderexLogApi.uLog("req method=refreshWebView() params: ")
        onWebViewListener?.onWebRePackageWebView()
    }
}
