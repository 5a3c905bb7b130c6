/*
 * Supplies a ViewPager2 with one web page fragment per entry in the mutable urls list, building
 * each fragment from the URL at its position and logging the new fragment's hash code. The item
 * count is read from the current size of urls on each call.
 */
package welderex.hub

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.fulu.ui.FuluContentPageWebFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import com.welderex.log.api.WelderexLogApi

class FuluContentPagerAdapter(fragmentActivity: FuluContentWebActivity) :
    FragmentStateAdapter(fragmentActivity) {
    var urls: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int {
        return urls.size
    }
    override fun createFragment(position: Int): Fragment {
        return FuluContentPageWebFragment.newInstance(urls[position], null).also { fragment ->
            WelderexLogApi.error("FuluContentWebPagerAdapter", "createFragment:" + fragment.hashCode())
        }
    }
}
