// The clipboard history screen: hosts WebBrowserHistoryFragment; the toolbar's right text clears the whole history.
package cn.telleto.android.digitize.module.set.ui

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Started by the clipboard page for a result (request 201): the chosen text, or the deleted keys. */
class WebBrowserHistoryActivity : BaseActivity() {

    @JvmField
    var historyFragment: WebBrowserHistoryFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_web_browser_history

    override fun initViews() {
        toolbarTitle.text = getString(R.string.menu_paste_board)
        toolbarRightText1.text = getString(R.string.clear_all)
        toolbarRightText1.setOnClickListener(WebHistoryClickListener(this, 1))
        val fragment = WebBrowserHistoryFragment()
        historyFragment = fragment
        addChildFragment(R.id.fragment_container, fragment)
    }
}
