/*
 * Refreshes the daily sentence fragment's view model, but only when WelderexAppAuthApi.isAuthorize
 * accepts appMembershipGrant with a false flag. Otherwise the call does nothing.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

class DailySentenceRefreshTask(private val fragment: DailySentenceFragment) : Function0<Unit> {
    override fun invoke() {
        if (WelderexAppAuthApi.isAuthorize(
                WelderexAppEnvApi.appMembershipGrant,
                false
            )
        ) {
            fragment.sentenceViewModel.refresh()
        }
    }
}
