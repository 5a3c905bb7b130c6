/*
 * A callback that takes an Offset, ignores it and only plays the START haptic feedback.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.ui.geometry.Offset

import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType

import welderex.hub.ReorderHaptic

internal class DragStartHaptic(private val haptic: ReorderHaptic) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        haptic.perform(ReorderHapticFeedbackType.START)
    }
}
