/*
 * Callback that refreshes the fragment's view model only when the authorization check passes.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment

import com.welderex.framework.api.WelderexAppAuthApi

class AuthorizedFragmentRefresh(private val fragment: DailyWordsFragment) : Function0<Unit> {
    override fun invoke() {
        // If the check returns false, the callback does nothing.
        if (WelderexAppAuthApi.isAuthorize("2054914", false)) {
            fragment.viewModel.refresh()
        }
    }
}
