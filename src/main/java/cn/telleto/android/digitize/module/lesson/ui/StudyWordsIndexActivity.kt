package cn.telleto.android.digitize.module.lesson.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.lesson.vm.StudyWordsIndexViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import welderex.hub.ReviewWordsPagerAdapter

/**
 * The words of a review plan in four tabs (all, mastered, learning, not started). The review page
 * opens it with the plan's key, name, word count and daily count, and the tab to show first.
 */
class StudyWordsIndexActivity : BaseActivity() {

    companion object {
        /** The tabs in page order; a page's position is the filter mode of its word list. */
        enum class TAB_MODE { TAB_ALL, TAB_MASTERD, TAB_LEARNING, TAB_NORMAL }
    }

    val viewModel by lazy { ViewModelProvider(this)[StudyWordsIndexViewModel::class.java] }

    /** One title per tab, in [TAB_MODE] order. */
    @JvmField
    var tabTitles: Array<String>? = null

    var currentTab: TAB_MODE = TAB_MODE.TAB_ALL
    var sourceKey: String = ""
    var sourceName: String? = null
    var pagerAdapter: ReviewWordsPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    fun getViewPager(): ViewPager2 = findViewById(R.id.vp_review_words)

    fun getTitleView(): TextView = findViewById(R.id.tv_toolbar_title)

    override fun getLayoutId(): Int = R.layout.activity_study_words_index

    override fun initViews() {
        sourceKey = intent.getStringExtra("extra_source_key") ?: ""
        sourceName = intent.getStringExtra("extra_source_name")
        currentTab = (intent.getSerializableExtra("extra_default_select") as? TAB_MODE) ?: TAB_MODE.TAB_ALL
        tabTitles = arrayOf(
            getString(R.string.review_words_tab_all),
            getString(R.string.review_words_tab_mastered),
            getString(R.string.review_words_tab_learning),
            getString(R.string.review_words_tab_normal)
        )
        getTitleView().text = sourceName
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        viewModel.progressLiveData.observe(this) { findViewById<ProgressBar>(R.id.progressBar).progress = it ?: 0 }
        viewModel.wordCachesLiveData.observe(this) { showPages() }
    }

    override fun initData() {
        super.initData()
        viewModel.loadWordsData(sourceKey, currentTab, intent.getIntExtra("extra_source_plan", 0))
    }

    /** Builds the pages once the words are read, opens the first tab and shows the word count. */
    private fun showPages() {
        val adapter = ReviewWordsPagerAdapter(this, sourceKey, tabTitles)
        pagerAdapter = adapter
        getViewPager().adapter = adapter
        getViewPager().offscreenPageLimit = 3
        // Attached after setAdapter, since the mediator needs the pager's adapter; an earlier one is detached first.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tab_review_words), getViewPager()) { tab, position ->
            tab.text = tabTitles?.get(position)
        }.also { it.attach() }
        findViewById<View>(R.id.ll_progress_content).visibility = View.GONE
        getViewPager().setCurrentItem(currentTab.ordinal, false)
        getTitleView().text = getString(R.string.review_title_count, sourceName, viewModel.uwidList?.size)
    }
}
