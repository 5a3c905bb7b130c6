package welderex.hub

import cn.telleto.android.digitize.databinding.ActivityUserInfoCollectBinding
import com.google.android.material.tabs.TabLayout

/**
 * Posted scroll after a selection change. Kind 0: [target] is a TabLayout, scrolled so its
 * selected tab shows. Kind 9: [target] is the user info binding, whose scroll view scrolls to the
 * top edge of the grade list just filled.
 */
class TabSelectRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val tabLayout = target as TabLayout
                val position = tabLayout.selectedTabPosition
                if (position >= 0) tabLayout.setScrollPosition(position, 0f, true)
            }
            else -> (target as ActivityUserInfoCollectBinding).run { svUserRoleRoot.smoothScrollTo(0, rvUserRoleThird.top) }
        }
    }
}
