package cn.telleto.android.digitize.base.ext

import kotlinx.coroutines.delay

/**
 * 防抖动执行事件
 *
 * @param delayMillis Long
 * @param action Function0<Unit>
 */
internal suspend fun debounceAction(delayMillis: Long, action: () -> Unit) {
    // If the calling coroutine is cancelled during the delay, the action is skipped.
    delay(delayMillis)
    action.invoke()
}
