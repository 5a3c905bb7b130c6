/*
 * Hosts the usage-help screen, where a list fragment and a web-page fragment take turns filling
 * the webview_content container. The html_name extra decides which one starts. The list fragment
 * calls openPage to switch to a page, and the back key swaps the page out for the list again. Both
 * fragments are created lazily, held in fields and reused, so switching back and forth keeps the
 * same instances.
 */
package cn.telleto.android.digitize.module.set.ui

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity

import welderex.hub.IndexedClickListener

class UsingHelpActivity : BaseActivity() {

    /**
     * Cached instances that the getOrCreate methods reuse, and htmlName is the launch extra that
     * onKeyDown checks.
     */
    var webFragment : UsingHelpFragment? = null
    var listFragment : UsingHelpListFragment? = null
    var htmlName : String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_clean_webview
    }

    override fun initData() {
        htmlName = intent.getStringExtra("html_name")
        // A missing index becomes an empty string here, and getOrCreateWebFragment then turns it
        // into "0".
        val paperBookHtmlIndex = intent.getStringExtra("paper_book_html_index") ?: ""
        // With no html_name the list opens first. Otherwise the named page opens directly with the
        // fixed package name "original_book_retrieve".
        if (htmlName.isNullOrEmpty()) {
            AppDispatcherActivity.switchFragmentInActivity(
                this,
                R.id.webview_content,
                getOrCreateListFragment(),
                false
            )
        } else {
            AppDispatcherActivity.switchFragmentInActivity(
                this,
                R.id.webview_content,
                getOrCreateWebFragment(htmlName.toString(), paperBookHtmlIndex, "original_book_retrieve"),
                false
            )
        }
    }

    override fun initView() {
        var loadTitle = getString(R.string.history_help)
        findViewById<TextView>(R.id.tv_toolbar_title).text = loadTitle
        // -0x1 is the color int 0xFFFFFFFF, which is opaque white.
        findViewById<FrameLayout>(R.id.webview_content).setBackgroundColor(-0x1)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(IndexedClickListener(this, 6))
        
    }
    /**
     * On the first call the values go into the arguments bundle, which the fragment reads in
     * loadData5. On later calls the fragment is updated in place and reloaded at once, and the
     * index argument is not applied, so htmlIndex keeps its first value. Example: an index of null
     * or "" is stored as "0".
     */
    fun getOrCreateWebFragment(html: String?, index: String?, packageName: String?): UsingHelpFragment {
        if (webFragment == null) {
            val safeIndex = if (index.isNullOrEmpty()) "0" else index
            val fragment = UsingHelpFragment()
            val bundle = Bundle()
            bundle.putString("html_path", html)
            bundle.putString("html_index", safeIndex)
            bundle.putString("res_packagename", packageName)
            fragment.arguments = bundle
            webFragment = fragment
        } else {
            webFragment!!.htmlPath = html
            webFragment!!.resPackageName = packageName
            webFragment!!.loadPage()
        }
        return webFragment!!
    }

    fun getOrCreateListFragment(): UsingHelpListFragment {
        if (listFragment == null) {
            val fragment = UsingHelpListFragment()
            fragment.arguments = Bundle()
            listFragment = fragment
        }
        return listFragment!!
    }

    /**
     * Sets the toolbar title and then shows the page fragment, passing true where the other
     * switches pass false.
     */
    fun openPage(html: String?, title: String?, packageName: String?) {
        var loadTitle = title
        findViewById<TextView>(R.id.tv_toolbar_title).text = loadTitle
        AppDispatcherActivity.switchFragmentInActivity(
            this, R.id.webview_content,
            getOrCreateWebFragment(html, "0", packageName), true
        )
    }

    /**
     * The back key returns to the list only when the screen was opened without html_name and a
     * page is showing. In that case it clears htmlPath, loads an empty URL into the web view,
     * resets the title and consumes the event. In every other case it calls handleBackKey and then
     * falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentFragment = WelderexAppUiApi.getCurrentFragment(this, R.id.webview_content)
            if(currentFragment != null && (htmlName.isNullOrEmpty()) && currentFragment is UsingHelpFragment){
                AppDispatcherActivity.switchFragmentInActivity(
                    this,
                    R.id.webview_content,
                    getOrCreateListFragment(),
                    false
                )
                webFragment?.let {
                    it.htmlPath = null
                    it.webView?.loadUrl("")
                }
                var loadTitle = getString(R.string.dict_use_help)
                findViewById<TextView>(R.id.tv_toolbar_title).text = loadTitle
                return true
            }
            handleBackKey()
        }
        return super.onKeyDown(keyCode, event)
    }
}
