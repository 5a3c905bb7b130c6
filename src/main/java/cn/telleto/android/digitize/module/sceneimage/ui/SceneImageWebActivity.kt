/*
 * Shows one image full screen inside a custom web view, downloading the image into a cache
 * directory first when it is not already there, then loading a local HTML page to display it.
 * initView builds the web view and its JavaScript bridge, links them to each other and to the
 * shared view model, and reads the word id and file name from the intent. initData checks that the
 * cached path stays inside the image directory, fetches missing bytes and loads the page. When the
 * page finishes loading, onPageFinished reads the image size from a ".mark" record, works out a
 * starting zoom and vertical offset, and passes them to the web view and the bridge. onNewIntent
 * reruns initData for a new file, and the id and file name are kept through saved instance state.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import welderex.hub.BaseActivityRunnable
import welderex.hub.LogUtils
import welderex.hub.LongPreferenceDelegate
import welderex.hub.ReviewFragmentBase
import welderex.hub.ServerUrls
import welderex.hub.SearchSuggestViewModel
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.android.synthetic.main.activity_clean_webview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class SceneImageWebActivity : BaseActivity(), OnWelderexWebLoadListener {

    /**
     * Created lazily on first access and scoped to this activity; the same instance is handed to
     * the JS bridge, so both see the same wordUwid.
     */
    private val viewModel: SearchSuggestViewModel by lazy {
        ViewModelProvider(this).get(SearchSuggestViewModel::class.java)
    }
    private var jsInterface: WordPageJsInterface? = null
    private var webView: ReviewFragmentBase? = null
    /**
     * Read and written through LongPreferenceDelegate on every access; initData adds one to it
     * after each successful download.
     */
    private var visitTime by LongPreferenceDelegate("081", 0)
    private var wordUwid: String? = null
    private var fileName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_clean_webview
    }

    override fun initView() {

        // The bridge must exist before the web view, because the web view's constructor takes it.
        jsInterface = WordPageJsInterface(viewModel,this)
        webView = ReviewFragmentBase(BaseApplication.getInstance(),jsInterface!!,this)
        webView!!.setBackgroundColor(ContextCompat.getColor(this, R.color.color_background_default) )
        // Returning true consumes the long click, so the view's default long-press handling never
        // runs.
        webView!!.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        //隐藏状态栏
        val attrs: WindowManager.LayoutParams = window.attributes
        // OR keeps the existing window flags and only adds fullscreen.
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attrs
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        include_toolbar_layout.visibility = View.GONE

        iv_close.visibility = View.VISIBLE
        iv_close.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.scale_enter, R.anim.scale_exit)
        }

        // A value of 0 shows the loading overlay with its text cleared; any other value hides the
        // overlay.
        jsInterface?.setOnLoadingListener { isLoading ->
            if (isLoading == 0) {
                tv_loading.text = null
                ll_loading.visibility = View.VISIBLE
            } else {
                ll_loading.visibility = View.GONE
            }
        }
        jsInterface?.setWebView(webView)
        jsInterface?.setBaseViewModel(viewModel)

        webView?.setJsInterface(jsInterface)

        // The container is cleared so that only this web view is left in it.
        webview_content.removeAllViews()
        webview_content.addView(webView)

        // The cast assumes webview_content is a FrameLayout, so that addView gave the view
        // FrameLayout params; any other container type would throw ClassCastException here.
        val layoutParams = webView!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        webView!!.layoutParams = layoutParams
        //绑定返回事件
        iv_back?.setOnClickListener {
            onBackPressed()
        }
        wordUwid = intent.getStringExtra("extra_word_uwid")
        viewModel.wordUwid = wordUwid
        fileName = intent.getStringExtra("extra_file_name")
        // A missing or empty id calls closePage, but there is no return, so initView has already
        // finished its setup by this point.
        if (wordUwid.isNullOrEmpty()) {
            closePage()
            overridePendingTransition(R.anim.scale_enter, R.anim.scale_exit)
        }
    }

    override fun initData() {

        tv_loading.text = null
        ll_loading.visibility = View.VISIBLE
        val imageDir = LogUtils.getImageCacheDir(BaseApplication.getInstance(), "image/")
        // Plain string concatenation: if fileName is null, the text "null" is appended.
        val imagePath = imageDir+fileName
        WelderexLogApi.nLog("initData imagePath: $imagePath")

        // The path is resolved before use, so a name such as "../x.png" ends up outside imageDir
        // and the method stops here with a toast.
        if (!isInsideDir(imageDir, imagePath)) {
            ll_loading.visibility = View.GONE
            showToast(getString(R.string.image_load_fail))
            return
        }

        if (!LogUtils.fileExists(imagePath)) {
            // The download runs in an async block on Dispatchers.IO and is awaited at once, so the
            // view updates below happen only after the bytes arrive or the download fails.
            launch {
                val responseBody = async(Dispatchers.IO) {
                    val imageUrl = ServerUrls.buildImageUrl(fileName.orEmpty())
                    NetworkRepository.downloadBytes(imageUrl)
                }.await()
                if (responseBody != null) {
                    LogUtils.writeBytesToFile(imagePath, responseBody)
                    tv_reload.visibility = View.GONE

                    // Any exception from the counter update or from scheduling the runnable is
                    // logged and not rethrown, so the page load below still happens.
                    try {
                        visitTime +=1

                        // BaseActivityRunnable is posted to run 5000 ms later on the decor view.
                        window?.decorView?.postDelayed(
                            BaseActivityRunnable(this@SceneImageWebActivity), 5000)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(getLogTag(), e)
                    }

                } else {
                    // On failure the loader is hidden, a toast is shown and a reload button
                    // appears; tapping it reruns initData in full, including the directory check.
                    ll_loading.visibility = View.GONE
                    showToast(getString(R.string.image_load_fail))

                    ll_loading.visibility = View.GONE
                    tv_reload.visibility = View.VISIBLE
                    tv_reload.setOnClickListener {
                        initData()
                    }
                }

                // The page is loaded whether the download succeeded or failed.
                webView?.loadUrl("https://localhost/tujie/tujie2.html")
            }
        } else {
            tv_reload.visibility = View.GONE
            webView?.loadUrl("https://localhost/tujie/tujie2.html")
        }
    }

    private fun isInsideDir(dir: String, path: String): Boolean {
        return try {
            // canonicalFile resolves ".." and symbolic links, so the comparison is made on real
            // locations. The walk starts at the file's parent and goes upward, which means a path
            // equal to dir itself returns false. An IOException also returns false.
            val base = File(dir).canonicalFile
            var parent = File(path).canonicalFile.parentFile
            while (parent != null) {
                if (parent == base) {
                    return true
                }
                parent = parent.parentFile
            }
            false
        } catch (e: IOException) {
            false
        }
    }

