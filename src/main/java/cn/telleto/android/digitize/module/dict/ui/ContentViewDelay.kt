/*
 * Waits ten seconds, then shows the market-support dialog on the fragment's activity, unless the
 * fragment has no activity or already holds a dialog.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import kotlinx.coroutines.delay

internal class ContentViewDelay(private val fragment: WordPageFragment) {
    suspend fun run() {
        delay(10000L)
        // Storing the dialog on the fragment means a later run finds it non-null and does not show
        // a second one.
        if (fragment.getActivity() != null && fragment.marketSupportDialog == null) {
            fragment.marketSupportDialog =
                DialogFactory.showMarketSupport(null, fragment.getActivity() as BaseActivity)
        }
    }
}
