/*
 * Supplies a composable that emits nothing, for slots needing some content.
 */
package cn.telleto.android.digitize.module.reader.components

import androidx.compose.runtime.Composable

@Composable
internal fun BookDetailPlaceholder() {
    // Intentionally renders nothing.
}
