/*
 * Kicks off a background load for a screen backed by MembershipViewModel: initData runs
 * loadMenuIndexJob on the IO dispatcher in that view model's scope. Views looked up through
 * findCachedView are kept per id until the view is destroyed.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.FragmentHomeFuluListBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.loadMenuIndexJob
import welderex.hub.MembershipViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFuluIndexFragment : BaseVmDbFragment<MembershipViewModel, FragmentHomeFuluListBinding>() {

    private val homeModelViewModel: HomeModelViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_home_fulu_list

    override fun initViews() {
        binding.run {

        }
    }

    override fun initData() {
        val context = requireContext().applicationContext
        mViewModel.viewModelScope.apply {
            // The application context keeps the job from holding this fragment or its activity.
            // Running it in viewModelScope lets the load outlive view recreation; it is cancelled
            // only when the view model is cleared.
            launch(Dispatchers.IO) { loadMenuIndexJob(context, mViewModel) }
        }
    }

    override fun initListeners() {

    }

    @JvmField
    val viewCache = LinkedHashMap<Int, View>()

    override fun findCachedView(id: Int): View? {
        // On a miss the current root is searched. A null root or an unknown id returns null and
        // caches nothing.
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }
}
