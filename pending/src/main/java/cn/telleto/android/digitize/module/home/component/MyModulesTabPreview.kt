/*
 * Studio preview that renders MyModulesTab with sample modules inside a MaterialTheme, using a
 * move callback that does nothing.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@Suppress("UnusedPrivateMember")
internal fun MyModulesTabPreview() {
    val testModules = createSampleModules()
    MaterialTheme {
        MyModulesTab(testModules, onMove = {})
    }
}
