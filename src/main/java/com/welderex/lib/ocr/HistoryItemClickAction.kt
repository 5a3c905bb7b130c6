/*
 * Handles a tap on a history row in one of two modes, chosen by the adapter's isLoading flag.
 * While the flag is set, the tap toggles the item's checked state, redraws only that row and has
 * the activity refresh its select-all title. Otherwise a new detail fragment is stored on the
 * activity and switched into the fragment container, with the tapped view as a shared element.
 */
package com.welderex.lib.ocr

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.ocr.bean.OcrTranslationInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.OcrHistoryAdapter
import welderex.hub.SharedElementTransaction
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 历史记录点击
 */
class HistoryItemClickAction(
    private val adapter: OcrHistoryAdapter,
    private val activity: OcrHistoryActivity
) : (View, OcrTranslationInfo, Int) -> Unit {
    override fun invoke(
        view: View,
        ocrTranslationInfo: OcrTranslationInfo,
        position: Int
    ) {
        if (adapter.isLoading) {
            ocrTranslationInfo.checked = !ocrTranslationInfo.checked
            adapter.notifyItemChanged(position)
            activity.updateSelectAllTitle()
        } else {
            // The detail fragment reads the tapped row from its bundle_position argument; storing
            // it on the activity lets the !! below read it back.
            activity.detailFragment = OcrHistoryDetailFragment().apply {
                arguments = bundleOf("bundle_position" to position)
            }

            // Position 3 with no transition name on the view gives imageTransition3, so the shared
            // element and the fragment switch always use the same non-null name.
            val transitionName = ViewCompat.getTransitionName(view) ?: "imageTransition${position}"
            WelderexLogApi.info(activity.getLogTag(), "点击transitionName：$transitionName")
            val fragment = activity.detailFragment!!
            val sharedElement = SharedElementTransaction(view, transitionName)
            val fragmentContainer = activity.findViewById<ViewGroup>(R.id.fragment_container)
            WelderexAppUiApi.switchFragment(
                activity.supportFragmentManager,
                fragmentContainer,
                fragment,
                transitionName,
                true,
                sharedElement,
                false
            )
        }
    }
}
