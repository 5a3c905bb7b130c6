/*
 * Wraps a native dictionary library in one singleton. The first access loads hdhdblib, and the
 * public methods check or convert their arguments before forwarding to private external functions.
 * Null or empty inputs mostly return null without a native call. renderReady is the only state the
 * calls share: initRenderer sets it from the native result, and dispatchTouch forwards touches
 * only while it is true, so initRenderer must succeed before touches reach the renderer.
 */
package com.welderex.ciku

import android.view.View
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.SharedPrefDelegate

object DaoAppHdb {
    @JvmStatic
    val tag : String by lazy (ClassNameProvider)

    @JvmField
    var dictList: ArrayList<*>? = null

    @JvmField
    var dictListSnapshot: ArrayList<*>? = null
    /**
     * 词典是否具备了渲染条件
     *
     * @see com.welderex.ciku.DaoAppHdb.initRenderer
     */
    @JvmField
    var renderReady: Boolean = false

    /**
     * Runs once on first access to the object. A failed loadLibrary is logged through runCatching
     * and not rethrown, so the object still initializes.
     */
    init {
        tag
            .apply {
                runCatching {
                    WelderexLogApi.nLog("[$this][loadLibrary][hdhdblib]")
                    System.loadLibrary("hdhdblib")
                }
                    .onFailure{
                        WelderexLogApi.exception(this, it)
                    }
            }
    }

    /**
     * Compares the environment's atypeId with two fixed values and makes no native call.
     */
    @JvmStatic
    fun isSpecialAtype() = WelderexAppEnvApi.atypeId == 6246 || WelderexAppEnvApi.atypeId == 6265

    fun setJapaneseDictEnabled(enable : Boolean) = enableisjapanesedict(if (enable) 1 else 0)

    /**
     * 启用智能查词
     */
    fun setSmartWordScanEnabled(enable : Boolean) = enablesmartwordscan(if (enable) 1 else 0)

    /**
     * A null or empty name returns null without calling native code; otherwise the native
     * ByteArray is returned as is, and it may also be null.
     */
    fun getAudioData(name: String?)  = if (name.isNullOrEmpty()) null else getaudiodatabyfileName(name)

    fun getGushiwenList()  = getgushiwendata()

    fun getResData(name: String?)  = if (name.isNullOrEmpty()) null else getresdatabyfilename(name)

    fun getSecondaryParticipleWords(uwid: Int) = secondaryparticipleSentence(uwid)

    /**
     * Native stroke data arrives as bytes and is decoded as UTF-8; a null or empty key, or a null
     * native result, gives null.
     */
    fun getStrokeData(strokeKey: String?): String? = if (strokeKey.isNullOrEmpty()) null else getstrokedata(strokeKey)?.let { String(it, Charsets.UTF_8) }

    /**
     * The pattern is trimmed, so a blank pattern such as "  " returns null; native code receives
     * the trimmed text with mode 1.
     */
    fun getSuggestionsByKey(pattern: String?)  = if (pattern == null || pattern.trim().isEmpty()) null else getsuggestionsbykey(pattern.trim(), 1)


    /**
     * Returns null for a null or empty sentence, or for a clickPosition at or past its length.
     * clickPosition counts UTF-16 chars, but native code takes byte offsets: for "中a" at position
     * 1, the prefix "中" is 3 UTF-8 bytes, so it passes a total of 4 and an offset of 3. A negative
     * position makes substring throw, which is logged and gives null.
     */
    fun getSuggestionsByWordClick(clickPosition: Int, sentence: String?) = if (sentence.isNullOrEmpty() || clickPosition >= sentence.length) null
    else // 点击位置换算成句子 UTF-8 字节中的位置
        try {
            val utf8Length = sentence.toByteArray(Charsets.UTF_8).size
            val pre = sentence.substring(0, clickPosition).toByteArray(Charsets.UTF_8)
            val clickWord = getsuggestionsbywordclick(sentence, utf8Length, pre.size)
            WelderexLogApi.nLog("$tag->getSuggestionsByWordClick() sentence=$sentence position=$clickPosition clickWord=$clickWord")
            clickWord
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }

