// The app's sizing of the tablet home's left pane: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.databinding.FragmentHomeMainSplitableBinding
import cn.telleto.android.digitize.module.home.fragment.HomeMainSplitableFragment
import com.welderex.framework.api.WelderexAppUiApi

/**
 * Gives the left pane of [fragment] 35% of [screenWidth] in landscape and 45% in portrait.
 * Posted to the pane so that it runs once the view is laid out.
 */
class PadLeftWidthRunnable(
    private val fragment: HomeMainSplitableFragment,
    private val screenWidth: Int
) : Runnable {
    override fun run() {
        val binding = fragment.getDataBinding() as? FragmentHomeMainSplitableBinding ?: return
        val share = if (WelderexAppUiApi.isScreenLandscape()) 0.35f else 0.45f
        binding.fragmentPadLeft.layoutParams.width = (screenWidth * share).toInt()
        binding.fragmentPadLeft.requestLayout()
    }
}
