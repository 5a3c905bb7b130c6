/*
 * Hosts the English lookup history fragment in the content container and asks it to reload
 * whenever the activity resumes. The fragment is created lazily and then reused, so repeated calls
 * to showHistoryFragment switch to the same fragment object.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppDispatcherActivity
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchSuggestViewModel

/**
 * 查询历史页面, 承载 [LookupEnglishHistoryFragment].
 * */
class LookupHistoryActivity : BaseActivity() {

    /**
     * Created on first show and kept, so onResume reloads the same instance that was switched in.
     */
    private var historyFragment: LookupEnglishHistoryFragment? = null
    private var editFragment: LookupEnglishHistoryEditFragment? = null

    private val viewModel: SearchSuggestViewModel by lazy {
        val f = ReflectiveViewModelFactory()
        ViewModelProvider(this, f)[SearchSuggestViewModel::class.java]
    }

    override fun initView() {
        showHistoryFragment()
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_search_history_layout
    
    override fun initData() {
        intent?.getStringExtra("extra_gtype")
    }

    internal fun showHistoryFragment() {
        if (historyFragment == null) {
            historyFragment = LookupEnglishHistoryFragment()
        }

        // The local copy gives switchFragment a non-null reference; the field was set just above.
        val historyFragment = historyFragment!!
        AppDispatcherActivity.switchFragment(this, R.id.content_fl, historyFragment, false)
    }
    
    override fun onResume() {
        super.onResume()
        historyFragment?.loadData4()
    }
}
