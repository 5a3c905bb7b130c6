/*
 * Dialog that pages through stroke-order views with a tab strip. initData reads uwid and key from
 * the arguments and hands them to a BihuaPagerAdapter. A TabLayoutMediator then keeps the tabs in
 * sync with the pager. The floating close button dismisses the dialog.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.LayoutDialogWebBihuaPagerBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayoutMediator
import welderex.hub.BihuaPagerAdapter
import welderex.hub.BihuaTabConfigurationStrategy
import welderex.hub.onClick

class BihuaWebPagerDialogFragment :
    BaseVmDbDialogFragment<BaseViewModel, LayoutDialogWebBihuaPagerBinding>() {

    private var uwid: String? = null
    private var bihuaKey: String? = null

    private var pagerAdapter: BihuaPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.layout_dialog_web_bihua_pager

    override fun initViews() {
    }

    override fun initObservers() {
        binding.fabClose.onClick {
            dismiss()
        }
    }

    override fun initData() {
        // A missing argument returns without dismissing, which leaves the dialog with no pages.
        // Only a present but empty uwid dismisses it.
        uwid = arguments?.getString("extra_bihua_uwid") ?: return
        bihuaKey = arguments?.getString("extra_bihua_key") ?: return
        if (uwid.isNullOrEmpty()) {
            dismiss()
            return
        }
        // The child fragment manager and the view lifecycle tie the adapter's page fragments to
        // this dialog's view.
        pagerAdapter = BihuaPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).also {
            it.uwid = uwid
            it.bihuaKey = bihuaKey
        }

        binding.vpBihuaPages.adapter = pagerAdapter
        TabLayoutMediator(binding.tabBihuaKeys, binding.vpBihuaPages, BihuaTabConfigurationStrategy(this)).attach()
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null
}
