/*
 * Shows a Compose card grid fed by a MembershipViewModel and loads its data off the main thread.
 * initViews hosts FuluCardGridScreen in the binding's compose view, sending lock taps to
 * ShowQuizPurchaseDialog and card taps to OpenAppendixPage, both bound to this fragment. initData
 * runs a QuizIndexLoader on the IO dispatcher. onResume asks the view model to refresh each time
 * the fragment comes back to the foreground.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.FragmentHomeFuluListBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.FuluCardGridScreen
import welderex.hub.MembershipViewModel
import welderex.hub.QuizIndexLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFuluQuizFragment : BaseVmDbFragment<MembershipViewModel, FragmentHomeFuluListBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home_fulu_list

    override fun initViews() {
        binding.run {
            composeFuluMiddle.setContent {
                FuluCardGridScreen(
                    mViewModel,
                    onLockClick = ShowQuizPurchaseDialog(this@HomeFuluQuizFragment),
                    onCardClick = OpenAppendixPage(this@HomeFuluQuizFragment)
                )
            }
        }
    }

    override fun initData() {
        val context = requireContext().applicationContext
        mViewModel.viewModelScope.apply {
            // The loader is built and then invoked at once by the trailing call. It runs in
            // viewModelScope, so rebuilding the view does not cancel it.
            launch(Dispatchers.IO) { QuizIndexLoader(context, mViewModel)() }
        }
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

    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
    }
}
