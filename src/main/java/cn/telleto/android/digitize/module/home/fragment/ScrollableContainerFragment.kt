/*
 * Hosts the home page's module groups in a scrolling container. The view model loads a map of
 * group names to modules, and each result is passed to GroupTabsRefresher to rebuild the tabs and
 * page sections. Each section is a child fragment placed in its own generated FrameLayout inside
 * containerLayout. fragmentInstances maps page keys to those fragments, so
 * findFragmentByChildIndex can turn a container position back into a fragment. selectTab keeps the
 * top TabLayout and the sticky copy supplied by the host on the same tab. Data loads in initData
 * and loads again whenever the shared refresh event becomes true.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.Fragment
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.FragmentScrollableContainerBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.ui.ModulesEditActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseFragment
import welderex.hub.HomeModuleGroupViewModel
import welderex.hub.onClick
import kotlinx.coroutines.launch

class ScrollableContainerFragment :
    BaseVmDbFragment<HomeModuleGroupViewModel, FragmentScrollableContainerBinding>() {

    val fragmentInstances = HashMap<String, Fragment>()

    // 固定区域TabLayout
    val topTabViews = HashMap<String, TextView>()

    // Tab索引映射
    val tabIndexMap = HashMap<String, Int>()

    // 滚动状态
    var selectedTabName: String? = null

    // 粘性TabLayout的TextView映射
    val stickyTabViews = HashMap<String, TextView>()

    // 回调接口，用于通知TabLayout选择状态
    var onTabSelectedListener: ((Int) -> Unit)? = null



    // 提供NestedScrollView的回调函数
    var nestedScrollViewProvider: (() -> androidx.core.widget.NestedScrollView)? = null

    // 提供粘性TabContainer的回调函数
    var stickyTabContainerProvider: (() -> android.widget.LinearLayout?)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_scrollable_container
    }

    override fun initViews() {
       // A true refresh event triggers a reload and is then reset to false, so the same request is
       // not handled twice; the false value that follows is ignored.
       viewModelHolder?.refreshEvent?.observe(viewLifecycleOwner){
           if (it){
               viewModel.viewModelScope.launch {
                   viewModel.loadModulesData()
               }
               viewModelHolder?.refreshEvent?.value = false
           }
       }
        // Each new grouped map rebuilds the tabs in a coroutine tied to the view lifecycle, so a
        // rebuild stops when the view is destroyed.
        viewModel.moduleData.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                refreshTabs(it)
            }
        }

    }

    override fun initData() {
        viewModel.viewModelScope.launch {
            viewModel.loadModulesData()
        }
    }

    override fun initListeners() {
        // 头部模块编辑按钮

        binding.includeMoreModule.rlAddMoreColumn.onClick {
            startActivity(
                Intent(
                    context,
                    ModulesEditActivity::class.java
                )
            )
        }

        // The top modules area is a separate compose fragment in fl_top_modules, outside
        // containerLayout and the group sections.
        addChildFragment(R.id.fl_top_modules, HomeTopModulesComposeFragment())



    }

    /** Rebuilds the group tabs and the page sections from the user's module groups. */
    fun refreshTabs(groupedModules: LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>) =
        GroupTabsRefresher(this, groupedModules)()

    /**
     * 根据容器中的子View索引获取对应的Fragment
     */
    fun findFragmentByChildIndex(index: Int): Fragment? {
        // A fragment's view sits inside the wrapper FrameLayout made by addPageFragment, so the
        // wrapper's index is compared. Fragments with no view yet are skipped. For example, if a
        // fragment's wrapper is the container child at index 2, passing 2 returns that fragment,
        // and an index with no match returns null.
        return fragmentInstances.entries.firstOrNull {
            val view = it.value.view ?: return@firstOrNull false
            binding.containerLayout.indexOfChild(view.parent as? View) == index
        }?.value
    }

    /**
     * 动态创建并添加页面Fragment
     */
    fun addPageFragment(pageKey: String) {
        // When the view model returns no fragment for pageKey, the method returns at once and adds
        // no container.
        val fragment = viewModel.createFragmentByType2(pageKey) ?: return

        // 创建FrameLayout作为容器
        val pageContainer = FrameLayout(requireContext()).apply {
            // A generated id gives each wrapper a unique target for the fragment transaction that
            // follows.
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The wrapper must be in the layout before the fragment is added to its id.
        binding.containerLayout.addView(pageContainer)

        WelderexAppUiApi.addFragment(childFragmentManager, pageContainer.id, fragment, pageKey)

        fragmentInstances[pageKey] = fragment
    }



    fun selectTab(tabText: String) {
        // 查找并选择上方TabLayout中的对应Tab
        for (i in 0 until binding.groupNavTab.tabCount) {
            val tab = binding.groupNavTab.getTabAt(i)
            // Tabs are matched by their displayed text, and the first match wins; if no tab
            // matches, neither the selection nor selectedTabName changes.
            if (tab?.text == tabText) {
                selectedTabName = tabText
                binding.groupNavTab.selectTab(tab)

                // 同步粘性布局中的选中状态
                stickyTabContainerProvider?.invoke()?.let { container ->
                    val stickyTabLayout = container.findViewById<TabLayout>(R.id.sticky_nav_tab)
                    stickyTabLayout?.let {
                        for (j in 0 until it.tabCount) {
                            val stickyTab = it.getTabAt(j)
                            if (stickyTab?.text == tabText) {
                                it.selectTab(stickyTab)
                                break
                            }
                        }
                    }
                }
                break
            }
        }
    }
}
