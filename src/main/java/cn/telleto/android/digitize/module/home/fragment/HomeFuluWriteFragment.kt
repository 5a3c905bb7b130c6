/*
 * Hosts FuluCardGridScreen in the binding's compose view for a MembershipViewModel, with
 * FuluPurchaseDialogInitializer handling lock taps and FuluWordOpenWebAction handling card taps.
 * Data is loaded by XiezuoIndexLoadTask on the IO dispatcher, and every resume triggers a view
 * model refresh.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.FragmentHomeFuluListBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.FuluCardGridScreen
import welderex.hub.MembershipViewModel
import welderex.hub.XiezuoIndexLoadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFuluWriteFragment : BaseVmDbFragment<MembershipViewModel, FragmentHomeFuluListBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home_fulu_list

    override fun initViews() {
        binding.run {
            composeFuluMiddle.setContent {
                FuluCardGridScreen(
                    mViewModel,
                    onLockClick = FuluPurchaseDialogInitializer(this@HomeFuluWriteFragment),
                    onCardClick = FuluWordOpenWebAction(this@HomeFuluWriteFragment),
                )
            }
        }
    }

    override fun initData() {
        val context = requireContext().applicationContext
        mViewModel.viewModelScope.apply {
            // The task object itself is passed as the coroutine block, so it must be callable as a
            // suspend function with a CoroutineScope receiver. The application context keeps it
            // from holding the fragment.
            launch(Dispatchers.IO, block = XiezuoIndexLoadTask(context, mViewModel))
        }
    }

    override fun initListeners() {

    }

    @JvmField
    val viewCache = LinkedHashMap<Int, View>()

    override fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        // The live root is searched only on a cache miss, and null results are never stored, so a
        // later call can still find a view that was added afterwards.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
    }
}
