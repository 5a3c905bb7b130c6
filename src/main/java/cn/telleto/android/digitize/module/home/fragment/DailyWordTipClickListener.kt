/*
 * Handles a tap on the daily word tip icon: members get the entry reloaded through
 * DailyWordTipAction, and everyone else sees a purchase dialog instead.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.widget.ImageView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

internal class DailyWordTipClickListener(
    private val fragment: DailyWordBuildingFragment,
    private val pageDtype: String,
) : (ImageView) -> Unit {

    override operator fun invoke(it: ImageView) {
        // A new action is built on each tap, and it reloads only if it is invoked below.
        val action = DailyWordTipAction(fragment,pageDtype)
        when{
            // Membership is checked on every tap rather than once when the listener is created.
            AppBaseDailyModuleFragment.isMembershipAuthorized() -> action.invoke()
            else -> DialogFactory.showPurchase(
                limitType = 134,
                fragment = fragment,
                limitTips = fragment.getString(R.string.purchase_dict_common_daily)
            )
        }
    }

}
