/*
 * Handles a tap on the daily sentence image. With the membership grant authorized, it runs the
 * view model's action. Otherwise it opens the purchase dialog with the fragment's daily purchase
 * text, which needs the fragment to be attached.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

internal class DailySentenceClickAction(private val fragment: DailySentenceFragment) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        if (WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, false)) {
            fragment.sentenceViewModel.onActionClick()
        } else {
            val str = fragment.getString(R.string.purchase_dict_common_daily)
            DialogHelper.showPurchaseForFragment(137, fragment, str)
        }

    }
}
