/*
 * Clears isSearchingByClick after suspending the caller for one second.
 */
package cn.telleto.android.digitize.module.home.fragment

import kotlinx.coroutines.delay

internal suspend fun ReadFlutterFragment.resetSearchingAfterDelay() {
    // 重置搜索状态
    delay(1000)
    isSearchingByClick = false
}
