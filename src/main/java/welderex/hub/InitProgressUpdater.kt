/*
 * Sets the fragment's progress to a whole-number percentage of loaded steps when run as a
 * coroutine block.
 */
package welderex.hub

import cn.telleto.android.digitize.module.init.ui.InitLoadingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * 初始化 动态显示加载进度
 */
class InitProgressUpdater(private val loadIndex: Int, private val count: Int, private val fragment: InitLoadingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Multiplying before dividing keeps integer precision: loadIndex 3 with count 7 gives 300
        // / 7 = 42, whereas dividing first would give 0. A count of 0 throws ArithmeticException.
        val finalProgress = loadIndex * 100  / count
        fragment.progress.set(finalProgress)
    }
}
