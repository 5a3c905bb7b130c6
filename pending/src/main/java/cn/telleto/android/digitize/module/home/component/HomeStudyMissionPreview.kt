/*
 * Builds a HomeStudyMissionViewModel directly, seeds its mission count, progress and completion
 * state, and renders VocabularyApp with it; both button callbacks only print a message.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

import cn.telleto.android.digitize.module.home.vm.HomeStudyMissionViewModel

// VocabularyApp 组件的预览函数，使用数值为0、未完成状态的模拟数据
@Composable
fun HomeStudyMissionPreview() {

    val mockViewModel = HomeStudyMissionViewModel()
    // The values are set before VocabularyApp is called, so the first composition already reads
    // them.
    mockViewModel.missionCount.value = 0
    mockViewModel.missionProgress.value = 0
    mockViewModel.isCompleted.value = false
        VocabularyApp(
            viewModel = mockViewModel,
            onBackClicked = { println("Memorize clicked (completed state)!") },
            onSpellClicked = { println("Dictation clicked (completed state)!") }
        )
}
