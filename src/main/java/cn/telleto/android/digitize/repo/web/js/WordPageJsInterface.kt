/*
 * Connects a dictionary word page shown in a WebView with the native app, in both directions.
 * Methods marked @JavascriptInterface are called by page script with JSON text. Each parses it
 * with org.json and answers in one of four ways: calling a named script callback through
 * callJsMethod, posting to the view model's LiveData, notifying a listener field, or starting an
 * activity on context. tellNative is the main dispatcher and picks an action by which key is
 * present or by its type value. The other public methods are called from Kotlin to push stroke
 * SVGs, settings, font size and collection state into the page, and they log JSON failures instead
 * of throwing. pageSetting stores the same four display flags that settingDone later reads back
 * and sends to the page.
 */
package cn.telleto.android.digitize.repo.web.js

import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.WordPageVoiceFollowReadingActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageWebActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.widgets.dialog.DialogVoiceRecoder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.DaoAppHdb
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AudioPlayer
import welderex.hub.DbUtils
import welderex.hub.DialogHelper
import welderex.hub.FileUtils
import welderex.hub.GlobalPreferenceDelegate
import welderex.hub.HistorySync
import welderex.hub.LessonHub
import welderex.hub.LogInfoHelper
import welderex.hub.ModuleInfoRepository
import welderex.hub.PreferenceDelegate
import welderex.hub.ReviewFragmentBase
import welderex.hub.SearchSuggestViewModel
import welderex.hub.UsageTracker
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogUtils
import java.io.File
import java.io.IOException
import java.util.ArrayList

class WordPageJsInterface(viewModel: SearchSuggestViewModel?, context: BaseActivity?, isScanFromBook: Boolean = false) : BaseJsInterface(context) {
    companion object {
        const val RESOURCE_FAVICON_ICON = "favicon.ico"
        const val LANMU_HTML_PREFIX = "lanmu"

        //附录首页
        const val FULU_HTML = "fulu/html/index.html"
        /**
         * Regular expression for numbered appendix pages, for example "fulu/html/page12.html"; it
         * needs one or more digits after "page".
         */
        const val FULU_HTML_REX = "fulu/html/page[0-9]+.html"
        /**
         * Format pattern with three %s slots filled in order: base path, page number and aim. For
         * example, format(FULU_HTML_SUFFIX, base, "3", "x") gives base +
         * "fulu/html/page3.html?aim=x".
         */
        const val FULU_HTML_SUFFIX = "%sfulu/html/page%s.html?aim=%s"

        //统计
        const val TONGJI_HTML = "lanmu/statistic/statistic.html"

        const val DAPEI_HTML = "lanmu/dp/word.html"

        const val DDBD_HTML = "lanmu/ddbd/word.html"

        const val DDBD_FULU_HTML = "lanmu/ddbd/fulu.html"

        //每日一词
        const val DAILY_WORD_HTML = "lanmu/xc/word.html"

        const val FULU_MIDDLE_HTML = "lanmu/cankao/word.html"

        const val FULU_CKXX_GCF = "fulu/gcf.html"

        const val FULU_CKXX_DLH = "fulu/dlh.html"

        const val CHAJU_HTML = "chaju/chaju.html"

        const val YFJJ_HTML = "lanmu/yfjj/word.html"

        const val YFJJ_FULU_HTML = "lanmu/yfjj/fulu.html"

        const val FULU_ABBREVIATION_WORD = "lanmu/abbreviation_explain/word.html"

        //词缀
        const val FULU_AFFIX_WORD = "lanmu/affix/word.html"

        //主题知识
        const val FULU_TOPIC_WORD = "lanmu/topic/word.html"

        const val FULU_XINXI_WORD = "lanmu/xinxi/word.html"

        const val BIANXI_HTML = "lanmu/bx/word.html"

        const val QIAOJI_HTML = "lanmu/qiaoji/word.html"

        const val BIANXI_ENGLISH_HTML = "bianxi/bianxi.html"

        //写作助手
        const val FULU_XIEZUO_HTML = "lanmu/write/word.html"

        //常用考题
        const val FULU_QUIZ_HTML = "lanmu/questions/word.html"

        //图解
        const val IMAGE_HTML = "tujie/tujie2.html"

        //笔顺
        const val WORD_STROKE_HTML = "bishun/html/bishun.html"
        const val WORD_STROKE_STEP_HTML = "bishun/html/bishunStep.html"
        const val WORD_STROKE_SHARE_HTML = "bishun/html/bishunShare.html"
        const val WORD_BIANXI_HTML = "bianxi/html/bianxi.html"
        const val WORD_STROKE_FULLSCREEN_HTML = "bishun/html/bishunBig.html"


        //统计
        const val STATISTIC_HTML = "statistic.html"

        //小贴士
        const val APP_TIPS_HTML = "upgrade/tips.html"

        const val UPGRADE_INTRO = "upgrade/app.html"
        const val UPGRADE_INTRO_V6 = "upgrade/lw6.html"
        const val UPGRADE_INTRO_V5 = "upgrade/lw5.html"

        const val UPGRADE_CDSP_INTRO = "upgrade_cdsp/app.html"

        const val INDEX_MODULE_WORD_PATH = "dictpage/"

        const val INDEX_MODULE_BIANXI_PATH = "dictpage/bianxi/"

        const val INDEX_MODULE_BISHUN_PATH = "dictpage/bishun/"

        const val INDEX_MODULE_TONGJI = "statistic/"

        const val INDEX_MODULE_FULU = "fulu/"

        const val INDEX_MODULE_CHAJU = "chaju/"

        /**
         * Computed on first use from the class itself, so it reads "WordPageJsInterface" and is
         * the tag for every log line here.
         */
        val TAG by lazy { WordPageJsInterface::class.java.simpleName }
    }

    /**
     * Used to post page events (pageDataLiveData, searchHideLiveData), to hold per-word
     * WordExtraInfo entries, and to answer free-use checks through canFreeUse.
     */
    val viewModel = viewModel

    val isScanFromBook = isScanFromBook

    var clickSearchEnabled = true

