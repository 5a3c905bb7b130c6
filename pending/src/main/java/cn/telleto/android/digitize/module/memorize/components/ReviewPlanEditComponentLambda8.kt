/*
 * Renders studyTimeSelector in a Column, holding its study time and minutes in remembered state
 * that its setter callbacks write back to.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
fun StudyTimeSelectorSample() {
    var localstudyTime = remember { mutableStateOf(StudyTime.Custom) }
    // Kept across recompositions by remember and starting at 20. Each minutesSetter call replaces
    // the value, so the selector is redrawn with the new minutes.
    var localminutes = remember { mutableStateOf(20) }
    Column(
        verticalArrangement = Arrangement.Top,
        content = {
            studyTimeSelector(
                studyTime = localstudyTime.value,
                textNumber = 19,
                minutes = localminutes.value, 
                minutesSetter = { localminutes.value = it }, 
                studyTimeSetter = { localstudyTime.value = it }
            )
        }
    )
}
