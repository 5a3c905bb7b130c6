package welderex.hub

import cn.telleto.android.digitize.module.auth.vm.AdDetailViewModel
import com.welderex.web.view.WelderexWebView
import org.json.JSONObject
import java.io.InputStream

/**
 * The view model of the app's small web dialogs and pages (web show, user survey, single stroke
 * page): the notice page's view model, whose resource loading and init data they share. What it
 * posts to resultLiveData the pages hand to their "loadInitData" JS function.
 */
class ResultViewModel : AdDetailViewModel() {

    /** The server data last sent with [sendInitData]; a page sends it again once it has loaded. */
    var cachedInitData: JSONObject? = null

    /** A page resource, as the notice page loads it (domain cache, ".ui_resources", network). */
    fun loadResource(url: String?, prefix: String?, domain: String): InputStream? = openResource(url, prefix, domain)

    /** The same as [loadResource], under the name the stroke page calls. */
    fun getResourceStream(url: String?, prefix: String?, domain: String): InputStream? = openResource(url, prefix, domain)

    /**
     * Keeps [serverData] as [cachedInitData] and posts the page's init data for [functionCall] as
     * handleRequest builds it; with no call named, the plain init data ("notice_data": local, user,
     * environment and server data).
     */
    fun sendInitData(
        functionCall: String?,
        serverData: JSONObject,
        spotPrice: String?,
        grant: ArrayList<String>?,
        runtimeHistory: String?,
        domain: String
    ) {
        cachedInitData = serverData
        handleRequest(functionCall ?: "notice_data", serverData, spotPrice, grant, runtimeHistory, domain)
    }

    /** Tells the loaded page that the app's page is shown, through its "onWebPageVisiable" JS callback. */
    fun notifyAppForeground(webView: WelderexWebView?) {
        val page = webView ?: return
        val resultObj = JSONObject()
        resultObj.put("show", "1")
        page.post { page.callJsMethod("onWebPageVisiable", resultObj) }
    }

    /** Posts the survey page's init data (the user, environment and local data it is opened with). */
    fun getSurveyData(webView: WelderexWebView?) {
        if (webView == null) return
        loadInitData()
    }

    /** Posts the page's init data (local, user and environment data, with the cached server data). */
    fun loadPageData() {
        loadInitData()
    }

    private fun loadInitData() {
        resultLiveData.postValue(assembleAdDetailData2(DOMAIN, cachedInitData ?: JSONObject()))
    }

    companion object {
        private const val DOMAIN = "wys_lwddgjyycd_8027"
    }
}
