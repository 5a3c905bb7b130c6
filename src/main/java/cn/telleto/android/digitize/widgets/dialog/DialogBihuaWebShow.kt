/*
 * Shows a dialog that plays a Chinese character's stroke-order animation in a locally served web
 * page, with a list of its readings underneath. initData reads a word id or key from the arguments
 * and asks the activity-scoped ChineseCharViewModel to load SVG data. The pinyinEntities observer
 * selects the first entry that has SVG text and loads the page, and onPageFinished then pushes
 * that text through the JS bridge, while the svgResult observer sends its own loadNewSvg call.
 * Item taps and finished playbacks move the selection, and page callbacks come back through
 * WebJsBridge. jsBridge and webView are created in initView, and every later use reaches them
 * through null checks.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.LayoutDialogWebBihuaBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.module.dict.adapter.SingleChinesePinyinAdapter
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.CallJsObjectRunnable
import welderex.hub.CallJsStringRunnable
import welderex.hub.ChineseCharViewModel
import welderex.hub.LogUtil
import welderex.hub.LogUtil2
import welderex.hub.ScreenUtils
import welderex.hub.SearchSuggestViewModel
import welderex.hub.WebDialogLoadingDelay
import welderex.hub.WebJsBridge
import welderex.hub.isJsonString
import java.io.InputStream
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class DialogBihuaWebShow : BaseVmDbDialogFragment<SearchSuggestViewModel, LayoutDialogWebBihuaBinding>(),
    OnWelderexWebLoadListener, View.OnClickListener, WordPageJsInterface.OnStrokePlayListener {

    /**
     * Scoped to the host activity, so its entities and selectedIndex are shared with the
     * activity's other fragments rather than created anew for each dialog.
     */
    private val chineseCharViewModel: ChineseCharViewModel by activityViewModels()
    /**
     * Word id from the arguments; it is also passed to the free-use check in requestPermission and
     * written into the SVG log.
     */
    private var uwid: String? = null
    /** The word whose strokes are shown (the log of the stroke loader reads it). */
    val wordUwid: String? get() = uwid
    /** The page bridge and log tag under the names the stroke loader's observer uses. */
    val webBridge: WebJsBridge? get() = jsBridge
    val tagName: String get() = logTag()
    private var bihuaKey: String? = null
    private var webUrl: String? = null
    private var jsBridge: WebJsBridge? = null
    var webView: WelderexWebView? = null
    /**
     * SVG text of the selected entry; written by the list observer and by item taps, and read by
     * onPageFinished and the page's SVG requests.
     */
    private var currentSvgString: String? = null
    private val cancelable: Boolean = true

    /**
     * Width is 70% of the screen on tablets and the full width otherwise, minus 20dp; for example,
     * a 1080px phone at density 3 gives 1080 - 60 = 1020px. The height wraps its content.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return Triple(
            (if (WelderexAppUiApi.isTabletDevice()) (resources.displayMetrics.widthPixels * 0.7).toInt()
            else resources.displayMetrics.widthPixels) - ScreenUtils.dpToPx(context, 20f),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0.7f
        )
    }

    override fun getLayoutId(): Int = R.layout.layout_dialog_web_bihua
    override fun initData() {
        uwid = arguments?.getString("extra_bihua_uwid")
        bihuaKey = arguments?.getString("extra_bihua_key")

        // With neither id nor key there is nothing to load, so the dialog closes before any
        // request is made.
        if (uwid.isNullOrEmpty() && bihuaKey.isNullOrEmpty()) {
            dismiss()
            return
        }

        webUrl = "https://localhost/lanmu/bihua/word.html"

        // 加载笔划 SVG 数据
        if (!uwid.isNullOrEmpty()) {
            chineseCharViewModel.loadSvgByUwid(uwid.toString())
        } else {
            chineseCharViewModel.loadSvgByBihuaKey(bihuaKey.toString())
        }

    }

    override fun initViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        chineseCharViewModel.pinyinEntities.observe(this) { pinyinList ->
            pinyinAdapter.setNewData(pinyinList.toMutableList())
            // indexOfFirst returns -1 when no entry has SVG text; for entries [empty, svg, svg] it
            // returns 1.
            val firstPlayableIndex = pinyinList.indexOfFirst { !it.svgFileString.isNullOrEmpty() }

            if (firstPlayableIndex < 0) {
                dismiss()
                WelderexAppUiApi.showToast(getString(R.string.svg_empty_hint))
            } else {
                pinyinAdapter.selectedPosition = firstPlayableIndex
                pinyinAdapter.notifyDataSetChanged()
                val selectedEntity = pinyinList[firstPlayableIndex]
                currentSvgString = selectedEntity?.svgFileString
                if (currentSvgString.isNullOrEmpty()) {
                    dismiss()
                    return@observe
                }
                refreshSvgState()
                // The page is loaded again on every list update; the pushed SVG arrives only in
                // onPageFinished, once currentSvgString has been set here.
                webView?.loadUrl(webUrl.toString())

            }
        }

        // result.first is the key and result.second the SVG data; empty data hides the web
        // container instead of sending anything.
        chineseCharViewModel.svgResult.observe(this) { result ->
            LogUtil2.appendAndLog(StringBuilder("SVG加载：").append(uwid), result.first, WelderexLogApi, logTag())
            (result.second).let { svgData ->
                if (svgData.isEmpty()) {
                    binding.webviewContent.visibility = View.GONE
                } else {
                    binding.webviewContent.visibility = View.VISIBLE
                    jsBridge?.let { bridge ->
                        val key = result.first
                        LogUtil2.appendAndLog(
                            StringBuilder("loadNewSvg key: ").append(key).append(" ,svgData: "),
                            svgData, WelderexLogApi, "jm4"
                        )
                        val bridgeActivity = bridge.activity
                        try {
                            // JSON data is extended with the play options, while plain SVG text is
                            // wrapped under svgText. Both carry the key, autoPlay 1 and hideReplay
                            // 0.
                            if (svgData.isJsonString()) {
                                // svgData 本身是 JSON，补充播放参数
                                val data = JSONObject(svgData)
                                data.put("key", key)
                                data.put("autoPlay", 1)
                                data.put("hideReplay", 0)
                                bridgeActivity!!.runOnUiThread(CallJsObjectRunnable(bridge, "loadNewSvg", data))
                            } else {
                                val data = JSONObject()
                                data.put("key", key)
                                data.put("autoPlay", 1)
                                data.put("svgText", svgData)
                                data.put("hideReplay", 0)
                                bridgeActivity!!.runOnUiThread(CallJsObjectRunnable(bridge, "loadNewSvg", data))
                            }
                        } catch (e: Exception) {
                            WelderexLogApi.exception("jm4", e)
                        }
                    }
                }

            }
        }

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_close -> {
                dismiss()
            }
        }
    }


    override fun onPageStarted(url: String?) {

    }

    /**
     * Runs after each load, including reloads from the reload button, so the selection and the SVG
     * are sent to the fresh page every time.
     */
    override fun onPageFinished(url: String?) {

        refreshSvgState()
        launch { WebDialogLoadingDelay(this@DialogBihuaWebShow) }

        // The selection is synced to the entry currently selected in the pinyin list.
        val index = pinyinAdapter.selectedPosition
        if (index != null) {
            chineseCharViewModel.selectSvg(index)
        }

        currentSvgString?.let {
            val bridge = jsBridge
            if (bridge != null && it.isNotEmpty()) {
                try {
                    bridge.activity!!.runOnUiThread(CallJsStringRunnable(bridge, "brigeGetData", it))
                } catch (e: JSONException) {
                    WelderexLogApi.exception("jm4", e)
                }
            }
        }
    }

    override fun onProgressChanged(progress: Int) {

    }

    /**
     * Created lazily on first use, which may come from the list observer in onCreate or from
     * initView. Pinyin text is hidden, so the list shows only the characters.
     */
    private val pinyinAdapter by lazy {
        SingleChinesePinyinAdapter(arrayListOf()).apply {

            this.showPinyin = false
            this.notifyDataSetChanged()

            setOnItemClickListener { _, _, position ->
                val entity = chineseCharViewModel.pinyinEntities.value?.getOrNull(position)
                val jsonString = entity?.svgFileString

                // Entries without SVG text only show a toast, so the current selection and
                // animation stay as they are.
                if (!jsonString.isNullOrEmpty()) {
                    // 播放选中字的 SVG 动画
                    currentSvgString = jsonString
                    chineseCharViewModel.selectSvg(position)
                    selectedPosition = position
                    notifyDataSetChanged()
                    jsBridge?.let { bridge ->
                        bridge.activity!!.runOnUiThread(CallJsStringRunnable(bridge, "brigeGetData", jsonString))
                    }
                    refreshSvgState()
                } else {
                    WelderexAppUiApi.showToast(getString(R.string.svg_empty_hint))
                }
            }
        }
    }

    /**
     * Page requests are answered from the view model's asset stream, with the bihua page as the
     * asset path it is given.
     */
    override fun onRequest(url: String?): InputStream? {
        return mViewModel.openAssetStream(url, "lanmu/bihua/word.html")
    }

    override fun initView() {
        jsBridge = WebJsBridge(activity as? BaseActivity)
        webView = WelderexWebView(
            BaseApplication.instance, jsBridge!!,
            this
        )
        binding.webviewContent.addView(webView)
        (webView?.layoutParams as FrameLayout.LayoutParams).apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.MATCH_PARENT
        }.let {
            webView?.layoutParams = it
        }
        webView?.setScrollBarSize(0)
        jsBridge?.let {
            it.webView = webView
            it.strokePlayListener = this
            // Answers the page's SVG request by calling back the JS method it names, passing the
            // current SVG text.
            it.svgCallback = object : WebJsBridge.SvgCallback {
                override fun onSvgRequest(requestKey: String, jsMethod: String) {
                    jsBridge?.let { bridge ->
                        bridge.activity!!.runOnUiThread(CallJsStringRunnable(bridge, jsMethod, currentSvgString))
                    }
                }
            }
        }

        binding.fabClose.setOnClickListener(this)
        // With true, the dialog can also be closed by the back key or by touching outside it,
        // besides the close button.
        setCancelable(cancelable)

        // Reloads the same local URL; onPageFinished calls refreshSvgState, which hides this
        // button again.
        binding.tvReload.setOnClickListener {
            webView?.loadUrl(webUrl.toString())
        }
        (activity as? BaseActivity)?.registerUserLoginListener { isUserLogin: Boolean ->
            // 登录状态变化时不做处理
        }

        WelderexLogApi.error(logTag(), "contetx=${webView?.context}")

        binding.rvBihuaTexts.adapter = pinyinAdapter
    }
    override fun onPopBSAnimatePanel() {

    }

    override fun onBSShare() {

    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {

    }
    override fun onSvgPlayFinished(key: String) {
        WelderexLogApi.info(logTag(), "onSvgPlayFinished:$key")
    }

    override fun onSvgStepBackComplete(stepInfo: String) {
        WelderexLogApi.info(logTag(), "onSvgStepBackComplete:$stepInfo")
    }

    /**
     * When a playback reports isEnd "1", the selection moves to the next entry after selectedIndex
     * that has SVG text. With selectedIndex 0 and entries [svg, empty, svg], index 2 is selected.
     * If no later entry has SVG, nothing changes, and parse errors are only logged.
     */
    override fun onSvgStepPlayComplete(stepInfo: String) {
        WelderexLogApi.info(logTag(), "onSvgStepPlayComplete:$stepInfo")
        try {
            val jsonObject = JSONObject(stepInfo)
            val data = jsonObject.getJSONObject("data")
            val idArg = data.optString("step")
            val isEnd = data.optString("isEnd")
            if (isEnd == "1") {
                chineseCharViewModel.pinyinEntities.value?.let { entities ->
                    val start = chineseCharViewModel.selectedIndex + 1
                    for (i in start until entities.size) {
                        entities[i].let {
                            if (!it.svgFileString.isNullOrEmpty()) {
                                chineseCharViewModel.selectSvg(i)
                                pinyinAdapter.selectedPosition = i
                                pinyinAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag(), e)
        }
    }

    override fun onSvgStepPlayStart(stepInfo: String) {
        WelderexLogApi.info(logTag(), "onSvgStepPlayStart:$stepInfo")
    }

    /** JS 权限申请回调 */
    @Throws(JSONException::class)
    override fun requestPermission(request: String?) {
        LogUtil.concatAndLog("requestPermission: ", request, WelderexLogApi, logTag())

        // Permission holds if either check passes; the free-use check is evaluated only when the
        // authorization check fails.
        val hasPermission = WelderexAppAuthApi.isAuthorize("2054912", true)
                || mViewModel.canFreeUse(this, 105, uwid)

        request?.let {
            // A request that is not valid JSON throws JSONException out of this method, as the
            // annotation declares, because this parse sits outside the try.
            val key = JSONObject(it).optString("key")
            jsBridge?.let { bridge ->
                try {
                    val data = JSONObject()
                    data.put("key", key)
                    // The page receives 1 or 0, matched to its request by the echoed key.
                    data.put("permission", if (hasPermission) 1 else 0)
                    bridge.activity!!.runOnUiThread(CallJsObjectRunnable(bridge, "onRequestPermission", data))
                } catch (e: Exception) {
                    WelderexLogApi.exception("jm4", e)
                }
            }
        }
    }

    /**
     * Hides the reload button on the fragment's coroutine scope; it is called after a page
     * finishes, after a list update and after an item tap.
     */
    fun refreshSvgState() {
        launch {
            // 隐藏重新加载按钮
            binding.tvReload.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Inside run, webView resolves to the bridge's property, which initView set to this
        // dialog's web view; it is released only while it still has a parent.
        jsBridge?.run {
            if (webView != null) {
                if (webView!!.parent != null) {
                    webView!!.release()
                }
            }
        }
    }
}
