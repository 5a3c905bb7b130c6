/*
 * Shows the commit button's label in white, using task_already_done_disable when alreadyDone is
 * true and task_already_done otherwise.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun CommitButtonContent(alreadyDone: Boolean) {
    Text(
        text = if (alreadyDone)
            stringResource(id = R.string.task_already_done_disable)
        else
            stringResource(id = R.string.task_already_done),
        color = Color.White,
    )
}
