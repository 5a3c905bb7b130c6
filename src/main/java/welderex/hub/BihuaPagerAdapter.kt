// The app's stroke-order pager adapter: one BihuaSingleWebFragment page per character of the key.
package welderex.hub

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.dict.ui.BihuaSingleWebFragment

class BihuaPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var uwid: String? = null

    /** The characters shown, one page and one tab each. */
    var bihuaKey: String? = null

    override fun getItemCount(): Int = bihuaKey?.length ?: 0

    override fun createFragment(position: Int): Fragment = BihuaSingleWebFragment().apply {
        arguments = Bundle().apply {
            putString("extra_bihua_uwid", uwid)
            putString("extra_bihua_key", bihuaKey?.get(position)?.toString())
        }
    }
}
