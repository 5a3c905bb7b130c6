/*
 * A no-argument callback that plays the END haptic and then passes the current value of listState
 * to onOrderChanged, so the caller receives the order as it stands at the moment of the call.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.MutableState

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType

import welderex.hub.ReorderHaptic

internal class DragEndHaptic(
    private val haptic: ReorderHaptic,
    private val onOrderChanged: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val listState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>
) : () -> Unit {
    override fun invoke() {
        haptic.perform(ReorderHapticFeedbackType.END)
        onOrderChanged(listState.value)
    }
}
