/*
 * Hosts a reading-training page in a WordPageWebView. It reads the book extras, asks the view
 * model for the material, and when material arrives it builds a local https URL and loads it. The
 * web view sends each resource request back through onRequest, which serves it from the local
 * dictionary resource, bundled font assets, an on-disk image cache that downloads on a miss, or a
 * click-word request. A bottom bar opens a tasks dialog that keeps the loading flag set while it
 * is open. Status events from the view model close that dialog and can reload the material.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.res.Configuration
import android.net.Uri
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.telleto.android.digitize.databinding.ActivityReadTraningContentBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel
import cn.telleto.android.digitize.repo.network.DictResponseHelper
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.repo.web.js.ReadTrainingJsInterface
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.widgets.WordPageWebView
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.utils.clicks
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener

import welderex.hub.AppContextProvider
import welderex.hub.TextFormatter
import welderex.hub.UrlUtils

import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.InputStream
import java.util.Locale

/**
 * Acts as both the web load listener and the web dialog listener. Only onRequest does any work;
 * the other callbacks are left empty.
 */
class ReadTrainingActivity
    : BaseVmDbActivity<ReadTrainingViewModel, ActivityReadTraningContentBinding>(),
      OnWelderexWebLoadListener,
      WordPageJsInterface.OnWebDialogShowListener {

    // Stays null until initView runs. Every later use goes through safe calls, so material that
    // arrives earlier loads nothing.
    var webView: WordPageWebView? = null
    /** A view the page shows full screen; DeferredViewRunnable kind 1 attaches it over the content. */
    var fullScreenView: android.view.View? = null
    private var readRootId: String? = null

    // Built in initView with this activity, then linked to the web view in both directions once
    // the view exists.
    private var jsInterface: ReadTrainingJsInterface? = null
    // Holds only the most recent dialog, so status events and configuration changes can close
    // whichever one is showing.
    private var tasksDialog: ReadTrainTasksDialog? = null

    override fun getLayoutResId(): Int = R.layout.activity_read_traning_content

    /** Closes this page, as the other pages' dismissPage does. */
    fun dismissPage() = closePage()

    override fun readIntentExtras() {
        // Set before any loading starts so the base activity sees this page mode (a web page).
        isWebPage = true
        val bookTitle = intent.getStringExtra("extra_book_title")
        // postValue hands the title over asynchronously, so observers receive it on a later
        // main-thread pass.
        viewModel.progressData.postValue(bookTitle)

        readRootId = intent.getStringExtra("extra_read_root_id")
        viewModel.apply {
            // With no book id extra, currentBookId stays null and no material load starts.
            currentBookId = intent.getStringExtra("extra_book_id")
            currentBookId?.let { loadMaterial(it) }
        }
    }

    override fun initView() {
        val binding = databind
        binding.vm = viewModel

        val flWebContent = binding.flWebContent

        jsInterface = ReadTrainingJsInterface(this)
        // Uses the application context instead of the activity. The JS interface gets the view
        // afterwards because it must exist before the view is built.
        val view = WordPageWebView(AppContextProvider.getApplication(), jsInterface, this)
        webView = view
        jsInterface?.setWebView(view)
        jsInterface?.setOnReadTrainingJsInterface { viewModel.resetWritingSession(it) }

        // Returning true consumes the long press, so the web view's default long-press handling
        // never runs. The next two lines also turn off long-click and haptic feedback.
        webView?.setOnLongClickListener { true }
        webView?.isLongClickable = false
        webView?.isHapticFeedbackEnabled = false

        flWebContent.removeAllViews()
        // Clearing first leaves only the new web view in the container. Posting delays the add
        // until the container's queued work has run.
        flWebContent.post {
            flWebContent.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        binding.rlReadBottom.clicks {
            // toString on a null id gives the text "null", so the dialog then receives
            // "extra_book_id" = "null".
            val currentBookId = viewModel.currentBookId.toString()
            val dialog = ReadTrainTasksDialog().apply {
                arguments = bundleOf(
                    "extra_book_id" to currentBookId,
                )
            }
            tasksDialog = dialog
            tasksDialog?.show(supportFragmentManager, "ReadTrainTaskOneDialog")

            // Set after show and cleared only by the dialog's dismiss callback, so the flag tracks
            // exactly the time the dialog is open.
            viewModel.isLoading.postValue(true)
            tasksDialog?.onDismissCallback = {
                viewModel.isLoading.postValue(false)
            }
        }

        binding.tvTaskRestart.setOnClickListener {
            // The dialog closes itself on either button; 3 is confirm.
            DialogFactory.showTitledDialog(
                this,
                getString(R.string.app_task_restart_tips),
                getString(R.string.app_task_restart_tips2),
                getString(R.string.app_remixicon_restart_line),
            ) { which ->
                if (which == 3) {
                    // The material is reloaded only after clearHistories reports completion, so
                    // the page never shows data that is about to be cleared.
                    viewModel.clearHistories {
                        viewModel.currentBookId?.let { viewModel.loadMaterial(it) }
                    }
                }
            }
        }

        binding.ivReadBack.setOnClickListener { finish() }
    }

    override fun createObserver() {
        viewModel.materialData.observe(this) { material ->
            material?.let { m ->
                val currentBookId = viewModel.currentBookId.toString()
                // Like the book id, a null gtype becomes the text "null" in the URL.
                val dtype: String = viewModel.gtype.toString()

                // With a read detail, the path is that detail's URL_HASH plus the wwema flag.
                // Without one, it is a fixed index.html path with coswbr. Both carry the
                // dictionary type, the book id, catalog index 1 and rid 1, then pass through
                // appendEwdsQueryParam.
                val url: String = if (m.getReadDetail() != null) {
                        "https://${FileStorageApiConstants.BASE_APP_SCHEME}/file/${m.getReadDetail()?.let {
                            it.URL_HASH
                        }}?${FileStorageApiConstants.DIC_TYPE_QUERY_KEY}=${dtype}&${FileStorageApiConstants.BOOK_ID_QUERY_KEY}=${currentBookId}&wvrtl=1&wwema=1&${FileStorageApiConstants.CATALOG_INDEX_QUERY_KEY}=1&${FileStorageApiConstants.CATALOG_RID_QUERY_KEY}=1".appendEwdsQueryParam()
                    } else {
                        "https://${FileStorageApiConstants.BASE_APP_SCHEME}/file/sobd_4tqs/index.html?${FileStorageApiConstants.DIC_TYPE_QUERY_KEY}=${dtype}&${FileStorageApiConstants.BOOK_ID_QUERY_KEY}=${currentBookId}&wvrtl=1&coswbr=1&${FileStorageApiConstants.CATALOG_INDEX_QUERY_KEY}=1&${FileStorageApiConstants.CATALOG_RID_QUERY_KEY}=1".appendEwdsQueryParam()
                    }
                WelderexLogApi.info(BaseViewModel.TAG, "url: $url")
                webView?.loadWord(url)

                // Runs right after the load is issued and is skipped when either the view or the
                // interface is null.
                webView?.let { jsInterface?.loadImageCnts(it) }
            }
        }

        // "event_dismiss" closes the task dialog; "event_finish" also closes it and reloads the
        // material for the current book.
        lifecycleScope.launchWhenCreated {
            // Collection starts each time the lifecycle reaches CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Event names other than the two handled here are ignored.
                viewModel.statusEvents.collect { view ->
                    if (view.name == "event_dismiss") {
                        tasksDialog?.dismiss()
                    } else if (view.name == "event_finish") {
                        tasksDialog?.dismiss()
                        viewModel.currentBookId?.let { viewModel.loadMaterial(it) }
                    }
                }
            }
        }
    }

    override fun onPageStarted(url: String?) {
    }

    // Called by the web view for every resource it needs. The stream returned here replaces the
    // network response for that URL.
    override fun onRequest(url: String?): InputStream? {
        val currentBookId = viewModel.currentBookId.toString()
        WelderexLogApi.info(BaseViewModel.TAG, "url: $url")
        // A null or empty URL is the only case that returns null; every other failure yields an
        // empty stream further down.
        if (url.isNullOrEmpty()) return null
        val stream: InputStream? = try {
            val dataPath = url.replace("https://localhost/", "")
            when {
                dataPath.contains("index.html") -> {
                    val localDict = DictResourceLoader.instance.getLocalDict(viewModel.gtype.toString(), ".read", false)
                    val readByte = localDict?.findBytesByKey("word.html")
                    // Puts the current book id into the stored word.html bytes. A null or empty
                    // result falls through to the empty-stream path.
                    val html = DictResponseHelper.injectCurrentIdIntoHtml(currentBookId, readByte)
                    if (!html.isNullOrEmpty()) {
                        ByteArrayInputStream(html.toByteArray())
                    } else {
                        null
                    }
                }
                dataPath.contains("favicon.ico") -> {
                    // Answers favicon requests with zero bytes so they never reach the lookups
                    // below.
                    val ee = ByteArray(0)
                    ByteArrayInputStream(ee)
                }
                dataPath.endsWith(".ttf") || dataPath.endsWith(".otf") -> {
                    // Example: "fonts/Abc.ttf" opens the asset "font/abc.ttf". endsWith is
                    // case-sensitive, so ".TTF" skips this branch. A missing asset throws and ends
                    // as an empty stream.
                    val index = dataPath.lastIndexOf("/")
                    val fontName = dataPath.substring(index + 1)
                    val inputStream: InputStream = AppContextProvider.getApplication().resources.assets.open("font/${fontName.lowercase(Locale.ROOT)}")
                    inputStream
                }
                // Only URLs that did not start with the localhost prefix still look like http URLs
                // here.
                UrlUtils.isHttpUrl(dataPath) -> {
                    if (UrlUtils.isImageUrl(dataPath)) {
                        // Removing the png format suffix lets the converted and plain forms of one
                        // image share a single cache file.
                        val path = UrlUtils.toCacheName(dataPath.replace("?x-oss-process=image/format,png", ""))
                        val imagePath = "${TextFormatter.getDirPath(AppContextProvider.getApplication(), "image/")}$path"
                        if (TextFormatter.exists(imagePath)) {
                            FileInputStream(imagePath)
                        } else {
                            // The download runs inside this request callback. The bytes are
                            // written to the cache first and then served from memory.
                            val downloadBytes = RequestApi.downloadBytes(dataPath)
                            if (downloadBytes != null) {
                                TextFormatter.writeBytes(imagePath, downloadBytes)
                                ByteArrayInputStream(downloadBytes)
                            } else {
                                null
                            }
                        }
                    } else {
                        // Non-image remote URLs are looked up in the local dictionary resource,
                        // using the whole URL as the key.
                        val localDict = DictResourceLoader.instance.getLocalDict(viewModel.gtype.toString(), ".read", false)
                        val readByte = localDict?.findBytesByKey(dataPath)
                        if (readByte != null) {
                            ByteArrayInputStream(readByte)
                        } else {
                            null
                        }
                    }
                }
                dataPath.contains("getclickword.php?") -> {
                    val listUri = Uri.parse(dataPath)
                    val uwid: String? = listUri.getQueryParameter("uwid")
                    val prev: String? = listUri.getQueryParameter("prev")
                    val next: String? = listUri.getQueryParameter("next")
                    var dtype = listUri.getQueryParameter("dtype")
                    // A missing or empty dtype falls back to the view model's gtype, as in the
                    // other branches.
                    if (dtype.isNullOrEmpty()) {
                        dtype = viewModel.gtype.toString()
                    }
                    val html = RequestApi.requestClickWord(dtype, uwid, prev, next)
                    ByteArrayInputStream(html)
                }
                else -> {
                    val localDict = DictResourceLoader.instance.getLocalDict(viewModel.gtype.toString(), ".read", false)
                    val readByte = localDict?.findBytesByKey(dataPath)
                    if (readByte != null) {
                        ByteArrayInputStream(readByte)
                    } else {
                        null
                    }
                }
            }
        } catch (_: Exception) {
            // Any exception thrown in the branches above ends here as null and then becomes the
            // empty stream below.
            null
        }
        // Logs the URL and serves an empty body, so a failed resource gets an empty response
        // instead of null.
        if (stream == null) {
            WelderexLogApi.error(BaseViewModel.TAG, "empty data url: $url")
            val emptyBytes = ByteArray(0)
            return ByteArrayInputStream(emptyBytes)
        }
        return stream
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onWebDialogShow(show: Boolean) {
    }

    override fun onWebScrollX(x: Boolean) {
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any open tasks dialog is closed whenever the configuration changes.
        tasksDialog?.dismiss()
    }
}
