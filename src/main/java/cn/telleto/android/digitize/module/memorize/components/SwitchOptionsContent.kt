/*
 * Hands the practice options and their update callback straight to SwitchOptionsRestart, adding
 * nothing.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable

import cn.telleto.android.digitize.pojo.PracticeOptions

@Composable
internal fun SwitchOptions(options: PracticeOptions, onOptionsUpdated: (PracticeOptions) -> Unit) =
    SwitchOptionsRestart(options, onOptionsUpdated)
