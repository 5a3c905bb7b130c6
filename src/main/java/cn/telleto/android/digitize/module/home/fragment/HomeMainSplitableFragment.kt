/*
 * Sizes the left pane of a split layout after layout has run. initViews posts a
 * PadLeftWidthRunnable, built with this fragment and the display width in pixels, to the
 * fragmentPadLeft view. onConfigurationChanged reruns initViews, so the runnable is posted again
 * with the width read at that moment.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.databinding.FragmentHomeMainSplitableBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.PadLeftWidthRunnable

class HomeMainSplitableFragment : BaseVmDbFragment<BaseViewModel, FragmentHomeMainSplitableBinding>() {

    val homeModelViewModel: HomeModelViewModel by activityViewModels()

    /**
     * Starts at INITIAL_VALUE, which is 0. Because it is a public var, the runnable that receives
     * this fragment can read and change it.
     */
    var lastWidth: Int = INITIAL_VALUE

    override fun getLayoutId(): Int = R.layout.fragment_home_main_splitable

    override fun initViews() {
        binding.run {
            // post queues the runnable on the view's main-thread message queue. It therefore runs
            // after initViews returns, once the view is attached, rather than during view setup.
            fragmentPadLeft.post(
                PadLeftWidthRunnable(this@HomeMainSplitableFragment, requireContext().resources.displayMetrics.widthPixels)
            )
        }
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    @JvmField
    val viewCache = LinkedHashMap<Int, View>()

    override fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        initViews()
    }


    companion object {
        private const val INITIAL_VALUE = 0
    }

}
