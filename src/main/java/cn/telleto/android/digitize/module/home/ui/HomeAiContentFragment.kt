/*
 * Home screen panel for the AI content area. initViews makes the settings icon open the user info
 * screen and the VIP icon open the purchase screen, each with a clip-reveal animation from the
 * tapped icon. The VIP icon image comes from MemberLevelResolver and is refreshed on every resume.
 * It is also refreshed whenever appScopeModel's selectedWord or suggestions emit. These observers
 * are bound to viewLifecycleOwner, so they are removed along with the view.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.app.R
import cn.telleto.android.digitize.databinding.FragmentAiHomeContentBinding
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.vm.AiTranslationViewModel
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.utils.onClick

import welderex.hub.MemberLevelResolver

class HomeAiContentFragment :
    BaseVmDbFragment<AiTranslationViewModel, FragmentAiHomeContentBinding>() {
    fun onLoad() {

    }

    override fun initViews() {

        val binding = getDataBinding()
        onClick(binding.ivHomeSetting) {
            // Reveal starts at the icon's bottom-right corner (measuredWidth, measuredHeight) with
            // an initial size of measuredWidth by measuredWidth.
            ContextCompat.startActivity(
                requireContext(),
                Intent(context, UserMineInfoActivity::class.java),
                ActivityOptionsCompat.makeClipRevealAnimation(
                    binding.ivHomeSetting,
                    binding.ivHomeSetting.measuredWidth,
                    binding.ivHomeSetting.measuredHeight,
                    binding.ivHomeSetting.measuredWidth,
                    binding.ivHomeSetting.measuredWidth
                ).toBundle()
            )
        }

        onClick(binding.ivHomeVip) {
            ContextCompat.startActivity(
                requireContext(),
                Intent(context, ProductPurchaseActivity::class.java),
                ActivityOptionsCompat.makeClipRevealAnimation(
                    binding.ivHomeVip,
                    binding.ivHomeVip.measuredWidth,
                    binding.ivHomeVip.measuredHeight,
                    binding.ivHomeVip.measuredWidth,
                    binding.ivHomeVip.measuredWidth
                ).toBundle()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the member level each time the fragment resumes, for example after returning
        // from the purchase screen.
        updateVipIcon()
    }

    override fun getLayoutId(): Int = R.layout.fragment_ai_home_content

    override fun initData() {
        // Emitted values are ignored; each emission only triggers a redraw of the VIP icon. If
        // appScopeModel is null, nothing is observed.
        appScopeModel?.selectedWord?.observe(viewLifecycleOwner) {
            updateVipIcon()
        }
        appScopeModel?.suggestions?.observe(viewLifecycleOwner) {
            updateVipIcon()
        }
    }

    private fun updateVipIcon() {
        // Needs the data binding to exist, so this must only run while the view is alive.
        getDataBinding().ivHomeVip.setImageResource(MemberLevelResolver.getVipIconRes())
    }

}
