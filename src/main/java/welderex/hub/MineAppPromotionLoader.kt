/*
 * Shows app banner promotions in the mine tab's promotion container through PromotionHub.logic.
 * The cast throws if the fragment's binding is not a FragmentTabMineBinding.
 */
package welderex.hub

import cn.telleto.android.digitize.databinding.FragmentTabMineBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.fragment.HomeTabMineFragment

class MineAppPromotionLoader(
    private val activity: BaseActivity,
    private val fragment: HomeTabMineFragment
) {
    fun load() {
        PromotionHub.logic.showAppBannerPromotions2(
            activity,
            null,
            null,
            (fragment.binding as FragmentTabMineBinding).ivAppPromotionContainer,
            null
        )
    }
}
