/*
 * Suspending block that points a WordPageFragment at a new uwid and then reloads its word data.
 */
package cn.telleto.android.digitize.module.dict.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 词条页选中状态更新处理器
 */
class WordPageSelectionUpdater(
    private val fragment: WordPageFragment,
    private val selection: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        fragment.uwid = selection
        fragment.loadWordData()
    }
}
