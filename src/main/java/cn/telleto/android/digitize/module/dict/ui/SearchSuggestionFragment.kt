/*
 * Shows search suggestions in a web view whose pages and data are all served by this fragment's
 * onRequest. onCreate reads the query and input type from the arguments. initViews then builds a
 * SuggestJsInterface and a WelderexWebView, wires the page callbacks and loads a localhost page.
 * After the page finishes, updateSearchKey2 pushes the query to the activity-scoped
 * SearchSuggestViewModel and to the page. onRequest answers each page request in one of four ways:
 * suggestion lookups from the SNDB cache or the network, detail JSON from the view model, fonts
 * from assets, and every other path from the suggest/ assets folder. onDestroyView releases the
 * web view and its interface.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.res.Configuration
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentSuggestionBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.pojo.WebviewCallBack
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.repo.web.js.SuggestJsInterface
import cn.telleto.android.digitize.widgets.dialog.DialogStrokeShow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.AnalyticsKeys
import welderex.hub.DialogHelper
import welderex.hub.PreferenceProperty
import welderex.hub.SNDB
import welderex.hub.SearchSuggestViewModel
import welderex.hub.StringJoiner
import welderex.hub.logEvent
import welderex.hub.setOnClick
import welderex.hub.show
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

/*
 * The type Search suggestion fragment.
 */
