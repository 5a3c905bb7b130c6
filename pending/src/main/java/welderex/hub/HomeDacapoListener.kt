/*
 * Listens to the home fragment's nested scroll and to taps on its search history list. On each
 * scroll it works out which section's column title the view has reached and selects the matching
 * nav tab. It then shows or hides a sticky copy of the nav tabs, filling that copy from the inline
 * group tabs the first time it appears, and posts whether the last move went downward. A tap opens
 * a history word's detail, and a long press deletes the word from SearchHistoryStore and the
 * adapter, then toggles the empty hint. All state lives in the fragment; the listener holds only
 * its reference to it.
 */
package welderex.hub

import android.view.View
import androidx.core.widget.NestedScrollView
import cn.telleto.android.digitize.databinding.FragmentHomeMainEvolveBinding
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.welderex.framework.repo.io.api.EventLogger

/**
 * Scroll and search history item listeners for [HomeDacapoFragment].
 */
class HomeDacapoListener(
    private val homeFragment: HomeDacapoFragment
) : NestedScrollView.OnScrollChangeListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemLongClickListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // With no scrollableContainer, only the scroll-direction flag at the end is updated.
        homeFragment.scrollableContainer?.let { sc ->
            // Follows the nav tab of the section scrolled into view
            val THRESHOLD = 360
            // The reference offset comes from the nav layout's own scrollY, not from this
            // callback's scrollY parameter, and falls back to 0 when there is no provider.
            val scrollTop = sc.navLayoutProvider?.invoke()?.scrollY ?: 0
            var initialIndex = 0
            // The scan starts at the index stored for the selected tab, taken from the first
            // dtypeIndexes key beginning "dtype_<selected>_". For example, selected "A" matches
            // "dtype_A_3". With no selection or no match it starts at 0.
            sc.selectedTabName?.let { selected ->
                val match = sc.dtypeIndexes.entries.firstOrNull {
                    it.key.startsWith("dtype_${selected}_")
                }?.value
                if (match != null) initialIndex = match
            }

            var matchedTabName: String? = null
            for (i in initialIndex until sc.dataBinding.containerLayout.childCount) {
                val child = sc.dataBinding.containerLayout.getChildAt(i)
                // A child counts as reached when its top is at most 360 px below scrollTop. For
                // example, top 1000 with scrollTop 700 gives 300, which counts.
                if (child.top - scrollTop > THRESHOLD) continue

                val frag = sc.findFragmentAt(i)
                val name = if (frag != null) {
                    // The title is looked up through the child fragment's tag in moduleInfoMap and
                    // then its category. A child with no fragment yields null.
                    HomeModuleColumns.getColumnTitleByType(sc.viewModel.moduleInfoMap[frag.tag]?.category)
                } else {
                    null
                }
                // Keeps the title of the last reached section that has one; stays null if none
                // has a title.
                if (name != null) matchedTabName = name
            }

            // runCatching swallows any exception from the backward scan or the tab selection, so
            // the sticky nav handling below still runs.
            sc.runCatching {
                if (matchedTabName == null) {
                    // When the forward scan finds no titled section, this walks back from
                    // initialIndex toward 0 and takes the nearest reached section that has a
                    // title.
                    for (i in initialIndex downTo 0) {
                        val child = sc.dataBinding.containerLayout.getChildAt(i) ?: continue
                        if (child.top - scrollTop <= THRESHOLD) {
                            val frag = sc.findFragmentAt(i) ?: continue
                            val name = HomeModuleColumns.getColumnTitleByType(sc.viewModel.moduleInfoMap[frag.tag]?.category)
                            if (name != null) {
                                matchedTabName = name
                                break
                            }
                        }
                    }
                }
                val element = matchedTabName
                // The tab is selected only when the title differs from the current one, so
                // repeated scroll frames within one section do nothing.
                if (element != null && element != sc.selectedTabName) {
                    sc.selectedTabName = element
                    sc.selectTabByName(element)
                }
            }

            // sticky nav management
            sc.stickyNavProvider?.invoke()?.let { sticky ->
                val navTab = sc.dataBinding.groupNavLayout
                val tabLayout = sticky.findViewById<TabLayout>(R.id.sticky_nav_tab)
                val loc1 = IntArray(2)
                navTab.getLocationOnScreen(loc1)
                val top = loc1[1]
                sc.navLayoutProvider?.invoke()?.getLocationOnScreen(loc1)
                // This is the inline group nav's screen top minus the nav layout's screen top. A
                // positive value means the inline tabs are still below, so the sticky copy is
                // hidden. If navLayoutProvider is null, loc1 still holds navTab's own position,
                // the result is 0, and the sticky copy shows.
                val heightCrossed = top - loc1[1]
                if (heightCrossed > 0) {
                    sticky.visibility = View.GONE
                } else {
                    // The sticky tabs are built only while the sticky layout has no tabs, and
                    // later scrolls reuse them. A missing sticky_nav_tab makes this false and
                    // skips the build.
                    if (tabLayout?.tabCount == 0) {
                        val tl2 = sc.stickyNavProvider?.invoke()?.findViewById<TabLayout>(R.id.sticky_nav_tab)
                        tl2?.let { tabLayout ->
                            tabLayout.removeAllTabs()
                            repeat(sc.dataBinding.groupNavTab.tabCount) { i ->
                                val original = sc.dataBinding.groupNavTab.getTabAt(i)
                                if (original != null) {
                                    val newTab = tabLayout.newTab()
                                    newTab.text = original.text
                                    tabLayout.addTab(newTab)
                                    // Each copied tab's click goes to ActionListener along with
                                    // its original inline tab and the container.
                                    newTab.view.setOnClickListener(ActionListener(27,original,sc))
                                }
                            }
                            // After copying, the sticky tab whose text equals selectedTabName is
                            // selected.
                            sc.selectedTabName?.let { name ->
                                for (j in 0 until tabLayout.tabCount) {
                                    val t = tabLayout.getTabAt(j)
                                    if (t?.text == name) {
                                        tabLayout.selectTab(t)
                                        break
                                    }
                                }
                            }
                            // A TabSelectRunnable for the sticky layout is queued on the view's
                            // message queue, so it runs after the current work.
                            tabLayout.post(TabSelectRunnable(tabLayout, 0))
                        }
                    }
                    sticky.visibility = View.VISIBLE
                }
            }
        }
        // This posts true when scrollY grew since the last callback, for example 500 after 480,
        // and false when it stayed the same or shrank.
        homeFragment.homeModelViewModel.showScrollTop.postValue(scrollY - oldScrollY > 0)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Opens the word detail of a search history entry
        trackEvent(EventLogger, "app_013", "_历史记录")
        // position indexes the adapter's data directly, and that data must hold Strings. The !!
        // throws if historyAdapter is null.
        val word = homeFragment.historyAdapter?.data!![position] as String
        homeFragment.openWordDetail(
            homeFragment.homeModelViewModel.buildHistoryWordExtraInfo(word, "history", "8207")
        )
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // Deletes the history entry on long press
        val word = homeFragment.historyAdapter?.data!![position] as String
        SearchHistoryStore.removeWord(word)
        homeFragment.historyAdapter?.remove(position)
        val isEmpty = homeFragment.historyAdapter?.data.isNullOrEmpty()
        // The cast requires the fragment's binding to be FragmentHomeMainEvolveBinding.
        val binding = homeFragment.dataBinding as FragmentHomeMainEvolveBinding
        binding.tvEmptyHistoryHint.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // Returning true consumes the long press, so no click is delivered for it.
        return true
    }
}
