/*
 * Handles a tap on a purchase image: an authorized member gets the word details reloaded for the
 * current dtype, and anyone else is shown the purchase dialog.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.widget.ImageView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

class DailyUsagePurchaseClick(private val fragment: DailyUsageFragment, private val pageDtype: String?) :
    (ImageView) -> Unit {
    override fun invoke(p1: ImageView) {
        // Maps the dtype to a purchase item type, so "121" gives 126, and a null or unlisted dtype
        // gives 103.
        val itemType = when(pageDtype){
            "117" -> 124
            "118" -> 126
            "121" -> 126
            else -> 103
        }
        fun reload() = run {
            // If pageDtype is null, reload does nothing.
            pageDtype?.apply {
                fragment.viewModel.loadWordDetails(fragment.studyViewModel, this, true)
            }
        }

        val isMembershipAuthorized = AppBaseDailyModuleFragment.isMembershipAuthorized()
        if (isMembershipAuthorized){
            reload()
            return
        }

        //弹窗  dtype --》资源 key
        DialogFactory.showPurchase(itemType, fragment, fragment.getString(R.string.purchase_dict_common_daily))
    }
}
