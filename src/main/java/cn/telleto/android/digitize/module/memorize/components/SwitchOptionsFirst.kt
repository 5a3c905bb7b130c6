/*
 * Shows one switch row bound to the meaning flag of PracticeOptions. A toggle reports a copy of
 * the options in which only meaning differs.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cn.telleto.android.digitize.pojo.PracticeOptions
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.SwitchRow

private class SwitchOptionsFirst(
    private val options: PracticeOptions,
    private val onOptionsUpdated: (PracticeOptions) -> Unit
) {
    @Composable
    operator fun invoke() {
        SwitchRow(
            title = stringResource(R.string.exam_name_two),
            hint = stringResource(R.string.exam_name_two_hint),
            false,
            checked = options.meaning,
            onChanged = { onOptionsUpdated(options.copy(meaning = it)) }
        )
    }
}