    /**
     * Released in release() if it has been set.
     */
    private var audioPlayer: AudioPlayer? = null

    /**
     * Notified last in settingDone, after the new settings have been sent to the page and the view
     * model has refreshed.
     */
    private var onbWebThemeUpdateListener: OnWebThemeUpdateListener? = null
    /**
     * Receives the step start, step complete and step-back complete reports that the stroke page
     * sends through stepPlayStart, stepPlayCompleted and gobackLastStepCompleted.
     */
    var onStrokePlayListener: OnStrokePlayListener? = null
    /**
     * Driven by tellNative: the "hasDialog", "dialog", "dialog_search" and "scrollX" messages
     * report page dialogs opening or closing and horizontal scrolling being turned on or off.
     */
    var onWebDialogShowListener: OnWebDialogShowListener? = null
    /**
     * Told by tellNative whether the host may scroll the page vertically; it is turned off while a
     * page dialog is open and back on when the dialog closes.
     */
    var onWebViewScrollEnableListener: OnWebViewScrollVerticalEnableListener? = null
    var voiceRecoderDialog: DialogVoiceRecoder? = null
    /**
     * Called inside a coroutine on context with the "switch" value of a tellNative message whose
     * type is "load".
     */
    var onLoadingListener: onWebDataLoadingListener? = null

    /** Sets [onLoadingListener] from a function of the page's "load" switch value. */
    fun setOnLoadingListener(listener: (Int) -> Unit) {
        onLoadingListener = object : onWebDataLoadingListener {
            override fun onLoad(caseId: Int) = listener(caseId)
        }
    }

