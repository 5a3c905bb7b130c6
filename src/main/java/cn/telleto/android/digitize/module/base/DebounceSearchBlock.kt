package cn.telleto.android.digitize.module.base

import kotlinx.coroutines.delay

/**
 * Waits for the debounce delay, keeps at least 800 ms since the last emission, then emits the trimmed text.
 * 等待防抖延迟，确保距上次发送至少 800 毫秒后，发送去除首尾空白的文本。
 */
internal suspend fun HdxSearchViewModel.debounceSearch(
    debounceDelay: Long,
    text: String,
) {
    delay(debounceDelay)
    val timeSinceLastEmit = System.currentTimeMillis() - lastEmitTime
    // If 300 ms have passed since the last emit, this waits another 500 ms before emitting.
    if (timeSinceLastEmit < 800L) {
        delay(800L - timeSinceLastEmit)
    }
    lastEmitTime = System.currentTimeMillis()
    searchTrigger.tryEmit(text.trim())
}
