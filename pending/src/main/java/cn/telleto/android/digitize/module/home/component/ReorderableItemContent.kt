/*
 * Renders one draggable module row in a reorderable list. invoke builds a full-width modifier
 * through reorderable, passing the scope, a DragStartHaptic and a DragEndHaptic. It then draws
 * LearningModuleItem with that modifier, an animated elevation and a RemoveButtonContent on the
 * right. DragEndHaptic reads the shared listState and hands its value to onOrderChanged.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.utils.reorderable.reorderable

import welderex.hub.ReorderHaptic
import welderex.hub.ReorderableItemScope

internal class ReorderableItemContent(
    private val haptic: ReorderHaptic,
    private val onOrderChanged: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val module: HomeModuleInfo.HomeModuleIntroInfo,
    private val listState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
    private val onRemoveClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    @Composable
    fun ReorderableItemScope.invoke(isDragging: Boolean) {
        // Animates the shadow toward 4dp while isDragging is true and back to 0dp otherwise.
        val elevation = animateDpAsState(targetValue = if (isDragging) 4.dp else 0.dp)
        // The end callback is rebuilt only when haptic or onOrderChanged changes, so it keeps the
        // listState it captured when it was created.
        val modifier = reorderable(
            this,
            Modifier.fillMaxWidth(),
            remember(haptic) { DragStartHaptic(haptic) },
            remember(haptic, onOrderChanged) { DragEndHaptic(haptic, onOrderChanged, listState) }
        )

        LearningModuleItem(
            module = module,
            modifier = modifier,
            elevation = elevation.value,
            rightContent = { RemoveButtonContent(onRemoveClick, module).invoke() }
        )
    }
}
