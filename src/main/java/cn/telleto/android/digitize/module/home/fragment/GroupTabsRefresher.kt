/*
 * Rebuilds the fragment's grouped navigation from scratch: it clears the page container, both tab
 * bars and the fragment's view and index collections, then walks the groups in map insertion
 * order. Each group adds one tab to the group bar, and each tab's click goes to a scroll listener
 * keyed on the group's display name. Each group can also add page fragments. For each page,
 * tabIndexMap stores the container's child count at the moment that page is added. The navigation
 * layout is hidden only when there are no groups.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.View
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.welderex.log.api.WelderexLogApi
import welderex.hub.StudyColumnHelper
import welderex.hub.TabGroupScrollListener

/**
 * Rebuilds the group navigation tabs and page sections of a [ScrollableContainerFragment].
 */
class GroupTabsRefresher(
    private val fragment: ScrollableContainerFragment,
    private val groupedModules: LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>
) {
    /**
     * Adds one tab per module group and one page section per dtype of the group.
     */
    operator fun invoke() {
        // Clear existing views
        fragment.binding().containerLayout.removeAllViews()
        fragment.binding().groupNavTab.removeAllTabs()
        // Reset internal collections
        fragment.fragmentInstances.clear()
        // These collections are reset along with the views, so entries from an earlier build do
        // not carry over into this one.
        fragment.topTabViews.clear()
        fragment.tabIndexMap.clear()
        fragment.stickyTabViews.clear()
        val stickyNavLayoutDtype = fragment.stickyTabContainerProvider
        // The sticky tab bar is optional. If the provider, its container or its sticky_nav_tab is
        // absent, the clear is skipped.
        val stickyContainerTmp = stickyNavLayoutDtype?.invoke()
        val stickyTab = stickyContainerTmp?.findViewById<TabLayout>(R.id.sticky_nav_tab)
        stickyTab?.removeAllTabs()
        for (groupKey in groupedModules.keys) {
            val displayTab = StudyColumnHelper.getColumnName(groupKey)
            val logTag = fragment.logTag()
            WelderexLogApi.iLog("$logTag addGroupTab() tab=$displayTab")
            val tab = fragment.binding().groupNavTab.newTab()
            tab.text = displayTab


            fragment.binding().groupNavTab.addTab(tab)
            // The display name, not the raw group key, tells the listener which section to scroll
            // to.
            tab!!.view.setOnClickListener(TabGroupScrollListener(fragment, displayTab))
            val dtypeList = groupedModules[groupKey]
            if (!dtypeList.isNullOrEmpty()) {
                // A daily group gets one page per entry. Characteristic and special groups get a
                // page for their first entry only. Any other key adds a tab but no page.
                when (groupKey) {
                    "daily" -> {
                        if (dtypeList != null) {
                            for (dtype in dtypeList) {
                                // For example, display name A and dtype 105 give the key
                                // dtype_A_105.
                                val tabKey = "dtype_${displayTab}_${dtype.dtype}"
                                // This count is read before addPageFragment runs, so if three
                                // children already exist, this page is mapped to 3.
                                val tabIndex = fragment.binding().containerLayout.childCount
                                fragment.tabIndexMap[tabKey] = tabIndex
                                // A null dtype is passed on as an empty string.
                                fragment.addPageFragment(dtype.dtype ?: "")
                            }
                        }
                    }

                    "characteristic", "special" -> {
                        // The list was checked as non-empty above, so first() cannot throw here.
                        val dbDtype = dtypeList.first()
                        val tabKey = "dtype_${displayTab}_${dbDtype.dtype}"
                        val tabIndex = fragment.binding().containerLayout.childCount
                        fragment.tabIndexMap[tabKey] = tabIndex
                        fragment.addPageFragment(dbDtype.dtype ?: "")
                    }
                }
            }
        }

        // Show or hide the navigation layout
        fragment.binding().groupNavLayout.setVisibility(if (groupedModules.isEmpty()) View.GONE else View.VISIBLE)
    }
}