    fun isHdbLoaded(): Boolean = ishdbloaded()

    /**
     * Non-positive uwid values are ignored, so loadwordbyuwid only ever sees positive ids.
     */
    fun loadWords(uwid: Int, start: Int, preLoadCount: Int) {
        if (uwid <= 0)  return
        loadwordbyuwid(uwid, start, preLoadCount)
    }

    fun attachView(component: View) = resumeattachview(component)

    /**
     * 设置语种过滤
     */
    fun setLanguageFilter(lan1: Int, lan2: Int) {
        WelderexLogApi.nLog("$tag->setLangFilter() lang1=$lan1 lang2=$lan2")
        setlangfilter(lan1, lan2)
    }

    /**
     * dispatch touch
     */
    fun dispatchTouch(x: Int, y: Int, mode: Int) {
        // Until initRenderer has succeeded, touches are dropped with a warning log.
        if (!renderReady) {
            WelderexLogApi.wLog("$tag->uiDispatchTouchEvent() mode=$mode")
            return
        }
        dispatchtouchevent(x, y, mode)
    }

    fun sendEvent(uwid: Int, anid: Int, mode: Int) {
        execevent(uwid, anid, mode)
    }

    fun goBack() = goback()

    /**
     * 初始化渲染器
     */
    fun initRenderer(vt: Int, comp: View) = run {
        // The native environment is initialized on every call, before the renderer.
        initnativeenv()
        // grade is delegated to SharedPrefDelegate with the arguments shown, and it is read once,
        // when it is passed to initrender.
        val grade: Int by SharedPrefDelegate("0057", 65)
        // A negative native result means failure: -1 gives false, while 0 or any positive value
        // gives true. The flag is stored for dispatchTouch and also returned.
        renderReady = (initrender(comp, vt, grade) < 0).not()
        renderReady
    }

    /**
     * 释放渲染器
     */
    fun release() {
        releaserender()
    }

    /**
     * 重置
     */
    fun reset() {
        resetrender()
    }

    /**
     * 获取词典文词
     */
    private external fun getsuggestionsbykey(searchKey: String, mode: Int): ArrayList<AppHdbDictWord>?

    /**
     * 启用对日词典
     */
    private external fun enableisjapanesedict(enable: Int)

    /**
     * 启用智能查词
     */
    private external fun enablesmartwordscan(enable: Int)

    /**
     * 获取音频数据
     */
    private external fun getaudiodatabyfileName(name: String): ByteArray?

    /**
     * 获取古诗文数据
     */
    private external fun getgushiwendata(): List<AppHdbGuShiWenSlice>?

    /**
     * 获取资源数据
     */
    private external fun getresdatabyfilename(name: String): ByteArray?

    /**
     * 二次分词
     */
    private external fun secondaryparticipleSentence(uwid: Int): ArrayList<AppHdbDictWord>?

    /**
     * 获取笔画演示数据
     *
     * @param strokeKey
     */
    private external fun getstrokedata(strokeKey: String): ByteArray?

    // 点击单词
    private external fun getsuggestionsbywordclick(sentence: String, byteLength: Int, clickBytePosition: Int): AppHdbDictWord?

    // 判断词典是否已加载
    private external fun ishdbloaded(): Boolean

    private external fun loadwordbyuwid(uwid: Int, start: Int, preLoadCount: Int)

    /**
     * 重新绑定视图
     */
    private external fun resumeattachview(view: Any?)

    /**
     * 设置语种过滤
     */
    private external fun setlangfilter(lang1: Int, lang2: Int)

    /**
     * 分发触摸事件
     */
    private external fun dispatchtouchevent(x: Int, y: Int, mode: Int)

    private external fun execevent(uwid: Int, anid: Int, mode: Int) : Int

    private external fun goback() : Int

    private external fun initnativeenv()

    private external fun initrender(component: Any?, screenHeight: Int, grade: Int) : Int

    private external fun releaserender()

    private external fun resetrender()
}
