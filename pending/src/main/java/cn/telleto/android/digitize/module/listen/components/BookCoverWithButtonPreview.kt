/*
 * Shows a design-time preview by passing the shared previewContent lambda from
 * ListenShelfIntroLambdas as MaterialTheme content.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun BookCoverWithButtonPreview() {
    MaterialTheme(content = ListenShelfIntroLambdas.previewContent)
}