class SearchSuggestionFragment: BaseVmDbFragment<BaseViewModel, FragmentSuggestionBinding>(), View.OnClickListener,
    OnWelderexWebLoadListener {

    /**
     * Current query. onCreate fills it from the arguments only when it is still empty, and
     * updateSearchKey2 replaces it. It is re-sent on page finish, reload, purchase success and
     * activity state changes.
     */
    var searchText: String? = null
    /**
     * Selects which localhost page initViews loads: "input_search_sentence" loads the root page,
     * any other value loads index.html.
     */
    var inputType: String? = null
    var webView: WelderexWebView? = null
    var suggestJsInterface: SuggestJsInterface? = null
    /**
     * Receives false when the page is touched and true on every resume.
     */
    var visibilityListener: WordSearchActivity.OnPanelStateListener? = null
    /**
     * Kept so onConfigurationChanged can dismiss an open stroke dialog.
     */
    private var strokeDialog: DialogStrokeShow? = null

    override fun getLayoutId() = R.layout.fragment_suggestion

    fun onInitViews() {}

    /**
     * Returns early when the fragment is not added, because binding and the lazy view model (which
     * uses requireActivity) need an attached fragment. Otherwise it hides the reload text and the
     * loading overlay, stores the text here and in the shared view model, and hands it with the
     * vvip flag to the page. A null text is passed through unchanged.
     */
    fun updateSearchKey2(inputText: String?) {
        WelderexLogApi.dLog("[sugg] updateSearchKey() inputText=$inputText isAdded=${isAdded}")
        if (!isAdded) return
        binding.tvReload.visibility = View.GONE
        binding.includeSuggestLoading.llLoading.visibility = View.GONE
        this.searchText = inputText

        searchSuggestViewModel.searchText = inputText
        suggestJsInterface?.updateSearchText(inputText, vvip)
    }

    /**
     * Scoped to the host activity rather than the fragment, so the same instance is seen by
     * anything else that asks that activity for SearchSuggestViewModel. The first access must
     * happen while the fragment is attached.
     */
    val searchSuggestViewModel: SearchSuggestViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(SearchSuggestViewModel::class.java)
    }

    /**
     * The hard cast requires the host to be an AppBaseActivity and throws otherwise. Each state
     * change re-sends the current query.
     */
    override fun initListeners() {
        (activity as AppBaseActivity).addOnStateChangedListener { _: Boolean ->
            updateSearchKey2(searchText)
        }
    }

    override fun initViews() {
        binding.tvReload.setOnClickListener(this)
        // Clearing the container first keeps a recreated view from stacking a second web view on
        // top of an old one.
        binding.webviewContent.removeAllViews()
        suggestJsInterface = SuggestJsInterface(activity as? BaseActivity, searchSuggestViewModel)
        // wordDetailJumpCode is a constant 49, so this assignment sets true.
        suggestJsInterface?.wordDetailJump = wordDetailJumpCode == 49
        suggestJsInterface?.setBaseViewModel(searchSuggestViewModel)

        // Built with the application context, and with this fragment as the load listener that
        // receives onPageStarted, onPageFinished and onRequest.
        webView = WelderexWebView(
            BaseApplication.getInstance(),
            suggestJsInterface!!, this
        )
        binding.webviewContent.addView(webView)
        // The cast assumes webviewContent is a FrameLayout, since addView gives the child that
        // parent's layout params. The web view is then stretched to fill the container.
        webView!!.run {
            val fl = layoutParams as FrameLayout.LayoutParams
            fl.width = FrameLayout.LayoutParams.MATCH_PARENT
            fl.height = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams = fl
        }
        suggestJsInterface?.setWebView(webView)
        // A touch on the page reports the panel as hidden, and every load makes the web view
        // visible. Feedback opens the feedback page with the query behind a fixed prefix.
        suggestJsInterface?.onWebLoadingListener = object : SuggestJsInterface.OnWebJsLoadingListener {
            override fun onTouch() {
                visibilityListener?.onStateChanged(false)
            }

            override fun onLoad(isFirst: Boolean) {
                webView?.visibility = View.VISIBLE
            }

            override fun onFeedback(query: String) {
                WelderexUserPolicyApi.showFeedbackPage(requireActivity(), "#建议新增：$query")
            }
        }
        suggestJsInterface?.onWebContentPopupListener = object : SuggestJsInterface.OnWebContentPopupListener {
            // The page sends a JSON object. Both "key" and "successCallback" must be non-empty,
            // otherwise only a toast is shown. Only the type "shuxie" opens the stroke dialog for
            // that character.
            override fun onPopupContentPanel(js: String?) {
                js?.let {
                    if (it.isNotEmpty()) {
                        val json = JSONObject(it)
                        val clientX = json.optString("x")
                        val clientY = json.optString("y")
                        val character = json.optString("key")
                        val feature = json.optString("type")
                        val successCallback = json.optString("successCallback")
                        if (character.isEmpty() || successCallback.isNullOrEmpty()) {
                            showToast(getString(R.string.no_svg_err))
                            return
                        }
                        if (clientX.isNotEmpty()) clientX.toFloat()
                        if (clientY.isNotEmpty()) clientY.toFloat()
                        val webHeight: Int = webView?.height ?: 0
                        val webWidth: Int = webView?.width ?: 0
                        BaseApplication.getInstance()
                        val isExistWordPageTablet = WelderexAppUiApi.isTabletDevice() && activity is WordPagesActivity
                        // The map key is fixed, so a newer popup request replaces any pending one.
                        pendingCallbacks["onPopupContentPanel"] = WebviewCallBack().apply {
                            this.successCallback = successCallback
                            this.callbackKey = character
                        }
                        if (feature == "shuxie") {
                            strokeDialog = DialogHelper.showStrokeShow(
                                this@SearchSuggestionFragment,
                                character
                            )
                        }
                    }
                }
            }
        }
        // After a purchase the current query is sent again together with the current vvip flag.
        suggestJsInterface?.onWebPurchaseSuccessListener = { updateSearchKey2(searchText) }
        suggestJsInterface?.onSuggestFindWordListener = object : SuggestJsInterface.OnSuggestFindWordListener {
            // Records an analytics event whose value joins the word id and the URL-encoded query
            // with '_'.
            override fun onWordPage(uwid: String, sources: String?) {
                logEvent(
                    AnalyticsKeys,
                    StringJoiner.join(uwid, '_', Uri.encode(searchText)),
                    "app_21_"
                )
            }
        }
        if (inputType == "input_search_sentence") {
            webView?.loadUrl("https://localhost/")
        } else {
            webView?.loadUrl("https://localhost/index.html")
        }
        binding.ivIndexClose.setOnClick {
        }
        // The suggestion header is shown only inside a FloatingSearchActivity.
        if (activity is FloatingSearchActivity) {
            binding.flSuggestHeader.show()
        }
    }

    /**
     * Read by initViews. It is initialized at construction, before initViews runs.
     */
    private val wordDetailJumpCode: Int = 49

    /** The close icon: leaves the search page. */
    private fun closeSearch() {
        activity?.finish()
    }

    /**
     * A reload re-sends the stored query to the page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reload -> {
                updateSearchKey2(searchText)
            }
            R.id.iv_close -> closeSearch()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The stroke dialog is dismissed rather than kept across the configuration change.
        strokeDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A query assigned before onCreate takes precedence. Otherwise it comes from
        // "extra_input_key", and it stays null when there are no arguments.
        searchText = if (searchText.isNullOrEmpty()) arguments?.getString("extra_input_key") else searchText
        inputType = arguments?.getString("extra_input_type")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WelderexLogApi.error(logTag, "onDestroyView()")
        // The JS interface and web view are released with the view. setupWebView creates fresh ones.
        suggestJsInterface?.release()
        // After nulling, the ?. calls in later callbacks and in onPause and onResume do nothing
        // until initViews creates a new view.
        webView?.destroy()
        webView = null
    }

    /**
     * Forwards pause to the web view.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    /**
     * Forwards resume to the web view and reports the panel as visible.
     */
    override fun onResume() {
        super.onResume()
        webView?.onResume()
        visibilityListener?.onStateChanged(true)
    }

    /**
     * Preference-backed flag that defaults to true. onPageFinished clears it the first time the
     * guide is shown, so later page loads skip the guide.
     */
    private var showImageGuidePage by PreferenceProperty("033_3", true)
    /**
     * Read-only preference that defaults to false. It is passed to the page with each query.
     */
    private val vvip by PreferenceProperty("118", false)

    /**
     * Shows an empty, transparent loading overlay and hides any earlier reload message while the
     * page loads.
     */
    override fun onPageStarted(url: String?) {
        binding.tvReload.visibility = View.GONE
        binding.includeSuggestLoading.tvLoading.setText(null)
        binding.includeSuggestLoading.llLoading.setBackgroundResource(R.color.base_transparent)
        binding.includeSuggestLoading.llLoading.visibility = View.VISIBLE
    }

    /**
     * The query is pushed once the page can accept it. The guide is tapped away and appears only
     * while showImageGuidePage is still true.
     */
    override fun onPageFinished(url: String?) {
        updateSearchKey2(searchText)
        binding.includeSuggestLoading.llLoading.visibility = View.GONE
        if (showImageGuidePage) {
            binding.llSuggestGuide.visibility = View.VISIBLE
            binding.llSuggestGuide.setOnClickListener {
                binding.llSuggestGuide.visibility = View.GONE
            }
            showImageGuidePage = false
        } else {
            binding.llSuggestGuide.visibility = View.GONE
        }
    }
    override fun onProgressChanged(newProgress: Int) {}

    override fun onScaleChanged(oldScale: Float, newScale: Float) {}

    override fun onScrollChanged(l: Int, t: Int, oldL: Int,
                                 oldT: Int) {
    }

    /**
     * Callback data from the page, keyed by request name.
     */
    private val pendingCallbacks = mutableMapOf<String, WebviewCallBack>()

    /**
     * Supplies the response body for each web view request. Empty or missing URLs, and suggestion
     * lookups that find no cache entry and get no network response, reach the null check at the
     * end. That check swaps in an empty stream and shows the reload message, so the method never
     * returns null. An exception instead yields an empty body with no message.
     */
    override fun onRequest(url: String?): InputStream? {
        val tag = SearchSuggestViewModel.tag
        WelderexLogApi.error(tag, "url: $url")
        var inputStream: InputStream? = null
        if (!url.isNullOrEmpty()) {
            var isCanEnd = true
            try {
                when {
                    url.contains("paywebsugg.php?") -> {
                        val uri = Uri.parse(url)
                        var qs = uri.getQueryParameter("q")
                        // Long queries are cut to 360 characters, and the cut value is used both
                        // as the cache key and as the network query. For example, a 400-character
                        // q keeps its first 360 characters.
                        if (qs != null && qs.length >= 360) {
                            qs = qs.substring(0, 360)
                        }
                        if (!qs.isNullOrEmpty()) {
                            // Cached result first; "aifancha" lookups always go to the network
                            var jsonString = SNDB.load(WelderexAppEnvApi.gtypeId.toString(), qs)
                            // A cached entry is bypassed when the view model's searchKey is
                            // "aifancha".
                            if (jsonString == null || searchSuggestViewModel.searchKey == "aifancha") {
                                jsonString = NetworkRepository.requestSuggestion(
                                    qs,
                                    searchSuggestViewModel.searchKey,
                                    WelderexAppEnvApi.gtypeId.toString()
                                )?.toString(Charsets.UTF_8)
                                // Only a non-null network response is cached.
                                if (jsonString != null) {
                                    SNDB.save(WelderexAppEnvApi.gtypeId.toString(), qs, jsonString)
                                }
                            }
                            if (jsonString != null) {
                                BaseApplication.getInstance()
                                inputStream = ByteArrayInputStream(
                                    searchSuggestViewModel.processDetailData(jsonString.toByteArray(Charsets.UTF_8), qs)
                                )
                            } else {
                                // Marks the lookup as missing so the final branch shows the reload
                                // message.
                                isCanEnd = false
                            }
                        }
                    }
                    // The response is assembled from the non-null "qs[]" values alone.
                    url.contains("getsuggdict.php?") -> {
                        val query = Uri.parse(url).getQueryParameter("tdef")
                        val us = UrlQuerySanitizer(url)
                        var qs = arrayListOf<String?>()
                        val dicCodeArr = arrayListOf<String?>()
                        var dtype: String? = null
                        // parameterList keeps repeated keys in order, so "qs[]=a&qs[]=b" adds two
                        // entries.
                        for (param in us.parameterList) {
                            if (param.mParameter == "qs[]") {
                                qs.add(param.mValue)
                            } else if (param.mParameter == "dtype") {
                                dtype = param.mValue
                            } else if (param.mParameter == "dictionary[]") {
                                dicCodeArr.add(param.mValue)
                            }
                        }
                        if (dtype == null) {
                            dtype = WelderexAppEnvApi.gtypeId.toString()
                        }

                        inputStream = ByteArrayInputStream(
                            searchSuggestViewModel.assembleSuggDetailJson(ArrayList(qs.filterNotNull())).toByteArray(Charsets.UTF_8)
                        )
                    }

                    // The match is case-sensitive on the extension. The file name is lowercased
                    // under assets/font/, so ".../Kai.ttf" opens "font/kai.ttf".
                    url.endsWith(".ttf") || url.endsWith(".otf") -> {
                        val fileName = url.substring(url.lastIndexOf("/") + 1)
                        inputStream = BaseApplication.getInstance().resources.assets.open(
                            "font/${fileName.lowercase(Locale.ROOT)}"
                        )
                    }

                    else -> {
                        var path = url.replace("https://localhost/", "")
                        if (!path.startsWith("suggest")) {
                            path = "suggest/$path"
                        }
                        if (path.contains("?")) {
                            path = path.substring(0, path.indexOf("?"))
                        }
                        inputStream = BaseApplication.getInstance().resources.assets.open(path)
                    }
                }
            } catch (e: Exception) {
                isCanEnd = true
                inputStream = null
            }
            if (inputStream == null) {
                WelderexLogApi.error(tag, "empty data url: $url")
            }
            if (isCanEnd) {
                if (inputStream == null) {
                    inputStream = ByteArrayInputStream(ByteArray(0))
                }
            } else {
                inputStream = null
            }
        }
        if (inputStream == null) {
            inputStream = ByteArrayInputStream(ByteArray(0))
            // The reload message and the hidden overlay are applied through launch rather than
            // directly in this call.
            launch {
                binding.tvReload.setText(R.string.refresh_error_net_suggestion_data)
                binding.tvReload.visibility = View.VISIBLE
                binding.includeSuggestLoading.llLoading.visibility = View.GONE
            }
        }
        return inputStream
    }

    companion object

}
