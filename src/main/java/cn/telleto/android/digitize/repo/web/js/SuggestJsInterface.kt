/*
 * Bridges a suggestion web page and native screens. The page calls the @JavascriptInterface
 * methods with JSON strings, and native code pushes data back into the page through callJsMethod.
 * Incoming calls are parsed with org.json, then navigation and listener callbacks run inside
 * context?.launch, so nothing happens when there is no context. Navigation in findWordByUwid
 * depends on the wordDetailJump flag and on a free-use check, and results go to the listener
 * fields, which callers must set before the page sends events. updateSearchText is the main
 * outbound path: it sends the input text plus account, language and membership state to the page's
 * requestSugg.
 */
package cn.telleto.android.digitize.repo.web.js

import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import welderex.hub.UserRepository
import cn.telleto.android.digitize.widgets.dialog.DialogBookDefault
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.WordSearchDialogCallback
import welderex.hub.InputConstants
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/****************************************
 *                                      *
 *      js bridge Suggest page          *
 *                                      *
 *****************************************/
class SuggestJsInterface(activity: BaseActivity?, viewModel: BaseViewModel) : BaseJsInterface(activity) {

    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        private val TAG by lazy { "SuggestJsInterface" }

        const val URI_SENTENCE = ""
        const val INDEX_HTML = "index.html"

    }
    /**
     * Only an explicit false stops findWordByUwid from opening WordPagesActivity; null and true
     * both open it. The setter logs every assignment.
     */
    var wordDetailJump : Boolean? = null
        set(value) {
            WelderexLogApi.error(TAG, "修改了建议词跳转模式 JS：$value")
            field = value
        }

    /**
     * Notified after findWordByUwid handles an id in the "bx" branch, whether or not the content
     * page opened, and in the digits-only branch, but not for ids treated as web addresses.
     */
    var onSuggestFindWordListener: OnSuggestFindWordListener? = null
    var onWebLoadingListener: OnWebJsLoadingListener? = null
    var onWebPurchaseSuccessListener: (()->Unit)? = null
    var onWebContentPopupListener : OnWebContentPopupListener? = null


    interface OnSuggestFindWordListener {
        fun onWordPage(uwid: String, auto_uwid: String?)
    }

    /**
     * Of these members, only onTouch is called in this class, from onListTouched.
     */
    interface OnWebJsLoadingListener {
        fun onLoad(load : Boolean)
        fun onTouch()
        fun onFeedback(word: String)
    }

    interface OnWebContentPopupListener {
        @Throws(JSONException::class)
        fun onPopupContentPanel(data: String?)
    }


    /**
     * The page passes a JSON object. optString yields an empty string for a missing key, so an
     * absent uwid ends the call with no action. A "type" of "bx" leads to the gated content page,
     * and any other type leads to the word page or a web page. A malformed string is logged and
     * not rethrown.
     */
    @JavascriptInterface
    fun findWordByUwid(cdata: String) {
        WelderexLogApi.error(TAG, "searchText cdata: $cdata")
        if (cdata.isEmpty()) return
        try {
            val json = JSONObject(cdata)
            val uwid = json.optString("uwid")
            val autoUwid = json.optString("autoUwid")
            val dtype = json.optString("dtype")
            val bxl = json.optString("type")
            val extra = json.optJSONObject("extArgu")
            if (!TextUtils.isEmpty(uwid)) {
                if (bxl == "bx") {
                    context?.launch {
                        var vvip = false

                        if (uwid.isNotEmpty()) {
                            // Parses the trimmed id as an Int, so a non-numeric id gives null and
                            // then false. For example, " 12 " becomes 12 and passes only if 12 is
                            // in groupAIds.
                            vvip =  uwid.trim().toIntOrNull()?.let { it in InputConstants.groupAIds } ?: false
                        }
                        // Ids listed in InputConstants.groupAIds open without the free-use check.
                        // A null view model counts as not allowed.
                        if (!vvip) {
                            vvip = baseViewModel?.canFreeUse(context, 114, "wys_lwddgjyycd_8027") ?: false
                        }
                        if (vvip) {
                            val intent = Intent(context, FuluContentWebActivity::class.java)
                            intent.putExtra("extra_word_uwid", uwid)
                            intent.putExtra("extra_page_type", 811)
                            intent.putExtra("extra_page_title", context!!.getString(R.string.word_bianxi_title))
                            intent.putExtra("extra_word_auto_uwid", autoUwid)

                            context!!.startActivity(intent)

                            // Recorded only after the activity has started, so a denied check
                            // records nothing.
                            UserRepository.recordFreeUse(114, "wys_lwddgjyycd_8027")
                        }

                        // Runs even when the check failed and no page was opened.
                        onSuggestFindWordListener?.onWordPage(uwid, autoUwid)
                    }

                } else {
                    context?.launch {
                        // Numeric ids open the word page, and anything else is treated as a site
                        // address. For example, "4521" goes to WordPagesActivity and "abc" goes to
                        // WebShowActivity.
                        if (TextUtils.isDigitsOnly(uwid)) {
                            if (wordDetailJump != false) {
                                val intent = Intent(context, WordPagesActivity::class.java)
                                val wordExtraInfo = WordExtraInfo(uwid)
                                wordExtraInfo.auto_uwid = autoUwid
                                wordExtraInfo.activeDtype = dtype
                                wordExtraInfo.gtype = "8207"
                                wordExtraInfo.page_from = "suggest"
                                intent.putExtra("extra_data", wordExtraInfo)
                                context!!.startActivity(intent)
                            }
                            onSuggestFindWordListener?.onWordPage(uwid, autoUwid)
                        } else {
                            // In this branch the find-word listener is not notified.
                            val intent = Intent(context, WebShowActivity::class.java)
                            intent.putExtra("extra_web_site", uwid)
                            intent.putExtra("extra_search_key", autoUwid)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }


    /**
     * A JSONException from a malformed string is not caught here and propagates to the caller.
     * Only the types "dialog" and "dialog_vip" cause any action, and other types are ignored.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun tellNative(cdata: String?) {
        WelderexLogApi.error(TAG, "tellNative cdata: $cdata")
        if (cdata == null || cdata.isEmpty()) {
            return
        }
        val jo = JSONObject(cdata)
        val type = jo.optString("type")
        if (type == "dialog") {
            val d = jo.optString("switch")
            if (d.isNotEmpty()) {
                // The book dialog appears only when the host is a WordSearchActivity and "switch"
                // is non-empty. Its select listener is attached after show() is called.
                if (context is WordSearchActivity) {
                    val search = context as WordSearchActivity
                    val dbd = DialogBookDefault()
                    val fm = search.supportFragmentManager
                    dbd.show(fm,"DialogBookDefault")
                    dbd.bookSelectListener = WordSearchDialogCallback(search)
                }
            }
        } else if (type == "dialog_vip") {
            val d = jo.optString("state")
            // The purchase prompt appears only when "state" is exactly "0". If showPurchase
            // returns null, no close callback is set. Otherwise onWebPurchaseSuccessListener runs
            // whenever the dialog's close callback fires.
            if (d == "0") {
                val purchase =
                    DialogFactory.showPurchase(context, 103)
                purchase?.onCloseCallback = {
                    onWebPurchaseSuccessListener?.invoke()
                }
            }
        }
    }

    /**
     * Only a "touched" value of "1" reaches onTouch. Other values, a missing listener or a missing
     * context do nothing.
     */
    @JavascriptInterface
    fun onListTouched(cdata: String?) {
        if (cdata == null || cdata.isEmpty()) {
            return
        }
        WelderexLogApi.error(TAG, "onListTouched : $cdata")
        try {
            val jo = JSONObject(cdata)
            val b = jo.optString("touched")
            if (onWebLoadingListener != null && context != null) {
                context!!.launch {
                    if (b == "1") {
                        onWebLoadingListener!!.onTouch()
                    }
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * 切换查词页释义页面 当前词库标识
     */
    @Throws(JSONException::class)
    fun changeDictDtype(dictName: String, dtype: String, dictCon: JSONArray) {
        // Sends the dictionary name, its dtype and the dictCon array nested as a JSON array to the
        // page's clickDict function.
        val json = JSONObject()
        json.put("dictName", dictName)
        json.put("dtype", dtype)
        json.put("dictCon", dictCon)
        callJsMethod("clickDict", json)
    }

    fun directSearchFirst() {
        // Sends an empty object, so the page alone decides what to search.
        val json = JSONObject()
        callJsMethod("directSearchFirst", json)
    }

    /**
     * 根据要搜索的文本获取响应的联想词列表
     *
     * @param str word text
     */
    fun updateSearchText(str: String?, vvip: Boolean = false) {
        // Null or empty input sends nothing to the page.
        if (str == null || str.isEmpty()) return
        WelderexLogApi.error(TAG, "updateSearchText : $str")
        try {
            val json = JSONObject()
            json.put("input", str)
            // 在用户登录后，传递grade字段
            if (WelderexAppAccountApi.isLogin()) {
                val loginUserInfo = WelderexAppAccountApi.getLoginUserInfo()
                val grade = loginUserInfo?.grade
                if (!grade.isNullOrEmpty()) {
                    json.put("grade", loginUserInfo?.grade)
                }
            }

            // Reads the preference with a default of 1. A stored 0 gives "ecn", 1 or an unset
            // value gives "cn", and any other value, such as 2, gives "en".
            val briefInterpretation: Int by SharedPreferenceDelegate("072", 1)
            val lang = when (briefInterpretation) {
                0 -> "ecn"
                1 -> "cn"
                else -> "en"
            }
            json.put("lang", lang)
            // Sends "1" when the app membership grant is authorized, otherwise "0".
            val isVip = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), false)
            json.put("vip", if (isVip) "1" else "0") //是否付费用户

            callJsMethod("requestSugg", json)
            // Logged after the call, so the log shows the exact payload the page received.
            WelderexLogApi.error(TAG, "requestSugg() data: $json")
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    override fun release() {
        // Delegates cleanup to the web view and does nothing when there is none.
        webView?.release()
    }
}
