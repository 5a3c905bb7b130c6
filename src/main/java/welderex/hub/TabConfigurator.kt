package welderex.hub

import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each microlesson tab after its category (the job of CallbackDispatcher kind 17). */
class TabConfigurator(private val activity: VideoMicrolessonTabsActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.pagerAdapter.titles?.get(position)
    }
}