    /**
     * Wraps the JSON array text under a "bianxi" key and sends it to the page's getData. For
     * example "[1,2]" becomes {"bianxi":[1,2]}. Null input sends nothing, and text that is not a
     * JSON array is only logged.
     */
    fun loadBixniData(data: String?) {
        if (data == null) return
        try {
            val argv1 = JSONObject()
            val array = JSONArray(data)
            argv1.put("bianxi", array)

            callJsMethod("getData", argv1)
            WelderexLogApi.error(TAG, "loadBixniData $argv1")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Reads data.currentid from the page's message and posts it to pageDataLiveData; postValue may
     * be called from the bridge thread. Text that is not valid JSON throws JSONException back to
     * the caller.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    override fun getPageData(cdata: String?) {
        LogUtils.logInfoConcat("getPageData cdata = ", cdata, WelderexLogApi, TAG)

        if (cdata == null) return
        val obj = JSONObject(cdata)
        val argv1 = obj.optJSONObject("data")
        val dtype = argv1.optString("currentid")
        viewModel?.pageDataLiveData?.postValue(dtype)
    }

    /**
     * Same wrapping as loadBixniData, {"bianxi":[...]}, but sent to onGetPageDataSuccess. Empty
     * text sends nothing.
     */
    fun onGetBianxiPageDataSuccess(data: String) {
        if (data.length == 0) return
        try {
            val argv1 = JSONObject()
            val array = JSONArray(data)
            argv1.put("bianxi", array)
            callJsMethod("onGetPageDataSuccess", argv1)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Passes the text through unchanged, unlike onGetBianxiPageDataSuccess, which wraps it under
     * "bianxi" first.
     */
    fun onGetPageDataSuccess(data: String) {
        if (data.length == 0) return
        try {
            callJsMethod("onGetPageDataSuccess", data)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Hands uwid and dtype from the page to the host activity's openWordExtra. optString turns
     * missing keys into empty strings, so those are passed on as "". Nothing happens without a
     * context.
     */
    @JavascriptInterface
    fun findWordByUwid(cdata: String?) {
        if (cdata == null || cdata.length == 0) return
        WelderexLogApi.error(TAG, "findWordByUwid cdata: $cdata")

        try {
            val obj = JSONObject(cdata)
            val uwid = obj.optString("uwid")
            val argv2 = obj.optString("dtype")

            if (context != null) {
                context!!.openWordExtra(uwid, argv2)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Asks the page to load a stroke-order SVG under key. autoPlay is passed as given and
     * hideReplay is always 0. If svgText is null, org.json leaves that key out of the message.
     */
    fun loadNewSvg(argv1: String?, autoPlay: Int, argv2: String?) {
        try {
            val argv = JSONObject()
            argv.put("key", argv1)
            argv.put("autoPlay", autoPlay)
            argv.put("svgText", argv2)
            argv.put("hideReplay", 0)

            callJsMethod("loadNewSvg", argv)
            WelderexLogApi.error(TAG, "loadNewSvg $argv")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Same page call as loadNewSvg, but with fixed options: no autoplay, "1" for tianzige,
     * aniSpeedRate 2 and hideReplay 0.
     */
    fun loadNewSvgForDictationWordDetail(argv1: String?, argv2: String?) {
        try {
            val argv = JSONObject()
            argv.put("key", argv1)
            argv.put("autoPlay", 0)
            argv.put("tianzige", "1")
            argv.put("aniSpeedRate", 2)
            argv.put("hideReplay", 0)
            argv.put("svgText", argv2)
            callJsMethod("loadNewSvg", argv)
            WelderexLogApi.error(TAG, "loadNewSvgForDictationWordDetail loadNewSvg $argv")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Sends only svgText, with no key or playback options.
     */
    fun loadNewSvgForShare(argv1: String?) {
        try {
            val argv = JSONObject()
            argv.put("svgText", argv1)

            callJsMethod("loadNewSvg", argv)
            WelderexLogApi.error(TAG, "loadNewSvgForShare loadNewSvg $argv")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**播放笔顺每一步的动画*/
    fun playSvgNextStep(argv1: String?) {
        WelderexLogApi.error(TAG, "playSvgNextStep")
        if (argv1 == null) return
        try {
            val argv = JSONObject()
            argv.put("key", argv1)
            callJsMethod("playNextStep", argv)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Asks the page to reset the stroke animation for key; a null key sends nothing.
     */
    fun resetBishunAnimate(argv1: String?) {
        WelderexLogApi.error(TAG, "resetBishunAnimate")
        if (argv1 == null) return
        try {
            val argv = JSONObject()
            argv.put("key", argv1)

            callJsMethod("resetBishunAnimate", argv)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**恢复动画状态*/
    fun playStateReset() {
        // Sends an empty object because the page function takes no data.
        try {
            callJsMethod("playStateReset", JSONObject())
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**获取大图笔顺*/
    @JavascriptInterface
    fun getBigSvg(data: String) {
        WelderexLogApi.error(TAG, "getBigSvg cdata: $data")

        try {
            val obj = JSONObject(data)
            val argv1 = obj.optJSONObject("data").optString("key")
            val callback = obj.optString("successCallback")
            val errCallback = obj.optString("failedCallback")
            if (argv1 == null || argv1.length == 0 || callback == null || callback.length == 0) return
            val newData = JSONObject()
            newData.put("key", argv1);


            val svgText = NetworkRepository.loadSvg(argv1, true)
            if (svgText == null || svgText.length == 0)
                callJsMethod(errCallback, newData)
            else {
                newData.put("svgText", svgText)
                callJsMethod(callback, newData)
            }

            WelderexLogApi.error(TAG, "getBigSvg sdata $newData")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Like getBigSvg but with a single callback. The answer always goes to successCallback with
     * aniSpeedRate as the string "2". If loadSvg returns null, org.json removes svgText from the
     * object. A message without "data" returns silently, and invalid JSON throws JSONException to
     * the caller.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getSvg(cdata: String?) {
        LogInfoHelper.logInfoConcat("getSvg cdata: ", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.length == 0) return
        val obj = JSONObject(cdata)
        if (!obj.has("data")) return
        val data = obj.optJSONObject("data")
        val argv1 = data.optString("key")
        val callback = obj.optString("successCallback")

        if (argv1 == null || argv1.length == 0) return
        val newData = JSONObject()
        newData.put("key", argv1);
        newData.put("aniSpeedRate", "2");

        val svgText = NetworkRepository.loadSvg(argv1, true)
        newData.put("svgText", svgText);
        callJsMethod(callback, newData)
    }

    /**
     * Asks the page to undo the last stroke step for key. The page's completion report, when it
     * comes, arrives through gobackLastStepCompleted.
     */
    fun gobackLastStep(argv1: String?) {
        WelderexLogApi.error(TAG, "gobackLastStep")
        if (argv1 == null) return
        try {
            val argv = JSONObject()
            argv.put("key", argv1)

            callJsMethod("gobackLastStep", argv)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * The integer is sent as its decimal string, for example 120 becomes "120".
     */
    fun brigeGetTop(top: Int) {
        try {
            callJsMethod("brigeGetTop", top.toString())
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Always asks for the "fast" mask type.
     */
    fun brigeShowMask() {
        WelderexLogApi.error(TAG, "brigeShowMask()")
        try {
            val argv = JSONObject()
            argv.put("type", "fast")
            callJsMethod("brigeShowMask", argv)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Hides both the regular mask and the search mask, in that order. A JSONException from the
     * first call skips the second.
     */
    fun hideWebInsideDialog() {
        try {
            callJsMethod("hideMask", "")
            callJsMethod("hideMask_search", "")
            WelderexLogApi.error(TAG, "hideMask()")
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Sends the raw text as given. Null or empty text sends nothing.
     */
    fun setBianxiData(argv1: String?) {
        if (argv1 == null || argv1.length == 0) return
        try {
            callJsMethod("brigeGetData", argv1)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Parses argv1 as a JSON object, adds the uwid to it and sends the result to brigeGetData. If
     * argv1 is not an object, the exception is logged and nothing is sent.
     */
    fun setImageData(argv1: String?, uwid: String?) {
        try {
            val obj = JSONObject(argv1)
            obj.put("uwid", uwid)
            callJsMethod("brigeGetData", obj)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    fun toggleSearchText() {
        try {
            callJsMethod("toggleSearchText", "")
            WelderexLogApi.error(TAG, "toggleSearchText()")
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Hides only the regular mask; hideWebInsideDialog also hides the search mask.
     */
    fun hideFullTextSearch() {
        try {
            callJsMethod("hideMask", "")
            WelderexLogApi.error(TAG, "hideMask()")
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Tells the page where the requested audio file is, echoing type, uwid and extArgu so the page
     * can match the answer to its request. It is called directly on the caller's thread, with no
     * coroutine.
     */
    private fun onAudioPlaySuccess(argv1: String, argv2: String, argv3: JSONObject?, dataPath: String) {
        try {
            val argv = JSONObject()
            argv.put("url", dataPath)
            argv.put("type", argv1)
            argv.put("uwid", argv2)
            argv.put("extArgu", argv3)
            callJsMethod("onRequestAudioUrlSuccess", argv)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * The failure answer is sent inside a coroutine launched on context, so when context is null
     * nothing is sent. requestAudioUrl uses errcode "1" when the file cannot be found or fetched,
     * "2" when it is still missing after fetching, and "3" when canFreeUse refuses it.
     */
    private fun onAudioPlayFailed(errcode: String, argv1: String, argv2: String, argv3: JSONObject?, msg: String?) {
        try {
            if (context != null) {
                context!!.launch {
                    val argv = JSONObject()
                    argv.put("errcode", errcode)
                    argv.put("msg", msg)
                    argv.put("type", argv1)
                    argv.put("uwid", argv2)
                    argv.put("extArgu", argv3)
                    callJsMethod("onRequestAudioUrlFailed", argv)
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Calls the page function with no argument.
     */
    fun stopPlayVoice() {
        try {
            callJsMethod("stopPlay")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    fun autoPlayVoice() {
        try {
            callJsMethod("word_autoplay")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun gobackLastStepCompleted(step: String) {
        WelderexLogApi.error(TAG, "gobackLastStepCompleted cdata: $step")
        onStrokePlayListener?.onSvgStepBackComplete(step)
    }

    /**
     * true is sent as state "1" and false as state "2".
     */
    fun enableScreenshotStatus(isShot: Boolean) {
        try {
            val data = JSONObject()
            data.put("state", if (isShot) "1" else "2")

            callJsMethod("toggleScreenshot", data)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**刷新收藏*/
    fun reloadCollectionStautes(argv1: String?) {
        if (argv1 == null || argv1.length == 0) return
        if (context != null) {
            context!!.launch(Dispatchers.IO) {
                updateScbStatus(argv1)
            }
        }
    }

    /**
     * The JSON key is the uwid itself and the value is "1" if the word is collected, "0" if not;
     * for example {"u42":"1"}. When called directly rather than through reloadCollectionStautes,
     * the database check runs on the caller's thread.
     */
    fun updateScbStatus(uwid: String) {
        try {
            val data = JSONObject()
            data.put(uwid, if (DBCollectionApi.isWordInCollection(uwid)) "1" else "0")
            callJsMethod("updateScbState", data)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * The page size is (textSize + 8) * 2, so 12 becomes 40 and 0 becomes 16.
     */
    fun setTextSize(textSize: Int) {
        try {
            val data = JSONObject()
            data.put("font_size", (textSize + 8) * 2)
            callJsMethod("changeFontSize", data)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Reads the current stored settings at call time and sends them as one object. The settings
     * are theme_type, fontSize, the four content flags stored by pageSetting, video_speed,
     * video_auto, video_playAgain and showContent. Integer preferences are turned into strings
     * except theme_type and fontSize. After the page call, the view model refreshes and the theme
     * listener is told, in that order.
     */
    fun settingDone(id: String?) {
        try {
            WelderexLogApi.error(TAG, "settingDone()")

            val data = JSONObject()
            // Property delegates read the stored value when accessed and fall back to the second
            // argument when nothing is stored.
            val wordThemeZici by PreferenceDelegate("043_02", 0)
            data.put("theme_type", wordThemeZici)
            val fontSize by GlobalPreferenceDelegate("word_font_size_eng", 20)
            data.put("fontSize", fontSize)

            val wordWebChineseConfig by PreferenceDelegate("098_1", "1")
            val wordWebEnglishConfig by PreferenceDelegate("098_2", "1")
            val wordWebExpConfig by PreferenceDelegate("098_3", "1")
            val wordWebMeansConfig by PreferenceDelegate("098_4", "1")
            val content = JSONObject()
            content.put("chinese", wordWebChineseConfig)
            content.put("english", wordWebEnglishConfig)
            content.put("exp", wordWebExpConfig)
            content.put("means", wordWebMeansConfig)
            data.put("content", content)
            val voiceSpeed by PreferenceDelegate("057", "1")
            data.put("video_speed", voiceSpeed)
            val videoAuto by PreferenceDelegate("055", 0)
            data.put("video_auto", videoAuto.toString())
            val videoPlayAgain by PreferenceDelegate("056", 0)
            data.put("video_playAgain", videoPlayAgain.toString())
            val showContent by PreferenceDelegate("053", 1)
            data.put("showContent", showContent.toString())

            callJsMethod("settingDone", data)
            viewModel?.refreshSettings()
            onbWebThemeUpdateListener?.onThemeUpdate()
            WelderexLogApi.error(TAG, "settingDone() data: $data")
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Needs a non-empty uwid and successCallback and a context, or it returns silently. A type of
     * "example" opens the follow-reading screen for that single word. Any other type starts
     * evaluation in a coroutine on context, which also receives the callback id.
     */
    @JavascriptInterface
    fun beginEvaluating(cdata: String?) {
        LogInfoHelper.logInfoConcat("beginEvaluating cdata: ", cdata, WelderexLogApi, TAG)
        if (cdata?.length == 0 || cdata == null) return
        try {
            val argv = JSONObject(cdata)
            val uwid = argv.optString("uwid")
            val callbackId = argv.optString("successCallback")
            val type = argv.optString("type")
            if (uwid == null || uwid.length == 0) return
            if (callbackId == null || callbackId.length == 0) return
            if (context == null) return
            if (type == "example") { //单词详情页面过来的跟读
                if (context != null) {
                    val intent = Intent(context, WordPageVoiceFollowReadingActivity::class.java)
                    // The follow-reading screen reads a list of uwids, so the single word is
                    // wrapped in a one-item list.
                    val uwidList = ArrayList<String>()
                    uwidList.add(uwid)
                    intent.putStringArrayListExtra("key_example_uwid_list", uwidList)
                    context!!.startActivity(intent)
                }
            } else {
                context!!.launch {
                    // The recorder dialog is created once speech begins (startEvaluatingCoroutine).
                    startEvaluatingCoroutine(this@WordPageJsInterface, uwid, callbackId)
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Messages are matched in a fixed order. First by the presence of "hasDialog", "shareBishun",
     * "toWrite" or "activeDtype", then by the value of "type". The first match returns, so a
     * message that has both hasDialog and a type is handled only as hasDialog. Types that match no
     * branch do nothing, and text that is not valid JSON throws JSONException to the caller.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun tellNative(cdata: String?) {
        LogInfoHelper.logInfoConcat("tellNative cdata: ", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.length == 0) return
        val obj = JSONObject(cdata)

        // "1" means a page dialog opened: horizontal scrolling turns on and vertical scrolling
        // turns off. The "shuxie" type also reports the dialog as shown. Any other non-empty value
        // undoes all three, and an empty value does nothing.
        if (obj.has("hasDialog")) {
            val argv1 = obj.optString("hasDialog")
            val type = obj.optString("type")
            if (argv1 == null || argv1.length == 0) return
            if (argv1 == "1") {
                onWebDialogShowListener?.onWebScrollX(true)
                onWebViewScrollEnableListener?.canVerticalScroll(false)
                if (type == "shuxie") {
                    onWebDialogShowListener?.onWebDialogShow(true)
                }
            } else {
                onWebDialogShowListener?.onWebDialogShow(false)
                onWebDialogShowListener?.onWebScrollX(false)
                onWebViewScrollEnableListener?.canVerticalScroll(true)
            }
            return
        }

        // Opens the share content for the key in a coroutine on context; an empty key or null
        // context does nothing.
        if (obj.has("shareBishun")) { //简要笔顺分享图 笔顺分享图
            val arg1 = obj.optString("key")
            if (arg1 == null || arg1.length == 0 || context == null) {
                return
            }
            context?.let {
                context!!.launch { DialogHelper.showShareContent(context, arg1) }
            }
            return
        }

        // Passes the key on without checking it, so a missing key arrives as "".
        if (obj.has("toWrite")) {
            val argv1 = obj.optString("key")
            DialogHelper.showWordSelfWrite(context, argv1)
            return
        }

        // Stores the page's active dtype in the history row for this user, word and gtype, with
        // the current timestamp and state 2. The update runs synchronously on the bridge thread
        // while holding the HistorySync lock, so it does not overlap other code locking the same
        // object. Failures are logged and nothing is sent to the page. Without a view model
        // nothing is written.
        if (obj.has("activeDtype")) {
            val argv1 = obj.optString("activeDtype")
            val uwid = obj.optString("uwid")
            if (this.viewModel != null) {
                val gtype = viewModel.gtype.toString() ?: "8027"
                val currentLoginUserUid = WelderexAppAccountApi.getCurrentLoginUserUid()
                synchronized(HistorySync) {
                    try {
                        BaseApplication.getInstance()
                        val database: SQLiteDatabase? = DbUtils.openDatabase(true)
                        if (database != null)
                            database.execSQL(
                                    "update table_history set dtype=?, modify_time=?, state=? where uid=? and uwid=? and gtype=?;",
                                    arrayOf<Any?>(argv1, WelderexAppEnvApi.getTs(), 2, currentLoginUserUid, uwid, gtype))
                    } catch (e: Exception) {
                        WelderexLogApi.exception(HistorySync.TAG, e)
                    }
                }
            }
            return
        }

        val argv1 = obj.optString("type")
        val uwidinner = obj.optString("uwid")

        // Opens the appendix web screen for this word with page dtype "104" and from value 1.
        if (argv1 == "bx") {
            val intent = Intent(context, FuluContentWebActivity::class.java)
            intent.putExtra("extra_word_uwid", uwidinner)
            intent.putExtra("extra_page_dtype", "104")
            intent.putExtra("extra_page_title", context?.getString(R.string.word_bianxi_title))
            intent.putExtra("extra_page_from", 1)
            context?.startActivity(intent)
            return
        }

        // Opens the same appendix screen as "bx", but chooses it by page type 820 and sets no
        // dtype.
        if (argv1 == "statistic") {
            val intent = Intent(context, FuluContentWebActivity::class.java)
            intent.putExtra("extra_page_type", 820)
            intent.putExtra("extra_word_uwid", uwidinner)
            intent.putExtra("extra_page_title", context?.getString(R.string.word_tongji_title))
            context?.startActivity(intent)
            return
        }

        // Only a WordPagesActivity host and a non-empty uwid are handled. The word's WordExtraInfo
        // entry is created if missing, so the chosen pronunciation dtype is stored before
        // openWordPage reopens the word. For example, uwid "u1" with dtype "2" leaves
        // wordExtraInfos["u1"].activeDtype = "2".
        if (argv1 == "poly") {//切换多音字
            if (TextUtils.isEmpty(uwidinner) || context !is WordPagesActivity) return
            val dtype = obj.optString("dtype")
            if (viewModel?.wordExtraInfos?.get(uwidinner) == null) {
                viewModel?.wordExtraInfos?.set(uwidinner, WordExtraInfo(uwidinner))
            }
            viewModel?.wordExtraInfos?.get(uwidinner)?.activeDtype = dtype
            (context as? WordPagesActivity)?.openWordPage(uwidinner)
            return
        }

        // optInt returns 0 when "switch" is missing, so only an explicit 1 turns vertical
        // scrolling on.
        if (argv1 == "pull") {
            if (obj.optInt("switch") == 1) {
                onWebViewScrollEnableListener?.canVerticalScroll(true)
            } else {
                onWebViewScrollEnableListener?.canVerticalScroll(false)
            }
            return
        }

        // Keeps only the text after the last "/", for example ".../img/cat.png" gives "cat.png".
        // With no "/", lastIndexOf returns -1 and the whole string is used.
        if (argv1 == "compPic") {
            val imgurl = obj.optString("imgurl")
            val realImageName = imgurl.substring(imgurl.lastIndexOf("/") + 1)
            val intent = Intent(context, SceneImageShowActivity::class.java)
            intent.putExtra("extra_file_name", realImageName)
            intent.putExtra("extra_word_uwid", uwidinner)
            context?.startActivity(intent)
            return
        }

        // Only the horizontal flag changes; vertical scrolling is turned on in both branches.
        if (argv1 == "scrollX") {
            if (obj.optInt("switch") == 1) {
                onWebDialogShowListener?.onWebScrollX(true)
                onWebViewScrollEnableListener?.canVerticalScroll(true)
            } else {
                onWebDialogShowListener?.onWebScrollX(false)
                onWebViewScrollEnableListener?.canVerticalScroll(true)
            }
            return
        }

        if (argv1 == "dialog") {//弹出对话框
            if (obj.optInt("switch") == 1) {
                onWebDialogShowListener?.onWebDialogShow(true)
                onWebViewScrollEnableListener?.canVerticalScroll(false)
            } else {
                onWebDialogShowListener?.onWebDialogShow(false)
                onWebViewScrollEnableListener?.canVerticalScroll(true)
            }
            return
        }

        // Handled exactly like "dialog".
        if (argv1 == "dialog_search") {//弹出对话框
            if (obj.optInt("switch") == 1) {
                onWebDialogShowListener?.onWebDialogShow(true)
                onWebViewScrollEnableListener?.canVerticalScroll(false)
            } else {
                onWebDialogShowListener?.onWebDialogShow(false)
                onWebViewScrollEnableListener?.canVerticalScroll(true)
            }
            return
        }

        // Started inside a coroutine on context; a null context opens nothing.
        if (argv1 == "fulu") {//打开附录
            val fuluindex = obj.optString("fuluindex")
            val fulusubtitle = obj.optString("fulusubtitle")
            context?.launch {
                val intent = Intent(context, FuluContentWebActivity::class.java)
                intent.putExtra("extra_page_index", fuluindex)
                intent.putExtra("extra_page_title", fulusubtitle)
                context?.startActivity(intent)
            }
            return
        }

        // The "switch" value, or 0 when missing, becomes the case id given to onLoadingListener.
        if (argv1 == "load") {
            val caseId = obj.optInt("switch")
            context?.launch { onLoadingListener?.onLoad(caseId) }
            return
        }
        // Opens a word detail built from uwid, aimuwid, senseindex, wordfinder and the view
        // model's gtype. gtype becomes the text "null" when the view model or its gtype is null.
        // An empty uwid does nothing.
        if (argv1 == "word") {//打开新的单词详情
            val auto_uwid = obj.optString("aimuwid")
            val senseIndex = obj.optString("senseindex")
            val wordfinder = obj.optString("wordfinder")

            if (uwidinner == null || uwidinner.length == 0) return
            // In the scene-image screen the detail opens only when the web view reports a
            // confirmed single tap. The flag is cleared first, so one tap opens at most one
            // detail.
            if (context is SceneImageWebActivity) {
                if (webView is ReviewFragmentBase && (webView as ReviewFragmentBase).singleTapConfirmed) {
                    (webView as ReviewFragmentBase).setSingleTapConfirmed(false);
                    val wordExtraInfo = WordExtraInfo(uwidinner)
                    wordExtraInfo.auto_uwid = auto_uwid;
                    wordExtraInfo.senseIndex = senseIndex;
                    wordExtraInfo.wordfinder = wordfinder;
                    wordExtraInfo.gtype = (viewModel?.gtype ?: null).toString()
                    (context as SceneImageWebActivity).openWordDetail(wordExtraInfo);
                }
            } else {
                // When the link points to the word already shown, the jump targets are saved on
                // the activity before openWordDetail runs.
                if (context is WordPagesActivity) {
                    if ((context as WordPagesActivity).currentUwid == uwidinner) {
                        (context as WordPagesActivity).jumpUwid = (uwidinner)
                        (context as WordPagesActivity).jumpSenseIndex = (senseIndex)
                        (context as WordPagesActivity).jumpAutoUwid = (auto_uwid)
                    }
                }
                val wordExtraInfo = WordExtraInfo(uwidinner)
                wordExtraInfo.auto_uwid = auto_uwid
                wordExtraInfo.senseIndex = senseIndex
                wordExtraInfo.wordfinder = wordfinder
                wordExtraInfo.gtype = (viewModel?.gtype ?: null).toString()
                context?.openWordDetail(wordExtraInfo)
            }

            return
        }
        // The module intro info is looked up by dtype. The page's img wins over the module cover
        // unless it is empty. The other fields passed to openMediaDetailPage come from the intro
        // info and are null when none is found.
        if (argv1 == "video") {
            val grant = obj.optString("id")
            val videoId = obj.optString("videoid")
            val dtype = obj.optString("dtype")
            val uwid = obj.optString("uwid")
            val img = obj.optString("img")
            if (videoId == null) return
            val info: HomeModuleInfo.HomeModuleIntroInfo? = ModuleInfoRepository.loadModuleIntroInfo(dtype, null)
            LessonHub.openMediaDetailPage(context, info?.dtype, info?.grant, videoId, info?.id, if (img.isNullOrEmpty()) info?.cover else img, info?.title, info?.subtitle)
            return
        }

        // Opens the discrimination web screen with page type 813.
        if (argv1 == "chaju") {
            val uwidinner = obj.optString("uwid")
            val intent = Intent(context, DiscriminationWebActivity::class.java)
            intent.putExtra("extra_page_type", 813)
            intent.putExtra("extra_word_uwid", uwidinner)
            context?.startActivity(intent)
            return
        }

        // Uses page type 819, dtype "106" and from value 1. FLAG_ACTIVITY_NEW_TASK is added only
        // on this route.
        if (argv1 == "yfjj_fulu") {
            val uwidinner = obj.optString("uwid")
            val intent = Intent(context, FuluContentWebActivity::class.java)
            intent.putExtra("extra_page_type", 819)
            intent.putExtra("extra_word_uwid", uwidinner)
            intent.putExtra("extra_page_dtype", "106")

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_page_from", 1)
            context?.startActivity(intent)
            return
        }

        // The DictWord is fetched from the view model before the empty-uwid and context checks;
        // the share dialog opens in a coroutine on context.
        if (argv1 == "ts_share") {
            val uwidinner = obj.optString("uwid")
            val word: DictWord? = viewModel?.getDictWordByUwid(uwidinner)
            if (uwidinner == null || uwidinner.length == 0 || context == null) {
                return
            }
            context?.launch {
                DialogHelper.showWordShare(context, uwidinner, word)
            }
            return
        }

        if (argv1 == "grammarAnalysis") {
            val uwidinner = obj.optString("uwid")
            // The example sentence uwidinner opens in the grammar analysis (TellNativeSuspendLambda).
            context?.launch(block = TellNativeSuspendLambda(obj, this, uwidinner))
            return
        }

    }

    /**
     * Reads key from data.key when "data" is present and not null, and otherwise from the
     * top-level key. Answers successCallback with permission 1 when canFreeUse(context, 105, key)
     * is true, and 0 otherwise, including when there is no view model. A missing key or callback
     * returns with no answer.
     */
    @JavascriptInterface
    fun requestPermission(data: String) {
        WelderexLogApi.error(TAG, "requestPermission cdata: $data")
        try {
            val obj = JSONObject(data)
            var argv1 = ""
            argv1 = if (!obj.isNull("data")) obj.optJSONObject("data").optString("key")
            else obj.optString("key")

            val callback = obj.optString("successCallback")
            if (argv1 == null || argv1.length == 0 || callback == null || callback.length == 0) return
            val newdata = JSONObject()
            newdata.put("key", argv1)
            newdata.put("permission", if (viewModel?.canFreeUse(context, 105, argv1) == true) 1 else 0)
            callJsMethod(callback, newdata)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Same answer as requestPermission, but the key is read only from data.key.
     */
    @JavascriptInterface
    fun requestPermission_big(data: String) {
        WelderexLogApi.error(TAG, "requestPermission_big cdata: $data")
        try {
            val obj = JSONObject(data)
            val argv1 = obj.optJSONObject("data").optString("key")
            val callback = obj.optString("successCallback")
            if (argv1 == null || argv1.length == 0 || callback == null || callback.length == 0) return
            val newdata = JSONObject()
            newdata.put("key", argv1)
            newdata.put("permission", if (viewModel?.canFreeUse(context, 105, argv1) == true) 1 else 0)
            callJsMethod(callback, newdata)
            WelderexLogApi.error(TAG, "requestPermission_big sdata: $newdata")
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Only logs the request; no answer is sent to the page.
     */
    @JavascriptInterface
    fun requestAllAudioUrl(cdata: String?) {
        LogInfoHelper.logInfoConcat("requestAllAudioUrl cdata: ", cdata, WelderexLogApi, TAG)
    }

    /**
     * Forwards the step name reported by the stroke page unchanged.
     */
    @JavascriptInterface
    fun stepPlayStart(step: String) {
        WelderexLogApi.error(TAG, "stepPlayStart cdata: $step")
        onStrokePlayListener?.onSvgStepPlayStart(step)
    }

    @JavascriptInterface
    fun stepPlayCompleted(step: String) {
        WelderexLogApi.error(TAG, "stepPlayCompleted cdata: $step")
        onStrokePlayListener?.onSvgStepPlayComplete(step)
    }

    /**
     * Answers an audio request from the page through onAudioPlaySuccess or onAudioPlayFailed.
     * Without a name, the file at FileUtils.getAudioPath(uwid) must already exist. With a name,
     * the file is looked for in the app's "audio/" folder. If it is missing, it comes from the
     * loaded HDB when there is one, and otherwise is downloaded synchronously on the bridge
     * thread. It is then checked again and must pass canFreeUse with 104. Only JSONException is
     * caught here.
     */
    @JavascriptInterface
    fun requestAudioUrl(cdata: String?) {
        LogInfoHelper.logInfoConcat("requestAudioUrl cdata: ", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.length == 0) return
        try {
            val obj = JSONObject(cdata)
            val uwid = obj.optString("uwid")
            val lang = obj.optString("lang")
            val type = obj.optString("type")
            val name = obj.optString("name")
            val extArgu = obj.optJSONObject("extArgu")
            if (context == null) {
                onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                return
            }
            if (name == null || name.length == 0) {
                val audioPath = FileUtils.getAudioPath(uwid)
                if (!FileUtils.fileExists(audioPath)) {
                    WelderexLogApi.info(TAG, "$audioPath not exist!")
                    onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                    return
                }
                onAudioPlaySuccess(type, uwid, extArgu, audioPath)
            } else {
                // The local file name is gtype, lang and the last path segment of name, joined by
                // "_". For example gtype 3, lang "en" and name "snd/hi.mp3" give "3_en_hi.mp3".
                val fileName = viewModel?.gtype.toString() + '_' +
                        lang + '_' + name.substring(name.lastIndexOf("/") + 1);

                // The key for the free-use check is uwid plus lang when uwid is set, for example
                // "u1en"; otherwise it is the file name.
                val audioName = if (uwid != null && uwid.length > 0) uwid + (lang ?: "") else fileName

                val audioDir = FileUtils.getFilePathIn(context, "audio/")
                var audioPath: String? = audioDir + fileName
                // Refuses to go on when the built path does not resolve to a location under the
                // audio folder, for example when the name's last segment is "..".
                if (!isInsideFolder(audioDir?.toString(), audioPath!!)) {
                    onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                    return
                }
                if (!FileUtils.fileExists(audioPath)) { // 是否存在要播放的音频
                    if (DaoAppHdb.isHdbLoaded()) {
                        val data = DaoAppHdb.getAudioData(name.substring(name.lastIndexOf("/") + 1))
                        FileUtils.writeBytesToFile(audioPath, data)
                    } else {
                        WelderexLogApi.info(TAG, "$audioPath not exist!")
                        audioPath = NetworkRepository.downloadFile(name, audioPath)
                        if (audioPath == null || audioPath.length == 0) {
                            onAudioPlayFailed("1", type, uwid, extArgu, context?.getString(R.string.sound_requesting_fail))
                            return
                        }
                    }
                }
                WelderexLogApi.info(TAG, "requestAudioUrl $audioPath is exist!")

                // Checked again because the HDB write or the download may still leave no file at
                // the path.
                if (!FileUtils.fileExists(audioPath)) {
                    onAudioPlayFailed("2", type, uwid, extArgu, "")
                    return
                }

                val canPlay = viewModel?.canFreeUse(context, 104, audioName)
                WelderexLogApi.info(TAG, "requestAudioUrl canPlay = $canPlay!")
                // canPlay is null when there is no view model, and null is not false, so playback
                // then goes ahead.
                if (canPlay == false) {
                    onAudioPlayFailed("3", type, uwid, extArgu, "")
                    return
                }
                onAudioPlaySuccess(type, uwid, extArgu, audioPath)
                // Records the play under the key uwid_lang, for example "u1_en", only after the
                // success answer has been sent.
                UsageTracker.getInstance().record("${uwid}_$lang", "app_23_")
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and links are resolved first. The target
     * must start with the base plus a separator, which rejects the base itself and sibling folders
     * such as "audio2" next to "audio". A null base uses File(""), and an IOException while
     * resolving counts as outside.
     */
    private fun isInsideFolder(base: String?, path: String): Boolean {
        return try {
            val baseDir = File(base ?: "").canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(baseDir.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Only logs; the popup request is not answered here.
     */
    @JavascriptInterface
    override fun popupDict(data: String?) {
        LogInfoHelper.logInfoConcat("popupDict data: ", data, WelderexLogApi, TAG)
    }

    /**
     * Releases the audio player before the web view; either may be null.
     */
    override fun release() {
        audioPlayer?.release()
        webView?.release()
    }

    /**
     * Needs a non-empty uwid. In a coroutine on context, a WordPagesActivity host gets the word's
     * WordExtraInfo created if missing and filled with autoUwid, dtype and gtype before
     * openWordPage. A RobotChatActivity host opens a new detail carrying only gtype. Any other
     * host does nothing.
     */
    @JavascriptInterface
    fun searchText(cdata: String?) {
        LogInfoHelper.logInfoConcat("searchText cdata: ", cdata, WelderexLogApi, TAG)
        if (cdata.isNullOrEmpty()) return
        try {
            val obj = JSONObject(cdata)
            val uwid = obj.optString("uwid")
            val dtype = obj.optString("dtype")
            val autoUwid = obj.optString("autoUwid")
            obj.optJSONObject("extArgu")
            obj.optJSONObject("connectWord")
            if (TextUtils.isEmpty(uwid)) return
            if (context != null) {
                context!!.launch {
                    if (context is WordPagesActivity) {
                        if (viewModel != null) {
                            if (viewModel?.wordExtraInfos?.get(uwid) == null) {
                                viewModel?.wordExtraInfos?.set(uwid, WordExtraInfo(uwid))
                            }
                            (viewModel?.wordExtraInfos?.get(uwid) as WordExtraInfo).auto_uwid = (autoUwid)
                            (viewModel?.wordExtraInfos?.get(uwid) as WordExtraInfo).activeDtype = (dtype)
                            (viewModel?.wordExtraInfos?.get(uwid) as WordExtraInfo).gtype = (viewModel?.gtype).toString()
                        }

                        (context as WordPagesActivity).openWordPage(uwid)
                    } else if (context is RobotChatActivity) {
                        val wordExtraInfo = WordExtraInfo(uwid)
                        wordExtraInfo.gtype = (viewModel?.gtype).toString()
                        (context as RobotChatActivity).openWordDetail(wordExtraInfo)
                    }
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Collects canPlayVideoIds into the playlist and opens the video player for videoId. It always
     * sets continuous play "1", showInfo "1" and the fixed grant value, whatever grant the page
     * sent. Null input does nothing, and invalid JSON throws JSONException to the caller.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun videoPlayerDict(cdata: String?) {
        LogUtils.logInfoConcat("videoPlayerDict cdata = ", cdata, WelderexLogApi, TAG)
        if (cdata != null) {
            val obj = JSONObject(cdata)
            val data = obj.optJSONObject("data")
            val grant = data.optString("grant")
            val dtype = data.optString("dtype")
            val wordId = data.optString("wordId")
            val videoId = data.optString("videoId")
            val canPlayVideoIds = data.optJSONArray("canPlayVideoIds")
            val list = ArrayList<String>()
            for (i in 0 until canPlayVideoIds.length()) {
                list.add(canPlayVideoIds.getString(i))
            }

            val extraData = VideoPlayExtraData(videoId)
            extraData.grant = ("2054912")
            extraData.dtype = (dtype)
            extraData.continuousPlay = ("1")
            extraData.videoIdList = (list)
            extraData.showInfo = ("1")

            val intent = Intent(context, VideoPlayerActivity1::class.java)
            intent.putExtra("extra_data", extraData)
            context?.startActivity(intent)
        }
    }

    /**
     * Always posts -1, whatever text the page sends.
     */
    @JavascriptInterface
    fun hideSearchText(cdata: String) {
        WelderexLogApi.info(TAG, "hideSearchText cdata = $cdata")
        viewModel?.searchHideLiveData?.postValue(-1)
    }

    /**
     * Stores each of the four display flags only when the page sent a non-empty value, so missing
     * fields keep their stored value. These are the keys settingDone reads back.
     */
    @JavascriptInterface
    fun pageSetting(cdata: String?) {
        LogInfoHelper.logInfoConcat("pageSetting cdata: ", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.length == 0) return
        try {
            val obj = JSONObject(cdata)
            val data = obj.optJSONObject("data")
            val chinese = data.optString("chinese")
            val english = data.optString("english")
            val exp = data.optString("exp")
            val means = data.optString("means")

            if (chinese != null && chinese.length > 0) {
                PreferenceDelegate.put("098_1", chinese)
            }
            if (english != null && english.length > 0) {
                PreferenceDelegate.put("098_2", english)
            }
            if (exp != null && exp.length > 0) {
                PreferenceDelegate.put("098_3", exp)
            }
            if (means != null && means.length > 0) {
                PreferenceDelegate.put("098_4", means)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Implemented by the host to follow dialogs and horizontal scrolling reported by tellNative.
     */
    interface OnWebDialogShowListener {
        fun onWebDialogShow(isShow: Boolean)
        fun onWebScrollX(isScroll: Boolean)
    }

    interface OnWebViewScrollVerticalEnableListener {
        fun canVerticalScroll(canScroll: Boolean)
    }

    interface OnWebThemeUpdateListener {
        fun onThemeUpdate()
    }

    interface OnFullTextSearchShowListener {
        fun onFullTextSearchShow(isShow: Boolean)
    }

    /**
     * In this class only the three step callbacks are called, each from a bridge method forwarding
     * the page's report.
     */
    interface OnStrokePlayListener {
        fun onSvgPlayFinished(dictFileId: String) /**Called when a svg item paly finished.*/

        fun onSvgStepPlayStart(name: String) /**Called when a svg step item paly started.*/
        fun onSvgStepPlayComplete(name: String) /**Called when a svg step item paly finished.*/
        fun onSvgStepBackComplete(name: String) /**Called when a svg go back step item paly finished.*/
        fun onPopBSAnimatePanel()
        @Throws(JSONException::class)
        fun requestPermission(name: String?)
        fun onBSShare()
    }

    /**
     * Receives the case id from a tellNative "load" message, on a coroutine launched on context.
     */
    interface onWebDataLoadingListener {
        fun onLoad(caseId: Int)
    }

}
