/*
 * Hosts a word-detail page in a WebView built in code, renders its HTML through a Lua script, and
 * answers the callbacks that page makes through a JS bridge. initData reads the arguments, starts
 * loading the word and observes the view model; initView creates the bridge and WebView, and both
 * stay null until then, so calls made earlier skip their work through safe calls. packageHtml
 * fills dataMap, renders the HTML on the IO dispatcher and loads it, and onPageFinished sends the
 * page its starting settings and fades it in. The font-size handlers, the settings panel and the
 * collection flow write settings or collection state and push the result back to the page without
 * a full reload, except where the settings panel asks for a re-render.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.vm.PageCallbackV5ViewModel
import cn.telleto.android.digitize.module.dict.vm.WordDetailV5ViewModel
import cn.telleto.android.digitize.pojo.WebviewCallBack
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.repo.web.js.WordPageV5JsInterface
import cn.telleto.android.digitize.widgets.WordPageWebView
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.lua.pojo.HtmlLuaObject
import com.welderex.web.listener.OnWelderexWebLoadListener
import welderex.hub.AnalyticsKeys
import welderex.hub.BindingConfig
import welderex.hub.HtmlEscaper
import welderex.hub.WordDetailAnimatorListener
import welderex.hub.WebLongClickListener
import welderex.hub.WordDetailObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

class WordDetailV5WebFragment : BaseBindingFragment(), OnWelderexWebLoadListener,
        WordPageV5JsInterface.OnWebViewListener {

    companion object {
        /**
         * Stores the three values under the same keys that initData reads back, so a fragment made
         * here restores them when it is re-created.
         */
        @JvmStatic
        fun newInstance(
            uwid: String?,
            position: Int,
            location: Int
        ): WordDetailV5WebFragment {
            val fragment = WordDetailV5WebFragment()
            val args = Bundle()
            args.putString("extra_uwid", uwid)
            args.putInt("extra_pos", position)
            args.putInt("extra_location", location)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in initView with the application context rather than inflated from the layout, and
     * null before that.
     */
    var webView: WordPageWebView? = null
    private var jsInterface: WordPageV5JsInterface? = null
    val settingV5Dialog: WebSettingV5Dialog by lazy {
        WebSettingV5Dialog()
    }

    /**
     * Keep these defaults only until initData runs; both are sent to the page as strings by
     * packageHtml.
     */
    private var position = -1
    private var location = 0
    /**
     * Request parameters for viewModel.buildPageData; packageHtml rebuilds the map on each render
     * and onPageFinished reads "location" back from it.
     */
    private var dataMap = hashMapOf<String, String?>()

    /**
     * Resolved lazily through getActivityViewModel on first access, so reading it before the
     * fragment is attached is not possible.
     */
    val viewModel: WordDetailV5ViewModel by lazy {
        getActivityViewModel(WordDetailV5ViewModel::class.java)
    }

    val parentStateViewModel: PageCallbackV5ViewModel by lazy {
        getActivityViewModel(PageCallbackV5ViewModel::class.java)
    }

    override fun initData() {
        // When "extra_uwid" is missing no load starts, and Bundle.getInt falls back to 0 for a
        // missing position or location.
        arguments?.let {
            it.getString("extra_uwid")?.let { uwid -> viewModel.loadWordDetailData(uwid) }
            position = it.getInt("extra_pos")
            location = it.getInt("extra_location")
        }

        // Both sources share one observer class told apart by the second argument, and they stop
        // delivering when the view lifecycle ends.
        viewModel.wordDataLiveData.observe(viewLifecycleOwner, WordDetailObserver(this, 0))
        viewModel.currentWordKey.observe(viewLifecycleOwner, WordDetailObserver(this, 1))

        AnalyticsKeys.instance.trackPage("app_44")
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // WebView
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun initView() {
        // JS interface
        jsInterface = WordPageV5JsInterface(viewModel, activity as? BaseActivity)

        // WebView
        webView = WordPageWebView(BaseApplication.instance, jsInterface!!, this)

        // content
        val contentLayout = requireView().findViewById<FrameLayout>(R.id.webview_content)
        // addView gives the WebView parameters generated by the FrameLayout, which is why the cast
        // on the next line succeeds; they are then widened to fill the container.
        contentLayout.addView(webView)
        val layoutParams = webView!!.layoutParams as FrameLayout.LayoutParams

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView!!.layoutParams = layoutParams
        jsInterface?.setWebView(webView)
        webView?.isVerticalScrollBarEnabled = false
        webView?.setOnLongClickListener(WebLongClickListener(14))

        // Listeners
        jsInterface?.onWebViewListener = this
        // Asks the parent views not to intercept the WebView's touch stream.
        webView?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onPageStarted(url: String?) {
        // packageHtml posts 1 before rendering and this posts 2 when loading starts.
        viewModel.statusLiveData.postValue(2)
    }

    override fun onRequest(url: String?): InputStream? {
        return null
    }

    override fun onPageFinished(url: String?) {
        // Pull-to-refresh is enabled only for the two search and index detail types and disabled
        // for any other type.
        val isPullToRefresh = (viewModel.detailType == "detail_type_search" || viewModel.detailType == "detail_type_index")
        jsInterface?.setPullToRefresh(isPullToRefresh)

        (activity as? WordSearchV5Activity)?.hideInputPanel()
        // 向web刷新数据
        jsInterface?.let { jsInterface ->
            if (dataMap.isEmpty()) {
                dataMap = hashMapOf()
            }
            dataMap["location"] = "$location"

            // Build the refresh data from the page type at this location and the current settings
            val pageTypes = viewModel.tabTypesLiveData.value
            var refreshJson: JSONObject? = null
            try {
                // location is always stored as the text of an Int, so it parses; for example
                // location 1 with three page types gives 3 > 1 and uses the type at index 1, while
                // null page types give count 0, so no JSON is sent.
                val index = Integer.valueOf(dataMap["location"])
                val count = pageTypes?.size ?: 0
                if (count > index) {
                    refreshJson = JSONObject()
                    val pageType = pageTypes?.get(index) ?: 0
                    val settingInfo = viewModel.getSettingInfo()
                    refreshJson.put("fontSize", settingInfo.fontSize.toString())
                    refreshJson.put("simpleColor", settingInfo.style.toString())
                    refreshJson.put("showCh", if (settingInfo.isShowChinese) "1" else "0")
                    // Every page type except 2 also gets an empty "scbStatus" object.
                    if (pageType != 2) {
                        refreshJson.put("scbStatus", JSONObject())
                    }
                } else {
                    refreshJson = null
                }
            } catch (e: Exception) {
                WelderexLogApi.error(BaseViewModel.TAG, "getRefreshJson")
            }
            if (null != refreshJson) {
                jsInterface.refreshWebView(refreshJson)
            }

            // Fades the WebView in to full opacity, and the listener receives this fragment.
            webView?.apply {
                ViewCompat.animate(this).alpha(1f).setListener(
                    WordDetailAnimatorListener(this@WordDetailV5WebFragment)
                ).start()
            }
        }

        // Clears the keyboard from whichever view holds focus in the window.
        val focus = activity?.window?.currentFocus
        WelderexAppKeyboardApi.hideKeyboard(focus)
    }

    override fun onProgressChanged(progress: Int) {}
    override fun onScaleChanged(oldScale: Float, newScale: Float) {}
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}
    override fun onWebSearchByText(text: String, autoUrl: Boolean) {
        // The text is escaped before the lookup; when no word matches, nothing is posted, and a
        // match updates currentWordKey, which the second observer in initData receives.
        val uwid = HtmlEscaper.escape(text)
        val word = viewModel.getDictWordByKey(uwid)
        word?.let {
            viewModel.currentWordKey.postValue(word.uwid)
        }
    }

    override fun onWebSearchByUwid(map: Map<String, String>) {
        // A map without a "uwid" entry is ignored.
        map["uwid"]?.let {
            viewModel.currentWordKey.postValue(it)
        }

    }

    override fun onWebSearchPhrase(text: String, callBackInfo: WebviewCallBack) {}

    override fun onWebShowSearchWordDialog(searchKey: String) {
        DialogFactory.showWordShowSearch(activity, searchKey)
    }

    override fun onWebViewSelectedText(text: String) {}

    override fun onWebAddScb(uwid: String, source: String, keyPath: String, parentUwid: String) {
        // Only signed-in users can collect; source "1" selects type 5 and any other source selects
        // type 1.
        if (WelderexAppAccountApi.isLogin()) {
            var scbType = 1
            if ("1" == source) {
                scbType = 5
            }

            val isWordExist = DBCollectionApi.isWordInCollection(uwid)
            val fid = DBCollectionApi.getDefaultCollectionFid(scbType)
            // When the word is already collected or the default folder id is 99999, the user picks
            // through a dialog; otherwise the word goes straight into the default folder.
            if (isWordExist || fid == 99999) {
                launch {
                    val dialog = DialogFactory.showAddCollection(
                            requireActivity(), scbType, uwid
                    )

                    // Re-reads the collection state after the dialog closes, so the page reflects
                    // whatever the user chose there.
                    dialog?.dismissCallback = {
                        try {
                            WelderexLogApi.error(logTag(), "addCollectionDialog uwid: $uwid")
                            val isCollected = DBCollectionApi.isWordInCollection(uwid)
                            jsInterface?.jsAddScb(uwid, isCollected)
                        } catch (e: JSONException) {
                            WelderexLogApi.exception(logTag(), e)
                        }
                    }
                }

            } else {
                DBCollectionApi.addCollectionWord(scbType, fid, uwid)
                try {
                    val isCollected = DBCollectionApi.isWordInCollection(uwid)
                    // isCollected is the state read after the add.
                    jsInterface?.jsAddScb(uwid, isCollected)
                } catch (e: JSONException) {
                    WelderexLogApi.exception(logTag(), e)
                }
            }
        } else {
            // Signed-out users get a prompt whose confirm action opens the account flow.
            DialogFactory.showMessageDialog(context, null, R.string.add_collection_after_sign_on, R.string.sign_on_now) {
                // The dialog dismisses itself before calling back.
                BaseApplication.instance.openAccount(requireActivity(), null, null, null)
            }
        }
    }

    override fun onWebOpenSettingPanel() {
        // The callback is set before each show; it pushes the saved settings to the page and fully
        // re-renders only when dragEnabled is set.
        settingV5Dialog.dismissCallback = {
            // 更新页面setting信息
            jsInterface?.settingDone(viewModel.getSettingInfo())
            if (settingV5Dialog.dragEnabled) {
                packageHtml()
            }
        }
        settingV5Dialog.show(childFragmentManager, logTag())
    }

    override fun onWebRePackageWebView() {
        packageHtml()
    }

    override fun onWebBeginEvaluating(uwid: String, key: String) {}
    override fun onWebiewAddsInstruction(data: String) {
        // Runs on the main dispatcher because it reads the window focus and starts an activity.
        launch(Dispatchers.Main) {
            val focus = activity?.window?.currentFocus
            WelderexAppKeyboardApi.hideKeyboard(focus)

            val intent = Intent(requireActivity(), DetailExplainWebActivity::class.java)
            intent.putExtra("arg_data", data)
            startActivity(intent)
        }
    }

    override fun onWebDownLoadPicture(jsonArray: JSONArray) {
        // Each downloaded image is reported to the page by its name and local path.
        viewModel.downloadDetailImages(jsonArray) { name, path ->
            jsInterface?.onImageDownloadSuccess(name, path)
        }
    }

    override fun onWebZoomOutFontSize() {
        // fontSize reads and writes the shared preference "097", default 10; with options [8, 10,
        // 12] and current 10, the index is 1 and the target becomes 8, at 8 the previous index is
        // -1 so nothing changes, and a value not in the list stops the scan at the end and leaves
        // it unchanged.
        var fontSize: Int by SharedPreferenceDelegate("097", 10)
        val currentFontSize = fontSize
        val fontSizes = viewModel.fontSizeOptions
        var targetFontSize = -1
        // Step to the next smaller font size in the list
        if (fontSizes != null && fontSizes.isNotEmpty()) {
            var index = 0
            while (index < fontSizes.size && currentFontSize != fontSizes[index]) {
                index++
            }
            val previousIndex = index - 1
            if (previousIndex >= 0 && index < fontSizes.size) {
                targetFontSize = fontSizes[previousIndex]
            }
        }

        // Only a positive target is applied; it is written to the preference and the saved
        // settings, then pushed to the page without reloading.
        if (targetFontSize > 0) {
            fontSize = targetFontSize
            val settingInfo = viewModel.getSettingInfo()
            settingInfo.fontSize = fontSize
            viewModel.saveSettingInfo(settingInfo)
            jsInterface?.settingDone(settingInfo)
        }
    }
    override fun onWebZoomInFontSize() {
        // With options [8, 10, 12], current 10 steps to 12; at 12 the next index is 3, which is
        // out of range, and a value not in the list gives an index past the end, so nothing
        // changes in either case.
        var fontSize: Int by SharedPreferenceDelegate("097", 10)
        val currentFontSize = fontSize
        val fontSizes = viewModel.fontSizeOptions
        var targetFontSize = -1
        // Step to the next larger font size in the list
        if (fontSizes != null && fontSizes.isNotEmpty()) {
            var index = 0
            while (index < fontSizes.size && currentFontSize != fontSizes[index]) {
                index++
            }
            val nextIndex = index + 1
            if (nextIndex < fontSizes.size) {
                targetFontSize = fontSizes[nextIndex]
            }
        }
        if (targetFontSize > 0) {
            fontSize = targetFontSize
            val settingInfo = viewModel.getSettingInfo()
            settingInfo.fontSize = fontSize
            viewModel.saveSettingInfo(settingInfo)
            jsInterface?.settingDone(settingInfo)
        }
    }

    /**
     * Binds the fragment layout to the view model and also passes the view model under binding id
     * 80.
     */
    override fun getBindingConfig(): BindingConfig? =
        BindingConfig(R.layout.fragment_detail_v5_web, viewModel).apply {
            addBindingParam(80, viewModel)
        }

    fun packageHtml() {
        WelderexLogApi.error(logTag(), "packageHtml")
        dataMap.clear()
        // "connectWord" is added only when a pending connect word is set, so a render without one
        // drops any earlier value when the map is cleared.
        if (!viewModel.pendingConnectWord.isNullOrEmpty()) {
            dataMap["connectWord"] = viewModel.pendingConnectWord.toString()
        }
        dataMap["location"] = "$location"
        dataMap["position"] = "$position"

        launch {
            val html = withContext(Dispatchers.IO) {
                // Render the page html through the lua script
                try {
                    val luaObject = HtmlLuaObject()
                    JSONObject()
                    // The cast is unchecked; every value put into dataMap is a non-null string, so
                    // the map matches the declared type.
                    luaObject.json = viewModel.buildPageData(dataMap as HashMap<String, String>).toString()
                    // postValue is used because this runs on the IO dispatcher.
                    viewModel.statusLiveData.postValue(1)
                    // The Lua function's return value is the page HTML; any exception turns it
                    // into an empty string.
                    viewModel.daoLua.executeLuaFunction("main4Android.lua", "html4Android", luaObject)
                } catch (e: Exception) {
                    WelderexLogApi.exception(BaseViewModel.TAG, e)
                    ""
                }
            }
            // A null or empty result leaves the current page as it is.
            if (!html.isNullOrEmpty()) {
                webView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    }
}
