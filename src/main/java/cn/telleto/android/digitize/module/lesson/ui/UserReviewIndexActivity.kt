/*
 * Shows the user's review plans as ViewPager2 pages linked to a TabLayout. initData fetches the
 * plans through homeViewModel, turns them into index keys and either shows an empty state or
 * starts loadMemorizeUnits, which fills reviewViewModel. The observers set up in onCreate react to
 * that view model. A wordList change replaces the adapter's keys and scrolls. A keyword change
 * sets selectedIndex and moves the pager. A unitInfoMap change redraws the pages. The app-level
 * reviewBookIdBus starts a reload. The adapter and the pager's page callback are shared by
 * initViews, the observers and onDestroy.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.DelayedScrollRunnable
import welderex.hub.HomeModelRefreshCoroutine
import welderex.hub.loadMemorizeUnits
import welderex.hub.MemorizeViewModel
import welderex.hub.PageSelectedRunnable
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ReviewIndexAdapter
import welderex.hub.ReviewPageTransformer
import welderex.hub.ScreenUtils
import welderex.hub.ScrollToSelectedRunnable
import welderex.hub.HorizontalSpacingDecoration
import welderex.hub.TabConfigStrategy
import welderex.hub.TikuzhanViewModel
import welderex.hub.ToolbarClickListener
import welderex.hub.ReviewPagerSelectRunnable
import welderex.hub.ViewPagerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class UserReviewIndexActivity : BaseActivity() {
    
    // Keys
    companion object {
        /**
         * Key of the intent extra holding the dtype. initData passes it to loadReviewIndexes and
         * then removes it, so the reviewBookIdBus observer uses the bus value instead.
         */
        const val EXTRA_ACTIVE_DTYPE = "extra_active_dtype"
        const val DEFAULT_INDEX = 0
    }
    
    // ViewModels
    private val tikuzhanViewModel by lazy { getViewModel(TikuzhanViewModel::class.java) }
    /**
     * Scoped to this activity through ReflectiveViewModelFactory; its viewModelScope runs
     * loadReviewIndexes and the bus-triggered reloads.
     */
    val homeViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(HomeModelViewModel::class.java)
    }
    /**
     * Filled by loadMemorizeUnits; its wordList, keyword and unitInfoMap LiveData drive the pager
     * through the observers in onCreate.
     */
    private val reviewViewModel by lazy { 
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(MemorizeViewModel::class.java)
    }
    
    // Adapter
    val reviewAdapter: ReviewIndexAdapter by lazy { 
        homeViewModel
        // Created on first access, from initViews or an observer, with an empty positionMap.
        ReviewIndexAdapter(this).apply { 
            positionMap = HashMap()
            WelderexAppEnvApi.gtypeId
        }
    }
    
    // 标签索引（-1表示无效）
    var selectedIndex = -1
    
    // 页面间距（dp->px）
    private val titleTextSize by lazy { ScreenUtils.dpToPx(this, 14f) }
    /**
     * Both values are dp converted with ScreenUtils.dpToPx: their sum is the page transformer's
     * offset, and the 14 dp value alone spaces the items.
     */
    private val subtitleTextSize by lazy { ScreenUtils.dpToPx(this, 16f) }
    
    // 页面变化回调，用于分页滚动
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Posting PageSelectedRunnable defers its work to the pager's message queue instead of
        // running it inside the selection callback.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            findViewById<ViewPager2>(R.id.vp_review_index).post(PageSelectedRunnable(position, this@UserReviewIndexActivity))
            // The launched coroutine only waits 600 ms.
            this@UserReviewIndexActivity.launch { ReviewPageSelectedCoroutine(this@UserReviewIndexActivity) }
        }
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_review_index
    }
    
    override fun initViews() {
        
        findViewById<TextView>(R.id.tv_toolbar_left1).text = getString(R.string.home_memorize_title)
        findViewById<TextView>(R.id.tv_toolbar_left1).visibility = View.VISIBLE
        
        // Keeps one page on each side of the current one built.
        findViewById<ViewPager2>(R.id.vp_review_index).offscreenPageLimit = 1
        
        // 绑定适配器
        findViewById<ViewPager2>(R.id.vp_review_index).adapter = reviewAdapter
        // Registered once here and unregistered in onDestroy.
        findViewById<ViewPager2>(R.id.vp_review_index).registerOnPageChangeCallback(pageChangeCallback)
        
        // 设置页面间距
        val offsetPx = titleTextSize + subtitleTextSize
        findViewById<ViewPager2>(R.id.vp_review_index).setPageTransformer(ReviewPageTransformer(offsetPx))
        
        // 创建间距装饰器
        val itemDecoration = HorizontalSpacingDecoration(titleTextSize)
        findViewById<ViewPager2>(R.id.vp_review_index).addItemDecoration(itemDecoration)
        
        // 初始化工具栏右侧按钮
        findViewById<ImageView>(R.id.iv_toolbar_right1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right1).setImageResource(R.drawable.ic_add_white_24dp)
        ViewPagerUtils.setImageTint(findViewById<ImageView>(R.id.iv_toolbar_right1), ContextCompat.getColor(this, R.color.font_color_main))
        findViewById<ImageView>(R.id.iv_toolbar_right1).setOnClickListener(ToolbarClickListener(this, 3))
        
        // 初始化Tab
        val mediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.vp_review_index),
            TabConfigStrategy())
        // The adapter is already set above, which TabLayoutMediator requires before attach;
        // TabConfigStrategy configures each tab.
        mediator.attach()
    }
    
    override fun initData() {
        // May be null; it is captured here before the extra is removed below.
        val dtype = intent.getStringExtra(EXTRA_ACTIVE_DTYPE)
        
        // 加载单元数据
        homeViewModel.viewModelScope.launch { loadReviewIndexes(dtype) }
        
        // 使用过之后用完清除数据
        intent.removeExtra(EXTRA_ACTIVE_DTYPE)
    }
    
    override fun getStatisticLabel(): String {
        // The statistic label is "app_41_" followed by the localized memorize title.
        return "app_41_${getString(R.string.home_memorize_title)}"
    }
    
    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        
        // Uses the same orientation as the activity below this one in the stack.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        
        reviewViewModel.wordList.observe(this, Observer<List<String>?> { list ->
            
            // 页面需要刷新
            val oldIndexes = reviewAdapter.indexes?.toSet()
            val newIndexes = list?.toSet()
            // Skips the refresh when the adapter already has keys and the new list has the same
            // size and the same set. Example: old [a, b] and new [b, a] are equal as sets, so a
            // pure reordering is ignored.
            if (reviewAdapter.indexes?.isNotEmpty() == true && reviewAdapter.indexes?.size == list!!.size && oldIndexes == newIndexes) {
                return@Observer
            }
            
            // 刷新单元列表
            reviewAdapter.indexes = list
            reviewAdapter.notifyDataSetChanged()
            
            // 定位到选中的分页
            findViewById<ViewPager2>(R.id.vp_review_index).post(ScrollToSelectedRunnable(this@UserReviewIndexActivity, 1))
        })
        reviewViewModel.keyword.observe(this, Observer<String?> { key ->
            // 记录选中的索引，-1表示无效
            selectedIndex = reviewAdapter.indexes?.indexOf(key) ?: -1
            
            // 页面需要刷新
            if (selectedIndex >= 0) {
                // Selection is posted now, and DelayedScrollRunnable follows 300 ms later.
                findViewById<ViewPager2>(R.id.vp_review_index).post(ReviewPagerSelectRunnable(this@UserReviewIndexActivity))
                
                // 定位到选中的分页
                findViewById<ViewPager2>(R.id.vp_review_index).postDelayed(DelayedScrollRunnable(this@UserReviewIndexActivity, 2), 300L)
            }
        })
        // Any unit-map change redraws every page, whatever the map contains.
        reviewViewModel.unitInfoMap.observe(this, Observer<HashMap<*, *>?> { unitMap ->
            refreshReviewPages()
        })
        
        // Nothing is observed while appState is null. Null or empty dtypes are ignored, and a
        // dtype extra still on the intent takes priority over the bus value.
        appState?.reviewBookIdBus?.observe(this, androidx.lifecycle.Observer<String?> { dtype: String? ->
            if (dtype.isNullOrEmpty()) return@Observer
            val activeDtype = intent.getStringExtra(EXTRA_ACTIVE_DTYPE) ?: dtype
            homeViewModel.viewModelScope.launch { UserReviewLoadCoroutine(this@UserReviewIndexActivity, activeDtype).run() }
        })
    }
    
    override fun onDestroy() {
        // Unregistered before super.onDestroy, which balances the registration in initViews.
        findViewById<ViewPager2>(R.id.vp_review_index).unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }
    
    /** Rebuilds the review pages from the current data (the unit map or the plan list changed). */
    fun refreshReviewPages() = reviewAdapter.notifyDataSetChanged()

    /** No review plan yet: the loading dialog closes and no pages show (the toolbar's add button starts a plan). */
    fun showEmptyState() {
        hideLoadingDialog()
        // An empty list rather than null, so the next wordList update fails the isNotEmpty check
        // and always replaces it.
        reviewAdapter.indexes = emptyList()
        refreshReviewPages()
    }

    /**
     * Returns once the background load is started. The results reach the pager through
     * reviewViewModel's LiveData, not through a return value.
     */
    suspend fun loadReviewIndexes(dtype: String?) {
        showLoadingDialog(R.string.loading, false)
        // withContext switches back to the caller's dispatcher, so showEmptyState and
        // refreshReviewPages below run on the main thread.
        val indexObjects = withContext(Dispatchers.IO) { homeViewModel.getUserCreateReviewPlans() }
        
        // Plans without an indexkey are dropped: keys "u1", null and "u2" give ["u1", "u2"]. A
        // null result also leads to the empty state.
        val indexes = indexObjects?.mapNotNull { it.indexkey }
        if (indexes.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        
        if (indexes.isEmpty()) {
            refreshReviewPages()
            
        } else {
            // Launched on reviewViewModel's scope and not awaited, so the unit load continues on
            // the IO dispatcher after this method returns.
            reviewViewModel.viewModelScope.launch(Dispatchers.IO) {
                loadMemorizeUnits(dtype, indexes, reviewViewModel)
            }
            
        }
    }
    
}