//////////////////////////////////////////////////////////////////////////////////////////////
//    web callback
//////////////////////////////////////////////////////////////////////////////////////////////
    override fun onRequest(url: String?): InputStream? {
        // Each resource the page asks for is served by the view model, using only the URL.
        val request = viewModel.loadWebResource(
            url,
            null,
            null
        )
        return request
    }

    override fun onPageStarted(url: String?) {
    }
    override fun onScrollChanged(lastl: Int, lastt: Int, l: Int, t: Int) {
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        WelderexLogApi.error(getLogTag(), "onRestoreInstanceState()")
        wordUwid = savedInstanceState.getString("extra_word_uwid")
        fileName = savedInstanceState.getString("extra_file_name")
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        WelderexLogApi.error(getLogTag(), "onSaveInstanceState()")
        outState.putString("extra_word_uwid", wordUwid)
        outState.putString("extra_file_name", fileName)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        WelderexLogApi.error(getLogTag(), "onConfigurationChanged()")
        // The zoom is reset to 1 before the reload, so the scale from the old configuration is not
        // carried into the new one.
        webView?.setCurrentScale(1f)
        webView?.reload()
    }
    override fun onDestroy() {
        super.onDestroy()
        webView?.release()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // fileName is overwritten even when the new extra is null, but initData reruns only for a
        // non-null name.
        val newFileName = intent?.getStringExtra("extra_file_name")
        fileName = newFileName
        if (newFileName != null) {
            fileName = newFileName
            wordUwid = intent.getStringExtra("extra_word_uwid")
            viewModel.wordUwid = wordUwid
            initData()
        }
    }
    override fun onPageFinished(url: String?) {

        // Takes the text before the last dot: "a.b.png" gives "a.b", and a name with no dot is
        // used whole.
        val data = fileName?.let { it.substringBeforeLast(".") } ?: return
        val key = viewModel.getCikuDataByKey(data,".mark") ?: return
        if (key.isNullOrEmpty()) {
                return
            }
        jsInterface?.setImageData(key, wordUwid)
        // JSONObject throws if the record is not valid JSON. optDouble returns NaN for a missing
        // key, and every comparison with NaN is false, so a missing size falls into the height
        // branch.
        val jsonObject = JSONObject(key)
        val imageWidth = jsonObject.optDouble("width")
        val imageHeight = jsonObject.optDouble("height")

        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        var scale = 1f
        // Example on a 1080x2340 screen: a 2000x1000 image has ratio 2, which is above 0.46, and
        // 2000 > 1080, so scale = 1080/2000 = 0.54. A 500x400 image also takes the width branch,
        // but it is narrower than the screen, so scale = 500/1080 ≈ 0.463.
        if (imageWidth / imageHeight  > screenWidth / screenHeight.toFloat()) {

            if (imageWidth > screenWidth) {
                //大图充满屏幕
                scale = screenWidth / imageWidth.toFloat()
            } else {
                scale = imageWidth.toFloat() / screenWidth
            }
        } else {
            if (imageHeight > screenHeight) {
                //充满高度用高度进行算
                scale = screenHeight / imageHeight.toFloat()
            } else {
                scale = imageHeight.toFloat() / screenHeight
            }
        }

        webView?.setInitScale(scale)
        webView?.imageWidth = imageWidth
        webView?.imageHeight = imageHeight

        //图片过长可以 置顶加载
        val topGap = screenHeight - imageHeight * scale
        webView?.topGap = topGap / 2

        // A negative gap, from an image taller than the screen, is clamped to 0. For the example,
        // 1800/0.54 ≈ 3333, and the bridge receives 3333/2 = 1666.
        val top = (if (topGap < 0) 0.0 else topGap) / scale
        jsInterface?.brigeGetTop(top.toInt() / 2)
    }

    override fun onScaleChanged(oldscale: Float, newscale: Float) {
        WelderexLogApi.info(getLogTag(), "onScaleChanged() from=$oldscale to=$newscale")
        webView?.setCurrentScale(newscale)
        webView?.apply {
            val touchEvent = tapEvent
            if (touchEvent == null) {
                return
            }
            if (resources?.displayMetrics != null) {
                val pageWidth = resources.displayMetrics.widthPixels
                // keep the touched point under the finger after zooming
                val newX = (newscale * pageWidth * touchEvent.x.toDouble()) / (pageWidth * oldscale) - touchEvent.x
                val newY = ((contentHeight * newscale * touchEvent.y) / (contentHeight * oldscale)) - touchEvent.y
                scrollTo(newX.toInt(), newY.toInt())
            }
            // The tap is cleared after use, so a later scale change without a new tap returns
            // early at the null check.
            tapEvent = null
        }
    }

    override fun onBackPressed() {
        // Back always goes through closePage with the scale animation; super.onBackPressed is not
        // called.
        closePage()
        overridePendingTransition(R.anim.scale_enter, R.anim.scale_exit)
    }

    override fun onProgressChanged(progress: Int) {
    }
}
