package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.repo.web.js.LessonJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.DialogHelper
import welderex.hub.PreferenceDelegate
import welderex.hub.ReflectiveViewModelFactory
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Hosts a lesson page in a WelderexWebView. Page resource requests are answered by the view model,
 * and JS calls go through LessonJsInterface.
 */
class HomeModuleIdiomStoryWebActivity : BaseActivity(), OnWelderexWebLoadListener {

    /**
     * Null until initView creates it. The page is loaded into it only when the coroutine in
     * initData finishes.
     */
    private var webView: WelderexWebView? = null
    var lessonJsInterface: LessonJsInterface? = null
    private var dtype: String? = null
    /**
     * Filled in before loadUrl is called, so every request for the page reaches the view model
     * with this object already built.
     */
    private var extraJson: JSONObject? = null
    private var extraId: String? = null
    private var extraPage: String? = null
    private var extraHtml: String? = null

    /**
     * Created on first access, which is the bridge setup in initView. It throws if currentActivity
     * is null at that moment.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            currentActivity!!,
            ReflectiveViewModelFactory()
        ).get(LessonViewModel::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.activity_clean_webview

    override fun initData() {
        extraPage = intent.getStringExtra("extra_page")
        dtype = intent.getStringExtra("extra_data")
        extraId = intent.getStringExtra("extra_id")
        extraHtml = intent.getStringExtra("extra_html")
        // Skipped without error if initView has not yet created the bridge.
        lessonJsInterface?.dtype = dtype
        lessonJsInterface?.setDtypeName(extraId)
        val extraContentId = intent.getStringExtra("extra_content_id")
        WelderexLogApi.info(logTag(), "dtype=${dtype}  id=${extraId}")
        launch(Dispatchers.Main) {
            // The lesson data must be loaded before the page is, because onRequest reads it for
            // every resource request.
            withContext(Dispatchers.IO) {
                viewModel.initLessonData2(dtype, extraId)
                val lessonViewModel = viewModel
                // Reads the lesson's json file; the content is not used here
                val bytes = lessonViewModel.loadLessonResource(
                    lessonViewModel.dtypeId,
                    lessonViewModel.lessonDict,
                    lessonViewModel.lessonIndexInfo,
                    lessonViewModel.buildInLessonIndexInfo,
                    lessonViewModel.dtypeId + ".json"
                )
                String(bytes ?: ByteArray(0), Charsets.UTF_8)
            }
            // The stored key depends on dtype, with an empty string as the default. For example,
            // dtype "abc" reads "recommend_lesson_id_abc".
            val todayRecommend: String by PreferenceDelegate("recommend_lesson_id_" + dtype, String())
            WelderexLogApi.info(logTag(), "todayRecommend = $todayRecommend")
            extraJson = JSONObject()
            // The list page gets the id under "today_recommend_id" and any other page gets it
            // under "currentId". A null or empty content-id extra falls back to the stored
            // recommendation.
            if (extraPage == "go_to_list_page") {
                extraJson!!.put("today_recommend_id", extraContentId.takeIf { it.isNullOrEmpty().not() } ?: todayRecommend)
            } else {
                extraJson!!.put("currentId", extraContentId.takeIf { it.isNullOrEmpty().not() } ?: todayRecommend)
            }
            webView?.loadUrl("https://localhost/" + extraHtml)
        }
        // Each successful sync notifies the page through onLoginSuccess. Failed syncs are ignored.
        addCommonDataSyncCompleteListener({ success ->
            if (success) {
                lessonJsInterface?.onLoginSuccess()
            }
        })
    }

    override fun initView() {
        // Built before the web view because the WelderexWebView constructor takes it. It shares
        // this activity's view model.
        lessonJsInterface = LessonJsInterface(currentActivity).apply {
            baseViewModel = viewModel
        }
        webView = WelderexWebView(BaseApplication.getInstance(), lessonJsInterface, this)
        // Clearing the container first means only this one web view ends up in it.
        findViewById<FrameLayout>(R.id.webview_content).removeAllViews()
        findViewById<FrameLayout>(R.id.webview_content).addView(webView)
        // Read after addView, which assigns the FrameLayout parent's default params, so the cast
        // has params to act on.
        val params = webView!!.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        webView!!.layoutParams = params
        lessonJsInterface?.webView = webView
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                if (title.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_toolbar_title).text = title
                }
                // Updated even when the title is empty, giving "app_41_".
                pageTag = "app_41_$title"
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_toolbar_right2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right2).setImageResource(R.drawable.ic_tab_share)
        findViewById<ImageView>(R.id.iv_toolbar_right2).setOnClickListener {
        }
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onRequest(url: String?): InputStream? {
        return viewModel.handleLessonUrlRequest(url, extraJson)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Refreshes the page and then, 3000 ms later, shows the market-support dialog. Resumed
            // and finishing state are checked once, before the wait.
            2020 -> {
                lessonJsInterface?.callJsMethod("updatePage")
                launch(Dispatchers.Main) {
                    if (resumed.not() || isFinishing) {
                        return@launch
                    }
                    delay(3000)
                    DialogHelper.showMarketSupport(true, this@HomeModuleIdiomStoryWebActivity)
                }
            }
        }
    }

    override fun onDestroy() {
        lessonJsInterface?.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Audio stops whenever the activity leaves the foreground, and onResume starts it again.
        lessonJsInterface?.playOrPauseAudio(false)
        super.onPause()
    }

    class ResumeAudioAction(
        private val activity: HomeModuleIdiomStoryWebActivity,
    ) : () -> Unit {
        /**
         * Resumes audio through whatever bridge the activity holds at call time, and does nothing
         * if it is null.
         */
        override fun invoke() {
            val lessonJsInterface = activity.lessonJsInterface
            lessonJsInterface?.playOrPauseAudio(true)
        }
    }

    override fun onResume() {
        super.onResume()
        lessonJsInterface?.playOrPauseAudio(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only consumed when the web view has history. The page is told about the back step and
        // asked to refresh. Otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && (webView?.canGoBack() == true)) {
            webView?.goBack()
            lessonJsInterface?.onBackEvent()
            lessonJsInterface?.callJsMethod("updatePage")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
