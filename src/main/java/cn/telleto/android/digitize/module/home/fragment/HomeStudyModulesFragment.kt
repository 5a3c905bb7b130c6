/*
 * Builds the home screen's column of study modules from the module list in an activity-scoped view
 * model. Each known dtype maps to one cached child fragment, and each fragment sits in its own
 * FrameLayout inside llModuleFragments. After each emission the container's child views are sorted
 * by HomeModuleOrderComparator, views matched by DtypeMatchPredicate are dropped, and the rest are
 * re-added in order. addedFragmentIds and moduleViews record which modules already have a
 * container, so later emissions reuse it instead of attaching the fragment again. Both maps are
 * cleared in onDestroyView.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.databinding.FragmentHomeColumnLayoutV7Binding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.column.StudyColumnActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DailyContentViewModel
import welderex.hub.DtypeMatchPredicate
import welderex.hub.HomeModuleOrderComparator
import welderex.hub.throttleClick

/**
 * 首页功能模块容器Fragment
 **/
class HomeStudyModulesFragment : BaseVmDbFragment<BaseViewModel, FragmentHomeColumnLayoutV7Binding>() {
    override fun getLayoutId(): Int = R.layout.fragment_home_column_layout_v7
    /**
     * Scoped to the host activity, so the module list is shared with other fragments of the same
     * activity.
     */
    private val dailyContentViewModel by activityViewModels<DailyContentViewModel>()
    // Fragment缓存
    private val sentenceFragment by lazy { DailySentenceFragment() }
    private val wordsFragment by lazy { DailyWordsFragment() }
    private val imageFragment by lazy { DailyImageFragment() }
    private val discriminationFragment by lazy { DailyDiscriminationFragment() }
    /**
     * Lazy, so each instance is created at most once per fragment. dtypes 117 and 118 use the same
     * class with different arguments, so each gets its own instance.
     */
    private val usageFragment117 by lazy { DailyUsageFragment.newInstance("117") }
    private val usageFragment118 by lazy { DailyUsageFragment.newInstance("118") }

    private val wordBuildingFragment250 by lazy { DailyWordBuildingFragment.newInstance("250") }
    private val wordBuildingFragment251 by lazy { DailyWordBuildingFragment.newInstance("251") }

    override fun initData() {

        // Each emission repeats the whole pass. A dtype not listed in the when is ignored and gets
        // no container.
        dailyContentViewModel.homeModuleLiveData.observe(viewLifecycleOwner) { moduleList ->
            moduleList?.forEach {
                when(it.dtype) {
                    "102" ->{
                        addModuleFragment("102", sentenceFragment)
                    }
                    "112" ->{
                        addModuleFragment("112", wordsFragment)
                    }
                    "250" ->{
                        addModuleFragment("250", wordBuildingFragment250)
                    }
                     "251" ->{
                        addModuleFragment("251", wordBuildingFragment251)
                    }
                    "103" ->{
                        addModuleFragment("103", imageFragment)
                    }
                    "117" ->{
                        addModuleFragment("117", usageFragment117)
                    }
                    "104" ->{
                        addModuleFragment("104", discriminationFragment)
                    }
                    "118" ->{
                        addModuleFragment("118", usageFragment118)
                    }
                }
            }
            WelderexLogApi.info(logTag, "首页重新排序："+ moduleList.toString())
            // 提取现有 View
            val container = mDatabind.llModuleFragments
            // Copying the children lets them be sorted and filtered without changing the layout
            // while it is read. removeAllViews then detaches them, and they are re-added in the
            // list's order.
            val children = container.children.toMutableList() as MutableList<View>

            // 排序 View
            if (children.size > 1) {
                // With zero or one child the order cannot change, so the sort is skipped.
                children.sortWith(HomeModuleOrderComparator<View>(moduleList))
            }
            // 过滤 View
            children.removeAll(DtypeMatchPredicate(moduleList))
            // 重新排列视图
            container.removeAllViews()
            // The same FrameLayout instances are re-added, so each keeps the fragment content
            // already hosted in it.
            children.forEach { child ->
                container.addView(child)
            }
        }
        // viewModelHolder and homeStructUpdate are both read null-safely, so with no holder no
        // observer is registered.
        viewModelHolder?.homeStructUpdate?.observe(viewLifecycleOwner){ update->
            WelderexLogApi.error(logTag, "SharedVM:homeStructUpdate:${update}")
            val now = System.currentTimeMillis()
            // For example, if the last refresh was at 1000 ms and a true update arrives at 1500
            // ms, the difference is 500, so nothing happens and the value is not reset to false.
            if (update && (now - lastRefreshTime > 1000)) {
                refreshData()
                lastRefreshTime = System.currentTimeMillis()
                // Setting false makes this observer fire again, and that call does nothing because
                // update is false.
                viewModelHolder?.homeStructUpdate?.value =false
            }
        }
    }
    /**
     * Starts at 0, so the first true update always passes the 1000 ms check.
     */
    var lastRefreshTime = 0L

    //刷新数据，获取首页功能模块
    fun refreshData() {
        dailyContentViewModel.fetchHomeModule()
    }
    /**
     * 绑定"更多"按钮
     */
    override fun initListeners() {
        // throttleClick wraps the click so that repeated taps go through it before opening
        // StudyColumnActivity.
        mDatabind.includeMoreModule.moreLearnLl.throttleClick {
            val intent = Intent(requireContext(), StudyColumnActivity::class.java)
            startActivity(intent)
        }
    }
    // Fragment ID缓存
    private val addedFragmentIds = mutableMapOf<String, Int>()
    // moduleViews 保存了每个模块的容器视图
    private val moduleViews = mutableMapOf<String, FrameLayout>()

    /**
     * A known module is only re-added to llModuleFragments when no child there has its container's
     * id, for example after a filter pass removed it. The fragment itself is attached only on the
     * first call for that module name.
     */
    private fun addModuleFragment(moduleName: String, fragment: BaseVmDbFragment<*, *>) {
        if (addedFragmentIds.containsKey(moduleName)) {
            WelderexLogApi.info(logTag, "addFragmentWithContainer：Already exist $moduleName")
            moduleViews[moduleName]?.let { container ->
                // 检查容器是否已在布局中
                val isContainerReused = mDatabind.llModuleFragments.children.any {
                    it.id == container.id
                }
                if (!isContainerReused) {
                    // 重新添加视图到容器
                    mDatabind.llModuleFragments.addView(container)
                }
            }
        } else {
            // 创建新容器
            val container = FrameLayout(requireActivity()).apply {
                id = View.generateViewId()
                // The id is recorded before the container joins the layout, so a repeat call in
                // the same pass takes the reuse branch.
                addedFragmentIds[moduleName] = id
                tag = moduleName
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                moduleViews[moduleName] = this // 缓存容器视图
            }
            // The container must be in the layout before addChildFragment is given its id.
            mDatabind.llModuleFragments.addView(container)

            // 添加新Fragment
            addChildFragment(container.id, fragment)
        }
    }

    override fun onDestroyView() {
        // Clearing the maps makes a recreated view build fresh containers, while the lazy fragment
        // instances above are kept.
        addedFragmentIds.clear()
        moduleViews.clear()
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        // Every resume refetches, and the new emission runs the observer in initData again.
        dailyContentViewModel.fetchHomeModule()
    }
}
