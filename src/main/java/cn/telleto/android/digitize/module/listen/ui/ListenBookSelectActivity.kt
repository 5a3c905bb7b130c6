/*
 * Lets the user pick a listening book root from a Compose list built from the view model. Choices
 * go through a callback that wraps this activity, and the back button closes the page.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.view.View
import cn.telleto.android.digitize.databinding.ActivityListenBookSelectBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BookSelectScreen
import welderex.hub.BookSelectViewModel
import welderex.hub.PreferenceDelegate
import welderex.hub.click

class ListenBookSelectActivity : BaseVmDbActivity<BookSelectViewModel, ActivityListenBookSelectBinding>() {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Stored in preferences under listen_root_id, default empty, and read or written on each
     * access.
     */
    var listenRootKey: Any by PreferenceDelegate("listen_root_id", "")

    override fun initData() {

    }

    override fun initView() {
        viewDataBinding.ivBack.click {
            closePage()
        }

        viewDataBinding.composeBooksList.setContent {
            BookSelectScreen(viewModel, clickCallback = BookSelectCallback(this))
        }
    }

    override fun getViewById(i: Int): View? {
        // A missing view is not cached, so it is looked up again next time.
        return viewCache.getOrPut(i) { findViewById(i) ?: return null }
    }

    /** The chosen root is stored; closing this page lets the listening pages load its books. */
    fun reloadBooks() {
        closePage()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_listen_book_select
    }

    override fun initObserver() {

    }
}
