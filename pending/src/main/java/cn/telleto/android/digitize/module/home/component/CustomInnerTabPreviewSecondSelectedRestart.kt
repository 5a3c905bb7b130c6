/*
 * Wraps ReadBooksPreviewContent.customInnerTabSecondSelected in MaterialTheme when invoked, and
 * keeps no state of its own.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class CustomInnerTabPreviewSecondSelectedRestart {
    @Composable
    operator fun invoke() {
        MaterialTheme(content = ReadBooksPreviewContent.customInnerTabSecondSelected)
    }
}
