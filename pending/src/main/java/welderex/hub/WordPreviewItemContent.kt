/*
 * Lazy list item content that renders one group of inside words for a map entry, sharing expanded
 * and selected key lists across items. Two callbacks are remembered in separate replaceable
 * groups, and each is rebuilt when its list object changes: the first wraps the selected list, the
 * second the expanded list. Both callbacks and the view model go to the group composable.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

class WordPreviewItemContent(
    private val entry: Map.Entry<String, List<IInsideWord>>,
    private val expandedKeys: SnapshotStateList<String>,
    private val selectedKeys: SnapshotStateList<String>,
    private val callbacks: WordInputViewModel?,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyitemscope: LazyItemScope,
        composer: Composer,
        composition: Int,
    ) {
        val __key = entry.key
        val __words = entry.value
        val __expandedKeys = expandedKeys
        val __selectedKeys = selectedKeys
        composer.startReplaceableGroup(1157296644)
        val __changed = composer.changed(__selectedKeys)
        var __ret = composer.rememberedValue()
        if (__changed || __ret === Composer.Empty) {
            __ret = SearchHistoryToggleLambda(__selectedKeys)
            composer.updateRememberedValue(__ret)
        }
        composer.endReplaceableGroup()
        val __callbacks = callbacks
        // With null callbacks the item returns after the first group closes, so the second
        // remembered callback and the word group are never composed and the item shows nothing.
        __callbacks ?: return
        composer.startReplaceableGroup(1157296644)
        val __changed2 = composer.changed(expandedKeys)
        var __ret2 = composer.rememberedValue()
        if (__changed2 || __ret2 === Composer.Empty) {
            __ret2 = ToggleSelectionLambda(expandedKeys)
            composer.updateRememberedValue(__ret2)
        }
        composer.endReplaceableGroup()
        InsideWordComposables.InsideWordGroup(
            __key,
            __words,
            __expandedKeys,
            __selectedKeys,
            __ret as SearchHistoryToggleLambda,
            __callbacks,
            __ret2 as ToggleSelectionLambda,
            composer,
            265280,
        )
    }
}
