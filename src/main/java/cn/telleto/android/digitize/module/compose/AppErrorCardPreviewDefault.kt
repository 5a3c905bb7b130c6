/*
 * Preview of AppErrorCard called with no arguments, so all its defaults apply.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun AppErrorCardPreview_Default() {
    welderex.hub.AppErrorCard()
}
