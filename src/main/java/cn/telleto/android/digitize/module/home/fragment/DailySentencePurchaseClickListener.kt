/*
 * Handles a tap on the daily sentence image: if isAuthorize accepts the app membership grant, the
 * fragment's view model fetches the daily study sentences; otherwise a purchase dialog opens.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.widget.ImageView
import com.welderex.framework.api.WelderexAppAuthApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.DialogManager

/**每日一句购买点击监听*/
class DailySentencePurchaseClickListener(private val fragment: DailySentenceFragment): (ImageView)->Unit {
    override fun invoke(view: ImageView) {
        if (WelderexAppAuthApi.isAuthorize(
                WelderexAppEnvApi.getAppMembershipGrant(),
                false
            )
        ) {
            fragment.getWordShowViewModel().getDailyStudySentencesList()
        } else {
            // The purchase dialog is hosted by this fragment and titled with its localized daily
            // purchase string.
            DialogManager.getDialog()
                .showPurchase(137, fragment, fragment.getString(R.string.purchase_dict_common_daily))
        }
    }
}
