// The app's discrimination dialog (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import org.json.JSONArray
import org.json.JSONObject
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchSuggestViewModel
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * The discrimination entry of the word in "extra_key" in a dialog: the same page (bianxi.html)
 * and ".bianxi" data as DiscriminationWebActivity's page 811. Without an entry the dialog closes.
 */
class DialogBianxiShow : BaseDialogFragment(), OnWelderexWebLoadListener, View.OnClickListener {

    /**
     * The page's WebView, created in initView and added to webview_content; it stays null until
     * initView has run.
     */
    private var webView: WelderexWebView? = null
    /**
     * Bridge between the page and the app; it is given the WebView so it can reach the page, and
     * it is released in onDestroyView.
     */
    private var jsInterface: WordPageJsInterface? = null
    /**
     * Raw text of the ".bianxi" entry found in initData; onPageFinished hands it to the page after
     * every load, reloads included.
     */
    private var bianxiData: String? = null
    /**
     * The entry's "exampleUwid" array; null when the text is not a JSON object or has no such
     * array. It goes to openWebResource with every request.
     */
    private var exampleUwids: JSONArray? = null

    /**
     * Built on first use, in initData or onRequest, and scoped to this fragment.
     */
    private val viewModel: WordSearchViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(WordSearchViewModel::class.java)
    }

    override fun getDialogSize(): Triple<Int, Int, Float> =
        Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)

    override fun getLayoutId(): Int = R.layout.layout_dialog_web_show

    override fun initView() {
        val suggestViewModel = ViewModelProvider(this, ReflectiveViewModelFactory()).get(SearchSuggestViewModel::class.java)
        jsInterface = WordPageJsInterface(suggestViewModel, activity as? BaseActivity)
        // Built on the application context, with this fragment as its load listener, so onRequest
        // and onPageFinished arrive here.
        webView = WelderexWebView(BaseApplication.getInstance(), jsInterface!!, this)
        getRootView().findViewById<FrameLayout>(R.id.webview_content).addView(webView)
        // The cast holds because addView into the FrameLayout gave the view FrameLayout params;
        // they are then set to fill the container.
        webView!!.layoutParams = (webView!!.layoutParams as FrameLayout.LayoutParams).apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.MATCH_PARENT
        }
        jsInterface?.setWebView(webView)
        getRootView().findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(this)
        getRootView().findViewById<TextView>(R.id.tv_reload).setOnClickListener(this)
    }

    override fun initData() {
        val key = arguments?.getString("extra_key")
        // The entry is stored under the word's uwid (as the discrimination page reads it), else under the word.
        val uwid = viewModel.getDictWordsByKey(key)?.firstOrNull()
        bianxiData = viewModel.getCikuDataByUwid(uwid, ".bianxi") ?: viewModel.getCikuDataByKey(key, ".bianxi")
        // The dialog closes before any page loads when both lookups give null or an empty string.
        if (bianxiData.isNullOrEmpty()) {
            dismiss()
            return
        }
        // Text that does not parse as JSON leaves exampleUwids null, and the page still loads.
        exampleUwids = runCatching { JSONObject(bianxiData!!).optJSONArray("exampleUwid") }.getOrNull()
        viewModel.query = uwid ?: key
        // The listener's onRequest returns the body for each url this page asks for.
        webView?.loadUrl("https://localhost/bianxi/bianxi.html")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_close -> dismiss()
            R.id.tv_reload -> {
                // The reload link hides itself; the reload's onPageFinished sends bianxiData
                // again.
                v.visibility = View.GONE
                webView?.reload()
            }
        }
    }

    /**
     * A url the model cannot open gets an empty stream rather than null.
     */
    override fun onRequest(url: String?): InputStream? =
        viewModel.openWebResource(url, exampleUwids, null, 0, 0) ?: ByteArrayInputStream(ByteArray(0))

    override fun onPageFinished(url: String?) {
        jsInterface?.setBianxiData(bianxiData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        jsInterface?.release()
    }
}
