/*
 * Shows studyPlanSettings in plan-edit mode with a fixed id, a word count of 999 and a daily limit
 * of 22222. Back method, study time, learning mode and practice options sit in remembered state
 * that their change callbacks overwrite, so each pick persists across recompositions and is passed
 * back in as the current value.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cn.telleto.android.digitize.pojo.BackMethod
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.PracticeOptions

@Composable
fun ReviewPlanEditLambda6() {
    var backMethod by remember { mutableStateOf(BackMethod.Random) }
    var studyTime by remember { mutableStateOf(StudyTime.Standard) }
    var learningMode by remember { mutableStateOf(LearningMode.Classic) }
    var practiceOptions by remember { mutableStateOf(PracticeOptions(true)) }
    // The daily-limit, view-words and test-effect callbacks do nothing, so the limit passed in
    // stays 22222 whatever the user enters.
    studyPlanSettings(
        id = "3134",
        allWordsCount = 999,

        backMethod = backMethod,
        onBackMethodChange = { backMethod = it },
        studyTime = studyTime,
        dailyLimit = 22222,
        onStudyTimeChange = { studyTime = it },
        studyMode = learningMode,
        onStudyModeChange = { learningMode = it },
        practiceOptions = practiceOptions,
        onPracticeOptionsChange = { practiceOptions = it },
        onDailyLimitChange = {},
        isInPlanEdit = true,
        onViewWordsSelect = {},
        onTestEffectSelect = {},
    )
}
