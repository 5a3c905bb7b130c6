/*
 * Waits one second, advances currentIndex, then clears autoSkipping 600 ms later.
 */
package cn.telleto.android.digitize.module.exam.vm

import kotlinx.coroutines.delay

suspend fun ExamHomeViewModel.autoSkipNextQuestion() {
    delay(1000)
    currentIndex.postValue((currentIndex.value ?: 0) + 1)
    delay(600)
    autoSkipping.postValue(false)
}
