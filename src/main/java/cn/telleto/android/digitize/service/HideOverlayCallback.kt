/*
 * Callback that hides the service's popup overlay, doing nothing when there is none.
 */
package cn.telleto.android.digitize.service

import android.view.View

internal class HideOverlayCallback(
    private val service: ClipboardSearchService,
) : () -> Unit {

    override fun invoke() {
        service.overlayView?.visibility = View.GONE
    }

}
