/*
 * Shows backMethodSelector alone in a top-aligned column in plan-edit mode. The chosen back method
 * and a meaning text sit in remembered state that the selector's callbacks overwrite.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.pojo.BackMethod

@Composable
fun ReviewPlanEditLambda7() {
    var backMethod by remember { mutableStateOf(BackMethod.Random) }
    // The meaning text starts empty and is passed to the selector as backMethodMeaning; each edit
    // replaces the whole value.
    var inputUnit by remember { mutableStateOf("") }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        backMethodSelector(
            selectedBackMethod = backMethod,
            isInPlanEdit = true,
            backMethodMeaning = inputUnit,
            onBackMethodMeaningChange = { inputUnit = it },
            onBackMethodChange = { backMethod = it },
        )
    }
}
