/*
 * Shows a word or appendix page in a WordPageWebView built at runtime, and picks its local HTML
 * page and its container layout from the activity's page type code and mode. getBindingConfig
 * chooses the layout. bindViews creates the JS interface and web view, links them to each other
 * and observes the view models. loadData5 reads the fragment arguments, fetches example uwids off
 * the main thread and then loads the page. Data reaches the page through
 * jsInterface.onGetPageDataSuccess, and a message from the web side reloads that data through
 * wordViewModel.
 */
package cn.telleto.android.digitize.module.fulu.ui

import android.widget.FrameLayout

import androidx.core.os.bundleOf

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.widgets.WordPageWebView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.web.listener.OnWelderexWebLoadListener

import welderex.hub.BianxiViewModel
import welderex.hub.BindingConfig
import welderex.hub.PageInfoViewModel
import welderex.hub.WebViewModel

import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class FuluContentPageWebFragment :
    BaseBindingFragment(), OnWelderexWebLoadListener, WordPageJsInterface.OnWebDialogShowListener {

    /**
     * Read from arguments in loadData5; when it is null, the toString() calls below pass the text
     * "null" to the loaders.
     */
    var wordUwid: String? = null
    var jsInterface: WordPageJsInterface? = null
    var webView: WordPageWebView? = null

    val wordViewModel by lazy {
        getFragmentViewModel(BianxiViewModel::class.java)
    }

    val pageInfo by lazy {
        getActivityViewModel(PageInfoViewModel::class.java)
    }

    private val webViewModel by lazy {
        getFragmentViewModel(WebViewModel::class.java)
    }
    var cardLayout = true
    /**
     * Filled from the "exampleUwid" array only when wordUwid is numeric and stored data exists;
     * otherwise it stays null and is passed as null to loadPage.
     */
    var exampleUwids: JSONArray? = null

    var autoWordUwid: String? = null

    override fun getBindingConfig(): BindingConfig? {
        // The statistic page is shown without the card layout
        when (pageInfo.typeCode?.toInt()) {
            820 -> {
                cardLayout = false
            }
        }
        // Mode 3 always gets the bg layout, whatever cardLayout is; for example, type code 820
        // with mode 1 gives fragment_content_page_web, and type code 815 with mode 1 gives the
        // card layout.
        val layoutView = if (cardLayout) {
            when (pageInfo.mode) {
                3 -> {
                    R.layout.fragment_content_page_web_bg
                }
                else -> {
                    R.layout.fragment_content_page_web_card
                }
            }
        } else {
            when (pageInfo.mode) {
                3 -> {
                    R.layout.fragment_content_page_web_bg
                }
                else -> {
                    R.layout.fragment_content_page_web
                }
            }
        }
        return BindingConfig(layoutView, wordViewModel)
    }

    override fun bindViews() {

        jsInterface = WordPageJsInterface(
            webViewModel,
            activity as BaseActivity?
        )
        // The view is built with the application context. The also block points the interface back
        // at the view and registers this fragment as its dialog listener, so the two refer to each
        // other.
        webView = WordPageWebView(
            BaseApplication.instance,
            jsInterface!!,
            this
        ).also { view ->
            jsInterface?.apply {
                this.webView = view
                this.onWebDialogShowListener = this@FuluContentPageWebFragment
            }
        }
        val webViewContent = requireView().findViewById<FrameLayout>(R.id.webview_content)
        // Clearing the container first leaves this web view as its only child, even if bindViews
        // runs again.
        webViewContent.removeAllViews()
        webViewContent.addView(webView)

        // The cast assumes addView gave the view FrameLayout params; the view is then made to fill
        // the container.
        webView?.layoutParams = (webView!!.layoutParams as FrameLayout.LayoutParams).apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.MATCH_PARENT
        }

        // When word info arrives, the h payload is sent to the page and toolbar button one is
        // shown; the headline and fulu values are computed but never used.
        wordViewModel.wordInfo.observe(viewLifecycleOwner) {
            val fulu = it.title ?: it.word
            (it.h)?.let { h ->
                jsInterface?.onGetPageDataSuccess(it.h.toString())
                val headline = JSONObject(it.h.toString()).optString("headline")
            }
            val toolbarConfig = pageInfo.toolbarConfig.value
            toolbarConfig?.drawableBtnOneVisible?.set(true)
        }
        wordViewModel.dateRaw.observe(viewLifecycleOwner) {
            // Raw date data hides toolbar button one and goes to the page unchanged; JSONObject
            // throws if the string is not a JSON object.
            pageInfo.toolbarConfig.value?.drawableBtnOneVisible?.set(false)
            jsInterface?.onGetPageDataSuccess(it)
            val fulu = JSONObject(it).optString("title")
        }
        // A message from the web side reloads the data: codes 819 and 818 load the fulu page, and
        // every other code loads collocations with the intro dtype.
        webViewModel.messageLive.observe(viewLifecycleOwner) {
            val word = wordUwid.toString()
            when (pageInfo.typeCode?.toInt()) {
                819, 818 -> {
                    wordViewModel.loadFuluPage(word)
                }
                else -> {
                    wordViewModel.loadCollocation(word, pageInfo.introInfo?.dtype.toString())
                }
            }
        }

    }

    override fun onWebDialogShow(show: Boolean) {
        // Does nothing when the host is not a FuluContentWebActivity; otherwise the dialog change
        // runs in that activity's coroutine scope.
        val contentActivity = activity as? FuluContentWebActivity
        contentActivity?.launch {
            contentActivity.showWebDialog(show)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {

        // The web view is released before the base class tears the view down.
        webView?.release()
        super.onDestroyView()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onWebScrollX(diffX: Boolean) {
    }

    override fun onProgressChanged(progressInt: Int) {
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

    override fun onPageStarted(url: String?) {
    }
    override fun onRequest(url: String?):InputStream? {
        // Type 820 passes an empty string and no-op callbacks; other types pass the example uwids
        // and auto uwid collected in loadData5.
        return when (pageInfo.typeCode?.toInt()) {
            820 -> {
                webViewModel.loadPageWithCallbacks(url, "", {}, {})
            }
            else -> {
                webViewModel.loadPage(url, exampleUwids, autoWordUwid, null)
            }
        }

    }
    override fun onPageFinished(url: String?) {
        // Requests the page's data once the HTML has loaded; an unset typeCode is passed as the
        // text "null".
        wordViewModel.loadDate(wordUwid.toString(), pageInfo.typeCode.toString())
    }

    companion object Factory {
        /**
         * The keys written here are the ones loadData5 reads back; null ids are stored as null.
         */
        fun newInstance(word: String?, auto: String?): FuluContentPageWebFragment {
            val args = bundleOf(
                "extra_word_uwid" to word,
                "extra_word_auto_uwid" to auto
            )
            val fragment = FuluContentPageWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun loadData5() {
        launch {
            wordUwid = arguments?.getString("extra_word_uwid")
            autoWordUwid = arguments?.getString("extra_word_auto_uwid")
            // The stored data is read on the IO dispatcher, and exampleUwids is set before loadUrl
            // below, so onRequest sees the final value.
            withContext(Dispatchers.IO) {
                if (WelderexAppStringApi.isNumber(wordUwid)) {
                    val pageData = wordViewModel.getCikuDataByUwid(wordUwid, ".bianxi")
                    if (pageData != null) {
                        exampleUwids = JSONObject(pageData).optJSONArray("exampleUwid")
                    }
                }
            }


            webViewModel.wordUwid = wordUwid
            wordViewModel.isLoading.value = true
            // Codes 811, 816, 817 and any unlisted code all fall back to lanmu/bx/word.html; for
            // example, 820 maps to the statistic page.
            val path = when (pageInfo.typeCode?.toInt()) {
                819 -> {
                    "lanmu/yfjj/fulu.html"
                }
                815 -> {
                    "lanmu/yfjj/word.html"
                }
                817 -> {
                    "lanmu/bx/word.html"
                }
                816 -> {
                    "lanmu/bx/word.html"
                }
                820 -> {
                    "lanmu/statistic/statistic.html"
                }
                818 -> {
                    "lanmu/ddbd/fulu.html"
                }
                813 -> {
                    "lanmu/ddbd/word.html"
                }
                822 -> {
                    "lanmu/affix/word.html"
                }
                814 -> {
                    "lanmu/dp/word.html"
                }
                811 -> {
                    "lanmu/bx/word.html"
                }
                821 -> {
                    "lanmu/xc/word.html"
                }
                823 -> {
                    "lanmu/topic/word.html"
                }
                else -> {
                    "lanmu/bx/word.html"
                }
            }
            // Nothing loads if bindViews has not yet created webView.
            webView?.loadUrl("https://localhost/" + path)
            // Each run of loadData5 adds another observer, and every flag value is copied into
            // isVisible with postValue.
            pageInfo.flag.observe(viewLifecycleOwner) {
                wordViewModel.isVisible.postValue(it)

            }

        }

    }
}
