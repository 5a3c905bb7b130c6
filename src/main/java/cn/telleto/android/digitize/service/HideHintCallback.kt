/*
 * Callback that hides the service's hint view, doing nothing when there is none.
 */
package cn.telleto.android.digitize.service

import android.view.View

internal class HideHintCallback(
    private val service: ClipboardSearchService,
) : () -> Unit {

    override fun invoke() {
        service.hintView?.visibility = View.GONE
    }

}
