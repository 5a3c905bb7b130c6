/*
 * When called with a bottom navigation index, logs it under the fragment's log tag and switches
 * the view pager to that page without animation.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi

internal class BottomNavigationIndexListener(private val fragment: HomeMainNavigationFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        WelderexLogApi.run {
            dLog("${fragment.logTag} BottomNavigationComponent index=$index")
        }
        fragment.binding.viewPager.setCurrentItem(index, false)
    }
}
