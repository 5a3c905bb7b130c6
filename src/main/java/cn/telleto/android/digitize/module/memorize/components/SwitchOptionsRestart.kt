/*
 * Shows one switch row for the writing option, with title and hint taken from string resources.
 * Toggling it reports a copy of the current options in which only writing has changed.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import cn.telleto.android.digitize.pojo.PracticeOptions
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.SwitchRow

@Composable
internal fun SwitchOptionsRestart(options: PracticeOptions, onOptionsUpdated: (PracticeOptions) -> Unit) {
    SwitchRow(
        title = stringResource(R.string.exam_name_five),
        hint = stringResource(R.string.exam_name_five_hint),
        checked = options.writing,
        onChanged = remember(onOptionsUpdated, options) {
            // Keyed on both the callback and the options, so a toggle copies the options from the
            // latest composition, not ones captured earlier.
            WritingOptionSwitchAction(onOptionsUpdated, options)
        }
    )
}
