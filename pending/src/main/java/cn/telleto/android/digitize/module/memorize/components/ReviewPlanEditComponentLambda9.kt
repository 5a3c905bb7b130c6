/*
 * Renders an enabled learningModeSelector in a Column. The selected mode and the practice options
 * live in remembered state that the two setter callbacks overwrite, so each change recomposes the
 * selector with the new values.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.PracticeOptions

@Composable
fun LearningModeSelectorSample() {
    var localselectedMode = remember { mutableStateOf(LearningMode.Practice) }
    // Starts from a PracticeOptions built with its defaults. practiceOptionsSetter stores whatever
    // object it receives, and the selector sees it on the next recomposition.
    var localpracticeOptions = remember { mutableStateOf(PracticeOptions()) }
    Column(
        verticalArrangement = Arrangement.Top,
        content = {
            learningModeSelector(
                selectedMode = localselectedMode.value,
                enabled = true,
                modeSetter = { localselectedMode.value = it }, 
                practiceOptions = localpracticeOptions.value, 
                practiceOptionsSetter = { localpracticeOptions.value = it }
            )
        }
    )
}
