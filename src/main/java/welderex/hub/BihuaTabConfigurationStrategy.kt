// The app's stroke-order tab titles: each tab shows the character of its page.
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.BihuaWebPagerDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BihuaTabConfigurationStrategy(private val fragment: BihuaWebPagerDialogFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = fragment.binding.vpBihuaPages.adapter as? BihuaPagerAdapter
        tab.text = adapter?.bihuaKey?.getOrNull(position)?.toString()
    }
}
