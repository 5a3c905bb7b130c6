/*
 * Shows one switch row tied to the listening flag of PracticeOptions. A toggle sends
 * onOptionsUpdated a copy that differs only in listening.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cn.telleto.android.digitize.pojo.PracticeOptions
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.SwitchRow

private class SwitchOptionsThird(
    private val options: PracticeOptions,
    private val onOptionsUpdated: (PracticeOptions) -> Unit
) {
    @Composable
    operator fun invoke() {
        SwitchRow(
            title = stringResource(R.string.exam_name_four),
            hint = stringResource(R.string.exam_name_four_hint),
            checked = options.listening,
            onChanged = { onOptionsUpdated(options.copy(listening = it)) }
        )
    }
}
